/*
 * Gson model with domain, path, size, token and upload URL fields. toString prints only token,
 * upload and domain, leaving out path and size.
 */
package app.voice.model;

import com.google.gson.annotations.SerializedName;

public class UploadToken {

    @SerializedName("domain")
    public String domain;

    @SerializedName("path")
    public String path;
    @SerializedName("size")
    public long size;
    @SerializedName("token")
    public String token;
    @SerializedName("upload")
    public String uploadUrl;

    @Override
    public String toString() {
        return "UploadToken{" +
                "token='" + token + '\'' +
                ", upload='" + uploadUrl + '\'' +
                ", domain='" + domain + '\'' +
                '}';
    }
}

/*
 * Gson model holding the key and hash strings of a response.
 */
package app.voice.model;

import com.google.gson.annotations.SerializedName;

public class UploadCredentials {

    @SerializedName("key")
    public String key;

    @SerializedName("hash")
    public String hash;
}

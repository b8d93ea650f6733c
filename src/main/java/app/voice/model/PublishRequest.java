/*
 * Gson request body carrying content, picture and contact as given to the constructor, plus
 * entrance, which defaults to the string "1" for every instance.
 */
package app.voice.model;

import com.app.voice.api.ContentPayload;
import com.google.gson.annotations.SerializedName;

public class PublishRequest implements ContentPayload {

    @SerializedName("content")
    public String content;

    @SerializedName("picture")
    public String picture;

    @SerializedName("contact")
    public String contact;

    @SerializedName("entrance")
    public String entrance = "1";

    public PublishRequest(String content, String picture, String contact) {
        this.content = content;
        this.picture = picture;
        this.contact = contact;
    }
}

/*
 * Gson model holding a single voice string field.
 */
package app.voice.model;

import com.google.gson.annotations.SerializedName;

public class VoiceContent {

    @SerializedName("voice")
    public String voice;
}

/*
 * Observable voice preset whose title, icon, key, index, pitch and tempo come from JSON through
 * Gson. speed, volume and floatWindowEnabled are transient, so Gson skips them; speed and volume
 * start at 50 and the flag at false.
 */
package app.voice.model;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.google.gson.annotations.SerializedName;

public class VoiceItem extends BaseObservable {

    @SerializedName("title")
    public String title;

    @SerializedName("icon")
    public String icon;

    @SerializedName("key")
    public String key;

    @SerializedName("index")
    public int index;

    @SerializedName("pitch")
    public int pitch;

    @SerializedName("tempo")
    public int tempo;

    public transient int speed = 50;

    private transient boolean floatWindowEnabled;

    public transient int volume = 50;

    @Bindable
    public boolean isFloatWindowEnabled() {
        return floatWindowEnabled;
    }

    public void setFloatWindowEnabled(boolean enabled) {
        this.floatWindowEnabled = enabled;
        // The flag is stored before binding id 4 is raised, so bound views see the new value.
        notifyPropertyChanged(4);
    }

    public boolean isDefaultVoice() {
        // Throws NullPointerException when key was absent from the JSON.
        return key.equals("1");
    }

    @Override
    public String toString() {
        return "VoiceItem{" +
                "key='" + this.key + '\'' +
                ", title='" + this.title + '\'' +
                ", icon='" + this.icon + '\'' +
                ", index=" + this.index +
                ", pitch=" + this.pitch +
                ", tempo=" + this.tempo +
                ", speed=" + this.speed +
                ", enableFloatWindow=" + this.floatWindowEnabled +
                '}';
    }
}

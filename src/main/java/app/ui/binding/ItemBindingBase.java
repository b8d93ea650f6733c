/*
 * Holds the views of a voice row with its float-window mark, together with the VoiceItem shown
 * there; subclasses decide how a new item reaches the views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.voice.model.VoiceItem;

/**
 * Abstract binding of item_sound_type_checked (a voice row with its float-window mark).
 */
public abstract class ItemBindingBase extends ViewDataBinding {

    public final ImageView enabledImage;
    public final ImageView iconImage;
    public final TextView titleText;

    @Bindable
    protected VoiceItem voiceItem;

    protected ItemBindingBase(Object bindingComponent, View root, int localFieldCount,
                              ImageView enabledImage, ImageView iconImage, TextView titleText) {
        // localFieldCount is the number of observables the subclass registers.
        super(bindingComponent, root, localFieldCount);
        this.enabledImage = enabledImage;
        this.iconImage = iconImage;
        this.titleText = titleText;
    }

    public abstract void setVoiceItem(VoiceItem voiceItem);

    public VoiceItem getVoiceItem() {
        return voiceItem;
    }
}

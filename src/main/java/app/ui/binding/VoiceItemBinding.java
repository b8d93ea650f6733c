/*
 * Binds one voice list row, showing the item's icon and title and showing or hiding enabledImage
 * from isFloatWindowEnabled(). setVoiceItem and changes reported by the registered VoiceItem set
 * bits in mDirtyFlags. executeBindings takes and clears those bits and redraws only the affected
 * views. Bit 0x1 marks a new item or a whole-item change, 0x2 a change reported with field id 4,
 * and 0x4 a full invalidation.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.adapter.BindingAdapters;
import app.voice.model.VoiceItem;

public class VoiceItemBinding extends ItemBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;

    // pending rebind bits; all set until the first rebind
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mRoot;

    public VoiceItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of the bindings array: the root at index 0 and the three bound views at
        // indices 1 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private VoiceItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one local field id, 0, the only case onFieldChange handles.
        super(bindingComponent, root, 1
                , (ImageView) bindings[2]
                , (ImageView) bindings[1]
                , (TextView) bindings[3]
        );
        this.enabledImage.setTag(null);
        this.iconImage.setTag(null);
        this.mRoot = (RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Field id 4 sets only 0x2, which the visibility mask 0x7 includes and the text mask 0x5 does
     * not. Example: flags 0x2 read isFloatWindowEnabled() and set enabledImage's visibility, but
     * skip loadImage and setText. Any other id returns false.
     */
    private boolean onVoiceItemChanged(VoiceItem voice, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 4) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setVoiceItem(@Nullable VoiceItem voice) {
        // Registering under local id 0 before storing the item moves observation to the new item,
        // so onFieldChange receives its changes.
        updateRegistration(0, voice);
        this.voiceItem = voice;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 3 is the variable id that setVariable accepts.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags in one locked step means a change arriving during the
            // pass sets fresh bits for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        VoiceItem voice = this.voiceItem;
        long visibilityFlags = dirtyFlags & 0x7L;
        String icon;
        int enabledImageVisibility = 0;
        String title;
        if (visibilityFlags != 0L) {
            boolean floatWindowEnabled = false;
            if (voice != null)
                floatWindowEnabled = voice.isFloatWindowEnabled();

            if (visibilityFlags != 0L)
                dirtyFlags |= floatWindowEnabled ? 0x10L : 0x8L;

            // Enabled shows the image; disabled or a null item hides it.
            enabledImageVisibility = floatWindowEnabled ? View.VISIBLE : View.GONE;
            // A null item still writes a null icon and title, clearing the row instead of keeping
            // old values.
            if ((dirtyFlags & 0x5L) != 0 && voice != null) {
                title = voice.title;
                icon = voice.icon;
            } else {
                icon = null;
                title = null;
            }
        } else {
            icon = null;
            title = null;
        }
        if ((dirtyFlags & 0x7L) != 0)
            this.enabledImage.setVisibility(enabledImageVisibility);
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapters.loadImage(this.iconImage, icon, null, null);
            TextViewBindingAdapter.setText(this.titleText, title);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (3 == variableId) {
            this.setVoiceItem((VoiceItem) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns only 0x4, which both masks in executeBindings() include.
            this.mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onVoiceItemChanged((VoiceItem) object, fieldId);
        }
        return false;
    }
}

/*
 * Abstract base of the data-binding class for one activity layout. A subclass passes the layout's
 * views to the constructor, which stores each in a public final field. The subclass also
 * implements the setters for the three nullable variables. The fields give typed access to the
 * views, such as the input field, seek bars and lists, with no lookups. The variables are
 * protected so the subclass can read them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.editor.EditorViewModel;
import app.editor.RangeViewModel;
import app.editor.RecordFragment;
import com.bs.cvoice.widget.VoiceTextView;

/**
 * Base of activity_main's binding: its views, in VoiceActivityBinding's order, and its three variables.
 */
public abstract class ActivityBindingBase extends ViewDataBinding {
    /**
     * Every view field is final and set once in the constructor, so these references stay fixed
     * for the binding's lifetime.
     */
    public final AppCompatTextView documentText;
    public final ConstraintLayout modeOneLayout;
    public final AppCompatTextView pasteButton;
    public final AppCompatEditText inputEdit;
    public final AppCompatTextView inputCountText;
    public final AppCompatTextView personalText;
    public final VoiceTextView voiceText;
    public final ContentLoadingProgressBar progressBar;
    public final RecyclerView backgroundList;
    public final RecyclerView soundTypeList;
    public final TextView backgroundVoiceText;
    public final TextView humanVoiceText;
    public final TextView voiceSpeedText;
    public final LinearLayout typingButton;
    public final LinearLayout editButton;
    public final LinearLayout textSaveButton;
    public final ConstraintLayout modeOnePanel;
    public final ConstraintLayout toolBar;
    public final TextView inputHintText;
    public final AppCompatSeekBar volumeSeekBar;
    public final ConstraintLayout actionButton;
    public final LinearLayout recordButton;
    public final LinearLayout speedStatusLayout;
    public final LinearLayout voiceSaveButton;
    public final AppCompatSeekBar pitchSeekBar;
    public final AppCompatSeekBar trimSeekBar;
    public final ConstraintLayout modeTwoLayout;
    /**
     * Null until the matching setter runs, so readers must allow for null.
     */
    @Nullable
    protected RangeViewModel voiceSettingsModel;
    @Nullable
    protected EditorViewModel voiceRecordViewModel;
    @Nullable
    protected RecordFragment voiceActionHandler;

    /**
     * Arguments are matched by position, and many neighbours share a type, such as three
     * LinearLayouts in a row and pitchSeekBar beside trimSeekBar. A subclass that passes them in
     * the wrong order still compiles and binds the wrong view.
     */
    protected ActivityBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
            AppCompatTextView documentText, ConstraintLayout modeOneLayout, AppCompatTextView pasteButton,
            AppCompatEditText inputEdit, AppCompatTextView inputCountText, AppCompatTextView personalText,
            VoiceTextView voiceText, ContentLoadingProgressBar progressBar, RecyclerView backgroundList,
            RecyclerView soundTypeList, TextView backgroundVoiceText, TextView humanVoiceText,
            TextView voiceSpeedText, LinearLayout typingButton, LinearLayout editButton,
            LinearLayout textSaveButton, ConstraintLayout modeOnePanel, ConstraintLayout toolBar,
            TextView inputHintText, AppCompatSeekBar volumeSeekBar, ConstraintLayout actionButton,
            LinearLayout recordButton, LinearLayout speedStatusLayout, LinearLayout voiceSaveButton,
            AppCompatSeekBar pitchSeekBar, AppCompatSeekBar trimSeekBar, ConstraintLayout modeTwoLayout) {
        // localFieldCount goes to ViewDataBinding, which sizes its tracking of observed local
        // fields from it; root is the layout's root view.
        super(bindingComponent, root, localFieldCount);
        this.documentText = documentText;
        this.modeOneLayout = modeOneLayout;
        this.pasteButton = pasteButton;
        this.inputEdit = inputEdit;
        this.inputCountText = inputCountText;
        this.personalText = personalText;
        this.voiceText = voiceText;
        this.progressBar = progressBar;
        this.backgroundList = backgroundList;
        this.soundTypeList = soundTypeList;
        this.backgroundVoiceText = backgroundVoiceText;
        this.humanVoiceText = humanVoiceText;
        this.voiceSpeedText = voiceSpeedText;
        this.typingButton = typingButton;
        this.editButton = editButton;
        this.textSaveButton = textSaveButton;
        this.modeOnePanel = modeOnePanel;
        this.toolBar = toolBar;
        this.inputHintText = inputHintText;
        this.volumeSeekBar = volumeSeekBar;
        this.actionButton = actionButton;
        this.recordButton = recordButton;
        this.speedStatusLayout = speedStatusLayout;
        this.voiceSaveButton = voiceSaveButton;
        this.pitchSeekBar = pitchSeekBar;
        this.trimSeekBar = trimSeekBar;
        this.modeTwoLayout = modeTwoLayout;
    }

    /**
     * Each setter is implemented by the subclass and takes null.
     */
    public abstract void setVoiceSettingsModel(@Nullable RangeViewModel voiceSettingsModel);

    public abstract void setVoiceRecordViewModel(@Nullable EditorViewModel voiceRecordViewModel);

    public abstract void setVoiceActionHandler(@Nullable RecordFragment voiceActionHandler);
}

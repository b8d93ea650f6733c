/*
 * Keeps the voice editor views in step with the settings model, the editor model and the click
 * handler by redrawing only what depends on a changed value. Setters and onFieldChange OR bits
 * into mDirtyFlags under a lock and request a rebind. executeBindings later takes and clears the
 * flags in one step, recomputes the values whose masks match, and writes them to the views. The
 * input text field, the selected-voice field and the selected VoiceItem are registered inside
 * executeBindings, so observation follows whatever objects the editor model returns at that
 * moment. Text typed into inputEdit flows back through mInputTextCallback into the model.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BindingAdapters;
import app.editor.EditorViewModel;
import app.editor.RangeViewModel;
import app.editor.RecordFragment;
import app.voice.model.VoiceItem;
import base.media.VoiceProgressSource;
import com.bs.cvoice.widget.VoiceTextView;
import com.weiw.voicer.R;

/**
 * Binds the voice editor screen to three variables: a RangeViewModel for voice settings, an
 * EditorViewModel for the record state, and a RecordFragment that receives clicks. Each observed
 * field maps to one bit of mDirtyFlags, and executeBindings() only touches the views whose bits are set.
 */
public class VoiceActivityBinding extends ActivityBindingBase {

    /**
     * No included layouts, so mapBindings builds no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // mapBindings stores each of these views, which have ids but no expressions, at the index
        // given here, filling bindings[23] to bindings[35]; the constructor casts by the same
        // indices, so both must change together.
        viewsWithIds.put(R.id.toolBar, 23);
        viewsWithIds.put(R.id.input_paste, 24);
        viewsWithIds.put(R.id.recycleVoice, 25);
        viewsWithIds.put(R.id.recycleBackground, 26);
        viewsWithIds.put(R.id.voiceBackgroundSeekBar, 27);
        viewsWithIds.put(R.id.voiceSoundSeekBar, 28);
        viewsWithIds.put(R.id.voiceSpeedSeekBar, 29);
        viewsWithIds.put(R.id.voiceBar, 30);
        viewsWithIds.put(R.id.voiceChange, 31);
        viewsWithIds.put(R.id.voiceSave, 32);
        viewsWithIds.put(R.id.textSave, 33);
        viewsWithIds.put(R.id.textInput, 34);
        viewsWithIds.put(R.id.textChange, 35);
    }

    // views
    @NonNull
    private final ConstraintLayout mRoot;
    @NonNull
    private final AppCompatButton mExportButton;
    @NonNull
    private final AppCompatButton mShareButton;
    @NonNull
    private final AppCompatTextView mVipText;
    @NonNull
    private final VoiceTextView mVoiceView;
    @NonNull
    private final TextView mSpeedLabel;
    @NonNull
    private final AppCompatTextView mFloatWindowText;
    @NonNull
    private final ImageView mVoiceImage;
    @NonNull
    private final TextView mVoiceLabel;
    private ClickListenerGroup mVoiceListener;
    private PauseClickListener mPauseListener;
    private PlayClickListener mPlayListener;
    private ChangeClickListener mChangeListener;
    private SaveClickListener mSaveListener;
    private RecordClickListener mRecordListener;
    // writes the edited text back into the view model's input field
    private InverseBindingListener mInputTextCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            String str = TextViewBindingAdapter.getTextString(inputEdit);
            EditorViewModel vm = voiceRecordViewModel;
            if (vm != null) {
                ObservableField<String> data = vm.getInputText();
                if (data != null) {
                    data.set(str);
                }
            }
        }
    };

    // pending rebind bits; all set until the first rebind
    private long mDirtyFlags = -1L;

    public VoiceActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 36 is the size of the bindings array, covering the indices 0 to 35 cast below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 36, includes, viewsWithIds));
    }

    private VoiceActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the count of local field ids, 0 to 5, that onFieldChange dispatches on.
        super(bindingComponent, root, 6
                , (AppCompatTextView) bindings[4]
                , (ConstraintLayout) bindings[5]
                , (AppCompatTextView) bindings[24]
                , (AppCompatEditText) bindings[6]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[1]
                , (VoiceTextView) bindings[15]
                , (ContentLoadingProgressBar) bindings[16]
                , (RecyclerView) bindings[26]
                , (RecyclerView) bindings[25]
                , (TextView) bindings[10]
                , (TextView) bindings[11]
                , (TextView) bindings[12]
                , (LinearLayout) bindings[35]
                , (LinearLayout) bindings[34]
                , (LinearLayout) bindings[33]
                , (ConstraintLayout) bindings[22]
                , (ConstraintLayout) bindings[23]
                , (TextView) bindings[17]
                , (AppCompatSeekBar) bindings[27]
                , (ConstraintLayout) bindings[30]
                , (LinearLayout) bindings[31]
                , (LinearLayout) bindings[19]
                , (LinearLayout) bindings[32]
                , (AppCompatSeekBar) bindings[28]
                , (AppCompatSeekBar) bindings[29]
                , (ConstraintLayout) bindings[18]
        );
        // Views that carry binding expressions have their layout tag cleared once they are mapped.
        this.documentText.setTag(null);
        this.modeOneLayout.setTag(null);
        this.inputEdit.setTag(null);
        this.inputCountText.setTag(null);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mExportButton = (AppCompatButton) bindings[13];
        this.mExportButton.setTag(null);
        this.mShareButton = (AppCompatButton) bindings[14];
        this.mShareButton.setTag(null);
        this.mVipText = (AppCompatTextView) bindings[2];
        this.mVipText.setTag(null);
        this.mVoiceView = (VoiceTextView) bindings[20];
        this.mVoiceView.setTag(null);
        this.mSpeedLabel = (TextView) bindings[21];
        this.mSpeedLabel.setTag(null);
        this.mFloatWindowText = (AppCompatTextView) bindings[3];
        this.mFloatWindowText.setTag(null);
        this.mVoiceImage = (ImageView) bindings[8];
        this.mVoiceImage.setTag(null);
        this.mVoiceLabel = (TextView) bindings[9];
        this.mVoiceLabel.setTag(null);
        this.personalText.setTag(null);
        this.voiceText.setTag(null);
        this.progressBar.setTag(null);
        this.backgroundVoiceText.setTag(null);
        this.humanVoiceText.setTag(null);
        this.voiceSpeedText.setTag(null);
        this.modeOnePanel.setTag(null);
        this.inputHintText.setTag(null);
        this.speedStatusLayout.setTag(null);
        this.modeTwoLayout.setTag(null);
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // invalidateAll replaces the all-set initial flags with 0x8000 alone. Every mask in executeBindings() includes that
        // bit, so the first rebind still updates every view.
        invalidateAll();
    }

    /**
     * Field 0 means the whole EditorViewModel changed and shares bit 0x2 with the setter. Each
     * other field id sets one bit read by one group in executeBindings(): 10 for mode visibility, 8 for the
     * title, 18 for the state, 13 for progress, 14 for the input hint and 19 for the speed status.
     * Any other field returns false, so unrelated changes cause no rebind.
     */
    private boolean onVoiceRecordChanged(EditorViewModel viewModel, int fieldId) {
        // Example: field id 18 sets 0x800 alone; in executeBindings the only write mask it matches
        // is 0x8802, so the pass just calls setVoiceState on mVoiceView and voiceText.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 10) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == 8) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == 18) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        } else if (fieldId == 13) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        } else if (fieldId == 14) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        } else if (fieldId == 19) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Only field id 0, the value of the ObservableField itself, counts; bit 0x8 redraws the edit
     * text and the character count.
     */
    private boolean onInputTextChanged(ObservableField<String> inputText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * A new VoiceItem in the selected-voice field sets 0x10; the next pass registers that item
     * under id 2 and reloads the icon and title.
     */
    private boolean onSelectedVoiceChanged(ObservableField<VoiceItem> selectedVoice, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 sits in mask 0x8016, so a whole-item change on the current VoiceItem redraws
     * mVoiceImage and mVoiceLabel; any other field id of the item returns false.
     */
    private boolean onVoiceItemChanged(VoiceItem voice, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field 0 sets 0x1, which the masks 0x8041, 0x8081 and 0x8101 all include, so all three labels
     * refresh; ids 1, 22 and 17 each refresh one label: background voice, human voice and speed.
     */
    private boolean onVoiceSettingsChanged(RangeViewModel settings, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 1) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 22) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 17) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20 appears only in mask 0x8020, so a handler change rewires the six click listeners
     * and nothing else.
     */
    private boolean onActionHandlerChanged(RecordFragment handler, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setVoiceRecordViewModel(@Nullable EditorViewModel viewModel) {
        // Local id 1 routes changes to onVoiceRecordChanged; registering before storing the field
        // moves observation from the old model to the new one.
        updateRegistration(1, viewModel);
        this.voiceRecordViewModel = viewModel;
        synchronized (this) {
            // 0x2 is part of every mask that reads the editor model, so a new model refreshes each
            // of those views.
            mDirtyFlags |= 0x2L;
        }
        // Property id 3 is the id setVariable maps to this setter.
        notifyPropertyChanged(3);
        // Schedules executeBindings instead of running it here, so bits from several calls in a
        // row accumulate until the pass runs.
        super.requestRebind();
    }

    @Override
    public void setVoiceSettingsModel(@Nullable RangeViewModel settings) {
        // Local id 0 routes settings changes to onVoiceSettingsChanged, and 0x1 reaches the three
        // settings labels through their masks.
        updateRegistration(0, settings);
        this.voiceSettingsModel = settings;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setVoiceActionHandler(@Nullable RecordFragment handler) {
        // Local id 5 routes changes to onActionHandlerChanged.
        updateRegistration(5, handler);
        this.voiceActionHandler = handler;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags in one locked step means a change that arrives during
            // this pass sets fresh bits for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Each model is read once into a local, so the whole pass works on the same references.
        RangeViewModel voiceSettingsModel = this.voiceSettingsModel;
        EditorViewModel voiceRecordViewModel = this.voiceRecordViewModel;
        RecordFragment voiceActionHandler = this.voiceActionHandler;

        int voiceRecordProgressPercent = 0;
        String voiceSpeed;
        String voiceHuman;
        String voiceBackground;
        // 0x81c1 is the union of the three label masks. Example: field id 22 sets 0x80, which
        // matches only 0x8081, so just the human-voice text is computed while the other two stay
        // null and are not written.
        if ((dirtyFlags & 0x81c1L) != 0L) {
            if ((dirtyFlags & 0x8041L) != 0L) {
                String backgroundVoice = voiceSettingsModel != null ? voiceSettingsModel.getEndTimeText() : null;
                // A null settings model still formats the resource, with null as its argument.
                voiceBackground = backgroundVoiceText.getResources().getString(R.string.window_background_voice, backgroundVoice);
            } else {
                voiceBackground = null;
            }
            if ((dirtyFlags & 0x8101L) != 0L) {
                String speedValue = voiceSettingsModel != null ? voiceSettingsModel.getCursorTimeText() : null;
                voiceSpeed = voiceSpeedText.getResources().getString(R.string.window_voice_speed, speedValue);
            } else {
                voiceSpeed = null;
            }
            if ((dirtyFlags & 0x8081L) != 0L) {
                String humanVoice = voiceSettingsModel != null ? voiceSettingsModel.getStartTimeText() : null;
                voiceHuman = humanVoiceText.getResources().getString(R.string.window_human_voice, humanVoice);
            } else {
                voiceHuman = null;
            }
        } else {
            voiceHuman = null;
            voiceBackground = null;
            voiceSpeed = null;
        }

        int voiceSpeedStatus;
        int modeOneVisibility;
        int modeTwoVisibility;
        int voiceRecordStatus;
        String voiceRecordInputFormat;
        String voiceRecordInputHint;
        String voiceRecordInputValue;
        String selectedVoiceTitle;
        String voiceRecordTitle;
        String selectedVoiceIcon;
        if ((dirtyFlags & 0xfe1eL) != 0L) {
            // Speed status is read only for a new model, field id 19 or a full invalidation;
            // otherwise it stays 0 and its views are left alone.
            if ((dirtyFlags & 0xc002L) != 0L && voiceRecordViewModel != null) {
                voiceSpeedStatus = voiceRecordViewModel.getSpeedStatus();
            } else {
                voiceSpeedStatus = 0;
            }

            long voiceModeFlags = dirtyFlags & 0x8202L;
            if (voiceModeFlags != 0L) {
                // Mode 1 shows the mode-one layout and panel, and mode 2 shows the mode-two
                // layout. Any other value, including a null model's 0, hides both.
                int mode = voiceRecordViewModel != null ? voiceRecordViewModel.getMode() : 0;
                int modeTwo = (mode == 2) ? 1 : 0;
                int modeOne = (mode == 1) ? 1 : 0;
                if (voiceModeFlags != 0L)
                    dirtyFlags |= modeTwo != 0 ? 0x80000L : 0x40000L;
                if ((dirtyFlags & 0x8202L) != 0L)
                    dirtyFlags |= modeOne != 0 ? 0x20000L : 0x10000L;

                // Mode 2, for example, gives modeTwoVisibility VISIBLE and modeOneVisibility GONE.
                modeTwoVisibility = modeTwo != 0 ? View.VISIBLE : View.GONE;
                modeOneVisibility = modeOne != 0 ? View.VISIBLE : View.GONE;
            } else {
                modeTwoVisibility = 0;
                modeOneVisibility = 0;
            }

            if ((dirtyFlags & 0x8402L) != 0L && voiceRecordViewModel != null) {
                voiceRecordTitle = voiceRecordViewModel.getVoiceTitle();
            } else {
                voiceRecordTitle = null;
            }

            // A null model yields state 0, which still reaches setVoiceState when the mask
            // matches.
            voiceRecordStatus = (dirtyFlags & 0x8802L) != 0L && voiceRecordViewModel != null ? voiceRecordViewModel.getVoiceState() : 0;

            // Runs when the model, its input field or that field's value changed; registering id 3
            // again each time follows a field object the model may have replaced.
            if ((dirtyFlags & 0x800aL) != 0L) {
                ObservableField<String> voiceInputField = voiceRecordViewModel != null ? voiceRecordViewModel.getInputText() : null;
                // Id 3 is the local field id that onFieldChange routes to onInputTextChanged.
                updateRegistration(3, voiceInputField);
                voiceRecordInputValue = voiceInputField != null ? voiceInputField.get() : null;
                // The counter passes the text length and 100 to R.string.percent; "hello" gives
                // the arguments 5 and 100, and null text gives 0 and 100.
                int value = voiceRecordInputValue != null ? voiceRecordInputValue.length() : 0;
                voiceRecordInputFormat = inputCountText.getResources().getString(R.string.percent, value, 100);
            } else {
                voiceRecordInputFormat = null;
                voiceRecordInputValue = null;
            }

            voiceRecordInputHint = (dirtyFlags & 0xa002L) != 0L && voiceRecordViewModel != null ? voiceRecordViewModel.getInputHint() : null;

            // A null model, an empty field or a null item all end with a null icon and title,
            // which are then written to the views.
            if ((dirtyFlags & 0x8016L) != 0L) {
                ObservableField<VoiceItem> selectedVoiceField = voiceRecordViewModel != null ? voiceRecordViewModel.getSelectedVoice() : null;
                // Id 4 routes to onSelectedVoiceChanged and id 2 to onVoiceItemChanged, and both
                // feed mask 0x8016.
                updateRegistration(4, selectedVoiceField);
                VoiceItem selectedVoice = selectedVoiceField != null ? selectedVoiceField.get() : null;
                updateRegistration(2, selectedVoice);
                if (selectedVoice != null) {
                    selectedVoiceTitle = selectedVoice.title;
                    selectedVoiceIcon = selectedVoice.icon;
                } else {
                    selectedVoiceIcon = null;
                    selectedVoiceTitle = null;
                }
            } else {
                selectedVoiceIcon = null;
                selectedVoiceTitle = null;
            }

            if ((dirtyFlags & 0x9002L) != 0L) {
                // With a null model or a null source the percentage keeps its initial 0, so the
                // bar is reset instead of keeping an old value.
                VoiceProgressSource progressSource = voiceRecordViewModel != null ? voiceRecordViewModel.getProgressSource() : null;
                if (progressSource != null)
                    voiceRecordProgressPercent = progressSource.getProgress();
            }
        } else {
            voiceRecordStatus = 0;
            voiceSpeedStatus = 0;
            modeTwoVisibility = 0;
            modeOneVisibility = 0;
            voiceRecordInputValue = null;
            selectedVoiceIcon = null;
            voiceRecordInputFormat = null;
            voiceRecordTitle = null;
            selectedVoiceTitle = null;
            voiceRecordInputHint = null;
        }

        // Mask 0x8020 covers a handler change and a full invalidation.
        long actionHandlerFlags = dirtyFlags & 0x8020L;
        ClickListenerGroup voiceListener;
        PauseClickListener mPauseListener1;
        PlayClickListener mPlayListener1;
        ChangeClickListener mChangeListener1;
        SaveClickListener mSaveListener1;
        RecordClickListener mRecordListener1;
        // Each listener object is created once and then reused; setListener points it at the
        // current handler and returns it.
        if (actionHandlerFlags != 0L && voiceActionHandler != null) {
            if (mVoiceListener == null)
                mVoiceListener = new ClickListenerGroup();
            voiceListener = mVoiceListener.setListener(voiceActionHandler);
            if (mPauseListener == null)
                mPauseListener = new PauseClickListener();
            mPauseListener1 = mPauseListener.setListener(voiceActionHandler);
            if (mPlayListener == null)
                mPlayListener = new PlayClickListener();
            mPlayListener1 = mPlayListener.setListener(voiceActionHandler);
            if (mChangeListener == null)
                mChangeListener = new ChangeClickListener();
            mChangeListener1 = mChangeListener.setListener(voiceActionHandler);
            if (mSaveListener == null)
                mSaveListener = new SaveClickListener();
            mSaveListener1 = mSaveListener.setListener(voiceActionHandler);
            if (mRecordListener == null)
                mRecordListener = new RecordClickListener();
            mRecordListener1 = mRecordListener.setListener(voiceActionHandler);
        } else {
            // Without a handler all six views receive a null listener below, which removes their
            // click handling.
            mSaveListener1 = null;
            mPlayListener1 = null;
            mChangeListener1 = null;
            mPauseListener1 = null;
            voiceListener = null;
            mRecordListener1 = null;
        }
        // Each view gets the listener whose onClick calls one handler method: documentText
        // openDocument, mExportButton exportAudio, mVipText openVip, mFloatWindowText
        // openFloatWindowSettings, personalText openPersonal, and mShareButton the
        // PauseClickListener.
        if (actionHandlerFlags != 0L) {
            BindingAdapters.setOnClick(this.documentText, mSaveListener1);
            BindingAdapters.setOnClick(this.mExportButton, mChangeListener1);
            BindingAdapters.setOnClick(this.mShareButton, mPauseListener1);
            BindingAdapters.setOnClick(this.mVipText, mPlayListener1);
            BindingAdapters.setOnClick(this.mFloatWindowText, voiceListener);
            BindingAdapters.setOnClick(this.personalText, mRecordListener1);
        }
        // The mode-one layout and panel always take the same visibility value.
        if ((dirtyFlags & 0x8202L) != 0L) {
            this.modeOneLayout.setVisibility(modeOneVisibility);
            this.modeOnePanel.setVisibility(modeOneVisibility);
            this.modeTwoLayout.setVisibility(modeTwoVisibility);
        }
        if ((dirtyFlags & 0x800aL) != 0L) {
            // The inverse callback writes edits into the field, which sets 0x8 and leads back
            // here; TextViewBindingAdapter.setText returns early for text equal to what the view
            // already shows, which ends that round trip.
            TextViewBindingAdapter.setText(this.inputEdit, voiceRecordInputValue);
            TextViewBindingAdapter.setText(this.inputCountText, voiceRecordInputFormat);
        }
        // Bit 0x8000 is set only by invalidateAll, so the text callback is attached at the initial bind and
        // not on every rebind.
        if ((dirtyFlags & 0x8000L) != 0L)
            TextViewBindingAdapter.setTextWatcher(this.inputEdit, null, null, null, this.mInputTextCallback);
        // Both views take the same state value.
        if ((dirtyFlags & 0x8802L) != 0L) {
            this.mVoiceView.setVoiceState(voiceRecordStatus);
            this.voiceText.setVoiceState(voiceRecordStatus);
        }
        // The one speed status drives both the label text and the layout background through
        // BindingAdapters.
        if ((dirtyFlags & 0xc002L) != 0L) {
            BindingAdapters.setStatusText(this.mSpeedLabel, voiceSpeedStatus);
            BindingAdapters.setStatusBackground(this.speedStatusLayout, voiceSpeedStatus);
        }
        if ((dirtyFlags & 0x8016L) != 0L) {
            BindingAdapters.loadImage(this.mVoiceImage, selectedVoiceIcon, null, null);
            TextViewBindingAdapter.setText(this.mVoiceLabel, selectedVoiceTitle);
        }
        if ((dirtyFlags & 0x8402L) != 0L)
            TextViewBindingAdapter.setText(this.voiceText, voiceRecordTitle);
        if ((dirtyFlags & 0x9002L) != 0L)
            this.progressBar.setProgress(voiceRecordProgressPercent);
        if ((dirtyFlags & 0x8041L) != 0L)
            TextViewBindingAdapter.setText(this.backgroundVoiceText, voiceBackground);
        if ((dirtyFlags & 0x8081L) != 0L)
            TextViewBindingAdapter.setText(this.humanVoiceText, voiceHuman);
        if ((dirtyFlags & 0x8101L) != 0L)
            TextViewBindingAdapter.setText(this.voiceSpeedText, voiceSpeed);
        if ((dirtyFlags & 0xa002L) != 0L)
            TextViewBindingAdapter.setText(this.inputHintText, voiceRecordInputHint);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable ids 15, 3 and 20 are the ids the setters pass to notifyPropertyChanged; any
        // other id returns false, telling the caller this layout has no such variable.
        if (15 == variableId) {
            this.setVoiceSettingsModel((RangeViewModel) variable);
        } else if (3 == variableId) {
            this.setVoiceRecordViewModel((EditorViewModel) variable);
        } else if (20 == variableId) {
            this.setVoiceActionHandler((RecordFragment) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including 0x8000 alone after invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment discards any other pending bits.
            this.mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateRegistration calls: 0 settings model, 1 editor model, 2
        // selected VoiceItem, 3 input text field, 4 selected-voice field, 5 handler; each cast
        // relies on that pairing, and an unknown id returns false.
        switch (localFieldId) {
            case 0:
                return onVoiceSettingsChanged((RangeViewModel) object, fieldId);
            case 1:
                return onVoiceRecordChanged((EditorViewModel) object, fieldId);
            case 2:
                return onVoiceItemChanged((VoiceItem) object, fieldId);
            case 3:
                return onInputTextChanged((ObservableField<String>) object, fieldId);
            case 4:
                return onSelectedVoiceChanged((ObservableField<VoiceItem>) object, fieldId);
            case 5:
                return onActionHandlerChanged((RecordFragment) object, fieldId);
        }
        return false;
    }

    /**
     * Returning null for a null handler lets executeBindings pass the result straight to
     * setOnClick. onClick reads listener without a check, and executeBindings attaches the object
     * only after setListener returned it with a non-null handler.
     */
    public static class ClickListenerGroup implements View.OnClickListener {
        private RecordFragment listener;

        public ClickListenerGroup setListener(RecordFragment value) {
            this.listener = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.listener.openFloatWindowSettings(view);
        }
    }

    /**
     * Same pattern as ClickListenerGroup; executeBindings attaches it to mShareButton.
     */
    public static class PauseClickListener implements View.OnClickListener {
        private RecordFragment listener;

        public PauseClickListener setListener(RecordFragment value) {
            this.listener = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.listener.shareToWeChat(view);
        }
    }

    /**
     * Same pattern; attached to mVipText, where it calls openVip.
     */
    public static class PlayClickListener implements View.OnClickListener {
        private RecordFragment listener;

        public PlayClickListener setListener(RecordFragment value) {
            this.listener = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.listener.openVip(view);
        }
    }

    /**
     * Same pattern; attached to mExportButton, where it calls exportAudio.
     */
    public static class ChangeClickListener implements View.OnClickListener {
        private RecordFragment listener;

        public ChangeClickListener setListener(RecordFragment value) {
            this.listener = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.listener.exportAudio(view);
        }
    }

    /**
     * Same pattern; attached to documentText, where it calls openDocument.
     */
    public static class SaveClickListener implements View.OnClickListener {
        private RecordFragment listener;

        public SaveClickListener setListener(RecordFragment value) {
            this.listener = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.listener.openDocument(view);
        }
    }

    /**
     * Same pattern; attached to personalText, where it calls openPersonal.
     */
    public static class RecordClickListener implements View.OnClickListener {
        private RecordFragment listener;

        public RecordClickListener setListener(RecordFragment value) {
            this.listener = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.listener.openPersonal(view);
        }
    }
}

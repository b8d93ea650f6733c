/*
 * Runs the main voice editor screen and binds its layout to the shared EditorViewModel singleton
 * and to a RecordFragment obtained as a view model. Two selectable four-column grids, one for
 * voice types and one for background sounds, are refilled whenever their observed data changes,
 * and a tap on an item is passed to AppState. The buttons move the editor between mode 1 and mode
 * 2 and between states such as inputting, playing and paused, and the save buttons submit the
 * current recording through AppState after a chain of checks. A back press during playback, or
 * during an unfinished mode-2 input, opens a confirmation dialog before the screen exits. When
 * onStop finds no activity left on top, the editor is marked as in the background and playback or
 * recording is paused.
 */
package com.bs.cvoice.main;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import core.base.kit.common.ActivityTracker;
import core.base.kit.common.widget.adapter.BindItemAdapter;
import core.base.kit.common.widget.adapter.ItemLayout;
import core.base.kit.common.widget.adapter.OnItemClickListener;
import app.EditorSession;
import app.ui.binding.ActivityBindingBase;
import app.editor.AppState;
import core.voice.app.editor.BackgroundSound;
import app.editor.EditorBindings;
import app.editor.EditorViewModel;
import app.editor.RecordFragment;
import core.voice.app.editor.dialog.BaseActivity;
import com.app.voice.editor.dialog.DialogConfig;
import app.voice.model.RecordingItem;
import app.voice.model.VoiceItem;
import core.voice.app.util.Haptics;

import base.data.ObservableSource;
import base.ui.AppInitializer;
import base.ui.page.DialogResult;
import com.bs.cvoice.main.personal.PersonalActivity;
import com.uikit.base.ui.list.holder.BindingHolder;
import com.weiw.voicer.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MainActivity extends BaseActivity {
    /**
     * The item observers reach this adapter and backgroundAdapter through the static getters
     * below.
     */
    private BindItemAdapter soundTypeAdapter;
    private BindItemAdapter backgroundAdapter;
    /**
     * The same RecordFragment instance is the adapters' constructor argument, the layout's action
     * handler and the host for every dialog and the permission request on this screen.
     */
    private RecordFragment viewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before anything below, because every list, button and seek bar is
        // reached through it.
        final ActivityBindingBase binding = (ActivityBindingBase) DataBindingUtil.setContentView(this, R.layout.activity_main);
        viewModel = obtainViewModel(RecordFragment.class);
        binding.setVoiceRecordViewModel(EditorViewModel.instance);
        binding.setVoiceActionHandler(viewModel);

        try {
            getPackageManager().getActivityInfo(new ComponentName(getPackageName(), PersonalActivity.class.getName()), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        final EditorViewModel editorViewModel = EditorViewModel.instance;
        binding.setVoiceSettingsModel(editorViewModel.getSession().getRangeViewModel());
        // The limit is 100 characters. The paste handler's insert and setText also pass through
        // this filter, so pasted text past the limit is cut off.
        binding.inputEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});

        soundTypeAdapter = new BindItemAdapter(viewModel);
        // VoiceItem is the only class registered here, and the observer below supplies a
        // List<VoiceItem>, so the cast in the click handler holds.
        soundTypeAdapter.register(VoiceItem.class, new ItemLayout(3, R.layout.item_sound_type));
        soundTypeAdapter.setSelectable(true);
        soundTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, BindingHolder holder) {
                VoiceItem voice = (VoiceItem) holder.getItem();
                Haptics.tap(v);
                AppState.selectVoice(voice);
            }
        });

        binding.soundTypeList.setLayoutManager(new GridLayoutManager(this, 4));
        binding.soundTypeList.setAdapter(soundTypeAdapter);

        // This adapter is set up in a different order from soundTypeAdapter, with registration
        // after setAdapter. Its items arrive only through the observer further down.
        backgroundAdapter = new BindItemAdapter(viewModel);
        backgroundAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, BindingHolder holder) {
                BackgroundSound sound = (BackgroundSound) holder.getItem();
                Haptics.tap(v);
                AppState.selectBackground(sound);
            }
        });

        binding.backgroundList.setLayoutManager(new GridLayoutManager(this, 4));
        binding.backgroundList.setAdapter(backgroundAdapter);
        backgroundAdapter.setSelectable(true);
        backgroundAdapter.register(BackgroundSound.class, new ItemLayout(3, R.layout.item_sound_background));


        /** data bindings from ViewModels */
        editorViewModel.getVoiceTypes().observe(this, new Observer<List<VoiceItem>>() {
            @Override
            public void onChanged(List<VoiceItem> voices) {
                // Each change replaces the whole item list rather than merging it with the old
                // one.
                getSoundTypeAdapter(MainActivity.this).setItems(voices);
            }
        });
        AppState.getInstance().getBackgroundSounds().observe(this, new Observer<Map<String, BackgroundSound>>() {
            @Override
            public void onChanged(Map<String, BackgroundSound> sounds) {
                // The map values are copied into a new list, so the grid order follows the map's
                // iteration order.
                getBackgroundAdapter(MainActivity.this).setItems(new ArrayList<>(sounds.values()));
            }
        });
        /** click listeners */
        binding.recordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditorViewModel editorViewModel = EditorViewModel.instance;
                // While the editor is busy the click is dropped, with no haptic feedback.
                if (editorViewModel.isBusy()) {
                    return;
                }
                Haptics.tap(v);
                editorViewModel.switchMode(2);
            }
        });
        binding.typingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditorViewModel editorViewModel = EditorViewModel.instance;
                if (editorViewModel.isBusy()) {
                    return;
                }
                // Leaving a recording (inputting in mode 2) needs confirmation. The switch to mode 1
                // and the haptic tap happen only if the dialog's positive button is chosen.
                if (editorViewModel.getMode() == 2 && editorViewModel.getState() == R.attr.state_inputting) {
                    // The callback reads EditorViewModel.instance again when the result arrives
                    // instead of using the local captured at click time.
                    getViewModel(MainActivity.this).showDialog(new DialogConfig.Builder()
                            .setName("切换文字转语音").setMessage("您的录音还没有结束哦，是否确定切换功能")
                            .setPositiveText("确定切换").setNegativeText("留下录音").build())
                            .result()
                            .observe(b -> {
                                // The dialog is dismissed for every result. Only a confirmed
                                // result switches the mode.
                                b.dismiss();
                                if (b.isConfirmed()) {
                                    Haptics.tap(v);
                                    EditorViewModel.instance.switchMode(1);
                                }
                            });
                } else {
                    Haptics.tap(v);
                    editorViewModel.switchMode(1);
                }
            }
        });
        binding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the other buttons, this one does no busy check and only asks the
                // RecordFragment for the record permission.
                getViewModel(MainActivity.this).requestRecordPermission();
            }
        });
        binding.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditorViewModel editorViewModel = EditorViewModel.instance;
                // With empty input, only a toast asking for text is shown and the state is left
                // unchanged.
                if (TextUtils.isEmpty(editorViewModel.inputText.get())) {
                    AppInitializer.showToast("请先输入文字");
                    return;
                }
                Haptics.tap(v);
                // Playing or paused stops the player and then goes to inputting, converting
                // ignores the click, and any other state goes straight to inputting. For example,
                // paused leads to stop() and then state_inputting.
                int state = editorViewModel.getState();
                if (state == R.attr.state_playing || state == R.attr.state_paused) {
                    EditorBindings.playerControl.stop();
                } else if (state == R.attr.state_converting) {
                    return;
                }
                editorViewModel.setState(R.attr.state_inputting);
            }
        });
        binding.pasteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final CharSequence content;
                String msg;
                // If the clipboard service is null, nothing happens and no toast is shown.
                final ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                if (cmb != null) {
                    ClipData data = cmb.getPrimaryClip();
                    if (data != null) {
                        // An empty clip or a first item without text returns quietly. Only a null
                        // clip gets the failure toast.
                        if (data.getItemCount() <= 0) {
                            return;
                        }
                        content = data.getItemAt(0).getText();
                        if (content == null) {
                            return;
                        }
                        final int ix = binding.inputEdit.getSelectionStart();
                        // Text is inserted at the cursor when an editable buffer exists. Otherwise
                        // the whole field is replaced with the clip text.
                        if (binding.inputEdit.getEditableText() != null) {
                            binding.inputEdit.getEditableText().insert(ix, content);
                        } else {
                            binding.inputEdit.setText(content);
                        }
                        msg = "粘贴成功";
                    } else {
                        msg = "暂未检测到您的文本，请重新尝试";
                    }
                    AppInitializer.showToast(msg);
                }
            }
        });
        binding.voiceText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditorViewModel editorViewModel = EditorViewModel.instance;
                if (editorViewModel.isBusy()) {
                    return;
                }
                int state = editorViewModel.getState();
                // Only playing and paused toggle each other. Idle, inputting and any other state
                // leave everything as it is.
                if (state == R.attr.state_idle || state == R.attr.state_inputting) {
                    // nothing to toggle while idle or inputting
                } else if (state == R.attr.state_playing) {
                    Haptics.tap(v);
                    editorViewModel.setState(R.attr.state_paused);
                } else if (state == R.attr.state_paused) {
                    Haptics.tap(v);
                    editorViewModel.setState(R.attr.state_playing);
                }
            }
        });
        binding.textSaveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditorViewModel editorViewModel = EditorViewModel.instance;
                // The recording is fetched before the checks and is used only in the branch that
                // submits it.
                RecordingItem data = editorViewModel.getRecording();
                String msg;
                // Checks run in order: text, then recording, then effect, and the first one that
                // fails picks the toast. For example, with text and a recording but no effect, the
                // toast says no effect was chosen.
                if (TextUtils.isEmpty(editorViewModel.getInputText().get())) {
                    msg = "请先输入文字";
                } else if (!editorViewModel.hasRecording()) {
                    msg = "请先录制音频";
                } else if (editorViewModel.hasEffect()) {
                    AppState.submitRecording(data);
                    Haptics.confirm(v);
                    return;
                } else {
                    msg = "您未选择音效";
                }
                AppInitializer.showToast(msg);
            }
        });
        binding.voiceSaveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditorViewModel editorViewModel = EditorViewModel.instance;
                RecordingItem data = editorViewModel.getRecording();
                String msg;
                // This mirrors the text save but skips the text check. Here the haptic confirm
                // runs before the submit.
                if (!editorViewModel.hasRecording()) {
                    msg = "请先录制音频";
                } else if (editorViewModel.hasEffect()) {
                    Haptics.confirm(v);
                    AppState.submitRecording(data);
                    return;
                } else {
                    msg = "您未选择音效";
                }
                AppInitializer.showToast(msg);
            }
        });
        /** seekbar bindings */
        EditorBindings.bindTrimSeekBar(binding.trimSeekBar);
        EditorBindings.bindVolumeSeekBar(binding.volumeSeekBar);
        EditorBindings.bindPitchSeekBar(binding.pitchSeekBar);
        EditorSession session = editorViewModel.getSession();
        session.speed.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                binding.trimSeekBar.setProgress(integer);
            }
        });
        session.pitch.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                binding.pitchSeekBar.setProgress(integer);
            }
        });
        session.volume.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                binding.volumeSeekBar.setProgress(integer);
            }
        });
    }

    /**
     * These accessors simply return the instance fields, which stay null until onCreate assigns
     * them.
     */
    public static BindItemAdapter getSoundTypeAdapter(MainActivity activity) {
        return activity.soundTypeAdapter;
    }

    public static BindItemAdapter getBackgroundAdapter(MainActivity activity) {
        return activity.backgroundAdapter;
    }

    public static RecordFragment getViewModel(MainActivity activity) {
        return activity.viewModel;
    }

    @Override
    public String getPageName() {
        return super.getPageName();
    }

    @Override
    public void onBackPressed() {
        // One dialog is chosen by state, and the result observer is attached only after that
        // dialog is shown. Any other state exits at once.
        ObservableSource<DialogResult> dialogResult;
        Observer<DialogResult> onResult;
        EditorViewModel editorViewModel = EditorViewModel.instance;
        int state = editorViewModel.getState();
        if (state == R.attr.state_playing) {
            // In this dialog the positive button keeps playing and the negative button exits.
            dialogResult = viewModel.showDialog(new DialogConfig.Builder().setName("播放退出提示").setTitle("提示")
                    .setMessage("您正在录音，此时退出将中断您的录音，是否确认退出？")
                    .setNegativeText("继续退出").setPositiveText("继续播放").build()).result();
            onResult = b -> onPlaybackExitConfirmed(b);
        } else if (editorViewModel.getMode() == 2 && state == R.attr.state_inputting) {
            dialogResult = viewModel.showDialog(new DialogConfig.Builder().setName("录音退出提示").setTitle("提示")
                    .setMessage("您的录音还没有结束，是否确定退出录音？")
                    .setNegativeText("继续退出").setPositiveText("留下录音").build())
                    .result();
            onResult = b -> onRecordingExitConfirmed(b);
        } else {
            super.onBackPressed();
            return;
        }
        // Exiting, if it happens, comes only from the result handler.
        dialogResult.observe(onResult);
    }

    /**
     * A negative result resets the state to idle and then calls BaseActivity's onBackPressed
     * directly, which skips this class's override so the dialog does not open again. Any other
     * result only dismisses the dialog.
     */
    private void onPlaybackExitConfirmed(DialogResult result) {
        result.dismiss();
        if (result.isNegative()) {
            EditorViewModel.instance.setState(R.attr.state_idle);
            super.onBackPressed();
        }
    }

    /**
     * This has the same behaviour as onPlaybackExitConfirmed but is bound to the recording-exit
     * dialog.
     */
    private void onRecordingExitConfirmed(DialogResult result) {
        result.dismiss();
        if (result.isNegative()) {
            EditorViewModel.instance.setState(R.attr.state_idle);
            super.onBackPressed();
        }
    }


    /**
     * Playing becomes paused, and mode-2 inputting pauses the record control. Every other state
     * and mode combination is left alone.
     */
    public void pauseOrStop() {
        final EditorViewModel editorViewModel = EditorViewModel.instance;
        final int state = editorViewModel.getState();
        final int mode = editorViewModel.getMode();
        if (state == R.attr.state_playing) {
            editorViewModel.setState(R.attr.state_paused);
        } else if (mode == 2 && state == R.attr.state_inputting) {
            EditorBindings.recordControl.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The shared editor state is refreshed each time the screen comes back to the foreground.
        EditorViewModel.instance.refresh();
    }

    @Override
    public void onStart() {
        super.onStart();
        EditorViewModel.setInBackground(false);
    }

    @Override
    public void onStop() {
        super.onStop();
        // The background flag is set and a pause is issued only when ActivityTracker reports no
        // top activity.
        if (ActivityTracker.getTopActivity() == null) {
            EditorViewModel.setInBackground(true);
            pauseOrStop();
        }
    }
}

/*
 * Wires the editor's seek bars and state transitions to shared controls and to the session held by
 * EditorViewModel.instance. While a bar is dragged, each progress value is pushed into session
 * fields and the range model. On release, the volume and pitch bars write the value into the
 * current edit or selected voice and move the editor to converting if a recording exists,
 * otherwise showing a hint toast. The two state-change handlers apply the new state to the view
 * model first, then start, stop or release the player, recorder and converter to match.
 */
package app.editor;

import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

import app.editor.control.ConvertControl;
import app.editor.control.EffectControl;
import app.editor.control.PlayerControl;
import app.editor.control.RecordControl;
import app.editor.control.TimeFormatter;

import app.EditorSession;

import app.voice.model.VoiceItem;

import base.ui.AppInitializer;

import com.weiw.voicer.R;

public class EditorBindings {
    /**
     * These five control instances are static, so the player and recorder that a bar touches are
     * the same objects the state handlers drive.
     */
    public static final PlayerControl playerControl = new PlayerControl();
    public static final TimeFormatter timeFormatter = new TimeFormatter();
    public static final RecordControl recordControl = new RecordControl();
    public static final ConvertControl convertControl = new ConvertControl();
    public static final EffectControl effectControl = new EffectControl();

    /**
     * Volume bar. Dragging publishes progress to session.volume and to the range end. Releasing
     * stores it as the current edit's end.
     */
    public static void bindVolumeSeekBar(AppCompatSeekBar seekBar) {
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The session is fetched on every callback rather than cached, so the value goes
                // to whatever session the view model holds at that moment.
                EditorSession session = EditorViewModel.instance.getSession();
                session.volume.postValue(progress);
                // Volume progress doubles as the range end time, so the end label and getEndRatio
                // follow the drag.
                session.getRangeViewModel().setEndTime(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Without a current edit nothing is stored and no hint appears, so releasing the
                // bar does nothing.
                EditState editItem = AppState.currentEdit().getValue();
                if (editItem != null) {
                    EditorViewModel editorViewModel = EditorViewModel.instance;
                    editItem.end = seekBar.getProgress();
                    // With a recording, a new end value moves the editor to the converting state;
                    // without one, the user gets the hint explaining why nothing happened.
                    if (editorViewModel.hasRecording()) {
                        editorViewModel.setState(R.attr.state_converting);
                    } else {
                        EditorBindings.showEffectHint();
                    }
                }
            }
        });
    }

    public static void bindPitchSeekBar(AppCompatSeekBar seekBar) {
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                EditorSession session = EditorViewModel.instance.getSession();
                session.pitch.postValue(progress);
                // Pitch progress is published as the range start, mirroring how the volume bar
                // drives the range end.
                session.getRangeViewModel().setStartTime(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                EditorViewModel editorViewModel = EditorViewModel.instance;
                VoiceItem selected = editorViewModel.getSelectedVoice().get();
                if (selected != null) {
                    // The pitch value is stored in the voice's volume field;
                    // RangeViewModel.setRangeFrom reads that field back as the start time, so the
                    // two stay paired.
                    selected.volume = seekBar.getProgress();
                    if (editorViewModel.hasRecording()) {
                        editorViewModel.setState(R.attr.state_converting);
                    } else {
                        EditorBindings.showEffectHint();
                    }
                }
            }
        });
    }

    /**
     * Chooses between two toasts. In mode 1, or in any state other than inputting, it asks the
     * user to record first; only while inputting outside mode 1 does it say effects can't be
     * chosen during recording.
     */
    public static void showEffectHint() {
        EditorViewModel editorViewModel = EditorViewModel.instance;
        if (editorViewModel.getMode() == 1 || editorViewModel.getState() != R.attr.state_inputting) {
            AppInitializer.showToast("请先录制音频");
        } else {
            AppInitializer.showToast("录音过程中不支持选择音效哦");
        }
    }

    public static void bindTrimSeekBar(AppCompatSeekBar seekBar) {
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                EditorViewModel editorViewModel = EditorViewModel.instance;
                EditorSession session = editorViewModel.getSession();
                RangeViewModel range = session.getRangeViewModel();
                // The cursor is moved before seeking because the seek position is derived from the
                // cursor ratio below.
                range.setCursorTime(progress);
                VoiceItem selected = editorViewModel.getSelectedVoice().get();
                // Speed is stored and published only when a voice is selected; the cursor update
                // and the seek still happen without one.
                if (selected != null) {
                    selected.speed = seekBar.getProgress();
                    session.speed.postValue(progress);
                }
                // Seeks to (progress + 1) / 50, so progress 24 seeks to 0.5 and progress 49 to
                // 1.0.
                playerControl.seekTo(range.getCursorRatio());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                EditorViewModel editorViewModel = EditorViewModel.instance;
                VoiceItem selected = editorViewModel.getSelectedVoice().get();
                if (selected != null) {
                    // On release, speed is rewritten only when a recording exists; otherwise the
                    // hint is shown and the value stored during the drag stays in place.
                    if (editorViewModel.hasRecording()) {
                        selected.speed = seekBar.getProgress();
                    } else {
                        EditorBindings.showEffectHint();
                    }
                }
            }
        });
    }

    /**
     * The view model gets the new state before any control is touched. Moving to idle stops only
     * what the old state was running: playback when coming from playing, the recorder when coming
     * from inputting.
     */
    public static void onPlayerStateChanged(int oldState, int newState) {
        EditorViewModel editorViewModel = EditorViewModel.instance;
        editorViewModel.applyState(newState);
        if (newState == R.attr.state_idle) {
            if (oldState == R.attr.state_playing) {
                // 发布停止播放事件
                playerControl.stop();
            } else if (oldState == R.attr.state_inputting) {
                recordControl.release();
            }
        } else if (newState == R.attr.state_inputting) {
            // Entering inputting here stops playback, releases the recorder and applies the
            // selected effect rather than starting a recording; this is the only branch that
            // differs from onStateChangedNoConvert.
            playerControl.stop();
            recordControl.release();
            effectControl.apply(editorViewModel.selectedEffect.get());
        } else if (newState == R.attr.state_playing) {
            // 发布开始播放事件
            playerControl.play();

        } else if (newState == R.attr.state_paused) {
            // 发布暂停播放事件
            playerControl.pause();
        } else if (newState == R.attr.state_converting) {
            // Before converting, recording and playback are shut down and any conversion in
            // progress is cancelled.
            recordControl.release();
            playerControl.stop();
            convertControl.cancel();
        }
    }

    /**
     * Performs the same transitions as onPlayerStateChanged, except that entering inputting starts
     * the recorder after stopping playback.
     */
    public static void onStateChangedNoConvert(int oldState, int newState) {
        EditorViewModel editorViewModel = EditorViewModel.instance;
        editorViewModel.applyState(newState);
        if (newState == R.attr.state_idle) {
            if (oldState == R.attr.state_playing) {
                // 发布停止播放事件
                playerControl.stop();
            } else if (oldState == R.attr.state_inputting) {
                recordControl.release();
            }
        } else if (newState == R.attr.state_inputting) {
            // 发布开始录音事件
            playerControl.stop();
            // Playback is stopped first, so the recorder starts only after the player has been
            // told to stop.
            recordControl.start();
        } else if (newState == R.attr.state_playing) {
            // 发布开始播放事件
            playerControl.play();
        } else if (newState == R.attr.state_paused) {
            // 发布暂停播放事件
            playerControl.pause();
        } else if (newState == R.attr.state_converting) {
            recordControl.release();
            playerControl.stop();
            convertControl.cancel();
        }
    }
}

/*
 * Drives the editor screen of MainActivity under Robolectric through its data binding: taps views,
 * moves seek bars and answers dialogs, then checks state, texts, toasts and files. The editor view
 * model, the record, player, convert and effect controls, and AppState are shared static objects.
 * setUp therefore resets them and builds a fresh activity before each test. Posted work runs only
 * when the main looper is idled, so the helpers idle it after each action. waitFor polls for work
 * done on other threads.
 */
package app.editor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bs.cvoice.main.MainActivity;
import com.weiw.voicer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.function.BooleanSupplier;

import app.editor.control.Pcm;
import app.ui.binding.ActivityBindingBase;
import app.voice.model.RecordingItem;
import app.voice.model.VoiceItem;

/** The editor's jobs, each tried from MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class EditorJobsTest {
    /**
     * The shared static instance, so its state carries over between tests unless setUp resets it.
     */
    private final EditorViewModel vm = EditorViewModel.instance;
    private ActivityController<MainActivity> controller;
    private MainActivity act;
    private ActivityBindingBase b;

    @Before
    public void setUp() {
        // postValue delivers asynchronously; these values reach observers when the main looper
        // runs during activity setup and the idle at the end.
        AppState.privacyAgreed.postValue(true);
        AppState.recordLimitReached.postValue(false);
        // Stops any recording, playback or conversion that an earlier test left running.
        EditorBindings.recordControl.release();
        EditorBindings.playerControl.stop();
        EditorBindings.convertControl.cancel();
        vm.setState(R.attr.state_idle);
        vm.switchMode(2);
        vm.setCurrentItem(EditorViewModel.emptyItem);
        vm.getSelectedVoice().set(null);
        vm.inputText.set("");
        EditorBindings.effectControl.apply(null);
        // Granting RECORD_AUDIO up front lets a tap on the action button start recording without a
        // permission dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        act = controller.get();
        // Gets the generated binding of the content root: bind returns the binding already
        // attached to that view.
        b = DataBindingUtil.bind(((ViewGroup) act.findViewById(android.R.id.content)).getChildAt(0));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void mainScreenBindsItsVariables() {
        assertEquals(View.VISIBLE, b.modeTwoLayout.getVisibility());
        assertEquals(View.GONE, b.modeOneLayout.getVisibility());
        RangeViewModel range = vm.getSession().getRangeViewModel();
        // Each range value feeds one label's number, right-aligned to three places after a space:
        // 7 shows with three spaces before it, 42 with two and 100 with one.
        range.setEndTime(7);
        range.setStartTime(42);
        range.setCursorTime(100);
        ShadowLooper.idleMainLooper();
        assertEquals("背景音量   7", b.backgroundVoiceText.getText().toString());
        assertEquals("人声音量  42", b.humanVoiceText.getText().toString());
        assertEquals("语速 100", b.voiceSpeedText.getText().toString());
        click(b.typingButton);
        assertEquals(View.VISIBLE, b.modeOneLayout.getVisibility());
        assertEquals(View.VISIBLE, b.modeOnePanel.getVisibility());
        assertEquals(View.GONE, b.modeTwoLayout.getVisibility());
        b.inputEdit.setText("你好abc");
        ShadowLooper.idleMainLooper();
        assertEquals("你好abc", vm.inputText.get());
        // The counter counts characters, so two CJK characters plus "abc" give 5 out of the 100
        // allowed.
        assertEquals("5/100", b.inputCountText.getText().toString());
        VoiceItem voice = vm.getVoiceTypes().getValue().get(3);
        vm.getSelectedVoice().set(voice);
        ShadowLooper.idleMainLooper();
        assertNotNull(findText(b.getRoot(), voice.title));
    }

    @Test
    public void pickVoiceAndBackground() {
        View voiceCell = cell(b.soundTypeList, 5);
        click(voiceCell);
        assertEquals(vm.getVoiceTypes().getValue().get(5), vm.getSelectedVoice().get());
        // Tapping a voice cell also marks that cell view as selected.
        assertTrue(voiceCell.isSelected());
        click(cell(b.backgroundList, 1));
        // Background cell 1 is the rain asset, and the same item object must reach the view model,
        // the effect control and the current edit.
        assertEquals("rain.pcm", vm.selectedEffect.get().getFile().getName());
        assertSame(vm.selectedEffect.get(), EditorBindings.effectControl.getItem());
        assertSame(vm.selectedEffect.get(), AppState.currentEdit().getValue().effect);
        // Cell 0 has no asset, so choosing it clears the effect; with nothing recorded, the state
        // stays idle.
        click(cell(b.backgroundList, 0));
        assertNull(EditorBindings.effectControl.getItem());
        assertEquals(R.attr.state_idle, vm.getState());
    }

    @Test
    public void recordInModeTwoAndStop() throws Exception {
        click(b.actionButton);
        assertEquals(R.attr.state_inputting, vm.getState());
        // After 1.5 s the timer shows one whole second, and the hint counts down the time left.
        Thread.sleep(1500);
        ShadowLooper.idleMainLooper();
        assertEquals("00:01", b.voiceText.getText().toString());
        assertEquals("还可录制28秒", b.inputHintText.getText().toString());
        click(b.actionButton);
        waitFor(() -> vm.getState() == R.attr.state_idle && vm.hasRecording(), 3000);
        // 32000 bytes is one second here: source() writes 16 samples per millisecond, and each
        // 16-bit sample takes two bytes.
        assertTrue(vm.getCurrentItem().getFile().length() >= 32000);
    }

    @Test
    public void recordingStopsItselfAtThirtySeconds() {
        click(b.actionButton);
        // The recorder stops itself, so the wait allows 40 s for a 30 s limit.
        waitFor(() -> vm.getState() == R.attr.state_idle, 40000);
        assertTrue(AppState.recordLimitReached.getValue());
        // Converts bytes to milliseconds: 960000 bytes * 1000 / 32000 = 30000, so exactly 30 s was
        // kept.
        assertEquals(30000, vm.getCurrentItem().getFile().length() * 1000 / 32000);
        // The next tap shows the limit toast once, clears the flag and starts a new recording.
        click(b.actionButton);
        assertEquals("录音限制时长30秒", ShadowToast.getTextOfLatestToast());
        assertFalse(AppState.recordLimitReached.getValue());
        assertEquals(R.attr.state_inputting, vm.getState());
    }

    @Test
    public void typeOrPasteTextThenSpeakIt() {
        click(b.typingButton);
        ClipboardManager clip = (ClipboardManager) act.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard is still empty, so the first paste gives the no-text toast.
        click(b.pasteButton);
        assertEquals("暂未检测到您的文本，请重新尝试", ShadowToast.getTextOfLatestToast());
        b.inputEdit.setText("你好");
        b.inputEdit.setSelection(1);
        clip.setPrimaryClip(ClipData.newPlainText("t", "世界"));
        // Paste inserts at the cursor: with the cursor after the first of two characters, the
        // pasted text lands between them.
        click(b.pasteButton);
        assertEquals("粘贴成功", ShadowToast.getTextOfLatestToast());
        assertEquals("你世界好", vm.inputText.get());
        // Builds 120 'x' characters; pasting them must cap the whole input at 100.
        clip.setPrimaryClip(ClipData.newPlainText("t", new String(new char[120]).replace('\0', 'x')));
        click(b.pasteButton);
        assertEquals(100, vm.inputText.get().length());
        // In text mode the action button starts and then stops input, which must end idle with a
        // recording.
        click(b.actionButton);
        assertEquals(R.attr.state_inputting, vm.getState());
        click(b.actionButton);
        waitFor(() -> vm.getState() == R.attr.state_idle && vm.hasRecording(), 10000);
    }

    @Test
    public void convertWithProgressThenPlayAndPause() throws Exception {
        source(1500);
        // performClick without idling, so the converting state is checked before any posted work
        // runs.
        cell(b.soundTypeList, 1).performClick();
        assertEquals(R.attr.state_converting, vm.getState());
        // Polls convert progress for up to about 5 s (500 tries of 10 ms) until it reaches 90.
        for (int i = 0; i < 500 && EditorBindings.convertControl.getProgress() < 90; i++) Thread.sleep(10);
        // Pushes the progress into the bar without idling the looper, which could let the
        // conversion state move on.
        b.executePendingBindings();
        assertEquals(90, b.progressBar.getProgress());
        waitFor(() -> vm.getState() == R.attr.state_playing, 5000);
        RecordingItem item = vm.getCurrentItem();
        assertTrue(item.getSourceFile().exists() && item.getFile().length() > 0);
        // After conversion the same bar shows playback progress, which must rise above 0.
        waitFor(() -> b.progressBar.getProgress() > 0, 3000);
        // Tapping the timer text toggles pause and play.
        click(b.voiceText);
        assertEquals(R.attr.state_paused, vm.getState());
        click(b.voiceText);
        assertEquals(R.attr.state_playing, vm.getState());
        waitFor(() -> vm.getState() == R.attr.state_idle, 5000);
    }

    @Test
    public void seekBarsShowStoreReconvertAndSeek() {
        // setProgress alone doesn't call onStopTrackingTouch, so the test calls the bar's listener
        // directly to act like a finger lifted.
        SeekBar.OnSeekBarChangeListener volume = listener(b.volumeSeekBar);
        b.volumeSeekBar.setProgress(30);
        volume.onStopTrackingTouch(b.volumeSeekBar);
        ShadowLooper.idleMainLooper();
        assertEquals("背景音量  30", b.backgroundVoiceText.getText().toString());
        // The volume bar shows as the background label and is stored as the current edit's end
        // value, even before anything is recorded.
        assertEquals(30, AppState.currentEdit().getValue().end);
        assertEquals("请先录制音频", ShadowToast.getTextOfLatestToast());
        source(3000);
        click(cell(b.soundTypeList, 0));
        waitFor(() -> vm.getState() == R.attr.state_playing, 5000);
        b.pitchSeekBar.setProgress(70);
        listener(b.pitchSeekBar).onStopTrackingTouch(b.pitchSeekBar);
        // Releasing the pitch bar during playback starts a new conversion at once; its value shows
        // as the human-voice label and is stored as the voice's volume.
        assertEquals(R.attr.state_converting, vm.getState());
        ShadowLooper.idleMainLooper();
        assertEquals("人声音量  70", b.humanVoiceText.getText().toString());
        assertEquals(70, vm.getSelectedVoice().get().volume);
        waitFor(() -> vm.getState() == R.attr.state_playing, 5000);
        b.trimSeekBar.setProgress(24);
        listener(b.trimSeekBar).onStopTrackingTouch(b.trimSeekBar);
        // The trim bar sets the voice speed; the wait checks that playback progress reaches 50
        // within a second.
        waitFor(() -> EditorBindings.playerControl.getProgress() >= 50, 1000);
        assertEquals("语速  24", b.voiceSpeedText.getText().toString());
        assertEquals(24, vm.getSelectedVoice().get().speed);
    }

    @Test
    public void textAndVoiceSaveCheckInOrder() {
        click(b.typingButton);
        click(b.textSaveButton);
        assertEquals("请先输入文字", ShadowToast.getTextOfLatestToast());
        b.inputEdit.setText("hi");
        click(b.textSaveButton);
        assertEquals("请先录制音频", ShadowToast.getTextOfLatestToast());
        click(b.voiceSaveButton);
        assertEquals("请先录制音频", ShadowToast.getTextOfLatestToast());
        source(500);
        click(b.textSaveButton);
        assertEquals("您未选择音效", ShadowToast.getTextOfLatestToast());
        click(b.voiceSaveButton);
        assertEquals("您未选择音效", ShadowToast.getTextOfLatestToast());
        vm.getSelectedVoice().set(vm.getVoiceTypes().getValue().get(0));
        click(b.textSaveButton);
        click(b.voiceSaveButton);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // Two successful saves, text and voice, must leave two recordings in the list.
        assertEquals(2, AppState.getInstance().getRecordings().getValue().size());
    }

    @Test
    public void shareToWeChatAndExportCheckInOrder() {
        click(b.typingButton);
        View share = findText(b.getRoot(), act.getString(R.string.editor_share_wechat));
        View export = findText(b.getRoot(), act.getString(R.string.editor_export));
        // Each pass resets text, recording and voice so the same chain of checks is run for both
        // buttons.
        for (View button : new View[]{share, export}) {
            vm.inputText.set("");
            vm.setCurrentItem(EditorViewModel.emptyItem);
            vm.getSelectedVoice().set(null);
            click(button);
            assertEquals("请先输入文字", ShadowToast.getTextOfLatestToast());
            vm.inputText.set("hi");
            click(button);
            assertEquals("请先录制音频", ShadowToast.getTextOfLatestToast());
            source(500);
            click(button);
            assertEquals("您未选择音效", ShadowToast.getTextOfLatestToast());
            vm.getSelectedVoice().set(vm.getVoiceTypes().getValue().get(0));
            click(button);
        }
        // The share button sends an ACTION_SEND intent with a stream to one fixed package; the
        // export button opens a dialog with its export title.
        Intent sent = shadowOf(act).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.tencent.mm", sent.getPackage());
        assertNotNull(sent.getParcelableExtra(Intent.EXTRA_STREAM));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(findText(dialog.getWindow().getDecorView(), "导出音频"));
    }

    @Test
    public void backPressAsksWhilePlayingOrRecording() {
        source(3000);
        vm.setState(R.attr.state_playing);
        act.onBackPressed();
        // While playing, back asks first: the positive answer keeps playing and stays, and the
        // negative one stops and finishes.
        answer(true);
        assertEquals(R.attr.state_playing, vm.getState());
        assertFalse(act.isFinishing());
        act.onBackPressed();
        answer(false);
        assertEquals(R.attr.state_idle, vm.getState());
        assertTrue(act.isFinishing());
        // Builds a fresh activity, because the one above is finishing, before trying the recording
        // case.
        setUp();
        click(b.actionButton);
        act.onBackPressed();
        answer(true);
        assertEquals(R.attr.state_inputting, vm.getState());
        assertFalse(act.isFinishing());
        act.onBackPressed();
        answer(false);
        assertEquals(R.attr.state_idle, vm.getState());
        assertTrue(act.isFinishing());
    }

    @Test
    public void typingButtonConfirmsWhileRecording() {
        click(b.actionButton);
        click(b.typingButton);
        // While recording, the negative answer stays in mode 2 and keeps recording; the positive
        // one switches to mode 1 and goes idle.
        answer(false);
        assertEquals(2, vm.getMode());
        assertEquals(R.attr.state_inputting, vm.getState());
        click(b.typingButton);
        answer(true);
        assertEquals(1, vm.getMode());
        assertEquals(R.attr.state_idle, vm.getState());
    }

    @Test
    public void leavingTheForegroundPauses() throws Exception {
        source(3000);
        vm.setState(R.attr.state_playing);
        // Stopping the activity pauses playback; activeState is true while the app is in the
        // background and false again after resume.
        controller.pause().stop();
        assertEquals(R.attr.state_paused, vm.getState());
        assertTrue(AppState.activeState().getValue());
        controller.restart().resume();
        assertFalse(AppState.activeState().getValue());
        vm.setState(R.attr.state_idle);
        click(b.actionButton);
        // Lets the recording run before the stop; 200 ms later the recorded time is read twice,
        // 300 ms apart, and must not have grown.
        Thread.sleep(300);
        controller.pause().stop();
        Thread.sleep(200);
        long recorded = EditorBindings.recordControl.getRecordedMs();
        Thread.sleep(300);
        assertEquals(recorded, EditorBindings.recordControl.getRecordedMs());
    }

    @Test
    public void resumeRefreshes() {
        File gone = source(500);
        vm.setState(R.attr.state_paused);
        controller.pause();
        // The current file is deleted while the activity is paused, so on resume the editor falls
        // back to the empty item, idle state and a zero timer.
        gone.delete();
        controller.resume();
        ShadowLooper.idleMainLooper();
        assertSame(EditorViewModel.emptyItem, vm.getCurrentItem());
        assertEquals(R.attr.state_idle, vm.getState());
        assertEquals("00:00", b.voiceText.getText().toString());
    }

    @Test
    public void busyEditorDropsModeAndEditTaps() {
        click(b.typingButton);
        vm.inputText.set("hi");
        vm.setState(R.attr.state_converting);
        // While converting, the record and edit taps are dropped: mode and state are checked
        // before the looper is idled, and the state only reads idle afterwards.
        b.recordButton.performClick();
        b.editButton.performClick();
        assertEquals(1, vm.getMode());
        assertEquals(R.attr.state_converting, vm.getState());
        ShadowLooper.idleMainLooper();
        assertEquals(R.attr.state_idle, vm.getState());
    }

    @Test
    public void textModeRules() {
        click(b.typingButton);
        click(b.editButton);
        assertEquals("请先输入文字", ShadowToast.getTextOfLatestToast());
        // Stopping text input with no text is refused with a toast, and the state stays inputting.
        click(b.actionButton);
        click(b.actionButton);
        assertEquals("请先输入文字", ShadowToast.getTextOfLatestToast());
        assertEquals(R.attr.state_inputting, vm.getState());
        source(3000);
        vm.inputText.set("hi");
        vm.setState(R.attr.state_playing);
        // With text and a recording, edit during playback goes back to input and rewinds the
        // player to 0; back then finishes without a dialog.
        click(b.editButton);
        assertEquals(R.attr.state_inputting, vm.getState());
        assertEquals(0, EditorBindings.playerControl.getPositionMs());
        act.onBackPressed();
        assertTrue(act.isFinishing());
    }

    @Test
    public void choicesWhileRecordingWaitForTheRecording() throws Exception {
        click(b.actionButton);
        // While recording, choosing a voice doesn't change the state, and releasing the pitch bar
        // gives a toast.
        click(cell(b.soundTypeList, 3));
        assertEquals(R.attr.state_inputting, vm.getState());
        listener(b.pitchSeekBar).onStopTrackingTouch(b.pitchSeekBar);
        assertEquals("录音过程中不支持选择音效哦", ShadowToast.getTextOfLatestToast());
        Thread.sleep(300);
        click(b.actionButton);
        // Once recording stops, the current item must stop being record-only within 5 s.
        waitFor(() -> !vm.getCurrentItem().isRecordOnly(), 5000);
    }

    private File source(int ms) {
        // nanoTime makes each file name unique within the shared work directory.
        File f = new File(EditorViewModel.getWorkDir(), "src_" + System.nanoTime() + ".pcm");
        // ms * 16 samples: 1500 ms gives 24000 samples of a sine at amplitude 8000.
        short[] s = new short[ms * 16];
        for (int i = 0; i < s.length; i++) s[i] = (short) (8000 * Math.sin(i * 0.1));
        try {
            Pcm.write(f, s);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        // Becomes the current item so the editor has a recording; the file is returned so a test
        // can delete it.
        vm.setCurrentItem(new RecordingItem(f));
        return f;
    }

    private static void click(View v) {
        // performClick returns true only when a click listener handled the tap, so an unwired view
        // fails here.
        assertTrue(v.performClick());
        ShadowLooper.idleMainLooper();
    }

    private static void answer(boolean positive) {
        // Runs posted work first so the dialog opened by the last action is the latest one.
        ShadowLooper.idleMainLooper();
        click(ShadowDialog.getLatestDialog().findViewById(positive ? R.id.dialog_positive : R.id.dialog_negative));
    }

    private static View cell(RecyclerView list, int i) {
        // Only rows that are laid out have a holder; others give null.
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    private static SeekBar.OnSeekBarChangeListener listener(SeekBar bar) {
        return shadowOf(bar).getOnSeekBarChangeListener();
    }

    /**
     * Checks before each wait, so a condition already true returns at once; each 20 ms round idles
     * the main looper so posted results arrive, and it fails once the deadline passes.
     */
    private static void waitFor(BooleanSupplier done, long ms) {
        for (long end = System.currentTimeMillis() + ms; !done.getAsBoolean(); ) {
            if (System.currentTimeMillis() > end) fail("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * Depth-first search for the first TextView whose whole text equals the given string; null
     * when none matches.
     */
    private static View findText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}

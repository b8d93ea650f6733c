/*
 * Covers the screens reachable from MainActivity: the floating voice window and the voice service
 * start signal, navigation by label, the recordings list with rename, play, export and delete, the
 * document web view and the floating window voice settings. Recordings are files under
 * "recordings" in the app's files directory, written by write() before a page opens. setUp resets
 * the shared AppState and EditorViewModel values and turns off every "float_" voice flag. Screens
 * are found by visible text through find(), and the main looper is idled before lists or windows
 * are read so posted updates have landed.
 */
package com.bs.cvoice.main.personal;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bs.cvoice.main.MainActivity;
import com.bs.cvoice.main.VipActivity;
import com.weiw.voicer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.agreement.AgreementUrls;
import app.editor.AppState;
import app.editor.EditorViewModel;
import app.voice.model.RecordingItem;
import app.voice.model.VoiceItem;
import core.voice.main.editor.settings.SettingsStore;
import core.voice.main.service.VoiceService;

@RunWith(RobolectricTestRunner.class)
public class ScreensJobsTest {

    private Application app;
    private File dir;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        dir = new File(app.getFilesDir(), "recordings");
        dir.mkdirs();
        AppState.privacyAgreed.postValue(true);
        AppState.startSignal.postValue(false);
        EditorViewModel vm = EditorViewModel.instance;
        vm.setState(R.attr.state_idle);
        vm.setCurrentItem(EditorViewModel.emptyItem);
        // Clearing the flag for every voice type key means each test enables only the floating
        // voices it sets itself.
        for (VoiceItem v : vm.getVoiceTypes().getValue()) SettingsStore.getInstance().putBoolean("float_" + v.key, false);
    }

    @Test
    public void appStartAttachesWindowAndStartsService() {
        ShadowSettings.setCanDrawOverlays(true);
        // Overlay permission plus voice flag "float_2" should make one voice appear in the
        // floating window once MainActivity stops.
        SettingsStore.getInstance().putBoolean("float_2", true);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.pause().stop();
        ViewGroup list = windowList();
        assertEquals(1, list.getChildCount());
        assertNotNull(find(list, "萝莉"));
        // Bringing MainActivity back to the front removes the floating window, so windowList finds
        // no list.
        main.start();
        assertNull(windowList());
        // Clearing earlier starts means the next started service can only come from the
        // startSignal post below.
        shadowOf(app).clearStartedServices();
        AppState.startSignal.postValue(true);
        assertEquals(VoiceService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void mainNavigation() {
        assertEquals(PersonalActivity.class.getName(), open("我的").getComponent().getClassName());
        assertEquals(FloatWindowSettingActivity.class.getName(), open("悬浮窗").getComponent().getClassName());
        assertEquals(DocumentActivity.class.getName(), open("使用说明").getComponent().getClassName());
        assertEquals(VipActivity.class.getName(), open("VIP").getComponent().getClassName());
    }

    /**
     * The file exists before the page opens, so it appears as row 0 with its file name.
     */
    @Test
    public void personalListsRecordings() throws IOException {
        File a = write("a.pcm");
        Activity page = Robolectric.buildActivity(PersonalActivity.class, open("我的")).setup().get();
        assertEquals("a.pcm", ((TextView) row(page, 0).findViewById(R.id.name_input)).getText().toString());
        // Submitting a RecordingItem for the same file adds a second row rather than merging with
        // the first.
        AppState.submitRecording(new RecordingItem(a));
        assertEquals(2, rows(page).getChildCount());
    }

    @Test
    public void renameRow() throws IOException {
        write("a.pcm");
        write("b.pcm");
        Activity page = Robolectric.buildActivity(PersonalActivity.class, open("我的")).setup().get();
        View row = find(rows(page), "a.pcm");
        // The match is the name text inside a row; findContainingItemView climbs to that row's
        // item view so its buttons can be reached.
        ViewGroup item = (ViewGroup) rows(page).findContainingItemView(row);
        item.findViewById(R.id.rename_button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("a.pcm", input(dialog).getText().toString());
        input(dialog).setText("b.pcm");
        click(dialog, R.id.dialog_positive);
        // Renaming onto an existing name shows a toast and keeps the dialog open for another try.
        assertEquals("文件已存在", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        // The surrounding spaces are trimmed, so the file ends up as c.pcm and a.pcm is gone.
        input(dialog).setText(" c.pcm ");
        click(dialog, R.id.dialog_positive);
        assertFalse(dialog.isShowing());
        assertTrue(new File(dir, "c.pcm").exists());
        assertFalse(new File(dir, "a.pcm").exists());
        item.findViewById(R.id.rename_button).performClick();
        dialog = ShadowDialog.getLatestDialog();
        assertEquals("c.pcm", input(dialog).getText().toString());
        // Confirming the unchanged name closes the dialog and keeps the file as it is.
        click(dialog, R.id.dialog_positive);
        assertFalse(dialog.isShowing());
        assertTrue(new File(dir, "c.pcm").exists());
        item.findViewById(R.id.rename_button).performClick();
        dialog = ShadowDialog.getLatestDialog();
        input(dialog).setText("d.pcm");
        // Cancelling throws away the typed name, so the file is not renamed.
        click(dialog, R.id.dialog_negative);
        assertFalse(dialog.isShowing());
        assertTrue(new File(dir, "c.pcm").exists());
        assertFalse(new File(dir, "d.pcm").exists());
    }

    @Test
    public void deletePlayExportRow() throws IOException {
        File a = write("a.pcm");
        Activity page = Robolectric.buildActivity(PersonalActivity.class, open("我的")).setup().get();
        row(page, 0).findViewById(R.id.play_button).performClick();
        // Playing first asks for confirmation; confirming loads the file as the current item and
        // starts playback.
        click(ShadowDialog.getLatestDialog(), R.id.dialog_positive);
        assertEquals(a, EditorViewModel.instance.getCurrentItem().getFile());
        assertEquals(R.attr.state_playing, EditorViewModel.instance.getState());
        // A second play click on the playing row pauses it without a dialog.
        row(page, 0).findViewById(R.id.play_button).performClick();
        assertEquals(R.attr.state_paused, EditorViewModel.instance.getState());
        row(page, 0).findViewById(R.id.export_button).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        click(confirm, R.id.dialog_positive);
        // Confirming export opens a second dialog, checked by identity and by its title.
        Dialog export = ShadowDialog.getLatestDialog();
        assertNotSame(confirm, export);
        assertEquals("导出音频", ((TextView) export.findViewById(R.id.dialog_title)).getText().toString());
        // Play on a paused row asks for confirmation again, and confirming resumes playback.
        row(page, 0).findViewById(R.id.play_button).performClick();
        assertNotSame(export, ShadowDialog.getLatestDialog());
        click(ShadowDialog.getLatestDialog(), R.id.dialog_positive);
        assertEquals(R.attr.state_playing, EditorViewModel.instance.getState());
        row(page, 0).findViewById(R.id.delete_button).performClick();
        // Deleting the playing file removes it from disk, returns the editor to idle with the
        // empty item, and empties the list.
        click(ShadowDialog.getLatestDialog(), R.id.dialog_positive);
        assertFalse(a.exists());
        assertEquals(R.attr.state_idle, EditorViewModel.instance.getState());
        assertSame(EditorViewModel.emptyItem, EditorViewModel.instance.getCurrentItem());
        assertEquals(0, rows(page).getAdapter().getItemCount());
    }

    @Test
    public void documentLoadsUrl() {
        Activity doc = Robolectric.buildActivity(DocumentActivity.class, open("使用说明")).setup().get();
        // Opened from the main screen with no "url" extra, the page loads the usage address; a
        // "url" extra makes it load that address instead.
        assertEquals(AgreementUrls.getUsageUrl(doc), shadowOf(web(doc)).getLastLoadedUrl());
        String privacy = AgreementUrls.getPrivacyUrl(doc);
        doc = Robolectric.buildActivity(DocumentActivity.class, new Intent(app, DocumentActivity.class)
                .putExtra("url", privacy)).setup().get();
        assertEquals(privacy, shadowOf(web(doc)).getLastLoadedUrl());
    }

    @Test
    public void floatSettingsToggleVoice() {
        Activity page = Robolectric.buildActivity(FloatWindowSettingActivity.class, open("悬浮窗")).setup().get();
        RecyclerView list = page.findViewById(R.id.voice_list);
        ShadowLooper.idleMainLooper();
        // Six voice rows are expected; row 1 maps to the voice flag "float_2".
        assertEquals(6, list.getChildCount());
        View row = list.getChildAt(1);
        row.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, row.findViewById(R.id.enabled_image).getVisibility());
        assertTrue(SettingsStore.getInstance().getBoolean("float_2", false));
        // Enabling a voice shows its check mark, saves the flag, posts the start signal and opens
        // the overlay permission settings.
        assertTrue(AppState.startSignal.getValue());
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(page).getNextStartedActivity().getAction());
        // A second click turns the voice off again, hides the check mark and clears the saved
        // flag.
        row.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, row.findViewById(R.id.enabled_image).getVisibility());
        assertFalse(SettingsStore.getInstance().getBoolean("float_2", true));
    }

    private Intent open(String text) {
        // Each call builds a new MainActivity, clicks the view whose text matches exactly, and
        // returns the intent that click started.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        find(main.getWindow().getDecorView(), text).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    private File write(String name) throws IOException {
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            // 64000 bytes of zeros, so each recording is a non-empty file.
            out.write(new byte[64000]);
        }
        return f;
    }

    private static RecyclerView rows(Activity page) {
        // Idling first lets the list apply pending adapter updates before rows are read.
        ShadowLooper.idleMainLooper();
        return page.findViewById(R.id.record_list);
    }

    private static View row(Activity page, int i) {
        return rows(page).getChildAt(i);
    }

    private static EditText input(Dialog d) {
        return d.findViewById(R.id.dialog_input);
    }

    private static void click(Dialog d, int id) {
        d.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static WebView web(Activity a) {
        return a.findViewById(R.id.web_view);
    }

    private ViewGroup windowList() {
        ShadowLooper.idleMainLooper();
        // Looks through every view added to the shadow window manager and returns the first
        // floating voice list found, or null if none is attached.
        ShadowWindowManagerImpl wm = Shadow.extract(app.getSystemService(WindowManager.class));
        for (View v : wm.getViews()) {
            if (v.findViewById(R.id.window_voice_list) != null) return v.findViewById(R.id.window_voice_list);
        }
        return null;
    }

    /**
     * Depth-first search for the first TextView whose whole text equals the given string; it
     * returns null if there is none and, unlike Launch's walker, it also searches hidden views.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }
}

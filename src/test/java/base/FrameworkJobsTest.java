/*
 * Drives the editor's main screen and shared UI parts through Robolectric. These are the privacy
 * dialog, the record permission flow, the voice and background grids, toolbar navigation,
 * ObservableSource delivery, configured dialogs, the activity tracker and VoiceTextView's state
 * backgrounds. EditorViewModel.instance and AppState are static and shared by all tests, so reset
 * puts them back to known values before each one. Most tests start MainActivity through start()
 * and then idle the main looper after clicks, because posted work would otherwise not have run
 * when the assertions are made.
 */
package base;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.voice.editor.dialog.DialogConfig;
import com.app.voice.editor.dialog.InputDialogConfig;
import com.bs.cvoice.main.MainActivity;
import com.bs.cvoice.main.VipActivity;
import com.bs.cvoice.main.personal.DocumentActivity;
import com.bs.cvoice.widget.VoiceTextView;
import com.uikit.base.ui.dialog.DialogHandle;
import com.weiw.voicer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.agreement.AgreementUrls;
import app.editor.AppState;
import app.editor.EditorViewModel;
import app.ui.binding.ActivityBindingBase;
import base.data.ObservableSource;
import base.ui.page.DialogResult;
import core.base.kit.common.ActivityTracker;
import core.voice.main.editor.settings.SettingsStore;

@RunWith(RobolectricTestRunner.class)
public class FrameworkJobsTest {

    /**
     * Restores the shared view-model state (idle, mode 2, empty item, no voice or effect) and
     * marks privacy as agreed, so MainActivity opens without the consent dialog unless a test says
     * otherwise.
     */
    @Before
    public void reset() {
        EditorViewModel vm = EditorViewModel.instance;
        vm.setState(R.attr.state_idle);
        vm.switchMode(2);
        vm.setCurrentItem(EditorViewModel.emptyItem);
        vm.getSelectedVoice().set(null);
        vm.selectedEffect.set(null);
        AppState.privacyAgreed.postValue(true);
    }

    private static MainActivity start() {
        // setup() runs create, start and resume; idling afterwards lets observers and posted UI
        // updates settle before the test looks at views.
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return a;
    }

    private static ActivityBindingBase binding(MainActivity a) {
        // The first child of the content frame is the inflated layout root, so binding it returns
        // the activity's existing binding.
        return DataBindingUtil.bind(((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0));
    }

    private static void click(Dialog d, int id) {
        d.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void privacyConsent() {
        // With consent withdrawn, MainActivity shows the consent dialog on start; the first run
        // refuses it and the second accepts it.
        AppState.privacyAgreed.postValue(false);
        MainActivity refused = start();
        click(ShadowDialog.getLatestDialog(), R.id.dialog_negative);
        assertTrue(refused.isFinishing());

        MainActivity a = start();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        TextView msg = d.findViewById(R.id.dialog_message);
        Spanned text = (Spanned) msg.getText();
        // The message carries two clickable spans, protocol first and privacy second, matched
        // against urls by index.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        String[] urls = {AgreementUrls.getProtocolUrl(a), AgreementUrls.getPrivacyUrl(a)};
        for (int i = 0; i < 2; i++) {
            links[i].onClick(msg);
            // Each span click starts DocumentActivity with the matching address in the "url"
            // extra.
            Intent it = shadowOf(a).getNextStartedActivity();
            assertEquals(DocumentActivity.class.getName(), it.getComponent().getClassName());
            assertEquals(urls[i], it.getStringExtra("url"));
        }
        click(d, R.id.dialog_positive);
        assertFalse(d.isShowing());
        assertFalse(a.isFinishing());
        // Accepting both updates the live flag and persists "privacy_agreed", so later starts skip
        // the dialog.
        assertTrue(AppState.privacyAgreed.getValue());
        assertTrue(SettingsStore.getInstance().getBoolean("privacy_agreed", false));
    }

    @Test
    public void recordPermission() {
        // Index 0 answers denied and should leave the editor idle; index 1 answers granted and
        // should move it to inputting.
        int[][] answers = {{PackageManager.PERMISSION_DENIED}, {PackageManager.PERMISSION_GRANTED}};
        int[] states = {R.attr.state_idle, R.attr.state_inputting};
        // A fresh screen each time: Activity answers a second request at once (empty) until the
        // system's own dispatch of the first, which a direct onRequestPermissionsResult skips.
        for (int i = 0; i < 2; i++) {
            MainActivity a = start();
            binding(a).actionButton.performClick();
            ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
            assertArrayEquals(new String[]{Manifest.permission.RECORD_AUDIO}, asked.requestedPermissions);
            a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, answers[i]);
            assertEquals(states[i], EditorViewModel.instance.getState());
        }
        // Granting leaves the shared state at inputting, so it is put back to idle for later
        // tests.
        EditorViewModel.instance.setState(R.attr.state_idle);
    }

    @Test
    public void voiceAndBackgroundGrids() {
        MainActivity a = start();
        ActivityBindingBase b = binding(a);
        RecyclerView voices = b.soundTypeList;
        RecyclerView backgrounds = b.backgroundList;
        // Each grid's adapter count must equal the size of its data source: the voice type list
        // and the background sound map.
        assertEquals(EditorViewModel.instance.getVoiceTypes().getValue().size(), voices.getAdapter().getItemCount());
        assertEquals(AppState.getInstance().getBackgroundSounds().getValue().size(), backgrounds.getAdapter().getItemCount());
        View voiceRow = voices.findViewHolderForAdapterPosition(1).itemView;
        // Row 1's second child is the title TextView, which must show the title of voice type 1.
        assertEquals(EditorViewModel.instance.getVoiceTypes().getValue().get(1).title,
                ((TextView) ((ViewGroup) voiceRow).getChildAt(1)).getText().toString());
        voiceRow.performClick();
        ShadowLooper.idleMainLooper();
        assertSame(EditorViewModel.instance.getVoiceTypes().getValue().get(1), EditorViewModel.instance.getSelectedVoice().get());
        assertTrue(voices.findViewHolderForAdapterPosition(1).itemView.isSelected());
        backgrounds.findViewHolderForAdapterPosition(1).itemView.performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(EditorViewModel.instance.selectedEffect.get());
        // Background rows follow the map's value iteration order, so entry 1 of the values must
        // match the selected effect.
        assertTrue(new ArrayList<>(AppState.getInstance().getBackgroundSounds().getValue().values()).get(1)
                .matches(EditorViewModel.instance.selectedEffect.get()));
        assertTrue(backgrounds.findViewHolderForAdapterPosition(1).itemView.isSelected());
    }

    @Test
    public void toolbarScreenOpensWithTitleAndBackFinishes() {
        MainActivity a = start();
        View vip = null;
        // The loop keeps the last touchable TextView whose text is exactly "VIP", so the test
        // depends on such a view being touchable.
        for (View v : a.getWindow().getDecorView().getTouchables()) {
            if (v instanceof TextView && "VIP".contentEquals(((TextView) v).getText())) vip = v;
        }
        vip.performClick();
        Intent it = shadowOf(a).getNextStartedActivity();
        assertEquals(VipActivity.class.getName(), it.getComponent().getClassName());
        VipActivity screen = Robolectric.buildActivity(VipActivity.class, it).setup().get();
        // VipActivity's toolbar title is set from the screen, and the back view in the title bar
        // finishes the activity.
        assertEquals("会员中心", ((TextView) screen.findViewById(R.id.title_text)).getText().toString());
        screen.findViewById(R.id.title_back).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void observableSourceStickyAndThreads() throws Exception {
        List<String> sticky = new ArrayList<>();
        List<String> plain = new ArrayList<>();
        // A sticky observer added to a source with no value receives nothing.
        new ObservableSource<String>().addObserver(sticky::add, true);
        assertTrue(sticky.isEmpty());
        final ObservableSource<String> s = new ObservableSource<>("a");
        s.addObserver(sticky::add, true);
        s.addObserver(v -> plain.add(v + (Looper.myLooper() == Looper.getMainLooper())), false);
        // The sticky observer gets the current "a" at once; the plain one waits for the next
        // change.
        assertEquals("[a][]", sticky + "" + plain);
        s.postValue("b");
        // Posting on the main thread delivers at once, and the appended flag shows the observer
        // ran on the main looper.
        assertEquals("[a, b][btrue]", sticky + "" + plain);
        Thread t = new Thread(() -> s.postValue("c"));
        t.start();
        t.join();
        // A post from a background thread updates the value straight away, but observers are not
        // called until the main looper runs.
        assertEquals("c", s.getValue());
        assertEquals(1, plain.size());
        ShadowLooper.idleMainLooper();
        // After idling, "c" reaches the plain observer, which runs on the main looper.
        assertEquals("[btrue, ctrue]", plain.toString());
    }

    @Test
    public void dialogButtonsResultsAndShowMode() {
        MainActivity a = start();
        List<DialogResult> results = new ArrayList<>();
        DialogHandle h = MainActivity.getViewModel(a).showDialog(new DialogConfig.Builder()
                .setTitle("t").setMessage("m").setPositiveText("ok").setNegativeText(null).build());
        h.result().observe(results::add);
        Dialog d = h.getDialog();
        // A null negative text hides the negative button while the positive one stays visible.
        assertEquals(View.GONE, d.findViewById(R.id.dialog_negative).getVisibility());
        assertEquals(View.VISIBLE, d.findViewById(R.id.dialog_positive).getVisibility());
        // After setShowMode(-1), back does not close the dialog and a button click reports a
        // result but leaves it open until the result's dismiss() is called.
        h.setShowMode(-1);
        d.onBackPressed();
        assertTrue(d.isShowing());
        click(d, R.id.dialog_positive);
        assertTrue(results.get(0).isConfirmed() && !results.get(0).isNegative());
        assertTrue(d.isShowing());
        results.get(0).dismiss();
        assertFalse(d.isShowing());

        // With only a message set, the default dialog reports a negative result from the negative
        // button and closes on back.
        DialogHandle h2 = MainActivity.getViewModel(a).showDialog(new DialogConfig.Builder().setMessage("m").build());
        h2.result().observe(results::add);
        click(h2.getDialog(), R.id.dialog_negative);
        assertTrue(results.get(1).isNegative() && !results.get(1).isConfirmed());
        h2.getDialog().onBackPressed();
        assertFalse(h2.getDialog().isShowing());
    }

    @Test
    public void inputDialogFollowsEdits() {
        MainActivity a = start();
        InputDialogConfig config = new InputDialogConfig.Builder().setTitle(R.string.rename).setText("abc").build();
        Dialog d = MainActivity.getViewModel(a).showDialog(config).getDialog();
        // The config reads the input field live, so it returns the preset text first and then
        // whatever the EditText holds after an edit.
        assertEquals("abc", config.getInput());
        ((EditText) d.findViewById(R.id.dialog_input)).setText("xyz");
        assertEquals("xyz", config.getInput());
    }

    @Test
    public void activityTrackerTop() {
        // No activity is resumed yet, so the tracker has no top.
        assertNull(ActivityTracker.getTopActivity());
        ActivityController<DocumentActivity> c = Robolectric.buildActivity(DocumentActivity.class).setup();
        assertSame(c.get(), ActivityTracker.getTopActivity());
        // Once the activity is paused and stopped it stops being the top and the tracker returns
        // null.
        c.pause().stop();
        assertNull(ActivityTracker.getTopActivity());
    }

    @Test
    public void voiceTextViewDrawableState() {
        Context a = RuntimeEnvironment.getApplication();
        VoiceTextView v = new VoiceTextView(a);
        v.setBackgroundResource(R.drawable.voice_state_bg);
        int[] states = {R.attr.state_playing, R.attr.state_paused};
        int[] colors = {R.color.voice_state_playing, R.color.voice_state_paused};
        for (int i = 0; i < 2; i++) {
            v.setVoiceState(states[i]);
            // The state list background picks a GradientDrawable per voice state, so its colour
            // must match that state's colour resource.
            assertEquals(ContextCompat.getColor(a, colors[i]),
                    ((GradientDrawable) v.getBackground().getCurrent()).getColor().getDefaultColor());
        }
        // State 0 matches neither playing nor paused and falls back to the idle colour.
        v.setVoiceState(0);
        assertEquals(ContextCompat.getColor(a, R.color.voice_state_idle),
                ((GradientDrawable) v.getBackground().getCurrent()).getColor().getDefaultColor());
    }
}

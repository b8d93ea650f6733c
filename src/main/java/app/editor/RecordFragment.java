/*
 * Runs the main recording page: it toggles recording through the editor's state, gates sharing and
 * export behind input checks, and opens other screens. On creation it watches the privacy-consent
 * flag and, while the flag is false, shows a consent dialog whose refusal finishes the host
 * activity. Recording starts only after the audio permission is granted: requestRecordPermission
 * leads into toggleRecording, which moves idle, playing or paused to inputting and stops the
 * recorder when already inputting.
 */
package app.editor;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import app.agreement.AgreementUrls;
import base.data.ObservableSource;
import base.ui.AppInitializer;
import base.ui.page.BasePage;
import base.ui.page.DialogResult;
import base.ui.page.PermissionResult;

import app.editor.page.ExportPage;
import app.editor.page.PermissionRequest;
import app.editor.page.dialog.PrivacyDialogBuilder;
import app.editor.page.dialog.UrlRedirectHandler;

import com.bs.cvoice.main.VipActivity;
import com.bs.cvoice.main.personal.DocumentActivity;
import com.bs.cvoice.main.personal.FloatWindowSettingActivity;
import com.bs.cvoice.main.personal.PersonalActivity;
import com.weiw.voicer.R;

public class RecordFragment extends BasePage {

    /**
     * Static entry used by the permission callback; it only forwards to the private toggle.
     */
    public static void toggleRecording(RecordFragment fragment) {
        fragment.updateRecordState();
    }

    private void updateRecordState() {
        EditorViewModel editorViewModel = EditorViewModel.instance;
        // While the editor reports busy, the tap is ignored entirely, including the limit toast.
        if (editorViewModel.isBusy()) {
            return;
        }
        ObservableSource<Boolean> limit = AppState.recordLimitReached;
        // The limit toast shows once each time the flag is raised, because the flag is cleared
        // right after.
        if (limit.getValue()) {
            AppInitializer.showToast("录音限制时长30秒");
            limit.postValue(false);
        }
        // States other than the four listed, such as converting, fall through with no action.
        switch (editorViewModel.getState()) {
            case R.attr.state_playing:
            case R.attr.state_paused:
            case R.attr.state_idle:
                editorViewModel.setState(R.attr.state_inputting);
                break;
            case R.attr.state_inputting:
                // 发布停止录音事件
                EditorBindings.recordControl.stop();
                break;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The observer runs on every flag change. Posting true after consent runs it again, but
        // the dialog appears only for false.
        AppState.privacyAgreed.liveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean agreed) {
                if (!agreed) {
                    showDialog(new PrivacyDialogBuilder()
                            .setTitle(R.string.permission_title)
                            .setTag("隐私弹框")
                            .setPositiveText(R.string.agree_and_continue)
                            .setNegativeText(R.string.disagree)
                            .setMessage(R.string.permission_paragraph_5)
                            .setUrlHandler(new UrlRedirectHandler() {
                                @Override
                                public String handleUrl(String url) {
                                    // Maps the two placeholder links in the consent text to the
                                    // agreement pages; any other url passes through unchanged.
                                    if (TextUtils.equals(url, "redirect://protocol")) {
                                        return AgreementUrls.getProtocolUrl(getHostActivity());
                                    } else if (TextUtils.equals(url, "redirect://privacy")) {
                                        return AgreementUrls.getPrivacyUrl(getHostActivity());
                                    }
                                    return url;

                                }
                            }).build()).result().observe(new Observer<DialogResult>() {
                        @Override
                        public void onChanged(DialogResult result) {
                            // The dialog is dismissed before the choice is acted on; declining
                            // closes the host activity.
                            result.dismiss();
                            // 用户同意才继续，否则退出
                            if (result.isConfirmed()) {
                                AppState.privacyAgreed.postValue(true);
                            } else {
                                getHostActivity().finish();
                            }
                        }
                    });
                }
            }
        });
    }

    public void openDocument(View view) {
        getHostActivity().startActivity(new Intent(view.getContext(), DocumentActivity.class));
    }

    public void openFloatWindowSettings(View view) {
        getHostActivity().startActivity(new Intent(view.getContext(), FloatWindowSettingActivity.class));
    }

    public void openPersonal(View view) {
        getHostActivity().startActivity(new Intent(view.getContext(), PersonalActivity.class));
    }

    public void shareToWeChat(View view) {
        EditorViewModel editorViewModel = EditorViewModel.instance;
        // In mode 1 the typed text must be non-empty before the recording and effect checks run.
        if (1 == editorViewModel.getMode()) {
            String text = editorViewModel.getInputText().get();
            if (TextUtils.isEmpty(text)) {
                AppInitializer.showToast("请先输入文字");
                return;
            }
        }
        // The checks run in a fixed order and stop at the first failure, so at most one toast
        // appears.
        if (!editorViewModel.hasRecording()) {
            AppInitializer.showToast("请先录制音频");
            return;
        }
        if (!editorViewModel.hasEffect()) {
            AppInitializer.showToast("您未选择音效");
            return;
        }
        editorViewModel.shareAudio(view, getHostActivity(), "com.tencent.mm");
    }

    /**
     * Runs the same checks as shareToWeChat, ending in the export dialog instead of a share.
     */
    public void exportAudio(View view) {
        EditorViewModel editorViewModel = EditorViewModel.instance;
        if (1 == editorViewModel.getMode()) {
            String text = editorViewModel.getInputText().get();
            if (TextUtils.isEmpty(text)) {
                AppInitializer.showToast("请先输入文字");
                return;
            }
        }
        if (!editorViewModel.hasRecording()) {
            AppInitializer.showToast("请先录制音频");
            return;
        }
        if (!editorViewModel.hasEffect()) {
            AppInitializer.showToast("您未选择音效");
            return;
        }
        showDialog(new ExportPage());
    }

    public void openVip(View view) {
        // The toast does not stop navigation; the VIP screen opens in either case.
        if (AppState.vip.getValue()) {
            //已经是vip
            AppInitializer.showToast("您已经是vip了");
        }
        getHostActivity().startActivity(new Intent(view.getContext(), VipActivity.class));
    }

    public void requestRecordPermission() {
        requestPermission(new PermissionRequest(Manifest.permission.RECORD_AUDIO))
                .permissionResult().observe(new Observer<PermissionResult>() {
            @Override
            public void onChanged(PermissionResult result) {
                // A denied permission does nothing, with no toast and no retry.
                if (result.isGranted()) {
                    RecordFragment.toggleRecording(RecordFragment.this);
                }
            }
        });
    }
}

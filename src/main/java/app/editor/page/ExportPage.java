/*
 * Sets the export dialog's title and button texts. The send button closes the dialog and passes
 * the current audio to EditorViewModel.shareAudio with no further options. Cancel only closes it.
 */
package app.editor.page;

import android.view.View;

import app.editor.EditorViewModel;
import com.app.voice.editor.dialog.DialogConfig;
import com.weiw.voicer.R;

/**
 * The export dialog (dialog_send_other): send the current audio to any app, or cancel.
 */
public class ExportPage extends DialogConfig {

    public ExportPage() {
        title = "导出音频";
        positiveText = "发送到其他应用";
        negativeText = "取消";
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_send_other;
    }

    @Override
    public void onPositiveClick(View view) {
        super.onPositiveClick(view);
        handle.dismiss();
        EditorViewModel.instance.shareAudio(view, activity, null);
    }

    @Override
    public void onNegativeClick(View view) {
        super.onNegativeClick(view);
        handle.dismiss();
    }
}

package base.ui.page;

import com.uikit.base.ui.dialog.DialogHandle;

/**
 * The button a dialog was closed with; dismiss() closes the dialog.
 */
public class DialogResult {
    private final DialogHandle handle;
    private final boolean confirmed;

    public DialogResult(DialogHandle handle, boolean confirmed) {
        this.handle = handle;
        this.confirmed = confirmed;
    }

    public void dismiss() {
        handle.dismiss();
    }

    public boolean isConfirmed() {
        return confirmed;
    }

    public boolean isNegative() {
        return !confirmed;
    }
}

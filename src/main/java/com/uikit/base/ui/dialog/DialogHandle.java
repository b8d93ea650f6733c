package com.uikit.base.ui.dialog;

import android.app.Dialog;

import base.data.ObservableSource;
import base.ui.page.DialogResult;

/**
 * A shown dialog; its buttons post to result().
 */
public class DialogHandle {
    private final Dialog dialog;
    private final ObservableSource<DialogResult> result = new ObservableSource<>();

    public DialogHandle(Dialog dialog) {
        this.dialog = dialog;
    }

    public ObservableSource<DialogResult> result() {
        return result;
    }

    public void postResult(boolean confirmed) {
        result.postValue(new DialogResult(this, confirmed));
    }

    /** -1: back and outside taps don't close the dialog, only its buttons do. */
    public void setShowMode(int mode) {
        boolean cancelable = mode != -1;
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public Dialog getDialog() {
        return dialog;
    }
}

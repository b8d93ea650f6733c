/*
 * Turns a DialogConfig into a shown Dialog over one activity. It inflates the config's layout,
 * lets the config bind to it with a new handle, and returns that handle so callers can observe the
 * result.
 */
package com.uikit.base.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.voice.editor.dialog.DialogConfig;

/**
 * Shows a DialogConfig as a dialog on its layout over the activity.
 */
public class DialogManager {
    private final Activity activity;

    public DialogManager(Activity activity) {
        this.activity = activity;
    }

    public DialogHandle show(DialogConfig config) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), config.getLayoutId(), null, false);
        DialogHandle handle = new DialogHandle(dialog);
        config.bind(activity, binding, handle);
        // Bindings run before setContentView, so the first frame already shows the title and text.
        binding.executePendingBindings();
        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(config.isCancelable());
        // On a finishing activity the dialog is built but not shown; the handle is returned either
        // way.
        if (!activity.isFinishing()) {
            dialog.show();
        }
        return handle;
    }
}

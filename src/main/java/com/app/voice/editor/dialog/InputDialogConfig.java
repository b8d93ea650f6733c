/*
 * Text-input variant of DialogConfig. bind resolves the title resource and fills the layout's
 * field with the preset text, then lets the base class store the handle and bind the variable.
 * Once bound, getInput reads the live field; before that it falls back to the preset text.
 */
package com.app.voice.editor.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import app.ui.binding.DialogEditBinding;
import com.uikit.base.ui.dialog.DialogHandle;
import com.weiw.voicer.R;

/**
 * A dialog with a text field (dialog_edit), pre-filled with the given text. Only its positive
 * button posts a result; the negative one just closes it.
 */
public class InputDialogConfig extends DialogConfig {
    private int titleRes;
    private String text;
    private EditText edit;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_edit;
    }

    @Override
    public void bind(Activity activity, ViewDataBinding binding, DialogHandle handle) {
        // A resource id of 0 means no title resource, so the title stays as it was.
        if (titleRes != 0) {
            title = activity.getString(titleRes);
        }
        edit = ((DialogEditBinding) binding).inputEdit;
        edit.setText(text);
        // Puts the cursor after the preset text; for "abc" the cursor lands at position 3.
        edit.setSelection(edit.length());
        super.bind(activity, binding, handle);
    }

    @Override
    public void onNegativeClick(View view) {
        handle.dismiss();
    }

    /** The field's current text. */
    public String getInput() {
        if (edit != null) {
            return edit.getText().toString();
        }
        // Before bind there is no field to read; a null preset yields "" rather than null.
        return text == null ? "" : text;
    }

    public static class Builder {
        private final InputDialogConfig config = new InputDialogConfig();

        public Builder setTitle(int titleRes) {
            config.titleRes = titleRes;
            return this;
        }

        public Builder setText(String text) {
            config.text = text;
            return this;
        }

        public InputDialogConfig build() {
            return config;
        }
    }
}

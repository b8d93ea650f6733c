/*
 * Describes a dialog with a title, a message and two buttons. Builder fills the fields;
 * DialogManager then inflates getLayoutId and calls bind, which stores the activity and handle and
 * hands this config to the layout as its variable. The layout's buttons call onPositiveClick and
 * onNegativeClick, which post true or false to the handle's result. bind must run before any
 * click, because both click handlers use the stored handle.
 */
package com.app.voice.editor.dialog;

import android.app.Activity;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.uikit.base.ui.dialog.DialogHandle;
import com.weiw.voicer.R;

/**
 * What a dialog shows (dialog_normal_layout): title, message and two buttons. A button whose text
 * is null is hidden; the buttons default to 确定 / 取消.
 */
public class DialogConfig {
    protected String name;
    protected String title;
    protected CharSequence message;
    protected String positiveText = "确定";
    protected String negativeText = "取消";
    /**
     * Builder has no setter for this, so configs it builds stay cancelable; DialogManager reads
     * the value for setCancelable.
     */
    protected boolean cancelable = true;
    protected Activity activity;
    protected DialogHandle handle;

    protected DialogConfig() {
    }

    public String getTitle() {
        return title;
    }

    public CharSequence getMessage() {
        return message;
    }

    public String getPositiveText() {
        return positiveText;
    }

    public String getNegativeText() {
        return negativeText;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public int getLayoutId() {
        return R.layout.dialog_normal_layout;
    }

    /** Called by DialogManager with the inflated layout's binding before the dialog shows. */
    public void bind(Activity activity, ViewDataBinding binding, DialogHandle handle) {
        this.activity = activity;
        this.handle = handle;
        // The layout receives this config under variable id 3; if the layout has no such variable,
        // setVariable returns false and nothing is bound.
        binding.setVariable(3, this);
    }

    public void onPositiveClick(View view) {
        // Posting does not close the dialog; closing is left to whoever handles the result, for
        // example through DialogResult.dismiss.
        handle.postResult(true);
    }

    public void onNegativeClick(View view) {
        handle.postResult(false);
    }

    public static class Builder {
        /**
         * Each Builder holds one config, and build returns that same instance, so setter calls
         * made after build still change it.
         */
        private final DialogConfig config = new DialogConfig();

        public Builder setName(String name) {
            config.name = name;
            return this;
        }

        public Builder setTitle(String title) {
            config.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            config.message = message;
            return this;
        }

        public Builder setPositiveText(String text) {
            config.positiveText = text;
            return this;
        }

        public Builder setNegativeText(String text) {
            config.negativeText = text;
            return this;
        }

        public DialogConfig build() {
            return config;
        }
    }
}

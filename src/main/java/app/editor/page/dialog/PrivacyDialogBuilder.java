/*
 * Builds a non-cancelable dialog config that stores resource ids until it is bound. At bind time
 * it resolves them against the activity and turns each link in the message into a span that opens
 * DocumentActivity. The setters fill one SimpleDialogConfig, and build() returns that same
 * instance, so later setter calls still change a built config. When a link is tapped, its url
 * passes through the optional UrlRedirectHandler and is sent as the "url" extra.
 */
package app.editor.page.dialog;

import android.app.Activity;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.app.voice.editor.dialog.DialogConfig;
import com.bs.cvoice.main.personal.DocumentActivity;
import com.uikit.base.ui.dialog.DialogHandle;
import com.weiw.voicer.R;

/**
 * Builds the consent dialog (dialog_simple): a message whose links open in DocumentActivity,
 * after the url handler rewrites them. Only its buttons close it.
 */
public class PrivacyDialogBuilder {
    private final SimpleDialogConfig config = new SimpleDialogConfig();

    public PrivacyDialogBuilder setTitle(int res) {
        config.titleRes = res;
        return this;
    }

    public PrivacyDialogBuilder setTag(String tag) {
        config.tag = tag;
        return this;
    }

    public PrivacyDialogBuilder setPositiveText(int res) {
        config.positiveRes = res;
        return this;
    }

    public PrivacyDialogBuilder setNegativeText(int res) {
        config.negativeRes = res;
        return this;
    }

    public PrivacyDialogBuilder setMessage(int res) {
        config.messageRes = res;
        return this;
    }

    public PrivacyDialogBuilder setUrlHandler(UrlRedirectHandler handler) {
        config.handler = handler;
        return this;
    }

    public DialogConfig build() {
        return config;
    }

    private static class SimpleDialogConfig extends DialogConfig {
        /**
         * Resource ids; 0 leaves the matching text null.
         */
        int titleRes, positiveRes, negativeRes, messageRes;
        String tag;
        UrlRedirectHandler handler;

        SimpleDialogConfig() {
            cancelable = false;
        }

        @Override
        public int getLayoutId() {
            return R.layout.dialog_simple;
        }

        @Override
        public void bind(Activity activity, ViewDataBinding binding, DialogHandle handle) {
            // Resolved here rather than in the setters because only bind has an Activity; tag
            // becomes the dialog's name.
            name = tag;
            title = titleRes == 0 ? null : activity.getString(titleRes);
            positiveText = positiveRes == 0 ? null : activity.getString(positiveRes);
            negativeText = negativeRes == 0 ? null : activity.getString(negativeRes);
            // getText, not getString, keeps the resource's styling spans, including the URLSpans
            // that linkify replaces.
            message = messageRes == 0 ? null : linkify(activity, activity.getText(messageRes));
            super.bind(activity, binding, handle);
        }

        /** Replaces each URLSpan (from <a href> in the string) by a span that opens the page. */
        private Spannable linkify(final Activity activity, CharSequence raw) {
            Spannable text = new SpannableString(raw);
            // getSpans returns an array, so removing and adding spans inside the loop does not
            // change what is iterated.
            for (URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
                final String url = span.getURL();
                int start = text.getSpanStart(span);
                int end = text.getSpanEnd(span);
                // The URLSpan is removed so it no longer acts on the range; the new span takes its
                // exact start and end.
                text.removeSpan(span);
                text.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        // The handler is read at tap time, so one set after bind still applies;
                        // without one the raw url is opened.
                        String target = handler != null ? handler.handleUrl(url) : url;
                        activity.startActivity(new Intent(activity, DocumentActivity.class).putExtra("url", target));
                    }
                }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return text;
        }
    }
}

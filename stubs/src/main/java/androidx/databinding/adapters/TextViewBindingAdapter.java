// Stands in for the androidx databinding runtime, which no reachable registry serves.
package androidx.databinding.adapters;

import android.text.Editable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.TextView;
import androidx.databinding.InverseBindingListener;

/**
 * Unlike the androidx class, this stub carries no binding annotations and offers only the text and
 * text-watcher adapters, with none of the other TextView attribute adapters, such as drawables,
 * input type or max length.
 */
public class TextViewBindingAdapter {
    // View tag key (package 0x7e holds no resources) under which a view keeps its bound watcher.
    private static final int WATCHER_KEY = 0x7e000002;

    public interface BeforeTextChanged {
        void beforeTextChanged(CharSequence s, int start, int count, int after);
    }

    public interface OnTextChanged {
        void onTextChanged(CharSequence s, int start, int before, int count);
    }

    public interface AfterTextChanged {
        void afterTextChanged(Editable s);
    }

    public static void setText(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        if (text == old || (text == null && old.length() == 0)) return;
        if (text instanceof Spanned ? text.equals(old) : TextUtils.equals(text, old)) return;
        view.setText(text);
    }

    public static String getTextString(TextView view) {
        return view.getText().toString();
    }

    public static void setTextWatcher(TextView view, BeforeTextChanged before, OnTextChanged on,
                                      AfterTextChanged after, InverseBindingListener textAttrChanged) {
        TextWatcher watcher = null;
        if (before != null || on != null || after != null || textAttrChanged != null) {
            watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int a) {
                    if (before != null) before.beforeTextChanged(s, start, count, a);
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int b, int count) {
                    if (on != null) on.onTextChanged(s, start, b, count);
                    if (textAttrChanged != null) textAttrChanged.onChange();
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (after != null) after.afterTextChanged(s);
                }
            };
        }
        Object old = view.getTag(WATCHER_KEY);
        view.setTag(WATCHER_KEY, watcher);
        if (old instanceof TextWatcher) view.removeTextChangedListener((TextWatcher) old);
        if (watcher != null) view.addTextChangedListener(watcher);
    }
}

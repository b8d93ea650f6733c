/*
 * Wraps the inflated document layout and exposes its WebView; mapBindings fills a two-slot array
 * with the root at slot 0 and the WebView at slot 1.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_document: one WebView.
 */
public class ActivityDocumentBinding extends PlainLayoutBinding {

    public final WebView webView;

    public ActivityDocumentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private ActivityDocumentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.webView = (WebView) bindings[1];
        // Clears the tag that mapBindings used to find this view.
        this.webView.setTag(null);
    }
}

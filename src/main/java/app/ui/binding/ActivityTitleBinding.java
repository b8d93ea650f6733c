/*
 * Wraps the titled-screen layout: a back text, a title text and a frame that hosts the screen's
 * content. These views are found by view id rather than by binding tag, and the binding declares
 * no variables.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.weiw.voicer.R;

/**
 * Binding of activity_title: a back text and a title over the content area. No variables.
 */
public class ActivityTitleBinding extends PlainLayoutBinding {
    /**
     * Maps view ids to binding slots for mapBindings; slot 0 is the root, so the array needs four
     * slots for three views.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.title_back, 1);
        viewsWithIds.put(R.id.title_text, 2);
        viewsWithIds.put(R.id.title_content, 3);
    }

    @NonNull
    public final TextView backText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final FrameLayout contentLayout;

    public ActivityTitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewsWithIds));
    }

    private ActivityTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.backText = (TextView) bindings[1];
        this.titleText = (TextView) bindings[2];
        this.contentLayout = (FrameLayout) bindings[3];
    }
}

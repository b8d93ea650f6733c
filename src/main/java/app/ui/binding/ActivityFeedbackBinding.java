package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of activity_feedback, a layout that no screen shows.
 */
public class ActivityFeedbackBinding extends PlainLayoutBinding {

    public ActivityFeedbackBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

/*
 * Declares the abstract binding for the activity_mine layout, which holds one bindable
 * MineViewModel reference. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_mine. Each
 * returns the concrete binding the data binding runtime maps to that layout, seen through this
 * type, and the concrete subclass supplies setViewModel.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.editor.mine.MineViewModel;
import com.weiw.voicer.R;

public abstract class MineActivityBinding extends ViewDataBinding {

    @Bindable
    public MineViewModel viewModel;

    /**
     * localFieldCount goes to ViewDataBinding as the number of observed slots the subclass
     * registers with updateRegistration.
     */
    public MineActivityBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Deprecated
    @NonNull
    public static MineActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false inflates a detached view tree, so the caller
        // attaches the root itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_mine, (ViewGroup) null, false, bindingComponent);
    }

    public static MineActivityBinding bind(@NonNull View view) {
        // The overloads without a component pass DataBindingUtil.getDefaultComponent() instead.
        return (MineActivityBinding) bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MineActivityBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only when the view was inflated from activity_mine.
        return (MineActivityBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_mine);
    }

    @NonNull
    public static MineActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MineActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MineActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_mine, root, attachToRoot, bindingComponent);
    }

    /**
     * The subclass decides how the model is stored and which views rebind when it changes.
     */
    public abstract void setViewModel(@Nullable MineViewModel viewModel);

    @Nullable
    public MineViewModel getViewModel() {
        return viewModel;
    }
}

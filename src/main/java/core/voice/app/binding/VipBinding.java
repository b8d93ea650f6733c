package core.voice.app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.editor.PayViewModel;

/**
 * Base of activity_vip's binding: the plans and the pay button of a PayViewModel.
 */
public abstract class VipBinding extends ViewDataBinding {
    @Nullable
    protected PayViewModel viewModel;

    protected VipBinding(@Nullable DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(@Nullable PayViewModel viewModel);
}

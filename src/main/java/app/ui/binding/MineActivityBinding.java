package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import app.editor.mine.MineViewModel;
import com.weiw.voicer.R;

/**
 * Abstract binding for the activity_mine layout; a concrete class supplies setViewModel.
 */
public abstract class MineActivityBinding extends ViewDataBinding {

    @b.l.c_2
    public MineViewModel viewModel;

    public MineActivityBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Deprecated
    @b.b.h0
    public static MineActivityBinding inflate(@b.b.h0 LayoutInflater inflater, @b.b.i0 Object bindingComponent) {
        return ViewDataBinding.o0(inflater, R.layout.activity_mine, (ViewGroup) null, false, bindingComponent);
    }

    public static MineActivityBinding bind(@b.b.h0 View view) {
        // The overloads without a component pass b.l.l.i() instead.
        return (MineActivityBinding) bind(view, b.l.l.i());
    }

    @Deprecated
    public static MineActivityBinding bind(@b.b.h0 View view, @b.b.i0 Object bindingComponent) {
        return (MineActivityBinding) ViewDataBinding.E(bindingComponent, view, R.layout.activity_mine);
    }

    @b.b.h0
    public static MineActivityBinding inflate(@b.b.h0 LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the caller must attach the returned
        // root view.
        return inflate(inflater, b.l.l.i());
    }

    @b.b.h0
    public static MineActivityBinding inflate(@b.b.h0 LayoutInflater inflater, @b.b.i0 ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, b.l.l.i());
    }

    @Deprecated
    @b.b.h0
    public static MineActivityBinding inflate(@b.b.h0 LayoutInflater inflater, @b.b.i0 ViewGroup root, boolean attachToRoot, @b.b.i0 Object bindingComponent) {
        return ViewDataBinding.o0(inflater, R.layout.activity_mine, root, attachToRoot, bindingComponent);
    }

    public abstract void setViewModel(@b.b.i0 MineViewModel viewModel);

    @b.b.i0
    public MineViewModel getViewModel() {
        return viewModel;
    }
}

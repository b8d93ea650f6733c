/*
 * Connects the payment-platform dialog to a PayActivity that serves as its view model: an order
 * text, a pay button and a cancel button. setViewModel, called directly or through
 * setVariable(20), stores the activity, sets bit 0x1 and requests a rebind; invalidateAll replaces
 * the mask with 0x2. executeBindings swaps the mask for zero under the lock. If either bit was
 * set, it rewrites the text and both listeners from the current activity. Nothing is observed, so
 * changes inside the activity show only after another set or invalidate.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.adapter.BindingAdapters;
import com.bs.cvoice.main.PayActivity;

/**
 * Binds dialog_pay_platform to its PayActivity (variable 20, viewModel): order id, pay and
 * cancel buttons.
 */
public class DialogPayPlatformBinding extends ViewDataBinding {

    public final TextView orderIdText;
    public final View payButton;
    public final View cancelButton;

    @Nullable
    private PayActivity viewModel;
    private long mDirtyFlags = -1L;

    public DialogPayPlatformBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private DialogPayPlatformBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        orderIdText = (TextView) bindings[1];
        payButton = (View) bindings[2];
        cancelButton = (View) bindings[3];
        // Clears the tags that mapBindings used, the root's included.
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(@Nullable PayActivity viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // 0x3 covers the new-model and invalidate bits; with neither set, the views keep their
        // current state.
        if ((dirtyFlags & 0x3L) == 0) {
            return;
        }
        final PayActivity model = viewModel;
        // A null activity clears the order text and removes both listeners.
        TextViewBindingAdapter.setText(orderIdText, model == null ? null : model.getOrderText());
        BindingAdapters.setOnClick(payButton, model == null ? null : (View.OnClickListener) model::onPayClick);
        BindingAdapters.setOnClick(cancelButton, model == null ? null : (View.OnClickListener) model::onCancelClick);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (20 == variableId) {
            setViewModel((PayActivity) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no local fields there are no registrations, so no field change is handled.
        return false;
    }
}

/*
 * Binds the membership purchase screen to a PayViewModel: four plan rows, each with a duration, a
 * price, a count, and minus and plus buttons, plus a pay button. A long bit mask records pending
 * work: bits 0-3 for the rows' observable counts, PAY_TEXT for the button label, VIEW_MODEL for a
 * new model and INITIAL after invalidateAll. setViewModel and onFieldChange set bits.
 * executeBindings takes the mask and clears it under the lock, then rewrites only what the set
 * bits mark; VIEW_MODEL or INITIAL redoes every row, listener and registration.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.adapter.BindingAdapters;
import app.editor.PayViewModel;
import app.editor.QuantityOption;
import core.voice.app.binding.VipBinding;

/**
 * Binds activity_vip: four plan rows (30, 15, 40 and 1 days) and the pay button.
 * Local fields 0-3 are the plans' counts, 4 is the pay button text.
 */
public class ActivityVipBinding extends VipBinding {

    /**
     * Equals 1L << 4, so the pay text's notification on local field 4 lands on this bit in
     * onFieldChange.
     */
    private static final long PAY_TEXT = 0x10L;
    private static final long VIEW_MODEL = 0x20L;
    /**
     * Set alone by invalidateAll; like VIEW_MODEL, it makes executeBindings redo everything.
     */
    private static final long INITIAL = 0x40L;

    /** One plan row: tags binding_N .. binding_N+4 in this order. */
    public static final class PlanRow {
        public final TextView durationText;
        public final TextView priceText;
        public final View minusButton;
        public final TextView countText;
        public final View plusButton;

        /**
         * Each row takes five consecutive slots starting at first, so the rows begin at 1, 6, 11
         * and 16, and the pay button follows at 21.
         */
        PlanRow(Object[] bindings, int first) {
            durationText = (TextView) bindings[first];
            priceText = (TextView) bindings[first + 1];
            minusButton = (View) bindings[first + 2];
            countText = (TextView) bindings[first + 3];
            plusButton = (View) bindings[first + 4];
        }
    }

    public final PlanRow plan30DaysRow;
    public final PlanRow plan15DaysRow;
    public final PlanRow plan40DaysRow;
    public final PlanRow plan1DayRow;
    public final TextView payButton;

    private final PlanRow[] rows;
    private long mDirtyFlags = -1L;

    public ActivityVipBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 slots: the root, five views for each of the four rows, the pay button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, null, null));
    }

    private ActivityVipBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields: slots 0-3 observe the rows' counts and slot 4 observes the pay button
        // text.
        super(bindingComponent, root, 5);
        plan30DaysRow = new PlanRow(bindings, 1);
        plan15DaysRow = new PlanRow(bindings, 6);
        plan40DaysRow = new PlanRow(bindings, 11);
        plan1DayRow = new PlanRow(bindings, 16);
        payButton = (TextView) bindings[21];
        // The array order matches plan's row index and the count's local field id, so row i
        // registers its count at slot i.
        rows = new PlanRow[]{plan30DaysRow, plan15DaysRow, plan40DaysRow, plan1DayRow};
        // Clears the tags that mapBindings used, the root's included; slots with no view are
        // skipped.
        for (Object view : bindings) {
            if (view != null) {
                ((View) view).setTag(null);
            }
        }
        setRootTag(root);
        invalidateAll();
    }

    @Nullable
    private static QuantityOption plan(@Nullable PayViewModel model, int row) {
        if (model == null) {
            return null;
        }
        switch (row) {
            case 0:
                return model.getPlan30Days();
            case 1:
                return model.getPlan15Days();
            case 2:
                return model.getPlan40Days();
            default:
                return model.getPlan1Day();
        }
    }

    @Override
    public void setViewModel(@Nullable PayViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= VIEW_MODEL;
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
        final PayViewModel model = viewModel;
        // Example: a count change on row 2 sets only 1L << 2 (0x4), so all is false and only that
        // row's count is rewritten; prices, durations and listeners stay as they were.
        boolean all = (dirtyFlags & (VIEW_MODEL | INITIAL)) != 0;
        for (int i = 0; i < rows.length; i++) {
            final QuantityOption option = plan(model, i);
            PlanRow row = rows[i];
            if (all) {
                TextViewBindingAdapter.setText(row.priceText, option == null ? null : option.getPriceText());
                TextViewBindingAdapter.setText(row.durationText, option == null ? null : option.getDurationText());
                // The listeners capture the model and option from this pass, so they act on the
                // plan shown; a missing plan removes them.
                BindingAdapters.setOnClick(row.minusButton, option == null ? null
                        : (View.OnClickListener) v -> model.onPlanDecrement(v, option));
                BindingAdapters.setOnClick(row.plusButton, option == null ? null
                        : (View.OnClickListener) v -> model.onPlanIncrement(v, option));
            }
            if (all || (dirtyFlags & (1L << i)) != 0) {
                ObservableInt count = option == null ? null : option.getCount();
                // Registering null drops the observer held at slot i, so a row without a plan
                // stops reacting to an earlier count.
                updateRegistration(i, count);
                TextViewBindingAdapter.setText(row.countText, count == null ? null : String.valueOf(count.get()));
            }
        }
        if (all || (dirtyFlags & PAY_TEXT) != 0) {
            ObservableField<String> text = model == null ? null : model.getPayButtonText();
            // Slot 4 observes the label, so a set() on it marks PAY_TEXT.
            updateRegistration(4, text);
            TextViewBindingAdapter.setText(payButton, text == null ? null : text.get());
        }
        if (all) {
            BindingAdapters.setOnClick(payButton, model == null ? null
                    : (View.OnClickListener) model::onPayClicked);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (20 == variableId) {
            setViewModel((PayViewModel) variable);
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
            // Assignment rather than OR, since INITIAL alone already forces the full pass.
            mDirtyFlags = INITIAL;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Counts (0-3) and the pay text (4) notify with field id 0 on every set().
        if (localFieldId >= 0 && localFieldId <= 4 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }
}

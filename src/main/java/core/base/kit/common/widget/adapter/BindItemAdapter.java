/*
 * Shows a mixed list in a RecyclerView, with each row a data-bound layout picked by the item's
 * class or its nearest registered superclass. Layouts must be registered before items are bound. A
 * view type is the index of its layout in registration order. Row taps go to the listener and,
 * when the adapter is selectable, move a single selected position. The old and new rows are then
 * re-bound, so onBindViewHolder sets each row's selected look.
 */
package core.base.kit.common.widget.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import base.ui.page.BasePage;
import com.uikit.base.ui.list.holder.BindingHolder;

/**
 * A list whose rows are data-bound layouts, one registered per item class. Each row gets its
 * item under the layout's variable id and its holder under 7 (holder).
 */
public class BindItemAdapter extends RecyclerView.Adapter<BindingHolder> {
    private final BasePage page;
    private final Map<Class<?>, ItemLayout> layouts = new HashMap<>();
    /**
     * Distinct layouts in the order they were registered; a layout's index here is its view type,
     * so two classes that share one layout also share one type.
     */
    private final List<ItemLayout> viewTypes = new ArrayList<>();
    private final List<Object> items = new ArrayList<>();
    private boolean selectable;
    /**
     * The adapter position of the one selected row, or NO_POSITION when no row is selected.
     */
    private int selected = RecyclerView.NO_POSITION;
    private OnItemClickListener listener;

    public BindItemAdapter(BasePage page) {
        this.page = page;
    }

    public void register(Class<?> itemClass, ItemLayout layout) {
        layouts.put(itemClass, layout);
        if (!viewTypes.contains(layout)) {
            viewTypes.add(layout);
        }
    }

    public void setItems(List<?> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        // Keeps the selection from pointing past the new list: with selected 4 and three new
        // items, it resets to NO_POSITION.
        if (selected >= items.size()) {
            selected = RecyclerView.NO_POSITION;
        }
        notifyDataSetChanged();
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    private ItemLayout layoutOf(Object item) {
        // Walks from the item's own class up through its superclasses, so a layout registered for
        // a base class also serves subclasses and the nearest registration wins; interfaces are
        // not checked, and an item with no match throws.
        for (Class<?> c = item.getClass(); c != null; c = c.getSuperclass()) {
            ItemLayout layout = layouts.get(c);
            if (layout != null) {
                return layout;
            }
        }
        throw new IllegalStateException("No layout registered for " + item.getClass().getName());
    }

    @Override
    public int getItemViewType(int position) {
        return viewTypes.indexOf(layoutOf(items.get(position)));
    }

    @NonNull
    @Override
    public BindingHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                viewTypes.get(viewType).getLayoutId(), parent, false);
        final BindingHolder holder = new BindingHolder(binding, page);
        holder.itemView.setOnClickListener(v -> {
            // Reads the position when the tap happens rather than when the holder is created,
            // because holders are reused for other positions; NO_POSITION means the row's position
            // is pending or it is being removed.
            int position = holder.getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            if (listener != null) {
                listener.onItemClick(v, holder);
            }
            // Tapping the row that is already selected does nothing more; otherwise both the old
            // and new rows are re-bound so their selected state is redrawn.
            if (selectable && position != selected) {
                int old = selected;
                selected = position;
                v.setSelected(true);
                if (old != RecyclerView.NO_POSITION) {
                    notifyItemChanged(old);
                }
                notifyItemChanged(position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BindingHolder holder, int position) {
        Object item = items.get(position);
        holder.setItem(item);
        ViewDataBinding binding = holder.getBinding();
        binding.setVariable(layoutOf(item).getVariableId(), item);
        binding.setVariable(7, holder);
        // Applies the variables now rather than at the next frame, so the row shows its new item
        // before it is drawn.
        binding.executePendingBindings();
        // Set on every bind because a recycled row must drop the selected look of the position it
        // showed before.
        holder.itemView.setSelected(selectable && position == selected);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}

package com.uikit.base.ui.list.holder;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list row: its binding, the item bound to it and the page that hosts the list.
 */
public class BindingHolder extends RecyclerView.ViewHolder {
    private final ViewDataBinding binding;
    private final Object host;
    private Object item;

    public BindingHolder(ViewDataBinding binding, Object host) {
        super(binding.getRoot());
        this.binding = binding;
        this.host = host;
    }

    public Object getItem() {
        return item;
    }

    public void setItem(Object item) {
        this.item = item;
    }

    public ViewDataBinding getBinding() {
        return binding;
    }

    public Object getHost() {
        return host;
    }
}

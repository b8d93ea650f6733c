package core.base.kit.common.widget.adapter;

import android.view.View;

import com.uikit.base.ui.list.holder.BindingHolder;

/** A tap on a list row. */
public interface OnItemClickListener {
    void onItemClick(View v, BindingHolder holder);
}

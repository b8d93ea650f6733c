/*
 * Shows the saved recordings in a list. onCreate builds the adapter, registers one row layout for
 * RecordingItem and keeps the adapter's items in step with AppState's recordings while this page
 * observes.
 */
package app.editor.mine;

import java.util.ArrayList;

import app.editor.AppState;
import app.voice.model.RecordingItem;
import base.ui.page.BasePage;
import core.base.kit.common.widget.adapter.BindItemAdapter;
import core.base.kit.common.widget.adapter.ItemLayout;
import com.weiw.voicer.R;

/**
 * Personal page: the saved recordings as item_voice_package_item rows; this page hosts their dialogs.
 */
public class MineViewModel extends BasePage {

    private BindItemAdapter adapter;

    @Override
    public void onCreate() {
        super.onCreate();
        adapter = new BindItemAdapter(this);
        adapter.register(RecordingItem.class, new ItemLayout(3, R.layout.item_voice_package_item));
        AppState.getInstance().getRecordings().observe(this,
                items -> adapter.setItems(items == null ? new ArrayList<RecordingItem>() : items));
    }

    public BindItemAdapter getAdapter() {
        return adapter;
    }
}

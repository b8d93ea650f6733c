/*
 * Personal screen: it binds activity_mine, sets the toolbar title and gives the layout a
 * MineViewModel obtained through obtainViewModel, which ties the model to this activity.
 */
package com.bs.cvoice.main.personal;

import android.os.Bundle;

import app.editor.mine.MineViewModel;
import app.ui.binding.MineActivityBinding;
import core.voice.app.editor.dialog.ToolbarActivity;
import com.weiw.voicer.R;

/**
 * Personal page: the saved recordings (activity_mine with MineViewModel).
 */
public class PersonalActivity extends ToolbarActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MineActivityBinding binding = (MineActivityBinding) bindLayout(R.layout.activity_mine);
        setToolbarTitle(getString(R.string.personal_title));
        binding.setViewModel(obtainViewModel(MineViewModel.class));
    }
}

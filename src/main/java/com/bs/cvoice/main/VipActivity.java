/*
 * Shows the membership page: the VIP layout is inflated through the toolbar base class, bound to a
 * PayViewModel obtained from the activity, and given the member-centre toolbar title.
 */
package com.bs.cvoice.main;

import android.os.Bundle;

import androidx.annotation.Nullable;

import core.voice.app.binding.VipBinding;
import app.editor.PayViewModel;
import core.voice.app.editor.dialog.ToolbarActivity;

import com.weiw.voicer.R;

public class VipActivity extends ToolbarActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final VipBinding binding = (VipBinding) bindLayout(R.layout.activity_vip);
        binding.setViewModel(obtainViewModel(PayViewModel.class));
        setToolbarTitle("会员中心");
    }
}

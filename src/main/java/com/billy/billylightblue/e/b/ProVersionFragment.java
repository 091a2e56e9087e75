/*
 * The Pro Version tab, which shows only its fixed layout; both init hooks are empty since nothing
 * is bound or loaded.
 */
package com.billy.billylightblue.e.b;

import android.os.Bundle;

import com.billy.billylightblue.BaseFragment;
import com.billy.billylightblue.R;

/**
 * The Pro Version tab: its layout holds the text.
 */
public class ProVersionFragment extends BaseFragment {
    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_pro_version;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }
}

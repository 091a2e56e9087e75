/*
 * The About tab. After BaseFragment inflates fragment_about and the binding fills versionTextView,
 * initData reads this package's versionName and shows it after the word "Version".
 */
package com.billy.billylightblue.e.b;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import com.billy.billylightblue.BaseFragment;
import com.billy.billylightblue.R;

/**
 * The app's name and its version name as the package manager reports it.
 */
public class AboutFragment extends BaseFragment {
    /**
     * Package-private so that AboutFragment_ViewBinding, in the same package, can assign it.
     */
    TextView versionTextView;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_about;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        try {
            // Flag 0 asks for no extra package details. The app is looking itself up, so the catch
            // below only logs.
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            versionTextView.setText("Version " + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}

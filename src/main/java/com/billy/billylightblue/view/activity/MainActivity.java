/*
 * Hosts three fragments behind a bottom navigation bar and keeps them in a list whose indices 0, 1
 * and 2 belong to the scan, about and pro-version items. initView adds only the scan fragment at
 * start. Each of the others is added on its first selection and afterwards only shown or hidden,
 * so every fragment keeps its state. currentNavId tracks the visible item and also decides which
 * fragment receives onActivityResult.
 */
package com.billy.billylightblue.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.billy.billylightblue.BaseActivity;
import com.billy.billylightblue.R;
import com.billy.billylightblue.ble.BleUtils;
import com.billy.billylightblue.e.b.AboutFragment;
import com.billy.billylightblue.e.b.ProVersionFragment;
import com.billy.billylightblue.e.b.ScanFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;

public class MainActivity extends BaseActivity {
    BottomNavigationView bottomNavigation;
    private int currentNavId;
    /**
     * Order matters: getFragment and onActivityResult index this list by position, so the appends
     * in initView must stay scan, about, pro-version.
     */
    private ArrayList<Fragment> fragments = new ArrayList();
    /**
     * Returns null for any item id outside the three, which onNavigationItemSelected turns into a
     * rejected selection.
     */
    private Fragment getFragment(int resId) {
        switch (resId) {
            case R.id.navAbout:
                return this.fragments.get(1);
            case R.id.navProVersion:
                return this.fragments.get(2);
            case R.id.navScan:
                return this.fragments.get(0);
            default:
                return null;
        }
    }

    private boolean onNavigationItemSelected(MenuItem item) {
        // The ad view is hidden on every selection whenever BLE is supported, whichever item was
        // chosen.
        if (BleUtils.isBleSupported(this.context)) {
            this.mAdView.setVisibility(View.GONE);
        }

        // Reselecting the current item returns true without a transaction, so its fragment is not
        // hidden and shown again.
        if (item.getItemId() == this.currentNavId) {
            return true;
        } else {
            FragmentTransaction fragmentTransaction = this.getSupportFragmentManager().beginTransaction();
            fragmentTransaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
            Fragment fragment = this.getFragment(item.getItemId());
            if (fragment == null) {
                return false;
            } else {
                // The current fragment is hidden rather than removed, which keeps its view and
                // state for when it is shown again.
                fragmentTransaction.hide(this.getFragment(this.currentNavId));
                // A fragment not yet added is added to the placeholder once; later selections only
                // show it, so the same instance is never added twice.
                if (fragment.isAdded()) {
                    fragmentTransaction.show(fragment);
                } else {
                    fragmentTransaction.add(R.id.main_placeholder, fragment);
                }

                fragmentTransaction.commit();
                // Updated only after the commit, so a null lookup above leaves the previous item
                // current.
                this.currentNavId = item.getItemId();
                return true;
            }
        }
    }

    @Override
    protected void initData(Bundle bundle) {
    }

    @Override
    protected void initView(Bundle bundle) {
        this.fragments.add(new ScanFragment());
        this.fragments.add(new AboutFragment());
        this.fragments.add(new ProVersionFragment());
        FragmentTransaction fragmentTransaction = this.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.main_placeholder, this.fragments.get(0));
        fragmentTransaction.commit();
        // Must match the fragment added above, because the first hide in onNavigationItemSelected
        // looks up the fragment for this id.
        this.currentNavId = R.id.navScan;
        this.bottomNavigation = this.findViewById(R.id.navigation);
        this.bottomNavigation.setOnNavigationItemSelectedListener(this::onNavigationItemSelected);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards the result only to the fragment of the current item; for example, with navAbout
        // current, fragments.get(1) receives it.
        switch (this.currentNavId) {
            case R.id.navScan:
                this.fragments.get(0).onActivityResult(requestCode, resultCode, data);
                break;
            case R.id.navAbout:
                this.fragments.get(1).onActivityResult(requestCode, resultCode, data);
                break;
            case R.id.navProVersion:
                this.fragments.get(2).onActivityResult(requestCode, resultCode, data);
                break;
            default:
                break;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main2;
    }
}

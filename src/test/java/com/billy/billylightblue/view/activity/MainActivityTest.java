/*
 * Builds MainActivity under Robolectric with Bluetooth enabled and BLE support switched on or off,
 * then drives its bottom navigation and lifecycle. visibleTab() requires exactly one unhidden tab
 * fragment and returns the texts it shows. The tests check that picking a tab shows its fragment
 * and adds each fragment at most once, that destroying the activity closes the Realm of the
 * activity and of each added tab, that the banner hides on a tab change only with BLE support, and
 * that scanning starts once the Bluetooth enable request returns OK.
 */
package com.billy.billylightblue.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.billy.billylightblue.BaseFragment;
import com.billy.billylightblue.R;
import com.billy.billylightblue.ViewTexts;
import com.billy.billylightblue.e.b.AboutFragment;
import com.billy.billylightblue.e.b.ProVersionFragment;
import com.billy.billylightblue.e.b.ScanFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    private void start(boolean bleSupported) {
        // Enabling the adapter keeps startup from asking to turn Bluetooth on; the last test
        // leaves it off to get that request.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // Set before the activity is built so its setup sees the chosen BLE support.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, bleSupported);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Runs the fragment work posted during setup, so the first tab is in place before any
        // check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void select(int navId) {
        ((BottomNavigationView) activity.findViewById(R.id.navigation)).setSelectedItemId(navId);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The one tab fragment that shows, and the texts it shows. */
    private List<String> visibleTab(Class<? extends Fragment> expected) {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        Fragment shown = null;
        for (Fragment fragment : fragments) {
            // A second unhidden fragment fails the assert below because shown is already set; with
            // none, shown stays null and getClass() throws.
            if (!fragment.isHidden()) {
                assertEquals(null, shown);
                shown = fragment;
            }
        }
        assertEquals(expected, shown.getClass());
        return ViewTexts.of(shown.requireView());
    }

    @Test
    public void theBottomNavigationSwitchesTabsAddingEachFragmentOnce() {
        start(true);
        visibleTab(ScanFragment.class);
        select(R.id.navAbout);
        assertEquals(List.of("BLE Explorer", "Version 1.0"), visibleTab(AboutFragment.class));
        select(R.id.navProVersion);
        assertEquals(List.of("Pro Version"), visibleTab(ProVersionFragment.class));
        select(R.id.navScan);
        visibleTab(ScanFragment.class);
        // Picking the already shown tab again must neither add a fragment nor change what shows.
        select(R.id.navAbout);
        select(R.id.navAbout);
        visibleTab(AboutFragment.class);
        // One fragment per tab: Scan, About and Pro Version give 3.
        assertEquals(3, activity.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void closingTheScreenClosesTheRealmsOfItAndItsTabs() {
        start(true);
        select(R.id.navAbout);
        // Only Scan and About have been opened, so the list holds the activity's Realm plus two
        // fragment Realms: 1 + 2 = 3, as checked below.
        List<Realm> realms = new ArrayList<>(List.of(activity.realm));
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) realms.add(((BaseFragment) fragment).realm);
        controller.pause().stop().destroy();
        assertEquals(3, realms.size());
        for (Realm realm : realms) assertTrue(realm.isClosed());
    }

    @Test
    public void aTabChangeHidesTheBannerOnlyWhereBleIsSupported() {
        start(false);
        select(R.id.navAbout);
        assertEquals(View.VISIBLE, activity.mAdView.getVisibility());
        // start() builds a second activity, and mAdView below is that one's banner.
        start(true);
        select(R.id.navAbout);
        assertEquals(View.GONE, activity.mAdView.getVisibility());
    }

    @Test
    public void theScanTabScansOnceBluetoothIsTurnedOnFromItsRequest() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(false);
        // Built directly rather than through start(), which would enable the adapter.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, request.intent.getAction());

        shadowOf(adapter).setEnabled(true);
        ShadowBluetoothLeScanner scanner = shadowOf(adapter.getBluetoothLeScanner());
        assertTrue(scanner.getScanCallbacks().isEmpty());
        // Returning RESULT_OK for the enable request is what takes the scanner from no callbacks
        // to one.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null);
        assertEquals(1, scanner.getScanCallbacks().size());
    }
}

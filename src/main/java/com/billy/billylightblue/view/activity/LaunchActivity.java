/*
 * Gates entry to the app on storage and fine-location permissions. When both are already granted
 * it opens MainActivity and closes itself; otherwise it requests them with request code 0. The
 * result callback opens MainActivity when nothing was denied. On a denial it shows a dialog whose
 * positive button closes this screen and whose negative button either asks again or sends the user
 * to the app's settings page. A permission button in the layout reruns the same check.
 */
package com.billy.billylightblue.view.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import com.billy.billylightblue.BaseActivity;
import com.billy.billylightblue.R;
import com.billy.billylightblue.util.Logger;
import com.billy.billylightblue.util.PermissionHelper;

import java.util.ArrayList;
import java.util.List;

public class LaunchActivity extends BaseActivity {
    /**
     * Both permissions are checked and requested together, and the result handler treats a denial
     * of either one as a denial of the whole request.
     */
    private static final String[] PERMISSIONS = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION};

    /**
     * Shared by startup, the permission button and the dialog's retry path, so each entry either
     * proceeds to MainActivity or raises a fresh request with code 0.
     */
    private void checkPermissions() {
        PermissionHelper permissionHelper = new PermissionHelper(this);
        if (!permissionHelper.hasPermissions(PERMISSIONS)) {
            // Code 0 is the only request code onRequestPermissionsResult acts on; any other value
            // here would leave the result ignored.
            permissionHelper.requestPermissions(PERMISSIONS, 0);
        } else {
            openActivity(MainActivity.class);
            // Finishing this activity ends the launch screen, so navigating back from MainActivity
            // does not return to it.
            finish();
        }
    }

    void onPermissionButtonClick(View view) {
        checkPermissions();
    }

    @Override
    protected void initData(Bundle bundle) {
        checkPermissions();
    }

    @Override
    protected void initView(Bundle bundle) {
        this.findViewById(R.id.permissionButton).setOnClickListener(this::onPermissionButtonClick);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for any other request code are passed to the superclass and otherwise ignored.
        if(requestCode == 0) {
            // The ints are boxed into Integers so contains compares by value.
            List grantResultsList = new ArrayList();
            for (int result:grantResults){
                grantResultsList.add(result);
            }
            // An empty grantResults, as from an interrupted request, opens nothing: the permission
            // button asks again.
            if (grantResultsList.contains(PackageManager.PERMISSION_DENIED)) {
                (new MaterialDialog.Builder(this.context)).title("Permission denied").content( "Without this permission the app is unable to discover BLE devices and record the ble log. Are you sure you want to deny this permission?").positiveText("I AM SURE, BYE").negativeText("RE-TRY").onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog materialDialog, DialogAction which) {
                        // Choosing to keep the denial ends this launch screen without opening
                        // MainActivity.
                        LaunchActivity.this.finish();
                    }
                }).onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog materialDialog, DialogAction which) {
                        // When either rationale check is false, the user is sent to this app's system
                        // settings page with request code 4 instead of being asked again.
                        // Otherwise the request repeats through checkPermissions.
                        if(!ActivityCompat.shouldShowRequestPermissionRationale(LaunchActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) || !ActivityCompat.shouldShowRequestPermissionRationale(LaunchActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            Logger.log("onRequestPermissionsResult", "BLOCKED");
                            // The package: URI built from this app's package name makes the system
                            // open this app's own details page.
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.fromParts("package", LaunchActivity.this.getPackageName(), null));
                            LaunchActivity.this.startActivityForResult(intent, 4);
                        } else {
                            Logger.log("onRequestPermissionsResult", "DENIED");
                            LaunchActivity.this.checkPermissions();
                        }

                    }
                }).show();
            } else if (grantResults.length > 0) {
                // Reached only when grantResults is non-empty and holds no denial, so every
                // requested permission was granted.
                this.openActivity(MainActivity.class);
                this.finish();
            }
        }

    }

    /**
     * Calls only the superclass, so returning to this screen does not recheck permissions by
     * itself.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launch;
    }
}

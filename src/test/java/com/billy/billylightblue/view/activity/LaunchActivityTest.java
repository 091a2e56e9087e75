/*
 * Drives LaunchActivity under Robolectric, starting with no permissions granted. Setup checks that
 * both permissions are asked for in one request. deny() answers that request with one permission
 * refused, which brings up the denial dialog. Each test then presses a dialog button or the
 * screen's permission button and checks whether the activity finishes, opens MainActivity or sends
 * the user to the app's settings. Which way a retry goes depends on the rationale flags set on the
 * shadow package manager before denying.
 */
package com.billy.billylightblue.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.billy.billylightblue.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The granted path, LaunchActivity opening MainActivity, is the start command's (AppStart).
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {
    private static final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION};
    private LaunchActivity activity;

    @Before
    public void startWithoutPermissions() {
        activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // With nothing granted, setup() makes the activity ask for both permissions at once under
        // request code 0, the code deny() answers with.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(0, request.requestCode);
        assertEquals(2, request.requestedPermissions.length);
        // Taking it here leaves later getNextStartedActivity checks seeing only what each test
        // itself starts.
        shadowOf(activity).getNextStartedActivity(); // the system's permission request
    }

    private MaterialDialog deny() {
        // 0 and -1 are PERMISSION_GRANTED and PERMISSION_DENIED, so storage is granted and
        // location refused, and that one refusal is enough to bring up the dialog.
        activity.onRequestPermissionsResult(0, PERMISSIONS, new int[]{0, -1});
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("Permission denied", dialog.getTitleView().getText().toString());
        return dialog;
    }

    private void click(MaterialDialog dialog, DialogAction action) {
        dialog.getActionButton(action).performClick();
        // Idling the main looper runs the work the click posted before the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void denyingAndBeingSureClosesTheLaunchScreen() {
        click(deny(), DialogAction.POSITIVE);
        assertTrue(activity.isFinishing());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void retryAsksAgainWhereTheSystemStillShowsTheRequest() {
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, true);
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        MaterialDialog dialog = deny();
        // Both permissions are granted before the negative button is pressed, so the retry ends on
        // MainActivity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        click(dialog, DialogAction.NEGATIVE);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void retryOpensTheAppSettingsWhereTheSystemWouldNotAskAgain() {
        // No rationale flag is set here, so the shadow reports false for both permissions and
        // retry opens the app's details settings for a result, leaving the screen open.
        click(deny(), DialogAction.NEGATIVE);
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(4, settings.requestCode);
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.intent.getAction());
        assertEquals("package:com.billy.billylightblue", settings.intent.getDataString());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void thePermissionButtonChecksAgain() {
        // Granting first lets the button's re-check pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        activity.findViewById(R.id.permissionButton).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}

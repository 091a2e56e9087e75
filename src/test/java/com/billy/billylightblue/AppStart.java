/*
 * Starts the app under Robolectric. It grants storage and fine location, creates LaunchActivity,
 * and checks that it started MainActivity and finished itself. MainActivity is then built from
 * that same intent, and the visible texts of each screen are printed.
 */
package com.billy.billylightblue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;


import com.billy.billylightblue.view.activity.LaunchActivity;
import com.billy.billylightblue.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command (README): starts the app from LaunchActivity with its permissions granted,
 * follows it to MainActivity and prints the texts each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() {
        Application application = RuntimeEnvironment.getApplication();
        // Both permissions are granted before LaunchActivity exists; the assertions below expect
        // it to go straight on to MainActivity.
        shadowOf(application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
        Activity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        print(launch);
        Intent next = shadowOf(launch).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launch.isFinishing());
        // Built from the intent LaunchActivity started, so MainActivity gets any extras that
        // intent carries.
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Runs the work posted to the main thread, so the texts are read after it has settled.
        shadowOf(Looper.getMainLooper()).idle();
        print(main);
    }

    /**
     * Prints a heading with " (finished)" for a finishing activity, then one indented line per
     * visible text.
     */
    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName() + (activity.isFinishing() ? " (finished)" : ""));
        for (String text : ViewTexts.of(activity.getWindow().getDecorView())) System.out.println("  " + text);
    }
}

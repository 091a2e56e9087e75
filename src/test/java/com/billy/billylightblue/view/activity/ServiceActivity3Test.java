/*
 * Uses the DeviceScreen helper to check the device screen's connection, service and characteristic
 * rows. It then changes the connection through a disconnection notice and the row's reconnect and
 * disconnect buttons, shares the service UUID and opens the characteristic, whose intent extras
 * are compared with the row. Destroying the screen at the end must close the GATT connection.
 */
package com.billy.billylightblue.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import com.billy.billylightblue.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * A 2000dp-tall screen leaves room for the list to lay out every row the test reads.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ServiceActivity3Test {
    @Test
    public void theConnectionItsServicesAndCharacteristicsAreShownAndOpened() {
        DeviceScreen screen = new DeviceScreen();
        assertEquals("Heart", screen.activity.toolbarTextView.getText().toString());
        assertEquals(List.of("Heart", DeviceScreen.ADDRESS, "STATE CONNECTED", "DISCONNECT"), screen.rowTexts(0));
        assertEquals(List.of("PRIMARY SERVICE", DeviceScreen.SERVICE_UUID), screen.rowTexts(1));
        assertEquals(List.of("Heart Rate Measurement", DeviceScreen.CHARACTERISTIC_UUID, "READ WRITE NOTIFY"), screen.rowTexts(2));

        // The first row swaps its state text and its button between DISCONNECT and RECONNECT with
        // the connection.
        shadowOf(screen.gatt).notifyDisconnection(DeviceScreen.ADDRESS);
        assertEquals(List.of("Heart", DeviceScreen.ADDRESS, "STATE DISCONNECTED", "RECONNECT"), screen.rowTexts(0));
        screen.row(0).findViewById(R.id.reconnectButton).performClick();
        assertEquals("STATE CONNECTED", screen.rowTexts(0).get(2));
        screen.row(0).findViewById(R.id.disconnectButton).performClick();
        assertEquals("STATE DISCONNECTED", screen.rowTexts(0).get(2));
        // Reconnecting again leaves the device connected for the share and open steps that follow.
        screen.row(0).findViewById(R.id.reconnectButton).performClick();

        screen.row(1).findViewById(R.id.shareImageView).performClick();
        Intent share = shadowOf(screen.activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(DeviceScreen.SERVICE_UUID, share.getStringExtra(Intent.EXTRA_TEXT));

        Intent opened = screen.openCharacteristic();
        assertEquals(ReadWriteActivity.class.getName(), opened.getComponent().getClassName());
        Bundle extras = opened.getExtras();
        assertEquals("Heart Rate Measurement", extras.getString("name"));
        assertEquals(DeviceScreen.CHARACTERISTIC_UUID, extras.getString("uuid"));
        assertEquals("READ WRITE NOTIFY", extras.getString("properites"));
        // All three flags are set because the characteristic's row lists READ, WRITE and NOTIFY.
        assertTrue(extras.getBoolean("isRead") && extras.getBoolean("isWrite") && extras.getBoolean("isNotify"));
        assertEquals(DeviceScreen.SERVICE_UUID, extras.getString("serviceUUID"));
        assertEquals(DeviceScreen.CHARACTERISTIC_UUID, extras.getString("characteristicUUID"));

        screen.controller.pause().stop().destroy();
        assertTrue(shadowOf(screen.gatt).isClosed());
    }
}

package com.billy.billylightblue.view.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattDescriptor;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.billy.billylightblue.R;
import com.billy.billylightblue.ViewTexts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ReadWriteActivityTest {
    private DeviceScreen screen;
    private Intent intent;
    private ActivityController<ReadWriteActivity> controller;
    private ReadWriteActivity activity;

    /** The characteristic's screen, opened from the device screen's tap. */
    private void open() {
        if (screen == null) {
            screen = new DeviceScreen();
            intent = screen.openCharacteristic();
        }
        controller = Robolectric.buildActivity(ReadWriteActivity.class, intent).setup();
        activity = controller.get();
    }

    private View row(int listId, int position) {
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
        return ((RecyclerView) activity.findViewById(listId)).findViewHolderForAdapterPosition(position).itemView;
    }

    private String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private List<String> writeRows() {
        List<String> values = new ArrayList<>();
        for (int i = 0; i < ((RecyclerView) activity.findViewById(R.id.writeRecyclerView)).getAdapter().getItemCount(); i++) {
            values.add(text(row(R.id.writeRecyclerView, i), R.id.writeTextView));
        }
        return values;
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View read(int... values) {
        byte[] bytes = new byte[values.length];
        for (int i = 0; i < values.length; i++) bytes[i] = (byte) values[i];
        screen.characteristic.setValue(bytes);
        click(R.id.readValueButton);
        return row(R.id.readRecyclerView, 0);
    }

    private MaterialDialog latestDialog() {
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    private void write(String value, int type) throws InterruptedException {
        Thread.sleep(2); // each write record gets its own time
        click(R.id.writeValueButton);
        MaterialDialog dialog = latestDialog();
        View send = dialog.getActionButton(DialogAction.POSITIVE);
        assertFalse(send.isEnabled());
        ((EditText) dialog.getCustomView().findViewById(R.id.hexInputDataEditText)).setText(value);
        assertTrue(send.isEnabled());
        ((Spinner) dialog.getCustomView().findViewById(R.id.spinner)).setSelection(type);
        send.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aCharacteristicIsReadWrittenAndSubscribedAndItsWritesAreKept() throws Exception {
        open();
        assertEquals(List.of("Heart Rate Measurement", "Heart Rate Measurement", DeviceScreen.CHARACTERISTIC_UUID, "READ WRITE NOTIFY",
                "READ", "WRITE", "NOTIFY"), ViewTexts.of(activity.getWindow().getDecorView()));
        assertEquals(0xFF277553, ((ColorDrawable) activity.toolbar.getBackground()).getColor());

        View readRow = read(0x01, 0xAB);
        assertEquals("01 AB ", text(readRow, R.id.hexTextView));
        assertEquals("427", text(readRow, R.id.decimalTextView));
        assertEquals("\u0001\uFFFD", text(readRow, R.id.asciiTextView));

        write("01 AB", 0);
        assertArrayEquals(new byte[]{0x01, (byte) 0xAB}, shadowOf(screen.gatt).getLatestWrittenBytes());
        write("hi", 1);
        assertArrayEquals("hi".getBytes(StandardCharsets.UTF_8), shadowOf(screen.gatt).getLatestWrittenBytes());
        write("0G", 0);
        assertEquals("Invalid value", latestDialog().getContentView().getText().toString());
        assertEquals(List.of("0G", "hi", "01 AB"), writeRows());

        shadowOf(screen.gatt).allowCharacteristicNotification(screen.characteristic);
        click(R.id.notifyValueButton);
        assertEquals("STOP NOTIFY", ((Button) activity.findViewById(R.id.notifyValueButton)).getText().toString());
        assertArrayEquals(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE, shadowOf(screen.gatt).getLatestWrittenBytes());
        screen.characteristic.setValue(new byte[]{0x05});
        shadowOf(screen.gatt).getGattCallback().onCharacteristicChanged(screen.gatt, screen.characteristic);
        assertEquals("05 ", text(row(R.id.notifyRecyclerView, 0), R.id.hexTextView));
        click(R.id.notifyValueButton);
        assertEquals("NOTIFY", ((Button) activity.findViewById(R.id.notifyValueButton)).getText().toString());
        assertArrayEquals(BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE, shadowOf(screen.gatt).getLatestWrittenBytes());
        click(R.id.notifyValueButton);
        activity.onBackPressed();
        assertArrayEquals(BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE, shadowOf(screen.gatt).getLatestWrittenBytes());

        controller.pause().stop().destroy();
        open();
        assertEquals(List.of("0G", "hi", "01 AB"), writeRows());
        row(R.id.writeRecyclerView, 1).performClick();
        assertEquals("hi", ((EditText) latestDialog().getCustomView().findViewById(R.id.hexInputDataEditText)).getText().toString());
        assertEquals(1, ((Spinner) latestDialog().getCustomView().findViewById(R.id.spinner)).getSelectedItemPosition());
    }

    @Test
    public void theDecimalColumnIsLeftEmptyPastEightDigitsOrPast7FFFFFFF() {
        open();
        assertEquals("2147483647", text(read(0x7F, 0xFF, 0xFF, 0xFF), R.id.decimalTextView));
        assertEquals("", text(read(0x80, 0x00, 0x00, 0x00), R.id.decimalTextView));
        assertEquals("", text(read(0x01, 0x00, 0x00, 0x00, 0x00), R.id.decimalTextView));
    }

    @Test
    public void errorsDisconnectionAndSharingAreShown() {
        open();
        View readRow = read(0x01, 0xAB);
        readRow.findViewById(R.id.shareImageView).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("01 AB ", share.getStringExtra(Intent.EXTRA_TEXT));

        shadowOf(screen.gatt).getGattCallback().onCharacteristicWrite(screen.gatt, screen.characteristic, BluetoothGatt.GATT_WRITE_NOT_PERMITTED);
        assertEquals("GATT_WRITE_NOT_PERMITTED", ShadowToast.getTextOfLatestToast());
        shadowOf(screen.gatt).getGattCallback().onCharacteristicRead(screen.gatt, screen.characteristic, BluetoothGatt.GATT_FAILURE);
        assertEquals("GATT_FAILURE", ShadowToast.getTextOfLatestToast());

        shadowOf(screen.gatt).notifyDisconnection(DeviceScreen.ADDRESS);
        assertEquals("Device disconnected", ShadowToast.getTextOfLatestToast());
        assertEquals(0xFF993352, ((ColorDrawable) activity.toolbar.getBackground()).getColor());
        click(R.id.readValueButton);
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.readRecyclerView)).getAdapter().getItemCount());
    }
}

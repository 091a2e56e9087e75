package com.billy.billylightblue.util;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Writes to logcat and records the BLE log: each line, with its time, is appended to a file on
 * external storage (the storage permission LaunchActivity asks for).
 */
public class Logger {
    public static final String LOG_FILE_NAME = "BleLog.txt";

    public static synchronized void log(String tag, String message) {
        Log.d(tag, message);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss.SSS");
        File file = new File(Environment.getExternalStorageDirectory(), LOG_FILE_NAME);
        try (FileWriter writer = new FileWriter(file, true)) {
            writer.write(simpleDateFormat.format(new Date()) + " " + tag + ": " + message + "\n");
        } catch (IOException e) {
            Log.w("Logger", "Cannot write " + file + ": " + e);
        }
    }
}

/*
 * Logs two lines, then checks both outputs of Logger.log: a DEBUG logcat entry under the tag, and
 * lines appended to the log file.
 */
package com.billy.billylightblue.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LoggerTest {
    @Test
    public void logWritesToLogcatAndAppendsTimedLinesToTheBleLogFile() throws Exception {
        Logger.log("BleManager", "connect AA:BB");
        Logger.log("BleManager", "close AA:BB");

        ShadowLog.LogItem item = ShadowLog.getLogsForTag("BleManager").get(0);
        assertEquals(Log.DEBUG, item.type);
        assertEquals("connect AA:BB", item.msg);
        List<String> lines = Files.readAllLines(new File(Environment.getExternalStorageDirectory(), Logger.LOG_FILE_NAME).toPath());
        assertEquals(2, lines.size());
        // Each line starts with a yyyy/MM/dd HH:mm:ss.SSS timestamp, then a space, the tag, a
        // colon and the message.
        assertTrue(lines.get(0), lines.get(0).matches("\\d{4}/\\d\\d/\\d\\d \\d\\d:\\d\\d:\\d\\d\\.\\d{3} BleManager: connect AA:BB"));
        // The second line comes after the first, so writing appends instead of overwriting.
        assertTrue(lines.get(1), lines.get(1).endsWith(" BleManager: close AA:BB"));
    }
}

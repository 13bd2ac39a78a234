/*
 * Debug logger that prefixes each message with the caller's file, method and line, sends it to
 * logcat, and appends it with a time stamp to a text file on external storage when that directory
 * is writable.
 */
package com.privilin.app.utils;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Date;

public class Logger {
    static final File logDir = new File("/mnt/sdcard/");
    private static String getCallerLocation(int level) {
        StringBuilder str = new StringBuilder();
        // Each lookup takes a fresh stack trace and reads the frame at 4 + level, so a larger
        // level names a caller further up the chain; the result looks like "Player.java->play :42
        // ".
        String callerFileName = Thread.currentThread().getStackTrace()[4 + level].getFileName();
        int callerLine = Thread.currentThread().getStackTrace()[4 + level].getLineNumber();
        String callerMethod = Thread.currentThread().getStackTrace()[4 + level].getMethodName();
        str.append(callerFileName).append("->")
                .append(callerMethod).append(" ")
                .append(":").append(callerLine).append(" ");
        return str.toString();
    }
    public static void log(String msg) {
        msg = getCallerLocation(0) + msg;
        Log.d("ccnndebug", msg);
        writeLogFile(msg);
    }
    private static void writeLogFile(String msg) {
        try {
            // Locking the shared logDir object keeps concurrent log calls in this process from
            // interleaving their lines in the file.
            synchronized (logDir) {
                // When the directory is not writable, the message still reaches logcat but is
                // silently left out of the file.
                if (logDir.canWrite()) {
                    Date date = new Date(System.
                            currentTimeMillis());
                    // The true flag opens the file in append mode, so earlier lines are kept.
                    try (FileWriter fw = new FileWriter("/mnt/sdcard/" + "syslog.txt", true)) {
                        // The hour, minute and second are not zero-padded, e.g. 9:05:03 is written
                        // as "9:5:3 ".
                        fw.write(date.getHours() + ":" + date.getMinutes() + ":" +
                                date.getSeconds() + " ");
                        fw.write(msg + "\n");
                        fw.flush();
                        fw.close();
                    }
                }
            }

        } catch (IOException ioe) {
            // I/O failures are printed and swallowed, so log never throws an IOException to its
            // caller.
            ioe.printStackTrace();
        }
    }
}

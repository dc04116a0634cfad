/*
 * Sends tagged messages to the Android log at one of five priorities, but only while
 * AppConfig.debug is set. The public level methods all pass through log, which first has
 * splitMessage cut the text into chunks and then writes each chunk in order under the same tag and
 * priority. A null message is replaced by a fixed notice rather than being split. println skips
 * the Android log and writes any object to standard output, under the same debug flag.
 */
package com.cyrevo.framework.util;

import android.util.Log;

import com.cyrevo.framework.AppConfig;

import java.util.ArrayList;

public class AppLog {

    /**
     * Private, so callers can choose a level only through the public d, e, i, v and w methods.
     */
    private enum LogLevel {
        VERBOSE,    //0
        DEBUG,      //1
        INFO,       //2
        WARN,       //3
        ERROR       //4
    }

    public static void d(String tag, String msg) {
        log(tag, msg, LogLevel.DEBUG);
    }

    public static void e(String tag, String msg) {
        log(tag, msg, LogLevel.ERROR);
    }

    public static void i(String tag, String msg) {
        log(tag, msg, LogLevel.INFO);
    }

    public static void println(Object o) {
        if (AppConfig.debug) {
            System.out.println(o);
        }
    }

    public static void v(String tag, String msg) {
        log(tag, msg, LogLevel.VERBOSE);
    }

    public static void w(String tag, String msg) {
        log(tag, msg, LogLevel.WARN);
    }

    //////////////////////////////////////////////////////////////////////

    // Splits a message into chunks of at most 2048 characters
    private static ArrayList<String> splitMessage(String msg) {
        // Stays null when msg is null; log checks for that null to write its fixed notice instead.
        ArrayList<String> split = null;
        if (msg != null) {
            int maxLogSize = 2048;
            int msgLength = msg.length();

            // Example: a 5000-character message gives num 2 and residue 904, so three chunks of
            // 2048, 2048 and 904 characters; an empty string gives num 0 and one empty chunk.
            int num = msgLength / maxLogSize;
            int residue = msgLength % maxLogSize;
            split = new ArrayList<>();
            if (0 == num) {
                split.add(msg);
            } else {
                int index = 0;
                for (int i = 0; i < num; i++) {
                    split.add(msg.substring(index, index + maxLogSize));
                    index = index + maxLogSize;
                }
                // A zero residue means the length is an exact multiple, for example 4096 gives
                // just two full chunks and no trailing empty one.
                if (0 != residue) {
                    split.add(msg.substring(index, index + residue));
                }
            }
        }
        return split;
    }

    private static void log(String tag, String msg, LogLevel level) {
        if (AppConfig.debug) {
            // Splitting is done once before the switch, so every level's branch writes the same
            // chunks in the same order.
            ArrayList<String> msgs = splitMessage(msg);
            switch (level) {
                case VERBOSE:
                    if(msgs == null)
                        Log.v(tag, "The log message is null.");
                    else
                        for (String log : msgs)
                            Log.v(tag, log);
                    break;
                case DEBUG:
                    if(msgs == null)
                        Log.d(tag, "The log message is null.");
                    else
                        for (String log : msgs)
                            Log.d(tag, log);
                    break;
                case INFO:
                    if(msgs == null)
                        Log.i(tag, "The log message is null.");
                    else
                        for (String log : msgs)
                            Log.i(tag, log);
                    break;
                case WARN:
                    if(msgs == null)
                        Log.w(tag, "The log message is null.");
                    else
                        for (String log : msgs)
                            Log.w(tag, log);
                    break;
                case ERROR:
                    if(msgs == null)
                        Log.e(tag, "The log message is null.");
                    else
                        for (String log : msgs)
                            Log.e(tag, log);
                    break;
                // Each of the five constants has its own case, so this branch does nothing.
                default:
                    break;
            }
        }
    }
}

/*
 * Answers one question through the IIsolatedService binder: whether a file whose path is built
 * from this process's pid contains enough matches of a set of search strings. onBind takes the
 * path format and the strings from the binding intent. Without usable extras the fields stay null
 * and each call returns the ERROR status. Results are the status constants defined in TRCUtils.
 */
package com.talnora.fpl.ita.secu.bw.client.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.talnora.fpl.ita.secu.bw.client.IIsolatedService;
import com.talnora.fpl.ita.secu.bw.client.trc.TRCUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.IllegalFormatException;

/**
 * Service that reads a per-process file built from a path format and counts
 * the lines containing the given detection strings to report MagiskHide presence.
 */

public class IsolatedService extends Service {

    private String[] detectionStrings = null;
    private String pathFormat = null;
    private final IIsolatedService.Stub binder = new IIsolatedService.Stub() {
        @Override
        public int isMagiskPresent() {
            if (pathFormat != null && detectionStrings != null) {
                String tag = "IsolatedService";
                int res = TRCUtils.BW_RANDOM_GENERATOR__MAGISK_HIDE_STATUS__NOT_DETECTED;
                int pid = android.os.Process.myPid();
                String magiskPath;
                try {
                    // The format receives this process's pid as an int. For example, the format
                    // "%d/x" with pid 1234 gives "1234/x". A format that cannot take an int throws
                    // IllegalFormatException, which yields ERROR.
                    magiskPath = String.format(pathFormat, pid);
                } catch (IllegalFormatException e) {
                    Log.e(tag, "Error : ", e);
                    return TRCUtils.BW_RANDOM_GENERATOR__MAGISK_HIDE_STATUS__ERROR;
                }
                File magiskFile = new File(magiskPath);
                int occurrences = 0;
                try (FileInputStream inputStream = new FileInputStream(magiskFile)) {
                    try (BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream))) {
                        String line;
                        while ((line = reader.readLine()) != null) {
                            // Each detection string is tested against every line, so one line
                            // holding two of the strings adds 2 to the count.
                            for (String detectionString : detectionStrings) {
                                if (line.contains(detectionString)) {
                                    occurrences++;
                                }
                            }
                        }
                    }
                    // A total of 1 still reports NOT_DETECTED, while 2 or more reports DETECTED.
                    // Any failure while opening or reading the file reports ERROR instead.
                    if (occurrences > 1) {
                        res = TRCUtils.BW_RANDOM_GENERATOR__MAGISK_HIDE_STATUS__DETECTED;
                    }
                } catch (Exception e) {
                    Log.e(tag, "Error : ", e);
                    res = TRCUtils.BW_RANDOM_GENERATOR__MAGISK_HIDE_STATUS__ERROR;
                }
                return res;
            } else {
                Log.e("IsolatedService", "Strings are not defined");
                return TRCUtils.BW_RANDOM_GENERATOR__MAGISK_HIDE_STATUS__ERROR;
            }
        }
    };

    public IsolatedService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        String[] extraData = intent.getStringArrayExtra("isolatedServiceStrings");
        // At least two entries are needed: the path format first, then one or more detection
        // strings. A shorter or missing array leaves the fields as they were.
        if (extraData != null && extraData.length > 1) {
            pathFormat = extraData[0];
            detectionStrings = Arrays.copyOfRange(extraData, 1, extraData.length);
        }
        return binder;
    }
}

package com.landalio;

import android.widget.EditText;

import com.landalio.mobilesdk.tools.RunningStats;

public class EditTextRecorder extends BaseKeystrokeTracker {
    // State of the integrity checks below
    public static int guardValue = 91;
    public static int guardResult;
    public static int guardStep = 1;
    public static int guardModulus = 2;

    public boolean hasEditText = false;
    public int deleteBalance = 0;

    public EditTextRecorder(String name, EditText field) {
        super(name);
        logTag = StringDecoder.decodeWithDecoderInterned("", (char) (Xoroshiro128.nextInt() ^ 0x41e6bed2), (char) (ClassicKeys.nextInt() ^ 0xcd889ca2));
        hasEditText = checkInputType(field);
    }

    public static int fillerConstant() {
        return 50;
    }

    @Override
    public void recordEvent(int type, int value, long timestamp, int initPressure, double whenPressed, RunningStats ax, RunningStats ay, RunningStats az, RunningStats vx, RunningStats vy, RunningStats vz) {
        int dataValue;
        if(initPressure >= 0 && hasEditText) {
            dataValue = (initPressure + 1) * -1;
        } else {
            dataValue = (deleteBalance + 1) * -1;
            int current = guardValue;
            if ((guardStep + current) * current % guardModulus != guardResult) {
                guardValue = 30;
                guardResult = 74;
            }
        }

        super.recordEvent(type, value < 32 ? value : dataValue, timestamp, initPressure, whenPressed, ax, ay, az, vx, vy, vz);

        if (type == 1) {
            if (value == 8) {
                deleteBalance--;
            } else {
                deleteBalance++;
            }
        }
    }

    @Override
    public final String getLogTag() {
        int current = guardValue;
        if ((guardStep + current) * current % guardModulus != guardResult) {
            guardValue = fillerConstant();
            guardResult = 16;
        }
        return logTag;
    }
    @Override
    public void reset() {
        super.reset();
        deleteBalance = 0;
        int current = guardValue;
        if ((guardStep + current) * current % guardModulus != guardResult) {
            guardValue = 41;
            guardResult = 16;
        }
    }
}

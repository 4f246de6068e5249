package com.ta.android.business.trc;

import android.content.Context;
import android.provider.Settings;

import com.ta.android.business.trc.detector.DebuggerDetector;
import com.ta.android.business.trc.detector.DeviceNameDetector;
import com.ta.android.business.trc.detector.EmulatorDetector;
import com.ta.android.business.trc.detector.FingerprintDetector;
import com.ta.android.business.trc.detector.IDetector;
import com.ta.android.business.trc.detector.IsScreenOnDetector;
import com.ta.android.business.trc.detector.SignatureDetector;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * The level 1 tamper detection: the detectors whose values make the device key and the report.
 */
public class TRCLevel1 {

    public enum Detector {
        ANDROID_ID,
        DEVICE_NAME,
        SIGNATURE,
        FINGERPRINT,
        DEBUGGER,
        EMULATOR,
        SCREEN_ON
    }

    private final Map<Detector, IDetector> detectors = new EnumMap<>(Detector.class);

    public TRCLevel1(final Context context) {
        detectors.put(Detector.ANDROID_ID, () -> Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID));
        detectors.put(Detector.DEVICE_NAME, new DeviceNameDetector());
        detectors.put(Detector.SIGNATURE, new SignatureDetector(context));
        detectors.put(Detector.FINGERPRINT, new FingerprintDetector());
        detectors.put(Detector.DEBUGGER, new DebuggerDetector(context));
        detectors.put(Detector.EMULATOR, new EmulatorDetector(context));
        detectors.put(Detector.SCREEN_ON, new IsScreenOnDetector(context));
    }

    public String getValue(Detector detector) {
        return detectors.get(detector).getValue();
    }

    /**
     * @return one "NAME=value" line per detector
     */
    public List<String> getReport() {
        List<String> report = new ArrayList<>();
        for (Map.Entry<Detector, IDetector> entry : detectors.entrySet()) {
            report.add(entry.getKey().name() + "=" + entry.getValue().getValue());
        }
        return report;
    }
}

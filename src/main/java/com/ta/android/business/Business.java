package com.ta.android.business;

import android.content.Context;

import com.alremex.bfi.wta.protocol.common.SdkCommonResponse;
import com.alremex.bfi.wta.protocol.codeError.ReturnCodeSDK;
import com.ta.android.business.exceptions.AlreadyInUseException;
import com.ta.android.business.exceptions.IntegrityException;
import com.ta.android.monitoring.Monitor;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared state of the SDK: the one operation running at a time, and what the tamper detection
 * reported.
 */
public class Business {

    public enum Hardware {
        FINGERPRINT
    }

    private static Business instance;

    private Context context;

    /**
     * The operation holding the SDK, or null when it is free.
     */
    private Monitor.Method running;

    private final List<String> triggeredDetectors = new ArrayList<>();

    private String compromissionReportId;

    public static synchronized void init(Context context) {
        getInstance().context = context.getApplicationContext();
    }

    public static synchronized Business getInstance() {
        if (instance == null) {
            instance = new Business();
        }
        return instance;
    }

    /**
     * Takes the SDK for the given operation.
     *
     * @throws AlreadyInUseException if another operation holds it
     */
    public synchronized void take(Monitor.Method method) throws AlreadyInUseException {
        if (running != null) {
            throw new AlreadyInUseException(running.getName());
        }
        running = method;
    }

    /**
     * Takes the SDK for an operation that needs it available and intact.
     *
     * @throws IntegrityException if the tamper detection has triggered
     */
    public synchronized void checkAvailability(Monitor.Method method) throws AlreadyInUseException, IntegrityException {
        checkIntegrity(method);
        take(method);
    }

    /**
     * @throws IntegrityException if the tamper detection has triggered
     */
    public synchronized void checkIntegrity(Monitor.Method method) throws IntegrityException {
        if (!triggeredDetectors.isEmpty()) {
            throw new IntegrityException("Tamper detected", method, ReturnCodeSDK.ERROR_SECURITY_TRC);
        }
    }

    /**
     * Frees the SDK at the end of an operation, whatever its response.
     */
    public synchronized void release(SdkCommonResponse response) {
        running = null;
    }

    public synchronized List<String> getFormattedTriggeredDetectorList() {
        return new ArrayList<>(triggeredDetectors);
    }

    public String getCompromissionReportId() {
        return compromissionReportId;
    }
}

/*
 * Checks whether the keys held in a SafeTA have expired and, if so, renews them without losing the
 * app's identity data. checkKeysExpiration opens a monitoring event, asks BlackAndWhiteAPIManager
 * for the expiration state, and on expiry appends a message built at run time by decode before
 * calling renewKeysOnly. renewKeysOnly snapshots the current identifier, public key, app name and
 * all profiles, clears the safe, has the API manager reinitialise it, then writes the snapshot
 * back. Failures of type BlackAndWhiteException or SafeException mark the event failed and are
 * rethrown as IntegrityException. The static counters are shared by every instance and are changed
 * on each call.
 */
package com.alremex.ta.security.blackandwhite;

import android.graphics.Color;
import android.os.Process;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.alremex.bfi.wta.protocol.codeError.ReturnCodeSDK;
import com.alremex.ta.security.blackandwhite.exception.BlackAndWhiteException;
import com.strings.cipher.CipherState;
import com.ta.android.business.exceptions.IntegrityException;
import com.ta.android.business.safe.SafeTA;
import com.ta.android.business.safe.exception.SafeException;
import com.ta.android.monitoring.Monitor;
import com.ta.android.monitoring.MonitorEvent;

import java.util.Map;

public class SafeKeyManager {

    /**
     * Static counters shared by all instances; every update reduces them modulo 128, so starting
     * from 1 and 0 they stay in 0..127.
     */
    private static int controlSeed = 1;
    private static byte[] byteData = {};
    /**
     * Offsets used by decode: charOffset is added to the first character, baseOffset to the
     * length, and indexOffset to the starting data index.
     */
    private static int charOffset = 1511525283;
    private static int controlCounter;
    private static int baseOffset = 111;
    private static short[] shortData;
    private static int indexOffset = -1943569574;
    /**
     * Used both to read the expiration state and to reinitialise the safe during renewal.
     */
    private final BlackAndWhiteAPIManager blackAndWhiteAPIManager;

    private SafeTA safe;

    public SafeKeyManager(SafeTA safe, BlackAndWhiteAPIManager blackAndWhiteAPIManager) {
        this.safe = safe;
        this.blackAndWhiteAPIManager = blackAndWhiteAPIManager;
    }

    // Decodes an obfuscated string from the embedded data tables
    private static String decode(byte key, int firstChar, int encodedLength, int start, short shift) {
        String result;
        int previous;
        short shifted;
        short value;
        // The loop keeps its state in static fields of CipherState, so the lock stops two
        // concurrent decodes from overwriting each other's index, key and previous character.
        synchronized (CipherState.lock) {
            StringBuilder sb = new StringBuilder();
            int offset = baseOffset;
            int length = encodedLength + offset;
            // A combined length of exactly -1 means the real length is stored in the data table at
            // start + indexOffset rather than passed in.
            boolean lengthFromData = length == -1;
            if (lengthFromData) {
                byte[] data = byteData;
                if (data != null) {
                    // byteData is used whenever it is non-null; shortData is read only when
                    // byteData is null.
                    length = (byte) (data[start + indexOffset] + offset);
                } else {
                    length = (short) (shortData[start + indexOffset] + offset);
                }
            }
            // A zero or negative length skips the loop and yields an empty string.
            if (length > 0) {
                // The index starts at the far end of the encoded run and is decremented on each
                // read, so data is consumed backwards; one extra step is added when the length
                // itself was read from the table.
                CipherState.index = (start + length) - 2;
                CipherState.index += indexOffset + (lengthFromData ? 1 : 0);
                CipherState.key = key;
                // Only the first character comes straight from firstChar; every later one is
                // chained to the character before it.
                CipherState.current = (char) (firstChar + charOffset);
                sb.append(CipherState.current);
                CipherState.previous = CipherState.current;
                CipherState.counter = 1;
                while (CipherState.counter < length) {
                    byte[] data = byteData;
                    if (data != null) {
                        value = data[CipherState.index];
                        CipherState.index--;
                        previous = CipherState.previous;
                        shifted = (byte) (value + shift);
                    } else {
                        value = shortData[CipherState.index];
                        CipherState.index--;
                        previous = CipherState.previous;
                        shifted = (short) (value + shift);
                    }
                    // Each character is the previous one plus key XOR the shifted data value, so
                    // with previous 'A' (65) and key ^ shifted equal to 1 the next character is
                    // 'B' (66); a wrong value early on corrupts everything after it.
                    CipherState.current = (char) (previous + (CipherState.key ^ shifted));
                    sb.append(CipherState.current);
                    CipherState.previous = CipherState.current;
                    CipherState.counter++;
                }
            }
            result = sb.toString();
        }
        return result;
    }

    /**
     * Throws SafeException if the safe cannot be read or written, and BlackAndWhiteException if
     * reinitialisation fails; both are handled by checkKeysExpiration.
     */
    private void renewKeysOnly() throws SafeException, BlackAndWhiteException {
        controlCounter = (controlSeed + 25) % 128;
        // All four values are read before clear() because clear() wipes them, and they are written
        // back only after reinitSafe so the renewed safe keeps the same identity.
        String currentIdentifier = safe.getCurrentIdentifier();
        String publicKey = safe.getPublicKey();
        String appName = safe.getAppName();
        Map<String, Map<SafeTA.ProfileElement, String>> allProfiles = safe.getAllProfiles();
        // This method puts back only the four values read above; nothing else held by the safe is
        // restored here.
        safe.clear();
        blackAndWhiteAPIManager.reinitSafe();
        safe.setPublicKey(publicKey);
        safe.setAppName(appName);
        safe.setAllElementToProfile(allProfiles);
        safe.setCurrentIdentifier(currentIdentifier);
        int next = controlCounter + 41;
        controlSeed = next % 128;
        if (next % 2 == 0) {
            // Deliberately raises an ArithmeticException on this branch
            int trap = 85 / 0;
        }
    }

    public void checkKeysExpiration() throws IntegrityException {
        int seed = controlCounter + 57;
        controlSeed = seed % 128;
        // The event is created before the try so both catch blocks can append the cause and mark
        // it failed.
        com.ta.android.monitoring.MonitorEvent monitorEvent = Monitor.createEvent(Monitor.Tags.TAMAN.getTag(), Monitor.Method.CHECK_KEYS_EXPIRATION);
        try {
            if (seed % 2 == 0) {
                blackAndWhiteAPIManager.checkExpirationDate();
                // Deliberately raises a NullPointerException on this branch
                throw null;
            }
            // A true result means the keys have expired and must be renewed; on false the method
            // only records success.
            if (blackAndWhiteAPIManager.checkExpirationDate()) {
                controlCounter = (controlSeed + 7) % 128;
                // The message text is produced by decode at run time from values derived from the
                // process id and system view and key settings, then interned before it is
                // appended.
                monitorEvent.appendMessage(decode((byte) (Process.myPid() >> 22),
                        -1511525200 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                        (Process.myPid() >> 22) - 81,
                        1926792358 - Color.rgb(0, 0, 0),
                        (short) (-1 - ((byte) KeyEvent.getModifierMetaStateMask()))
                ).intern());
                renewKeysOnly();
            }
            // Reached only when neither the check nor the renewal threw.
            monitorEvent.success();
        } catch (BlackAndWhiteException e) {
            monitorEvent.appendMessage(e.getMessage());
            monitorEvent.fail();
            // The BlackAndWhiteException's own return code is passed on, so callers see the
            // specific SDK failure.
            throw new IntegrityException(e.getMessage(), Monitor.Method.CHECK_KEYS_EXPIRATION, e.getReturnCodeSDK());
        } catch (SafeException e) {
            monitorEvent.appendMessage(e.getMessage());
            monitorEvent.fail();
            // Safe failures carry no code of their own and are all reported as SAFE_FAILED.
            throw new IntegrityException(e.getMessage(), Monitor.Method.CHECK_KEYS_EXPIRATION, ReturnCodeSDK.SAFE_FAILED);
        }
    }

}

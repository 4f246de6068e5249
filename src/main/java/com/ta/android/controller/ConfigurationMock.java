/*
 * Chooses which EnrolmentController implementation the controller layer uses. The constructor
 * reads GLOBAL_MOCK and a class name from decoded constants and sets every per-operation flag to
 * true. getEnrolmentController then either loads a class by a decoded name through verify, which
 * creates an instance reflectively, or builds an EnrolmentControllerImpl. decryptString rebuilds
 * each constant from a slice of charTable described by four ints, optionally undoing a running
 * delta, then rotating, reversing and shifting the characters. All of this runs under
 * DeltaCharCipher.lock because the cursor is shared static state.
 */
package com.ta.android.controller;

import com.strings.cipher.DeltaCharCipher;
import com.ta.android.controller.network.EnrolmentController;
import com.ta.android.controller.network.impl.EnrolmentControllerImpl;

class ConfigurationMock {

    // Opaque counters updated along the control flow
    private static int flowState;
    private static int flowCounter = 1;

    /**
     * Boxed, but parseBoolean never returns null, so unboxing in getEnrolmentController cannot
     * fail.
     */
    public final Boolean GLOBAL_MOCK;
    public final String CLASS_CONTROLLER_ENROLMENT_MOCK;

    private final boolean MOCK_CONTROLLER_ENROLMENT;
    public final boolean MOCK_INIT_ENROLMENT;
    public final boolean MOCK_CHECK_CREDENTIALS;
    public final boolean MOCK_USER_DATA;
    public final boolean MOCK_REACTIVATION;

    public ConfigurationMock() {
        // parseBoolean yields true only for "true" in any letter case; anything else, null
        // included, gives false.
        GLOBAL_MOCK = Boolean.parseBoolean(decryptString("", new int[]{}, true).intern());
        CLASS_CONTROLLER_ENROLMENT_MOCK = decryptString("", new int[]{}, true).intern();

        MOCK_CONTROLLER_ENROLMENT = true;
        MOCK_INIT_ENROLMENT = true;
        MOCK_CHECK_CREDENTIALS = true;
        MOCK_USER_DATA = true;
        MOCK_REACTIVATION = true;
    }

    public EnrolmentController getEnrolmentController() {
        if (GLOBAL_MOCK) {
            int step = flowCounter + 5;
            flowState = step % 128;
            String classname;
            if (step % 2 == 0)
                classname = decryptString("", new int[]{}, true).intern();
            else
                classname = decryptString("", new int[]{}, false).intern();
            // verify returns null when the class cannot be loaded or created, so this can return
            // null; a class that does not implement EnrolmentController raises ClassCastException
            // here.
            EnrolmentController controller = (EnrolmentController) verify(classname);
            step = flowCounter + 5;
            flowState = step % 128;
            return controller;
        } else {
            EnrolmentController controller = new EnrolmentControllerImpl();
            int step = flowState + 123;
            flowCounter = step % 128;
            return controller;
        }
    }

    /**
     * Creates an instance through the class's no-arg constructor. ClassNotFound, IllegalAccess and
     * Instantiation failures return null; exceptions thrown by the constructor itself propagate.
     */
    public Object verify(String classname) {
        int step = flowState + 99;
        flowCounter = step % 128;
        Object object = null;

        try {
            if (step % 2 != 0) {
                object = Class.forName(classname).newInstance();
            } else {
                Class.forName(classname).newInstance();
                throw null;
            }
        } catch (ClassNotFoundException | IllegalAccessException | InstantiationException e) {
            return object;
        }

        step = flowState + 1;
        flowCounter = step % 128;
        return object;
    }

    private static char[] charTable = {};

    // Decodes an obfuscated string constant
    private static String decryptString(String text, int[] receivedChars, boolean reverse) {
        try {
            byte[] var_text;
            var_text = text != null ? text.getBytes("") : null;

            synchronized (DeltaCharCipher.lock) {
                // receivedChars must hold at least four ints: [0] start index in charTable, [1]
                // count, [2] shift, [3] rotation. A shorter array raises an exception, which is
                // rethrown unchecked.
                int length = receivedChars[0];
                int key = receivedChars[1];
                int offset = receivedChars[2];
                int hope = receivedChars[3];
                char[] table = charTable;
                char[] decoded = new char[key];
                // Copies key characters starting at charTable[length].
                System.arraycopy(table, length, decoded, 0, key);
                if (var_text != null) {
                    char[] buffer = new char[key];
                    char valuePrecedent = 0;
                    for (DeltaCharCipher.cursor = 0; DeltaCharCipher.cursor < key; DeltaCharCipher.cursor++) {
                        // Each character becomes slice char * 2, plus 1 when the matching byte
                        // equals 1, minus the previous output; for example, slice 5, flag byte 1
                        // and previous 3 give 10 + 1 - 3 = 8. text needs at least key bytes.
                        buffer[DeltaCharCipher.cursor] = var_text[DeltaCharCipher.cursor] == 1 ?
                                (char) ((decoded[DeltaCharCipher.cursor] << 1) + 1 - valuePrecedent) :
                                (char) ((decoded[DeltaCharCipher.cursor] << 1) - valuePrecedent);
                        valuePrecedent = buffer[DeltaCharCipher.cursor];
                    }
                    decoded = buffer;
                }

                // Rotates left by hope: with key 5 and hope 2, "abcde" becomes "cdeab".
                if (hope > 0) {
                    char[] buffer = new char[key];
                    System.arraycopy(decoded, 0, buffer, 0, key);
                    System.arraycopy(buffer, 0, decoded, key - hope, hope);
                    System.arraycopy(buffer, hope, decoded, 0, key - hope);
                }

                if (reverse) {
                    char[] reversed = new char[key];
                    for (DeltaCharCipher.cursor = 0; DeltaCharCipher.cursor < key; DeltaCharCipher.cursor++) {
                        reversed[DeltaCharCipher.cursor] = decoded[key - DeltaCharCipher.cursor - 1];
                    }
                    decoded = reversed;
                }

                if (offset > 0) {
                    for (DeltaCharCipher.cursor = 0; DeltaCharCipher.cursor < key; DeltaCharCipher.cursor++) {
                        // Subtracts the shift from each character; for example, 'd' (100) with
                        // shift 3 becomes 'a' (97).
                        decoded[DeltaCharCipher.cursor] = (char) (decoded[DeltaCharCipher.cursor] - receivedChars[2]);
                    }
                }

                return new String(decoded);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}

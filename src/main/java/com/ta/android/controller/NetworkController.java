/*
 * Front for enrolment requests. Before forwarding, each public method refreshes
 * enrolmentController through setEnrolmentController, except where a false ConfigurationMock flag
 * skips that step. It then returns the controller's response, and NetworkException from the
 * controller reaches the caller. setEnrolmentController loads a class reflectively through
 * ConfigurationMock.verify when GLOBAL_MOCK and the passed flag are both true; otherwise it asks
 * ConfigurationMock.getEnrolmentController. Either way, the chosen controller is given the
 * Business and Network passed to the constructor. decryptString maps bytes or chars through
 * charTable minus charShift while holding ByteDecodeState.lock.
 */
package com.ta.android.controller;

import android.view.ViewConfiguration;

import com.strings.cipher.ByteDecodeState;
import com.ta.android.business.Business;
import com.ta.android.controller.network.EnrolmentController;
import com.ta.android.exception.NetworkException;
import com.ta.android.network.Network;
import com.ta.android.protocol.enums.AuthenticationFactorType;
import com.ta.android.protocol.enums.CredentialType;
import com.ta.android.protocol.request.object.Credential;
import com.ta.android.protocol.request.object.SeaTokenProperty;
import com.ta.android.protocol.response.FOMOBV2Response;
import com.ta.android.protocol.response.SeaTokenCredentialResponse;
import com.ta.android.protocol.response.SeaTokenInitResponse;
import com.ta.android.protocol.response.SeaTokenPropertiesRegisterResponse;
import com.ta.android.protocol.response.SeaTokenReactivationResponse;

import java.util.List;
import java.util.Map;

public class NetworkController {

    private Business business;
    private Network network;
    private ConfigurationMock configurationMock;
    /**
     * Null until setEnrolmentController has run; if a flag skips that step on the first call,
     * forwarding meets a null controller.
     */
    private EnrolmentController enrolmentController;

    public NetworkController(Business business, Network network) {
        // Each NetworkController builds its own ConfigurationMock, so the mock constants are
        // decoded at construction time.
        configurationMock = new ConfigurationMock();
        this.business = business;
        this.network = network;
    }

    private static char[] charTable = {};

    // Decodes an obfuscated string constant
    private static String decryptString(String text, String var_receivedBytes, int[] receivedChars, int callerLength) {
        try {
            byte[] var_text;
            // ISO-8859-1 turns each char into one byte, but Java bytes are signed, so chars 128 to
            // 255 become negative codes before callerLength is added.
            var_text = var_receivedBytes != null ? var_receivedBytes.getBytes("ISO-8859-1") : null;
            char[] var_receivedChars = text != null ? text.toCharArray() : null;

            synchronized (ByteDecodeState.lock) {
                char[] var_translatedChars = charTable;
                // charShift, 158, is subtracted from every table entry that is looked up.
                int var_translatedLength = charShift;

                if (var_isBytes) {
                    ByteDecodeState.length = var_text.length;
                    char[] var_characters;
                    var_characters = new char[ByteDecodeState.length];
                    for (ByteDecodeState.cursor = 0; ByteDecodeState.cursor < ByteDecodeState.length; ByteDecodeState.cursor++) {
                        // Reads the bytes in reverse: for bytes {b0, b1, b2}, output[0] =
                        // charTable[b2 + callerLength] - 158.
                        var_characters[ByteDecodeState.cursor] = (char) (var_translatedChars[var_text[ByteDecodeState.length - 1 - ByteDecodeState.cursor] + callerLength] - var_translatedLength);
                    }
                    return new String(var_characters);
                }

                if (var_isChar) {
                    ByteDecodeState.length = var_receivedChars.length;
                    char[] var_characters;
                    var_characters = new char[ByteDecodeState.length];

                    for (ByteDecodeState.cursor = 0; ByteDecodeState.cursor < ByteDecodeState.length; ByteDecodeState.cursor++) {
                        var_characters[ByteDecodeState.cursor] = (char) (var_translatedChars[var_receivedChars[ByteDecodeState.length - 1 - ByteDecodeState.cursor] - callerLength] - var_translatedLength);
                    }

                    return new String(var_characters);
                }

                ByteDecodeState.length = receivedChars.length;
                char[] var_characters;
                var_characters = new char[ByteDecodeState.length];

                for (ByteDecodeState.cursor = 0; ByteDecodeState.cursor < ByteDecodeState.length; ByteDecodeState.cursor++) {
                    var_characters[ByteDecodeState.cursor] = (char) (var_translatedChars[receivedChars[ByteDecodeState.length - 1 - ByteDecodeState.cursor] - callerLength] - var_translatedLength);
                }

                return new String(var_characters);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }

    }

    private static int charShift = 158;
    // Opaque counters updated along the control flow
    private static int flowState;
    private static int flowCounter = 1;
    private static boolean var_isBytes = true;
    private static boolean var_isChar = true;

    private void setEnrolmentController(Boolean instrumentTest) {
        int i = flowCounter + 27;
        flowState = i % 128;
        // The conditional gives 20 only when GLOBAL_MOCK is true, so the reflective branch needs
        // both GLOBAL_MOCK and instrumentTest; a null instrumentTest would fail on unboxing.
        if ((!configurationMock.GLOBAL_MOCK ? 25 : 20) == 20 && instrumentTest) {
            // A null from verify reaches setConfiguration below as a NullPointerException.
            enrolmentController = (EnrolmentController) configurationMock.verify(decryptString(null, "", null, 127 + (ViewConfiguration.getPressedStateDuration() >> 16)).intern());
            int step = flowState + 109;
            flowCounter = step % 128;
        } else
            enrolmentController = configurationMock.getEnrolmentController();

        // Applied on every selection, so a newly created controller has business and network
        // before it serves a request.
        enrolmentController.setConfiguration(business, network);
    }

    public SeaTokenReactivationResponse reactivation(Integer customerId, Map<CredentialType, Credential> credentials) throws NetworkException {
        SeaTokenReactivationResponse mockResponse = null;
        int step = flowCounter + 55;
        flowState = step % 128;
        // reactivation is gated by MOCK_CHECK_CREDENTIALS too; when it is false, the controller
        // from an earlier call is reused.
        if (configurationMock.MOCK_CHECK_CREDENTIALS)
            setEnrolmentController(Boolean.TRUE);
        mockResponse = enrolmentController.reactivation(customerId, credentials);
        step = flowCounter + 91;
        flowState = step % 128;

        if ((step % 2 != 0 ? 1 : 0) != 0) {
            int i = 53 / 0;
        }

        return mockResponse;
    }

    public SeaTokenCredentialResponse checkCredentials(Integer customerId, Map<CredentialType, Credential> credentials) throws NetworkException {
        SeaTokenCredentialResponse mockResponse = null;
        int step = flowState + 103;
        flowCounter = step % 128;
        if (configurationMock.MOCK_CHECK_CREDENTIALS)
            setEnrolmentController(Boolean.TRUE);
        mockResponse = enrolmentController.checkCredentials(customerId, credentials);
        step = flowState + 51;
        flowCounter = step % 128;
        if ((step % 2 == 0 ? 1 : 0) != 1)
            return mockResponse;
        else {
            int i2 = 6 / 0;
        }

        return mockResponse;
    }

    public SeaTokenInitResponse initEnrolment(List<AuthenticationFactorType> authenticationFactorTypes) throws NetworkException {
        int step = flowCounter + 119;
        flowState = step % 128;
        // The conditional gives 'C' only when MOCK_INIT_ENROLMENT is true, so only then is the
        // controller refreshed.
        if ((!configurationMock.MOCK_INIT_ENROLMENT ? '\f' : 'C') == 'C')
            setEnrolmentController(Boolean.TRUE);
        if (step % 2 == 0)
            return enrolmentController.initEnrolment(authenticationFactorTypes);
        else {
            enrolmentController.initEnrolment(authenticationFactorTypes);
            throw null;
        }
    }

    public FOMOBV2Response ping() throws NetworkException {
        int step = flowCounter + 57;
        flowState = step % 128;
        // ping reselects the controller unconditionally, with no flag check.
        setEnrolmentController(Boolean.TRUE);
        FOMOBV2Response mockResponse = enrolmentController.ping();
        step = flowState + 87;
        flowCounter = step % 128;

        return mockResponse;
    }

    public SeaTokenPropertiesRegisterResponse seaTokenProperties(Integer appId, List<SeaTokenProperty> properties) throws NetworkException {
        SeaTokenPropertiesRegisterResponse mockResponse = null;
        int step = flowCounter + 99;
        flowState = step % 128;
        if ((step % 2 != 0 ? 0 : 1) != 0) {
            // Both branches refresh the controller and forward the properties in the same way.
            setEnrolmentController(Boolean.TRUE);
            mockResponse = enrolmentController.seaTokenProperties(appId, properties);
        } else {
            setEnrolmentController(Boolean.TRUE);
            mockResponse = enrolmentController.seaTokenProperties(appId, properties);
            int i = 60 / 0;
        }

        return mockResponse;
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

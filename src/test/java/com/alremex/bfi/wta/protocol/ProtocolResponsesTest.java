/*
 * Checks the protocol layer's JSON parsing and error-code mapping with Gson and plain calls.
 * Response containers take their fields from the JSON keys used here, and an absent response
 * object still yields a non-null inner response. Server error codes turn into SDK codes: a known
 * code becomes a fixed SDK code and label, and an unknown one passes its own code and label
 * through. The high-code lookup returns the matching ReturnCodeSDK constant, or null when none
 * matches.
 */
package com.alremex.bfi.wta.protocol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.alremex.bfi.sea.protocol.common.SEAProfil;
import com.alremex.bfi.wta.protocol.codeError.CodeErrorGetter;
import com.alremex.bfi.wta.protocol.codeError.ReturnCodeSDK;
import com.alremex.bfi.wta.protocol.codeError.ServerCodeMap;
import com.alremex.bfi.wta.protocol.common.SdkCommonResponse;
import com.alremex.bfi.wta.protocol.exceptions.WTAServerException;
import com.alremex.bfi.wta.protocol.response.OOB.containers.CheckVersionResponse;
import com.alremex.bfi.wta.protocol.response.OOB.containers.NotifyActionResponse;
import com.google.gson.Gson;

import org.junit.Test;

public class ProtocolResponsesTest {

    /**
     * One Gson instance serves every parse, so the keys written in these strings must match the
     * names the containers bind.
     */
    private final Gson gson = new Gson();

    @Test
    public void serverResponsesAreReadFromTheirJsonKeys() {
        NotifyActionResponse notify = gson.fromJson(
                "{\"response\":{\"returnCode\":\"00\",\"returnLabel\":\"OK\"}}", NotifyActionResponse.class);
        assertEquals("00", notify.getResponse().getReturnCode());
        assertEquals("OK", notify.getResponse().getReturnLabel());

        // An empty object still gives a non-null inner response, so callers can call getResponse()
        // before checking its list. The list itself stays null rather than empty.
        CheckVersionResponse empty = gson.fromJson("{}", CheckVersionResponse.class);
        assertNotNull(empty.getResponse());
        assertNull(empty.getResponse().getSeaUserDataReturnList());

        // nbPendingTrs arrives as a JSON string and is kept as the string "2", not turned into a
        // number.
        SEAProfil profil = gson.fromJson("{\"alias\":\"main\",\"nbPendingTrs\":\"2\"}", SEAProfil.class);
        assertEquals("2", profil.getNbPendingTrs());
    }

    @Test
    public void knownServerCodeMapsToItsSdkCode() {
        // The lookup keys on the code carried by the exception. The third constructor argument is
        // the label that the unmapped case hands back.
        SdkCommonResponse response = ServerCodeMap.get(new WTAServerException("SEA_P_CPI_01", "changePin", "bad pin"));
        assertEquals("14", response.getSdkReturnCode());
        assertEquals("ERROR_INVALID_PIN", response.getSdkReturnLabel());
    }

    @Test
    public void unknownServerCodeFallsBackToTechnicalWithTheServerCodeAndLabel() {
        // An unmapped code is not replaced: the response carries the server's own code and label,
        // here "SEA_X_42" and "strange".
        SdkCommonResponse code = ServerCodeMap.get(new WTAServerException("SEA_X_42", "notify", "strange"));
        assertEquals("SEA_X_42", code.getSdkReturnCode());
        assertEquals("strange", code.getSdkReturnLabel());
        // Pins the technical error constant at code "99" and label "ERROR_TECHNICAL", apart from
        // the fallback response above.
        assertEquals("99", ReturnCodeSDK.ERROR_TECHNICAL.getCode());
        assertEquals("ERROR_TECHNICAL", ReturnCodeSDK.ERROR_TECHNICAL.getLabel());
    }

    @Test
    public void highCodeLookupFindsTheFirstConstantWithThatCode() {
        CodeErrorGetter getter = new CodeErrorGetter();
        assertEquals(ReturnCodeSDK.OK, getter.getErrorCodeHigh("00"));
        // A code with no matching constant gives null instead of a default, so callers must check
        // for it.
        assertNull(getter.getErrorCodeHigh("no such code"));
    }
}

/*
 * Runs the PIN operations for the device's activated identifier against the TA server. Every
 * request takes its seaId from the wrapper's current identifier, so these calls only address an
 * activated device, and no state is kept between them. changePin makes two server calls in order:
 * it first sends the current PIN, then finalizes with the new one. Each method wraps its exchange
 * in TaCalls.run, so the caller gets a return code and never an exception.
 */
package com.alremex.bfi.wta.high.client;

import android.content.Context;

import com.alremex.bfi.sea.protocol.common.SEAAuthData;
import com.alremex.bfi.sea.protocol.common.SEAPinData;
import com.alremex.bfi.sea.wrapper.client.Wrapper;
import com.alremex.bfi.wta.protocol.common.SdkCommonResponse;
import com.alremex.bfi.wta.protocol.common.SdkRequest;
import com.alremex.bfi.wta.protocol.request.OOB.Objects.ChangePinActionRequestObject;
import com.alremex.bfi.wta.protocol.request.OOB.Objects.FinalizeChangePinActionRequestObject;
import com.alremex.bfi.wta.protocol.request.OOB.Objects.InitChangePinActionRequestObject;
import com.alremex.bfi.wta.protocol.request.OOB.Objects.TestAuthenticationRequestObject;
import com.alremex.bfi.wta.protocol.request.OOB.containers.ChangePinActionRequest;
import com.alremex.bfi.wta.protocol.request.OOB.containers.FinalizeChangePinActionRequest;
import com.alremex.bfi.wta.protocol.request.OOB.containers.InitChangePinActionRequest;
import com.alremex.bfi.wta.protocol.request.OOB.containers.TestAuthenticationRequest;

import java.util.List;

/**
 * The client of the PIN authentication factor: checking the PIN and changing it. A PIN is sent
 * only in its protected form.
 */
public class PinChange extends Client {

    /**
     * wrapperSea supplies the identifier, the terminal information and the protection applied to
     * each PIN.
     */
    public PinChange(Wrapper wrapperSea, Context context) {
        super(wrapperSea, context);
    }

    /**
     * Sends only the identifier and the terminal information, with no PIN. The response carries a
     * return code and no data list.
     */
    public SdkCommonResponse initChangePin() {
        SdkCommonResponse response = new SdkCommonResponse();
        return TaCalls.run(response, () -> {
            InitChangePinActionRequestObject init = new InitChangePinActionRequestObject();
            init.setSeaId(wrapperSea.getCurrentIdentifier());
            init.setSeaTerminalInformations(wrapperSea.getSeaTerminalInformation());
            InitChangePinActionRequest request = new InitChangePinActionRequest();
            request.setInitChangePinAction(init);
            // The checked answer is discarded; only a refusal or a failure matters here.
            TaCalls.check(TaCalls.send(taService.getApi().initChangePinAction(request)).getResponse(), "initChangePin");
        });
    }

    /**
     * Changes the PIN: the current one ("PIN" of the list) is checked first, then the new one
     * ("NEW_PIN") replaces it.
     */
    public SdkCommonResponse changePin(List<? extends SdkRequest> requests) {
        SdkCommonResponse response = new SdkCommonResponse();
        return TaCalls.run(response, () -> {
            ChangePinActionRequestObject change = new ChangePinActionRequestObject();
            change.setSeaId(wrapperSea.getCurrentIdentifier());
            change.setSeaTerminalInformations(wrapperSea.getSeaTerminalInformation());
            // The current PIN is protected under the SEAAuthData class name, the same as in
            // checkPin.
            change.setSeaTrustedData(wrapperSea.protect(SEAAuthData.class.getSimpleName(), TaCalls.value(requests, "PIN")));
            ChangePinActionRequest request = new ChangePinActionRequest();
            request.setChangePinAction(change);
            // If this step is refused, check throws, the finalize request is never sent, and the
            // new PIN is not registered.
            TaCalls.check(TaCalls.send(taService.getApi().changePinAction(request)).getResponse(), "changePin");

            FinalizeChangePinActionRequestObject finalize = new FinalizeChangePinActionRequestObject();
            finalize.setSeaId(wrapperSea.getCurrentIdentifier());
            finalize.setSeaTerminalInformations(wrapperSea.getSeaTerminalInformation());
            // The new PIN is protected under SEAPinData, as registerPin does during enrollment,
            // and not as authentication data.
            finalize.setSeaTrustedPin(wrapperSea.protect(SEAPinData.class.getSimpleName(), TaCalls.value(requests, "NEW_PIN")));
            FinalizeChangePinActionRequest finalizeRequest = new FinalizeChangePinActionRequest();
            finalizeRequest.setFinalizeChangePinAction(finalize);
            TaCalls.check(TaCalls.send(taService.getApi().finalizeChangePinAction(finalizeRequest)).getResponse(), "finalizeChangePin");
        });
    }

    /**
     * Checks the PIN ("PIN" of the list) with the server.
     */
    public SdkCommonResponse checkPin(List<? extends SdkRequest> requests) {
        // Sends the protected PIN through testAutenticationAction, and the outcome is only the
        // return code that TaCalls.run sets.
        SdkCommonResponse response = new SdkCommonResponse();
        return TaCalls.run(response, () -> {
            TestAuthenticationRequestObject test = new TestAuthenticationRequestObject();
            test.setSeaId(wrapperSea.getCurrentIdentifier());
            test.setSeaTerminalInformation(wrapperSea.getSeaTerminalInformation());
            test.setSeaTrustedAuthData(wrapperSea.protect(SEAAuthData.class.getSimpleName(), TaCalls.value(requests, "PIN")));
            TestAuthenticationRequest request = new TestAuthenticationRequest();
            request.setTestAuthenticationAction(test);
            TaCalls.check(TaCalls.send(taService.getApi().testAutenticationAction(request)).getResponse(), "testAuthentication");
        });
    }
}

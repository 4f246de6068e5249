/*
 * Posts the fingerprint revocation to the server synchronously, on whichever thread runs it, and
 * then settles the outcome. A failed call, an empty body or any exception gives ERROR_TECHNICAL.
 * The return code "00" lets the listener's onFinish build the result from the signature. Any other
 * code goes through the listener's high-level error mapping. The outcome is then passed to
 * access$202, and a callback that is set receives what access$200 returns.
 */
package com.alremex.bfi.sea.wrapper.client.manager.biometric;

import com.alremex.bfi.wta.protocol.codeError.ReturnCodeSDK;
import com.alremex.bfi.wta.protocol.common.SdkCommonResponse;
import com.alremex.bfi.wta.protocol.request.OOB.containers.UnregisterAFActionRequest;
import com.alremex.bfi.wta.protocol.response.OOB.Objects.UnregisterAFActionResponseObject;
import com.alremex.bfi.wta.protocol.response.OOB.containers.UnregisterAFActionResponse;

import retrofit2.Response;

/**
 * Sends the signed revocation of the fingerprint to the server, off the main thread; once the
 * server agrees the listener finishes, and the callback gets the outcome.
 */
class AbstractBiometricListenerSignature$1 implements Runnable {

    /**
     * Compared as SERVER_OK.equals(code), so a null return code falls to the mapping branch
     * instead of throwing.
     */
    private static final String SERVER_OK = "00";

    public final AbstractBiometricListenerSignature this$0;
    public final UnregisterAFActionRequest val$request;
    public final String val$signature;

    public AbstractBiometricListenerSignature$1(AbstractBiometricListenerSignature listener,
            UnregisterAFActionRequest request, String signature) {
        this$0 = listener;
        val$request = request;
        val$signature = signature;
    }

    @Override
    public void run() {
        SdkCommonResponse response = new SdkCommonResponse();
        try {
            Response<UnregisterAFActionResponse> answer = AbstractBiometricListenerSignature.access$000(this$0)
                    .getTaService().getApi().revokeFPAction(val$request).execute();
            // A missing envelope and a missing inner response both end up as null, so the next
            // test reports them as a technical error instead of dereferencing them.
            UnregisterAFActionResponseObject body = answer.body() == null ? null : answer.body().getResponse();
            if (!answer.isSuccessful() || body == null) {
                response.setSdkReturnCodeAndLabel(ReturnCodeSDK.ERROR_TECHNICAL);
            } else if (SERVER_OK.equals(body.getReturnCode())) {
                response = this$0.onFinish(val$signature);
            } else {
                ReturnCodeSDK code = AbstractBiometricListenerSignature.access$100(this$0).getErrorCodeHigh(body.getReturnCode());
                // When the mapping yields null for an unknown code, ERROR_TECHNICAL is reported
                // instead.
                response.setSdkReturnCodeAndLabel(code != null ? code : ReturnCodeSDK.ERROR_TECHNICAL);
            }
        } catch (Exception e) {
            // Exceptions from execute() or from onFinish both land here; the locally built
            // response then carries ERROR_TECHNICAL.
            response.setSdkReturnCodeAndLabel(ReturnCodeSDK.ERROR_TECHNICAL);
        }
        // Reached on every branch, the exception one included, so the listener and callback are
        // given an outcome whatever happened.
        AbstractBiometricListenerSignature.access$202(this$0, response);
        if (this$0.callback != null) {
            this$0.callback.onAuthenticationFinish(AbstractBiometricListenerSignature.access$200(this$0));
        }
    }
}

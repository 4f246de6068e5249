/*
 * Drives device activation against the TA server and keeps the identifier the server hands out
 * between calls. initActivation stores the returned seaId in pendingSeaId. pushActivationData and
 * registerPin address pendingSeaId while it is set, and otherwise the wrapper's current
 * identifier. activate hands pendingSeaId to the wrapper and clears it once the server accepts,
 * and cancelActivation clears it without any server call. Each server exchange runs inside
 * TaCalls.run, so failures come back as return codes rather than exceptions, and activate relies
 * on initActivation having run first in the same instance.
 */
package com.alremex.bfi.wta.high.client;

import android.content.Context;

import com.alremex.bfi.sea.protocol.common.SEATrustedData;
import com.alremex.bfi.sea.protocol.common.SEATrustedDataDetail;
import com.alremex.bfi.sea.protocol.common.SEAPinData;
import com.alremex.bfi.sea.protocol.common.SEAUserData;
import com.alremex.bfi.sea.wrapper.client.Wrapper;
import com.alremex.bfi.wta.protocol.codeError.CodeErrorHighLevel;
import com.alremex.bfi.wta.protocol.common.SdkActivationCallbackRequest;
import com.alremex.bfi.wta.protocol.common.SdkCommonResponse;
import com.alremex.bfi.wta.protocol.common.SdkDataRequest;
import com.alremex.bfi.wta.protocol.common.SdkDataResponse;
import com.alremex.bfi.wta.protocol.common.SdkRequest;
import com.alremex.bfi.wta.protocol.request.OOB.Objects.ActivationByTokenAndCodeRequestObject;
import com.alremex.bfi.wta.protocol.request.OOB.Objects.InitEnrollmentActionRequestObject;
import com.alremex.bfi.wta.protocol.request.OOB.Objects.OTPRequestData;
import com.alremex.bfi.wta.protocol.request.OOB.Objects.RegisterPinActionRequestObject;
import com.alremex.bfi.wta.protocol.request.OOB.Objects.UserDataActionRequestObject;
import com.alremex.bfi.wta.protocol.request.OOB.Objects.WTATokenRequestData;
import com.alremex.bfi.wta.protocol.request.OOB.containers.ActivationByTokenAndCodeActionRequest;
import com.alremex.bfi.wta.protocol.request.OOB.containers.InitEnrollementActionRequest;
import com.alremex.bfi.wta.protocol.request.OOB.containers.RegisterPinActionRequest;
import com.alremex.bfi.wta.protocol.request.OOB.containers.UserDataActionRequest;
import com.alremex.bfi.wta.protocol.response.OOB.Objects.InitEnrollmentActionResponseObject;
import com.alremex.bfi.wta.protocol.response.OOB.Objects.UserDataActionResponseObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Activation of the device: the server gives an identifier (seaId) at initActivation, the
 * application pushes its activation data, and activate makes the identifier the device's own.
 */
public class Enrollment extends Client {

    public Configuration configuration;

    /**
     * The identifier given by initActivation, until activate or cancelActivation.
     */
    private String pendingSeaId;

    /**
     * wrapperSea is the source of the terminal information, the current identifier and the PIN
     * protection used by every call of this class.
     */
    public Enrollment(Wrapper wrapperSea, Context context) {
        super(wrapperSea, context);
    }

    public void setConfiguration(Configuration configuration) {
        this.configuration = configuration;
    }

    /**
     * Sends the terminal information with every key/value entry of the list except "type", since
     * the prefix is null. Each call overwrites any earlier pendingSeaId.
     */
    public SdkCommonResponse initActivation(List<? extends SdkRequest> requests) {
        SdkCommonResponse response = new SdkCommonResponse();
        // TaCalls.run returns this same response object, with OK on success, the mapped server
        // code on a refusal, ERROR_NETWORK on an IOException, and ERROR_TECHNICAL otherwise.
        return TaCalls.run(response, () -> {
            InitEnrollmentActionRequestObject init = new InitEnrollmentActionRequestObject();
            init.setSeaTerminalInformations(wrapperSea.getSeaTerminalInformation());
            init.setSeaTrustedUserDataList(trustedData(requests, null));
            InitEnrollementActionRequest request = new InitEnrollementActionRequest();
            request.setInitEnrolmentAction(init);
            // check throws when the server's code is not "00", so pendingSeaId and the data list
            // stay untouched on a refusal.
            InitEnrollmentActionResponseObject answer = TaCalls.check(
                    TaCalls.send(taService.getApi().initEnrolmentAction(request)).getresponse(), "initEnrolment");
            // pendingSeaId is only set after the server's answer passed check.
            pendingSeaId = answer.getSeaId();
            ArrayList<SdkDataResponse> data = TaCalls.userData(answer.getSeaUserDataReturnList());
            // Appended after the server's own entries so the caller can read the identifier from
            // the same list.
            data.add(new SdkDataResponse("seaId", pendingSeaId));
            response.setSdkDataResponseList(data);
        });
    }

    /**
     * Sends the activation data of the request list; "type" names the step (SEND_DATA, GEN_OTP,
     * CHECK_OTP...), the other entries are its data.
     */
    public SdkCommonResponse pushActivationData(List<? extends SdkRequest> requests) {
        SdkCommonResponse response = new SdkCommonResponse();
        return TaCalls.run(response, () -> {
            UserDataActionRequest request = new UserDataActionRequest();
            // A null prefix sends all entries except "type", while "type" itself goes into the
            // request's type field.
            request.setUserDataAction(userData(requests, null));
            UserDataActionResponseObject answer = TaCalls.check(
                    TaCalls.send(taService.getApi().userDataAction(request)).getResponse(), "userData");
            response.setSdkDataResponseList(TaCalls.userData(answer.getSeaUserDataReturnList()));
        });
    }

    /**
     * Activates the identifier given by initActivation with the OTP ("OTP") and the bank's token
     * ("belToken", "belTokenSignature") of the list. A callback in the list is told of the
     * outcome.
     */
    public SdkCommonResponse activate(List<? extends SdkRequest> requests) {
        // The return value of TaCalls.run is not needed here, because it fills this same object
        // and the callback must still run afterwards.
        SdkCommonResponse response = new SdkCommonResponse();
        TaCalls.run(response, () -> {
            OTPRequestData otp = new OTPRequestData();
            // Prefix "OTP" keeps entries whose key starts with it, such as "OTP". Each of the two
            // objects also carries the list's "type" value and the same seaId.
            otp.setUserData(userData(requests, "OTP"));
            WTATokenRequestData token = new WTATokenRequestData();
            // Prefix matching keeps both "belToken" and "belTokenSignature", since both keys start
            // with "belToken".
            token.setUserData(userData(requests, "belToken"));
            ActivationByTokenAndCodeRequestObject activation = new ActivationByTokenAndCodeRequestObject();
            activation.setOtp(otp);
            activation.setWtaToken(token);
            ActivationByTokenAndCodeActionRequest request = new ActivationByTokenAndCodeActionRequest();
            request.setRequestObject(activation);
            UserDataActionResponseObject answer = TaCalls.check(
                    TaCalls.send(taService.getApi().ActivationByTokenAndCodeAction(request)).getResponse(), "activation");
            // Reached only when check passed. On any failure, pendingSeaId is kept, so activate
            // can be retried with the same identifier.
            wrapperSea.setCurrentIdentifier(pendingSeaId);
            pendingSeaId = null;
            response.setSdkDataResponseList(TaCalls.userData(answer.getSeaUserDataReturnList()));
        });
        // Looked up after run so the callback also hears of exceptions that run turned into codes.
        // Only the first callback entry of the list is used.
        TAActivationCallback callback = callback(requests);
        if (callback != null) {
            // The constant is compared first, so a null return code falls into the error branch.
            if (CodeErrorHighLevel.OK.getValue().equals(response.getSdkReturnCode())) {
                // Progress is set to 100 before success is reported, and nothing is reported on
                // the error path.
                callback.onProgressUpdate(100);
                callback.onActivationSuccess(response.getSdkDataResponseList());
            } else {
                callback.onActivationError(response);
            }
        }
        return response;
    }

    /**
     * Registers the PIN ("PIN" of the list) of the device; only its protected form is sent.
     */
    public SdkCommonResponse registerPin(List<? extends SdkRequest> requests) {
        // Works both during activation (pendingSeaId set) and after it (current identifier). The
        // PIN goes through wrapperSea.protect under the SEAPinData class name, and the response
        // carries only a return code.
        SdkCommonResponse response = new SdkCommonResponse();
        return TaCalls.run(response, () -> {
            RegisterPinActionRequestObject pin = new RegisterPinActionRequestObject();
            pin.setSeaId(pendingSeaId != null ? pendingSeaId : wrapperSea.getCurrentIdentifier());
            pin.setSeaTerminalInformation(wrapperSea.getSeaTerminalInformation());
            pin.setSeaTrustedPin(wrapperSea.protect(SEAPinData.class.getSimpleName(), TaCalls.value(requests, "PIN")));
            RegisterPinActionRequest request = new RegisterPinActionRequest();
            request.setRegisterPinAction(pin);
            TaCalls.check(TaCalls.send(taService.getApi().registerPinAction(request)).getResponse(), "registerPin");
        });
    }

    /**
     * Only drops the local identifier and always answers OK; the wrapper's current identifier is
     * left as it is.
     */
    public SdkCommonResponse cancelActivation() {
        pendingSeaId = null;
        return new SdkCommonResponse(CodeErrorHighLevel.OK.getValue(), CodeErrorHighLevel.OK.getTag());
    }

    /**
     * Tells whether this device holds an activated identifier.
     */
    public SdkCommonResponse getStatusActivation() {
        // Only the wrapper's identifier counts, so a pending activation still reports
        // OK_NOT_REGISTERED.
        CodeErrorHighLevel status = wrapperSea.getCurrentIdentifier() != null
                ? CodeErrorHighLevel.OK_ALREADY_REGISTERED : CodeErrorHighLevel.OK_NOT_REGISTERED;
        return new SdkCommonResponse(status.getValue(), status.getTag());
    }

    /**
     * Shared by pushActivationData and activate: the seaId comes from pendingSeaId when set, else
     * from the wrapper, and type comes from the list's "type" entry.
     */
    private UserDataActionRequestObject userData(List<? extends SdkRequest> requests, String prefix) {
        UserDataActionRequestObject userData = new UserDataActionRequestObject();
        userData.setSeaId(pendingSeaId != null ? pendingSeaId : wrapperSea.getCurrentIdentifier());
        userData.setSeaTerminalInformation(wrapperSea.getSeaTerminalInformation());
        userData.setType(TaCalls.value(requests, "type"));
        userData.setSeaTrustedUserDataList(trustedData(requests, prefix));
        return userData;
    }

    /**
     * The key/value entries of the list (but "type"), or those whose key starts with the prefix.
     */
    private static List<SEATrustedDataDetail> trustedData(List<? extends SdkRequest> requests, String prefix) {
        List<SEATrustedDataDetail> details = new ArrayList<>();
        if (requests != null) {
            for (SdkRequest request : requests) {
                String key = request.getKey();
                // Example with prefix "OTP": the entry "OTP" is kept, "belToken" and "type" are
                // dropped, and a callback request is dropped because it is not an SdkDataRequest.
                // With a null prefix, an entry with a null key is kept.
                if (request instanceof SdkDataRequest && !"type".equals(key)
                        && (prefix == null || (key != null && key.startsWith(prefix)))) {
                    SEATrustedData data = new SEATrustedData();
                    // Every value is labelled as SEAUserData, whatever its key.
                    data.setClassName(SEAUserData.class.getSimpleName());
                    data.setData(((SdkDataRequest) request).getValue());
                    SEATrustedDataDetail detail = new SEATrustedDataDetail();
                    detail.setDataName(key);
                    detail.setSeaTrustedData(data);
                    details.add(detail);
                }
            }
        }
        return details;
    }

    /**
     * Returns the first SdkActivationCallbackRequest's value, or null when the list is null or
     * holds none.
     */
    private static TAActivationCallback callback(List<? extends SdkRequest> requests) {
        if (requests != null) {
            for (SdkRequest request : requests) {
                if (request instanceof SdkActivationCallbackRequest) {
                    return ((SdkActivationCallbackRequest) request).getValue();
                }
            }
        }
        return null;
    }
}

/*
 * Drives the fingerprint-factor operations against the server, and answers whether the device can
 * use a fingerprint at all. Each server operation builds a request stamped with the device's
 * identifier and terminal information, and sends it through the inherited TA service. TaCalls
 * checks the answer before any data is copied into an SdkCommonResponse. isAFAvailable instead
 * asks Android alone and makes no server call. The PinChange child built in the constructor gets
 * its configuration and TA service from this class's setters.
 */
package com.alremex.bfi.wta.high.client;

import android.app.KeyguardManager;
import android.content.Context;
import android.hardware.biometrics.BiometricManager;
import android.os.Build;

import com.alremex.bfi.sea.protocol.common.SEAClearData;
import com.alremex.bfi.sea.wrapper.client.Wrapper;
import com.alremex.bfi.wta.protocol.codeError.CodeErrorHighLevel;
import com.alremex.bfi.wta.protocol.common.ConfigurationData;
import com.alremex.bfi.wta.protocol.common.SdkCommonResponse;
import com.alremex.bfi.wta.protocol.common.SdkDataRequest;
import com.alremex.bfi.wta.protocol.common.SdkDataResponse;
import com.alremex.bfi.wta.protocol.common.SdkRequest;
import com.alremex.bfi.wta.protocol.network.ta.TaService;
import com.alremex.bfi.wta.protocol.request.OOB.Objects.GetChallengeKeyActionRequestObject;
import com.alremex.bfi.wta.protocol.request.OOB.Objects.InitAuthenticationActionRequestObject;
import com.alremex.bfi.wta.protocol.request.OOB.Objects.RegisterAFActionRequestObject;
import com.alremex.bfi.wta.protocol.request.OOB.containers.GetChallengeKeyActionRequest;
import com.alremex.bfi.wta.protocol.request.OOB.containers.InitAuthenticationActionRequest;
import com.alremex.bfi.wta.protocol.request.OOB.containers.RegisterAFActionRequest;
import com.alremex.bfi.wta.protocol.response.OOB.Objects.InitAuthenticationActionResponseObject;
import com.alremex.bfi.wta.protocol.response.OOB.Objects.RegisterAFActionResponseObject;
import com.ta.android.network.Network;

import java.util.ArrayList;
import java.util.List;

/**
 * The authentication factors of the device: the fingerprint, registered with the server, and the
 * PIN, whose client is the child that gets the same configuration and server.
 */
public class AuthenticationFactor extends Client {

    public final Network network;

    /**
     * Built with the same wrapper and context as this client; its configuration and service are
     * pushed in by the setters below.
     */
    public final PinChange pin;

    public AuthenticationFactor(Wrapper wrapperSea, Context context, Network network) {
        super(wrapperSea, context);
        this.network = network;
        this.pin = new PinChange(wrapperSea, context);
    }

    public AuthenticationFactor(Wrapper wrapperSea, Context context) {
        // Leaves network null.
        this(wrapperSea, context, null);
    }

    public void setConfigurationDataForChildren(ConfigurationData configurationData) {
        pin.setConfigurationData(configurationData);
    }

    /**
     * This method and setCredentialTaService both give the service to pin only; this object's own
     * taService is left unchanged.
     */
    public void setTaServiceForChildren(TaService taService) {
        pin.setTaService(taService);
    }

    public void setCredentialBuilder(ConfigurationData builder) {
        // Forwards through pin.setBuilder, whereas setConfigurationDataForChildren goes through
        // pin.setConfigurationData.
        pin.setBuilder(builder);
    }

    public void setCredentialTaService(TaService taService) {
        pin.setTaService(taService);
    }

    /**
     * Opens an authentication of the factor "type" of the list; its other entries are sent as
     * clear data. The server's transaction id comes back as the data response "transactionId".
     */
    public SdkCommonResponse initAuthentication(List<? extends SdkRequest> requests) {
        SdkCommonResponse response = new SdkCommonResponse();
        return TaCalls.run(response, () -> {
            InitAuthenticationActionRequestObject init = new InitAuthenticationActionRequestObject();
            init.setSeaId(wrapperSea.getCurrentIdentifier());
            init.setSeaTerminalInformation(wrapperSea.getSeaTerminalInformation());
            init.setType(TaCalls.value(requests, "type"));
            // Every key/value entry other than "type" becomes clear data; see clearData.
            init.setSeaClearDataList(clearData(requests));
            InitAuthenticationActionRequest request = new InitAuthenticationActionRequest();
            request.setInitAuthenticationAction(init);
            InitAuthenticationActionResponseObject answer = TaCalls.check(
                    TaCalls.send(taService.getApi().initAuthenticationAction(request)).getResponse(), "initAuthentication");
            ArrayList<SdkDataResponse> data = TaCalls.userData(answer.getSeaUserDataReturnList());
            // The server's user data comes first and the transactionId entry is appended last. For
            // example, two user-data entries from the server give a list of three, ending with
            // transactionId.
            data.add(new SdkDataResponse("transactionId", answer.getTransactionId()));
            response.setSdkDataResponseList(data);
        });
    }

    /**
     * Asks the server for the challenge key that a fingerprint registration answers.
     */
    public SdkCommonResponse initRegisterAF(List<? extends SdkRequest> requests) {
        SdkCommonResponse response = new SdkCommonResponse();
        return TaCalls.run(response, () -> {
            GetChallengeKeyActionRequestObject challenge = new GetChallengeKeyActionRequestObject();
            challenge.setSeaId(wrapperSea.getCurrentIdentifier());
            challenge.setSeaTerminalInformation(wrapperSea.getSeaTerminalInformation());
            GetChallengeKeyActionRequest request = new GetChallengeKeyActionRequest();
            request.setGetChallengeKeyAction(challenge);
            // Only the check of the answer decides the outcome; nothing from the answer is copied
            // into the response.
            TaCalls.check(TaCalls.send(taService.getApi().getChallengeKeyAction(request)).getResponse(), "getChallengeKey");
        });
    }

    /**
     * Registers the factor "type" of the list with the server.
     */
    public SdkCommonResponse registerAF(List<? extends SdkRequest> requests) {
        SdkCommonResponse response = new SdkCommonResponse();
        return TaCalls.run(response, () -> {
            RegisterAFActionRequestObject register = new RegisterAFActionRequestObject();
            register.setSeaId(wrapperSea.getCurrentIdentifier());
            register.setSeaTerminalInformation(wrapperSea.getSeaTerminalInformation());
            register.setType(TaCalls.value(requests, "type"));
            register.setSeaClearDataList(clearData(requests));
            RegisterAFActionRequest request = new RegisterAFActionRequest();
            request.setRegisterAFAction(register);
            RegisterAFActionResponseObject answer = TaCalls.check(
                    TaCalls.send(taService.getApi().registerAFAction(request)).getResponse(), "registerAF");
            // The wrapper records the fingerprint status only after the answer has passed
            // TaCalls.check, and before the user data is copied.
            wrapperSea.registerFingerprintStatus();
            response.setSdkDataResponseList(TaCalls.userData(answer.getSeaUserDataReturnList()));
        });
    }

    /**
     * Tells whether the device can authenticate with a fingerprint: OK, or the AF code saying why
     * not (OS too old, no sensor, device not secured, no fingerprint enrolled).
     */
    public SdkCommonResponse isAFAvailable(List<? extends SdkRequest> requests) {
        CodeErrorHighLevel status;
        // BiometricManager and its canAuthenticate() exist only from API 29 (Q), so older systems
        // are reported without touching them.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            status = CodeErrorHighLevel.AF_01_OS_TOO_OLD;
        } else {
            KeyguardManager keyguard = context.getSystemService(KeyguardManager.class);
            // canAuthenticate() is read once, and that single result is tested against several
            // codes below.
            int biometric = context.getSystemService(BiometricManager.class).canAuthenticate();
            // Order matters here. Missing or unavailable hardware wins over an unsecured device,
            // which wins over having no enrolled fingerprint. For example, a device with a sensor,
            // no screen lock and no fingerprint reports AF_02_NOT_SECURED.
            if (biometric == BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE
                    || biometric == BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE) {
                status = CodeErrorHighLevel.AF_01_NOT_AVAILABLE;
            } else if (keyguard == null || !keyguard.isDeviceSecure()) {
                status = CodeErrorHighLevel.AF_02_NOT_SECURED;
            } else if (biometric == BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED) {
                status = CodeErrorHighLevel.AF_02_NO_FINGERPRINTS;
            } else {
                // Any other canAuthenticate result, success included, counts as available.
                status = CodeErrorHighLevel.OK;
            }
        }
        // The chosen status's value and tag become the response directly, without going through
        // TaCalls.run.
        return new SdkCommonResponse(status.getValue(), status.getTag());
    }

    /**
     * Turns each key/value request except "type" into clear data, keeping the list's order; a null
     * list gives an empty list. For example, [type=FP, pushId=X] yields one entry, pushId=X.
     */
    private static List<SEAClearData> clearData(List<? extends SdkRequest> requests) {
        List<SEAClearData> clearData = new ArrayList<>();
        if (requests != null) {
            for (SdkRequest request : requests) {
                if (request instanceof SdkDataRequest && !"type".equals(request.getKey())) {
                    SEAClearData data = new SEAClearData();
                    data.setDataName(request.getKey());
                    data.setData(((SdkDataRequest) request).getValue());
                    clearData.add(data);
                }
            }
        }
        return clearData;
    }
}

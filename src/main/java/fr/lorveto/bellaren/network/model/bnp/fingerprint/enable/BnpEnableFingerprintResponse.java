/*
 * Response bound to the BnpEnableFingerprintResponseData payload. Unknown JSON properties are
 * ignored, and getServiceByDefault reports the fixed name held in DEFAULT_SERVICE_NAME.
 */
package fr.lorveto.bellaren.network.model.bnp.fingerprint.enable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import fr.lorveto.shared.android.network.response.BaseResponse;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BnpEnableFingerprintResponse extends BaseResponse<BnpEnableFingerprintResponseData> {

    private static final String DEFAULT_SERVICE_NAME = "enableFingerPrint";

    @Override
    public String getServiceByDefault() {
        return DEFAULT_SERVICE_NAME;
    }

}

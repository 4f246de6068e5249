/*
 * Types BaseResponse with DummyResponseData as its data type and supplies the
 * saveCategorieCheckOff default service name. Unknown JSON keys are skipped.
 */
package fr.lorveto.bellaren.network.model.bnp.rop;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import fr.lorveto.shared.android.network.response.BaseResponse;
import fr.lorveto.shared.android.network.response.DummyResponseData;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SaveCheckingResponse extends BaseResponse<DummyResponseData> {
    // region [[ Public static fields ]]
    public static final String DEFAULT_SERVICE_NAME = "saveCategorieCheckOff";
    // endregion

    // region [[ Implemented methods ]]
    @JsonIgnore
    @Override
    public String getServiceByDefault() {
        // This constant is public, unlike the private ones in RopResponse and RibPdfResponse, so
        // other code can refer to the same service name. @JsonIgnore keeps it out of JSON.
        return DEFAULT_SERVICE_NAME;
    }
    // endregion
}

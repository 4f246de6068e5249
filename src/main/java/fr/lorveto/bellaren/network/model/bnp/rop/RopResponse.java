/*
 * Types BaseResponse with RopResponseData as its data type and supplies "rop" as the default
 * service name.
 */
package fr.lorveto.bellaren.network.model.bnp.rop;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import fr.lorveto.shared.android.network.response.BaseResponse;

@JsonIgnoreProperties(ignoreUnknown = true)
public final class RopResponse extends BaseResponse<RopResponseData> {

    // region [[ Private static fields ]]
    private static final String DEFAULT_SERVICE_NAME = "rop";
    // endregion

    // region [[ Implemented methods ]]
    @JsonIgnore
    @Override
    public String getServiceByDefault() {
        // @JsonIgnore on this getter keeps the constant out of JSON in both directions, so a
        // payload can neither override it nor see it emitted.
        return DEFAULT_SERVICE_NAME;
    }
    // endregion
}

package fr.lorveto.bellaren.network.model.bnp.status;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import fr.lorveto.shared.android.network.response.BaseResponse;

/**
 * Unknown JSON properties are skipped instead of failing deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class KeyPassStatusResponse extends BaseResponse<KeyPassStatusResponseData> {

    /**
     * Get the service name by default
     *
     * @return service default
     */
    @Override public String getServiceByDefault() {
        return "recupererStatut";
    }
}

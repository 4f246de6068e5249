/*
 * Typed response for the securities account call: BaseResponse carries its payload as
 * InfosCompteTitreResponseData, and this subclass adds only the default service name.
 */
package fr.lorveto.bellaren.network.model.bnp.securitiesaccount;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import fr.lorveto.shared.android.network.response.BaseResponse;

/**
 * Model for Securities Account informations
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class InfosCompteTitreResponse extends BaseResponse<InfosCompteTitreResponseData> {

    private static final String DEFAULT_SERVICE_NAME = "infosCompteTitre";

    /**
     * JsonIgnore keeps this name from being written out as a JSON property.
     */
    @Override
    @JsonIgnore
    public String getServiceByDefault() {
        return DEFAULT_SERVICE_NAME;
    }

}

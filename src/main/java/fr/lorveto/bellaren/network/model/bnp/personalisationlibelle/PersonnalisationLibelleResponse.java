/*
 * Response type for the majlblPerso service, typed on DummyResponseData so no specific payload
 * fields are bound.
 */
package fr.lorveto.bellaren.network.model.bnp.personalisationlibelle;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import fr.lorveto.shared.android.network.response.BaseResponse;
import fr.lorveto.shared.android.network.response.DummyResponseData;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PersonnalisationLibelleResponse extends BaseResponse<DummyResponseData> {

    public static final String DEFAULT_SERVICE_NAME = "majlblPerso";

    @JsonIgnore
    @Override
    public String getServiceByDefault() {
        return DEFAULT_SERVICE_NAME;
    }

}

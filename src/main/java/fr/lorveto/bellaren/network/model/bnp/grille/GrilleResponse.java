/*
 * Reply type for the grille service, carrying GrilleResponseData; the service name sits in a
 * public constant.
 */
package fr.lorveto.bellaren.network.model.bnp.grille;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import fr.lorveto.shared.android.network.response.BaseResponse;

@JsonIgnoreProperties(ignoreUnknown = true)
public final class GrilleResponse extends BaseResponse<GrilleResponseData> {

    public static final String DEFAULT_SERVICE_NAME = "grille";

    @JsonIgnore
    @Override
    public String getServiceByDefault() {
        return DEFAULT_SERVICE_NAME;
    }
}

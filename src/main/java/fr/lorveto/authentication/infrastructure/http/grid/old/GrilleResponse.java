/*
 * Jackson response wrapper whose payload is GrilleResponseData; unknown JSON keys are skipped.
 */
package fr.lorveto.authentication.infrastructure.http.grid.old;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import fr.lorveto.shared.android.network.response.BaseResponse;

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
public final class GrilleResponse extends BaseResponse<GrilleResponseData> {

    private static final String DEFAULT_SERVICE_NAME = "grille";

    @JsonIgnore
    @Override
    public String getServiceByDefault() {
        return DEFAULT_SERVICE_NAME;
    }
}

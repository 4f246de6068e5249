/*
 * Status response whose payload is KeyPassStatusResponseData; the only behaviour it adds to
 * BaseResponse is returning recupererStatut as the default service name.
 */
package fr.lorveto.bellaren.network.model.bnp.status;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import fr.lorveto.shared.android.network.response.BaseResponse;

/**
 * Model for Keypass status
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class JsonKeyPassStatusResponse extends BaseResponse<KeyPassStatusResponseData> {

    @Override
    public String getServiceByDefault() {
        return "recupererStatut";
    }

}

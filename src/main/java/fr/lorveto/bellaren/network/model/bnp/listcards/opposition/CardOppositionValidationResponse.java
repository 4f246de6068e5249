/*
 * Declares the response for the service named "opposedCarte" and types its payload as
 * CardOppositionValidationResponseData through the BaseResponse generic parameter.
 */
package fr.lorveto.bellaren.network.model.bnp.listcards.opposition;

import com.fasterxml.jackson.annotation.JsonIgnore;

import fr.lorveto.shared.android.network.response.BaseResponse;

public class CardOppositionValidationResponse extends BaseResponse< CardOppositionValidationResponseData > {
    /**
     * Public constant, so the name is available without an instance.
     */
    public static final String DEFAULT_SERVICE_NAME = "opposedCarte";

    /**
     * Get Service by default
     *
     * @return default service
     */
    @Override
    @JsonIgnore
    public String getServiceByDefault() {
        // @JsonIgnore keeps Jackson from writing this getter out as a serviceByDefault property on
        // serialization.
        return DEFAULT_SERVICE_NAME;
    }

}

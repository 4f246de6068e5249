/*
 * Response wrapper around CardOppositionValidationResponseData; @JsonIgnore keeps its default
 * service name, opposedCarte, out of JSON mapping.
 */
package fr.lorveto.card.model;

import com.fasterxml.jackson.annotation.JsonIgnore;

import fr.lorveto.shared.android.network.response.BaseResponse;

public class CardOppositionResponse extends BaseResponse<CardOppositionValidationResponseData> {
    @Override
    @JsonIgnore
    public String getServiceByDefault() {
        return "opposedCarte";
    }
}

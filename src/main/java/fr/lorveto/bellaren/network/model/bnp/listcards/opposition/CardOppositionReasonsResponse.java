/*
 * Binds the response of the reasons service to its data class, and names that service through a
 * string constant.
 */
package fr.lorveto.bellaren.network.model.bnp.listcards.opposition;

import fr.lorveto.shared.android.network.response.BaseResponse;

/**
 * Card reasons response
 */
public class CardOppositionReasonsResponse extends BaseResponse<CardOppositionReasonsResponseData> {

    public static final String SERVICE_NAME = "restitutionMotifs";

    @Override
    public String getServiceByDefault() {
        return SERVICE_NAME;
    }
}

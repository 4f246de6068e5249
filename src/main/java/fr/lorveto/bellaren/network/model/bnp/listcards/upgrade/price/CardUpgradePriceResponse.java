/*
 * Response wrapper for the card upgrade price call, carrying CardUpgradePriceResponseData and
 * reporting the CARD_UPGRADE_PRICE endpoint key as its default service.
 */
package fr.lorveto.bellaren.network.model.bnp.listcards.upgrade.price;

import fr.lorveto.shared.android.network.response.BaseResponse;
import fr.lorveto.shared.entity.versioning.ServiceEndpoint;

public class CardUpgradePriceResponse extends BaseResponse<CardUpgradePriceResponseData> {

    @Override
    public String getServiceByDefault() {
        return ServiceEndpoint.CARD_UPGRADE_PRICE.getKey();
    }
}

/*
 * Response wrapper for the card upgrade subscribe call, carrying CardUpgradeSubscribeResponseData
 * and reporting the CARD_UPGRADE_SUBSCRIBE endpoint key as its default service.
 */
package fr.lorveto.bellaren.network.model.bnp.listcards.upgrade.subscribe;

import fr.lorveto.shared.android.network.response.BaseResponse;
import fr.lorveto.shared.entity.versioning.ServiceEndpoint;

public class CardUpgradeSubscribeResponse extends BaseResponse<CardUpgradeSubscribeResponseData> {

    @Override
    public String getServiceByDefault() {
        return ServiceEndpoint.CARD_UPGRADE_SUBSCRIBE.getKey();
    }
}

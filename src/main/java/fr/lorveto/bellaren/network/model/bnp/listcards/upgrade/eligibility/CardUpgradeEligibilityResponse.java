/*
 * Binds the eligibility response to its data class and takes its default service name from the
 * shared ServiceEndpoint entry, not from a local constant.
 */
package fr.lorveto.bellaren.network.model.bnp.listcards.upgrade.eligibility;

import fr.lorveto.shared.android.network.response.BaseResponse;
import fr.lorveto.shared.entity.versioning.ServiceEndpoint;

/**
 * This class represents the card upgrade eligibility response
 */
public class CardUpgradeEligibilityResponse extends BaseResponse<CardUpgradeEligibilityResponseData> {

    @Override
    public String getServiceByDefault() {
        return ServiceEndpoint.CARD_UPGRADE_ELIGIBILITY.getKey();
    }
}

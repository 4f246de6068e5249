/*
 * A typed response whose payload is Data; getServiceByDefault always returns detailMouvement, the
 * same key that Data reads.
 */
package fr.lorveto.bellaren.network.model.bnp.lifeinsurance.movement.detail.support;

import fr.lorveto.shared.android.network.response.BaseResponse;

public class LifeInsuranceMovementDetailSupportResponse extends BaseResponse<Data> {

    public LifeInsuranceMovementDetailSupportResponse() {}

    @Override
    public String getServiceByDefault() {
        return "detailMouvement";
    }
}

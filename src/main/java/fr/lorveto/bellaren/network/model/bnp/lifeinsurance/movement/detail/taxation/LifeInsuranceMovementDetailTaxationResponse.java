/*
 * Typed response whose payload is Data, reporting "detailMouvement" as its default service name to
 * BaseResponse.
 */
package fr.lorveto.bellaren.network.model.bnp.lifeinsurance.movement.detail.taxation;

import fr.lorveto.shared.android.network.response.BaseResponse;

public class LifeInsuranceMovementDetailTaxationResponse extends BaseResponse<Data> {

    @Override
    public String getServiceByDefault() {
        return "detailMouvement";
    }
}

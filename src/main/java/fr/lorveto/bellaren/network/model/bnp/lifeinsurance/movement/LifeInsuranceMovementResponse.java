/*
 * BaseResponse typed to LifeInsuranceMovementData that skips unknown keys when reading and whose
 * default service key is the fixed string infosMovement.
 */
package fr.lorveto.bellaren.network.model.bnp.lifeinsurance.movement;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import fr.lorveto.shared.android.network.response.BaseResponse;

@JsonIgnoreProperties(ignoreUnknown=true)
public class LifeInsuranceMovementResponse extends BaseResponse<LifeInsuranceMovementData> {

    @Override
    public String getServiceByDefault() {
        return "infosMovement";
    }
}

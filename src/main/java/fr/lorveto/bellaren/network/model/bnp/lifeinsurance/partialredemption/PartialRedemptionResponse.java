/*
 * Typed BaseResponse whose payload is RachatPartielData; getServiceByDefault always returns the
 * constant "rachatsPartiels" held in DEFAULT_SERVICE_NAME.
 */
package fr.lorveto.bellaren.network.model.bnp.lifeinsurance.partialredemption;

import fr.lorveto.bellaren.network.model.bnp.lifeinsurance.partialredemption.data.RachatPartielData;
import fr.lorveto.shared.android.network.response.BaseResponse;

public class PartialRedemptionResponse extends BaseResponse<RachatPartielData> {

    private static final String DEFAULT_SERVICE_NAME = "rachatsPartiels";

    @Override
    public String getServiceByDefault() {
        return DEFAULT_SERVICE_NAME;
    }
}

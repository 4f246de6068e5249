/*
 * Response wrapper for the checkbook order initialisation call, with CheckbooksOrderInitParentData
 * as its body type.
 */
package fr.lorveto.bellaren.network.model.bnp.checkbooks.order.init;

import fr.lorveto.shared.android.network.response.BaseResponse;

public class CheckbooksOrderInitResponse extends BaseResponse<CheckbooksOrderInitParentData> {

    // region GETTERS

    @Override
    public String getServiceByDefault() {
        return "initialiserCommande";
    }

    // endregion
}

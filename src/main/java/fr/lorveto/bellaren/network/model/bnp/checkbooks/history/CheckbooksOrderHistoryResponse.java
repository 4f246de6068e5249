/*
 * Response wrapper for the checkbook order history call, with CheckbooksOrdersHistoryData as its
 * body type.
 */
package fr.lorveto.bellaren.network.model.bnp.checkbooks.history;

import fr.lorveto.shared.android.network.response.BaseResponse;

public class CheckbooksOrderHistoryResponse extends BaseResponse<CheckbooksOrdersHistoryData> {

    // region GETTERS

    @Override
    public String getServiceByDefault() {
        return "historiqueChequier";
    }

    // endregion
}

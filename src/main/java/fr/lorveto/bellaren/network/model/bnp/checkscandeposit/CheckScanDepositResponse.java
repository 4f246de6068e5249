/*
 * Reply type whose data part is CheckScanDepositData; its default service name is
 * checkScanEligibility.
 */
package fr.lorveto.bellaren.network.model.bnp.checkscandeposit;

import fr.lorveto.shared.android.network.response.BaseResponse;

public class CheckScanDepositResponse extends BaseResponse<CheckScanDepositData> {

    @Override
    public String getServiceByDefault() {
        return "checkScanEligibility";
    }
}

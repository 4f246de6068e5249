/*
 * Typed response wrapper for CheckScanDepositData whose default service name is the fixed string
 * checkScanEligibility.
 */
package fr.lorveto.bellaren.repository.bnp.checkscandeposit;

import fr.lorveto.shared.android.network.response.BaseResponse;

public class CheckScanDepositResponse extends BaseResponse<CheckScanDepositData> {
    @Override // fr.lorveto.shared.android.network.response.BaseResponse
    public String getServiceByDefault() {
        return "checkScanEligibility";
    }
}

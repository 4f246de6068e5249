/*
 * BaseResponse typed to ServicesFinanciersData, whose default service key is the fixed string
 * servicesFinanciers.
 */
package fr.lorveto.bellaren.network.model.bnp.lifeinsurance.financialservices;

import fr.lorveto.shared.android.network.response.BaseResponse;

public class FinancialServicesResponse extends BaseResponse<ServicesFinanciersData> {

    @Override
    public String getServiceByDefault() {
        return "servicesFinanciers";
    }
}

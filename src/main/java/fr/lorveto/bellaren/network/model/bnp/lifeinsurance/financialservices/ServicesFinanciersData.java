/*
 * Carries one ServiceFinancier, read from the JSON key serviceFinancier, as the BaseData payload
 * that FinancialServicesResponse is typed to; unknown keys are skipped when reading.
 */
package fr.lorveto.bellaren.network.model.bnp.lifeinsurance.financialservices;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import fr.lorveto.shared.android.network.response.BaseData;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ServicesFinanciersData extends BaseData {

    private ServiceFinancier serviceFinancier;

    public ServiceFinancier getServiceFinancier() {
        return serviceFinancier;
    }

    public void setServiceFinancier(ServiceFinancier serviceFinancier) {
        this.serviceFinancier = serviceFinancier;
    }

}

/*
 * Turns a financial-services field type into its localized caption. getFieldLabel maps each of the
 * eight handled FinancialServicesType constants to one string resource, read from the Resources
 * given at construction.
 */
package fr.lorveto.android.common.lifeinsurance.financialservices;

import android.content.res.Resources;

import fr.lorveto.android.common.StringResources;
import fr.lorveto.core.entity.lifeinsurance.FinancialServicesType;

public class FinancialServiceLabels {

    public final Resources resources;

    public FinancialServiceLabels(Resources resources) {

        this.resources = resources;
    }

    /**
     * Each call reads the resource again; nothing is cached.
     */
    public String getFieldLabel(FinancialServicesType type) {
        switch (type) {
            case LABEL:
                return resources.getString(StringResources.financialServicesLabel);
            case SETUP_DATE:
                return resources.getString(StringResources.financialServicesSetupDate);
            case LAST_MEDIATION_DATE:
                return resources.getString(StringResources.financialServicesLastMediationDate);
            case NEXT_MEDIATION_DATE:
                return resources.getString(StringResources.financialServicesNextMediationDate);
            case MEDIATION_RATE:
                return resources.getString(StringResources.financialServicesMediationRate);
            case PERIODICITY:
                return resources.getString(StringResources.financialServicesPeriodicity);
            case MEDIATION_AMOUNT:
                return resources.getString(StringResources.financialServicesMediationAmount);
            case FUNDED_AMOUNT_TO_KEEP:
                return resources.getString(StringResources.financialServicesFundedAmountToKeep);
            // Any other type gets an empty label rather than an exception, so the presenter still
            // builds a display item for it with a blank caption.
            default:
                return "";
        }
    }
}

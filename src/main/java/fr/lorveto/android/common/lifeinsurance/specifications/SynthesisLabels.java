/*
 * Maps each LifeInsuranceSpecificationKey constant handled below to its localized title from
 * string resources. labelFor is a plain lookup: it calls Resources on every call and keeps no
 * state beyond that reference. Eighteen keys have a case, and any other key value fails at once
 * instead of returning a blank label.
 */
package fr.lorveto.android.common.lifeinsurance.specifications;

import android.content.res.Resources;

import fr.lorveto.android.common.StringResources;
import fr.lorveto.core.entity.lifeinsurance.synthesis.LifeInsuranceSpecificationKey;

public class SynthesisLabels {

    /**
     * Every lookup reads from these Resources, so the returned text follows their configuration at
     * call time.
     */
    public final Resources resources;

    public SynthesisLabels(Resources resources) {
        this.resources = resources;
    }

    /**
     * Example: labelFor(START_DATE) returns resources.getString(specification_start_date). A null
     * key makes the enum switch throw NullPointerException before any case is checked.
     */
    public String labelFor(LifeInsuranceSpecificationKey key) {
        switch (key) {
            case LABEL:
                return resources.getString(StringResources.specification_label);
            case TYPE:
                return resources.getString(StringResources.specification_type);
            case NUMBER:
                return resources.getString(StringResources.specification_number);
            case OWNER:
                return resources.getString(StringResources.specification_owner);
            case TOTAL_SINCE_ORIGIN:
                return resources.getString(StringResources.specification_total_since_origin);
            case TOTAL_NO_BUY:
                return resources.getString(StringResources.specification_total_no_buy);
            case TOTAL_OF_YEAR:
                return resources.getString(StringResources.specification_total_of_year);
            case TOTAL_BUY:
                return resources.getString(StringResources.specification_total_buy);
            case START_DATE:
                return resources.getString(StringResources.specification_start_date);
            case END_DATE:
                return resources.getString(StringResources.specification_end_date);
            case PLEDGE:
                return resources.getString(StringResources.specification_pledge);
            case MANAGEMENT_PROFILE:
                return resources.getString(StringResources.specification_management_profile);
            case MANAGEMENT_CONTRACT:
                return resources.getString(StringResources.specification_management_contract);
            case CANCELLATION:
                return resources.getString(StringResources.specification_cancellation);
            case CO_SUBSCRIPTION:
                return resources.getString(StringResources.specification_co_subscription);
            case GUARANTEED_CAPITAL:
                return resources.getString(StringResources.specification_guaranteed_capital);
            case MONTHLY_EQUIVALENT:
                return resources.getString(StringResources.specification_monthly_equivalent);
            case CONTINGENCY_CONTRACT:
                return resources.getString(StringResources.specification_contingency_contract);
            // Reached by any enum constant without a case here, for instance one added to
            // LifeInsuranceSpecificationKey but not to this switch. It throws
            // IllegalArgumentException, so each new key needs its own case.
            default:
                throw new IllegalArgumentException("bad key");
        }
    }


}

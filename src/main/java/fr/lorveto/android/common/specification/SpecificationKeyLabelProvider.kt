/*
 * Turns each SpecificationKey into its display label by reading a string resource through the
 * Resources given at construction. The when has no else branch, so it must stay exhaustive: a new
 * key fails to compile until it is handled here. Ten keys have no label and throw
 * IllegalArgumentException naming the key. Callers must filter those out or catch the exception.
 */
package fr.lorveto.android.common.specification

import android.content.res.Resources
import fr.lorveto.android.common.StringResources
import fr.lorveto.comptes.specification.entity.SpecificationKey

class SpecificationKeyLabelProvider(private val resources: Resources) : SpecificationLabelProvider {

    /**
     * Each call reads the resource again; nothing is cached. getString throws
     * Resources.NotFoundException if a referenced string is absent.
     */
    override fun getLabel(key: SpecificationKey): String {
        return when (key) {
            SpecificationKey.ADOPTED_PERIODICITY -> resources.getString(StringResources.specification_key_adopted_periodicity)
            SpecificationKey.AMORTIZATION_AMOUNT -> resources.getString(StringResources.specification_key_amortization_amount)
            SpecificationKey.AMORTIZED_CAPITAL -> resources.getString(StringResources.specification_key_amortized_capital)
            SpecificationKey.AVAILABLE_AMOUNT -> resources.getString(StringResources.specification_key_available_amount)
            // No label for this key; asking for it throws, e.g. the message reads "unknown
            // specification key: BALANCE_PROGRESS".
            SpecificationKey.BALANCE_PROGRESS -> throw IllegalArgumentException("unknown specification key: $key")
            // Another key with no label; asking for it throws.
            SpecificationKey.BNP_RATES -> throw IllegalArgumentException("unknown specification key: $key")
            SpecificationKey.COST_OWED -> resources.getString(StringResources.specification_key_cost_owed)
            SpecificationKey.COST_REIMBURSED -> resources.getString(StringResources.specification_key_cost_reimbursed)
            SpecificationKey.COST_REPORTED -> resources.getString(StringResources.specification_key_cost_reported)
            // CUMULATIVE_INTEREST_RATE reuses the plain interest-rate string, so it shows the same
            // text as INTEREST_RATE.
            SpecificationKey.CUMULATIVE_INTEREST_RATE -> resources.getString(StringResources.specification_key_interest_rate)
            SpecificationKey.CURRENT_INTEREST -> resources.getString(StringResources.specification_key_current_interest)
            SpecificationKey.CURRENT_PHASE_REIMBURSEMENT -> resources.getString(StringResources.specification_key_current_phase_reimbursement)
            SpecificationKey.CURRENT_RATE -> resources.getString(StringResources.specification_key_current_rate)
            // DEADLINE shares its string with REIMBURSEMENT_DEADLINE.
            SpecificationKey.DEADLINE -> resources.getString(StringResources.specification_key_deadline)
            // This key throws, while FISCAL_STATUS just below has a label, so the two fiscal keys
            // cannot be swapped.
            SpecificationKey.FISCAL_STATUS_CONTRIBUTION_EXCLUDED -> throw IllegalArgumentException("unknown specification key: $key")
            SpecificationKey.FISCAL_STATUS -> resources.getString(StringResources.specification_key_fiscal_status)
            // FIXED_CUMULATIVE_RATES has a label, but FIXED_RATES below throws.
            SpecificationKey.FIXED_CUMULATIVE_RATES -> resources.getString(StringResources.specification_key_fixed_cumulative_rates)
            SpecificationKey.FIXED_RATES -> throw IllegalArgumentException("unknown specification key: $key")
            // INITIAL_DEPOSIT has no label and throws.
            SpecificationKey.INITIAL_DEPOSIT -> throw IllegalArgumentException("unknown specification key: $key")
            SpecificationKey.INSURANCE_CONTRACT -> resources.getString(StringResources.specification_key_insurance_contract)
            SpecificationKey.INSURANCE_OWED -> resources.getString(StringResources.specification_key_insurance_owed)
            SpecificationKey.INTEREST_OWED -> resources.getString(StringResources.specification_key_interest_owed)
            // Same resource as CUMULATIVE_INTEREST_RATE.
            SpecificationKey.INTEREST_RATE -> resources.getString(StringResources.specification_key_interest_rate)
            SpecificationKey.LOAN_AMOUNT -> resources.getString(StringResources.specification_key_loan_amount)
            SpecificationKey.LOAN_SPECIFICATIONS -> resources.getString(StringResources.specification_key_loan_specifications)
            SpecificationKey.MAX_AMOUNT -> resources.getString(StringResources.specification_key_max_amount)
            SpecificationKey.NEXT_AMORTIZING -> resources.getString(StringResources.specification_key_next_amortizing)
            // The key name and resource name differ: NEXT_REFUND reads
            // specification_key_next_reimbursement.
            SpecificationKey.NEXT_REFUND -> resources.getString(StringResources.specification_key_next_reimbursement)
            SpecificationKey.OPENING_DATE -> resources.getString(StringResources.specification_key_opening_date)
            // Only the last-name key has a label, the generic owner string; OWNER_FIRSTNAME throws
            // below.
            SpecificationKey.OWNER_LASTNAME -> resources.getString(StringResources.specification_key_owner)
            SpecificationKey.PAYMENT_TOTAL -> resources.getString(StringResources.specification_key_payment_total)
            // Shares specification_key_deadline with DEADLINE, so both rows show the same text.
            SpecificationKey.REIMBURSEMENT_DEADLINE -> resources.getString(StringResources.specification_key_deadline)
            SpecificationKey.REIMBURSEMENT_PERIOD -> resources.getString(StringResources.specification_key_reimbursement_period)
            SpecificationKey.REIMBURSEMENT_RATE -> resources.getString(StringResources.specification_key_reimbursement_rate)
            SpecificationKey.REMAINING_CAPITAL_AFTER_AMORTIZING -> resources.getString(StringResources.specification_key_remaining_capital_after_amortizing)
            SpecificationKey.REMAINING_CAPITAL -> resources.getString(StringResources.specification_key_remaining_capital)
            SpecificationKey.REMAINING_REIMBURSEMENT_COUNT -> resources.getString(StringResources.specification_key_remaining_reimbursement_count)
            SpecificationKey.STATE_BONUS -> resources.getString(StringResources.specification_key_state_bonus)
            SpecificationKey.STOCK_AMOUNT -> resources.getString(StringResources.specification_key_stock_amount)
            SpecificationKey.UNPAID -> resources.getString(StringResources.specification_key_unpaid)
            SpecificationKey.YOUR_REIMBURSEMENTS -> resources.getString(StringResources.specification_key_your_reimbursements)
            // OWNER_FIRSTNAME, CAP_AMOUNT, APPLIED_RATE, RATE_INFORMATION and EXCEEDING_AMOUNT have no
            // label either.
            SpecificationKey.OWNER_FIRSTNAME,
            SpecificationKey.CAP_AMOUNT,
            SpecificationKey.APPLIED_RATE,
            SpecificationKey.RATE_INFORMATION,
            SpecificationKey.EXCEEDING_AMOUNT -> throw IllegalArgumentException("unknown specification key: $key")
        }
    }

}

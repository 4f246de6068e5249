/*
 * Maps specification keys to label strings taken from Android resources, one string resource per
 * supported key. The when expression throws IllegalArgumentException, with the key appended to the
 * message, for every key without a branch. Callers must therefore pass only keys that appear among
 * the mapped branches.
 */
package fr.lorveto.android.common.hubsavings.accountspecifications

import android.content.res.Resources
import fr.lorveto.android.common.R
import fr.lorveto.android.common.specification.SpecificationKeyLabelProvider
import fr.lorveto.comptes.specification.entity.SpecificationKey
import fr.lorveto.comptes.specification.entity.SpecificationKey.*

class SpecificationLabelProvider(
  private val resources: Resources
) : fr.lorveto.android.common.specification.SpecificationLabelProvider {

  // Reads the string from the injected Resources on every call rather than caching it. Example:
  // getLabel(LOAN_AMOUNT) returns the text of specification_key_loan_amount.
  override fun getLabel(key: SpecificationKey): String {
    return when (key) {
      OWNER_LASTNAME -> resources.getString(R.string.specification_key_owner)
      INSURANCE_OWED -> resources.getString(R.string.specification_key_insurance_owed)
      AMORTIZED_CAPITAL -> resources.getString(R.string.specification_key_amortized_capital)
      REMAINING_CAPITAL -> resources.getString(R.string.specification_key_remaining_capital)
      REMAINING_CAPITAL_AFTER_AMORTIZING -> resources.getString(R.string.specification_key_remaining_capital_after_amortizing)
      COST_OWED -> resources.getString(R.string.specification_key_cost_owed)
      COST_REIMBURSED -> resources.getString(R.string.specification_key_cost_reimbursed)
      COST_REPORTED -> resources.getString(R.string.specification_key_cost_reported)
      INSURANCE_CONTRACT -> resources.getString(R.string.specification_key_insurance_contract)
      // DEADLINE takes the available-date string, while REIMBURSEMENT_DEADLINE below takes
      // specification_key_deadline, so resource names do not track key names one to one.
      DEADLINE -> resources.getString(R.string.specification_key_available_date)
      REIMBURSEMENT_DEADLINE -> resources.getString(R.string.specification_key_deadline)
      NEXT_AMORTIZING -> resources.getString(R.string.specification_key_next_amortizing)
      OPENING_DATE -> resources.getString(R.string.specification_key_opening_date)
      REIMBURSEMENT_PERIOD -> resources.getString(R.string.specification_key_reimbursement_period)
      UNPAID -> resources.getString(R.string.specification_key_unpaid)
      // FIXED_CUMULATIVE_RATES has its own string, unlike FIXED_RATES, which falls into the
      // throwing branch below.
      FIXED_CUMULATIVE_RATES -> resources.getString(R.string.specification_key_fixed_cumulative_rates)
      CURRENT_INTEREST -> resources.getString(R.string.specification_key_current_interest)
      INTEREST_OWED -> resources.getString(R.string.specification_key_interest_owed)
      AMORTIZATION_AMOUNT -> resources.getString(R.string.specification_key_amortization_amount)
      LOAN_AMOUNT -> resources.getString(R.string.specification_key_loan_amount)
      REMAINING_REIMBURSEMENT_COUNT -> resources.getString(R.string.specification_key_remaining_reimbursement_count)
      ADOPTED_PERIODICITY -> resources.getString(R.string.specification_key_adopted_periodicity)
      CURRENT_PHASE_REIMBURSEMENT -> resources.getString(R.string.specification_key_current_phase_reimbursement)
      STATE_BONUS -> resources.getString(R.string.specification_key_state_bonus)
      MAX_AMOUNT -> resources.getString(R.string.specification_key_max_amount)
      FISCAL_STATUS -> resources.getString(R.string.specification_key_fiscal_status)
      // INTEREST_RATE and CUMULATIVE_INTEREST_RATE share specification_key_interest_rate, so both
      // keys render with the same label.
      INTEREST_RATE -> resources.getString(R.string.specification_key_interest_rate)
      CUMULATIVE_INTEREST_RATE -> resources.getString(R.string.specification_key_interest_rate)
      REIMBURSEMENT_RATE -> resources.getString(R.string.specification_key_reimbursement_rate)
      PAYMENT_TOTAL -> resources.getString(R.string.specification_key_payment_total)
      AVAILABLE_AMOUNT -> resources.getString(R.string.specification_key_available_amount)
      STOCK_AMOUNT -> resources.getString(R.string.specification_key_stock_amount)
      LOAN_SPECIFICATIONS -> resources.getString(R.string.specification_key_loan_specifications)
      YOUR_REIMBURSEMENTS -> resources.getString(R.string.specification_key_your_reimbursements)
      // NEXT_REFUND reads specification_key_next_reimbursement and OWNER_LASTNAME reads
      // specification_key_owner. When changing a label, search by resource name, not by key name.
      NEXT_REFUND -> resources.getString(R.string.specification_key_next_reimbursement)
      CURRENT_RATE -> resources.getString(R.string.specification_key_current_rate)

      // These five keys are listed by name but fail exactly like the else branch. For example,
      // getLabel(BALANCE_PROGRESS) throws IllegalArgumentException whose message is the
      // unknown-key text followed by the key.
      INITIAL_DEPOSIT,
      BNP_RATES,
      FIXED_RATES,
      FISCAL_STATUS_CONTRIBUTION_EXCLUDED,
      BALANCE_PROGRESS -> throw IllegalArgumentException("unknown specification key: " + key)
      else -> throw IllegalArgumentException("unknown specification key: " + key)
    }
  }
}

/*
 * Turns an account specification and a savings rate into display text and pushes it to the hub
 * savings view, and maps network errors to a view error. onSpecification splits the specification
 * map into flat rows and grouped sections. The holder row comes first, each plain entry becomes a
 * flat row, and each section entry becomes a group whose rows are built by the same field helper.
 * Entries keyed MAX_AMOUNT are dropped at both levels, and only the reimbursement rate row carries
 * a tooltip.
 */
package fr.lorveto.android.common.hubsavings.accountspecifications

import android.content.res.Resources

import fr.lorveto.android.common.R
import fr.lorveto.android.common.hubsavings.HubSavingsView
import fr.lorveto.android.common.specification.AccountDisplayMapper
import fr.lorveto.android.common.specification.SpecificationLabelProvider
import fr.lorveto.android.common.specification.SpecificationValueFormatter
import fr.lorveto.android.common.specification.displaymodel.AccountSpecificationDisplayModel
import fr.lorveto.android.common.specification.displaymodel.AccountSpecificationGroupDisplayModel
import fr.lorveto.comptes.entity.home.AccountWithFamily
import fr.lorveto.comptes.specification.entity.AccountSpecification
import fr.lorveto.comptes.specification.entity.SpecificationKey
import fr.lorveto.comptes.specification.repository.SectionField
import fr.lorveto.comptes.specification.repository.SpecificationField
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.interactors.hubsavings.accountspecification.HubSavingsPresenter
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.formatter.PercentFormatter
import fr.lorveto.shared.network.exception.NetworkException

import java.math.BigDecimal

class AccountSpecificationPresenter(
    private val view: HubSavingsView,
    private val percentageFormatter: PercentFormatter,
    private val currencyFormatter: CurrencyFormatter,
    private val errorPresenter: ErrorProvider,
    private val accountSpecificationHeaderPresenter: AccountDisplayMapper,
    private val accountSpecificationFieldPresenter: SpecificationValueFormatter,
    private val keyMapper: SpecificationLabelProvider,
    private val resources: Resources
) : HubSavingsPresenter {

    override fun onError(e: NetworkException) {
        view.showError(errorPresenter.toError(e))
    }

    override fun onSpecification(accountSpecification: AccountSpecification) {
        val displayed = ArrayList<AccountSpecificationDisplayModel>()
        val headers = ArrayList<AccountSpecificationGroupDisplayModel>()
        val account = accountSpecification.accountInfo
        // The header is built from the account info and the whole specification, and is passed
        // unchanged to showHubSavings.
        val header = accountSpecificationHeaderPresenter.buildAccountDisplayModel(account, accountSpecification)
        // Adding the holder row first keeps it at the top of the flat list, ahead of the map
        // entries, which follow in the map's iteration order.
        addAccountHolder(displayed, account)
        // mapValues serves only as an iteration here; its resulting map is discarded, and the side
        // effects fill displayed and headers.
        accountSpecification.specifications.mapValues {
            val field = it.value
            if (field is SectionField) {
                val builder = ArrayList<AccountSpecificationDisplayModel>()
                // The inner it is each entry of the section, shadowing the outer entry; the same
                // filter applies, so a MAX_AMOUNT entry inside a section is skipped too.
                field.section.forEach { addSpecificationField(builder, it) }
                // A group is added even when its section yields no rows, so an empty section still
                // produces a titled group with an empty list.
                val label = it.key.let(keyMapper::getLabel)
                headers.add(AccountSpecificationGroupDisplayModel(label, builder))
            } else {
                addSpecificationField(displayed, it)
            }
        }
        view.showHubSavings(header, displayed, headers)
    }

    /**
     * Add the account holder's name to the [accumulator] as a [AccountSpecificationDisplayModel]
     */
    private fun addAccountHolder(
        accumulator: ArrayList<AccountSpecificationDisplayModel>,
        account: AccountWithFamily
    ) {
        // The first and last names are joined with a single space, with no trimming or null
        // handling of their own.
        val holderName = account.account.data.owner.firstName + " " + account.account.data.owner.lastName
        val label = resources.getString(R.string.specification_owner)
        // A null tooltip means the holder row has no info text.
        accumulator.add(AccountSpecificationDisplayModel(label, holderName, null))
    }

    /**
     * Add an [entry] to the [accumulator] as a [AccountSpecificationDisplayModel]
     */
    private fun addSpecificationField(
        accumulator: MutableList<AccountSpecificationDisplayModel>,
        entry: Map.Entry<SpecificationKey, SpecificationField<*>?>
    ) {
        val key = entry.key
        val field = entry.value
        // The tooltip is worked out before the MAX_AMOUNT check, but it is only used when a row is
        // actually added.
        val tooltip = if (SpecificationKey.REIMBURSEMENT_RATE == key) resources.getString(R.string.specification_reimbursement_rate_info) else null
        // MAX_AMOUNT is never shown as a row, whatever its value.
        if (key != SpecificationKey.MAX_AMOUNT) {
            val label = keyMapper.getLabel(key)
            val value = accountSpecificationFieldPresenter.formatValue(field)
            accumulator.add(AccountSpecificationDisplayModel(label, value, tooltip))
        }
    }

    /**
     * The balance and the ceiling go through the currency formatter, and the rate goes through the
     * nullable percent formatter. The three texts reach the view in the order balance, rate,
     * ceiling.
     */
    override fun onRate(balance: BigDecimal, rate: Double, ceil: BigDecimal) {
        val balanceText = currencyFormatter.formatCurrency(balance)
        val rateText = percentageFormatter.formatNullablePercent(rate)
        val ceilText = currencyFormatter.formatCurrency(ceil)
        view.showSavingsHeader(balanceText, rateText, ceilText)
    }
}

/*
 * Turns interactor results for a security account into formatted view models and pushes them to
 * SecurityAccountDetailView. showDistribution builds one row per instrument, then a total and one
 * donut slice per instrument, both coloured from the same list so rows and slices match.
 * showAccountDetail builds the header from the raw account. The error and C2 availability
 * callbacks each forward directly to a single view method. Items of type OTHER_INSTRUMENTS get a
 * fixed label and no category, quote or profit and loss.
 */
package fr.lorveto.android.common.hubsavings.securityaccount

import android.content.res.Resources
import fr.lorveto.android.common.ColorResources
import fr.lorveto.android.common.DrawableResources
import fr.lorveto.android.common.StringResources
import fr.lorveto.android.common.accountlist.OwnerNameFormatter
import fr.lorveto.android.common.hubsavings.ResourceColorProvider
import fr.lorveto.android.common.ui.view.CategoryDonut
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.entity.hubsavings.InstrumentType
import fr.lorveto.core.entity.hubsavings.SecurityAccountInstrument
import fr.lorveto.core.interactors.hubsavings.division.SavingsType
import fr.lorveto.core.interactors.hubsavings.securityaccount.SecurityAccountPresenter
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.formatter.PercentFormatter
import fr.lorveto.shared.entity.account.RawAccount
import fr.lorveto.shared.network.exception.BnpNetworkException as RepositoryException
import fr.lorveto.shared.session.SessionStore
import java.math.BigDecimal
import java.math.MathContext

class SecurityAccountDetailPresenter constructor(
    private val view: SecurityAccountDetailView,
    private val currencyFormatter: CurrencyFormatter,
    private val accountOwnerPresenter: OwnerNameFormatter,
    private val percentageFormatter: PercentFormatter,
    private val resources: Resources,
    private val errorPresenter: ErrorProvider,
    private val colorBuilder: ResourceColorProvider,
    private val sessionRepository: SessionStore) : SecurityAccountPresenter {

    /**
     * Calls the view twice in order: first the rows, then the total and the slices. Row i and
     * slice i share colors[i].
     */
    override fun showDistribution(instruments: List<SecurityAccountInstrument>) {
        // Asks for exactly one colour per instrument. The list must hold at least instruments.size
        // entries, or indexing throws.
        val colors: List<Int> = colorBuilder.getSectionColors(SavingsType.TITLES, instruments.size, sessionRepository.segment)

        this.view.showInstruments(instruments.mapIndexed { index, instrument ->
            HubSavingsSecurityAccountDetailInstrumentViewModel(
                    instrumentLabel = getInstrumentLabel(instrument),
                    categoryLabel = getCategoryLabel(instrument),
                    valorization = currencyFormatter.formatCurrency(instrument.valorizationValuation),
                    quantity = instrument.quantityOwned.toString(),
                    currentQuote = getFormattedQuote(instrument),
                    distributionLabel = resources.getString(StringResources.distributionPercentage,
                            percentageFormatter.formatScaledPercent(instrument.distribution)),
                    profitLossPercentageViewModel = buildProfitLossPercentage(instrument.profitLossPercentage, instrument.instrumentType),
                    profitLossValorizationViewModel = buildProfitLossValorization(instrument.profitLossValorization, instrument.instrumentType),
                    color = colors[index])
        })

        // The total is summed as doubles and converted back. For example, 30 and 90 give 120.0. An
        // empty list gives a zero total and no slices.
        val totalValorization = instruments.sumByDouble { it.valorizationValuation.toDouble() }
        val totalValorizationDecimal = BigDecimal.valueOf(totalValorization)

        this.view.showDistribution(currencyFormatter.formatCurrency(totalValorizationDecimal),

                instruments.mapIndexed { i, instrument ->
                    val percentage = try {
                        // Each slice's share of the total, e.g. 30 / 120 = 0.25, whatever the
                        // amounts' scale. When the total is zero, the division throws and the
                        // slice falls back to zero.
                        instrument.valorizationValuation.divide(totalValorizationDecimal, MathContext.DECIMAL64)
                    } catch (e: ArithmeticException) {
                        BigDecimal.ZERO
                    }

                    // The slice takes its share as a float, so 0.25 stays 0.25.
                    CategoryDonut.Slice(colors[i], percentage.toFloat(), null)
                })
    }

    /**
     * A null accountPerformance reaches formatProfitLoss as two nulls, so the header gets empty
     * profit text.
     */
    override fun showAccountDetail(rawAccount: RawAccount) {
        this.view.showAccount(SecurityAccountDetailHeaderViewModel(currencyFormatter.formatCurrency(rawAccount.currentBalance),
                accountOwnerPresenter.formatFullName(rawAccount.owner),
                formatProfitLoss(rawAccount.accountPerformance?.profitLoss, rawAccount.accountPerformance?.performance)))
    }

    private fun buildProfitLossPercentage(value: BigDecimal?, instrumentType: InstrumentType): HubSavingsSecurityAccountDetailProfitLossPercentageViewModel? {
        // A null value or an aggregated row yields no model. Zero gets the increase icon but the
        // neutral colour. For example, -0.05 gets the decrease icon and the negative colour.
        return if (value != null && instrumentType != InstrumentType.OTHER_INSTRUMENTS) {
            HubSavingsSecurityAccountDetailProfitLossPercentageViewModel(
                    profitLoss = percentageFormatter.formatSignedPercent(value),
                    profitLossIcon = if (value >= BigDecimal.ZERO) DrawableResources.increase else DrawableResources.decrease,
                    profitLossColor = if (value > BigDecimal.ZERO) ColorResources.positive else if (value < BigDecimal.ZERO) ColorResources.negative else ColorResources.neutral)
        } else null
    }

    private fun buildProfitLossValorization(value: BigDecimal?, instrumentType: InstrumentType): HubSavingsSecurityAccountDetailProfitLossValorizationViewModel? {
        // Follows the same null and colour rule as the percentage model, with the amount formatted
        // by currencyFormatter and no icon.
        return if (value != null && instrumentType != InstrumentType.OTHER_INSTRUMENTS) {
            HubSavingsSecurityAccountDetailProfitLossValorizationViewModel(
                    profitLoss = currencyFormatter.formatSigned(value),
                    profitLossColor = if (value > BigDecimal.ZERO) ColorResources.positive else if (value < BigDecimal.ZERO) ColorResources.negative else ColorResources.neutral)
        } else null
    }

    private fun getCategoryLabel(instrument: SecurityAccountInstrument): String? {
        // These when expressions have no else branch, so adding an InstrumentType value stops them
        // compiling until each one handles it.
        return when (instrument.instrumentType) {
            InstrumentType.INSTRUMENT -> instrument.categoryLabel
            InstrumentType.OTHER_INSTRUMENTS -> null
        }
    }

    private fun getFormattedQuote(instrument: SecurityAccountInstrument): String? {
        return when (instrument.instrumentType) {
            InstrumentType.INSTRUMENT -> currencyFormatter.formatCurrency(instrument.currentQuote)
            InstrumentType.OTHER_INSTRUMENTS -> null
        }
    }

    /**
     * Aggregated rows show a fixed string resource instead of a security name.
     */
    private fun getInstrumentLabel(instrument: SecurityAccountInstrument): String {
        return when (instrument.instrumentType) {
            InstrumentType.INSTRUMENT -> instrument.securityName
            InstrumentType.OTHER_INSTRUMENTS -> resources.getString(StringResources.otherInstruments)
        }
    }

    /**
     * Both values are needed. They fill the two arguments of a single string resource, and
     * otherwise the text is empty.
     */
    private fun formatProfitLoss(profitLoss: BigDecimal?, performance: BigDecimal?): String {
        return if (profitLoss != null && performance != null) {
            val formattedProfitLoss = currencyFormatter.formatSigned(profitLoss)
            val formattedPerformance = percentageFormatter.formatSignedPercent(performance)
            resources.getString(StringResources.profitLossWithPerformance, formattedProfitLoss, formattedPerformance)
        } else {
            ""
        }
    }

    /**
     * Network errors from the repository and unexpected exceptions both go through
     * errorPresenter.toError into the same showError.
     */
    override fun onError(repositoryException: RepositoryException) {
        view.showError(errorPresenter.toError(repositoryException))
    }

    override fun onUnexpectedError(exception: Exception) {
        view.showError(errorPresenter.toError(exception))
    }

    /**
     * Without the C2 trading app feature, the view opens the in-app portfolio (its showLoading).
     */
    override fun showUnavailable() {
        view.showLoading()
    }

    /** The C2 trading app is installed: the view redirects to it. */
    override fun showBourseAvailable() {
        view.displayRedirectToC2()
    }

    /**
     * The C2 trading app is not installed: the view sends the user to the store.
     */
    override fun showBourseUnavailable() {
        view.displayNavigateToStore()
    }


}

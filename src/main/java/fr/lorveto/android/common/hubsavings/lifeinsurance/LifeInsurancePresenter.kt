/*
 * Turns callbacks of the core LifeInsurancePresenter interface into formatted view models and
 * pushes them to LifeInsuranceView. Contract data goes through toHeaderViewModel to
 * showContractHeader, and the payment variant adds a regular payment block. Supports are mapped to
 * list rows and donut slices that share one shade array obtained for the customer segment, and the
 * rows are shown before the chart. Repository errors are converted by ErrorProvider and sent to
 * showError. No state is kept besides the injected collaborators, and the segment is re-read from
 * the session on each support load.
 */
package fr.lorveto.android.common.hubsavings.lifeinsurance

import android.content.res.Resources
import fr.lorveto.android.common.ColorRes
import fr.lorveto.android.common.DrawableResources
import fr.lorveto.android.common.StringResources
import fr.lorveto.android.common.hubsavings.HubSavingsColorProvider
import fr.lorveto.android.common.lifeinsurance.specifications.LifeInsuranceSpecificationFormatter
import fr.lorveto.android.common.ui.view.CategoryDonut
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.entity.lifeinsurance.synthesis.LifeInsuranceContract
import fr.lorveto.core.entity.lifeinsurance.synthesis.LifeInsuranceContractWithRegularPayments
import fr.lorveto.core.entity.lifeinsurance.synthesis.LifeInsuranceSpecificationKey
import fr.lorveto.core.entity.lifeinsurance.synthesis.LifeInsuranceSupport
import fr.lorveto.core.entity.lifeinsurance.synthesis.SupportType
import fr.lorveto.core.interactors.hubsavings.division.SavingsType
import fr.lorveto.core.interactors.hubsavings.lifeinsurance.LifeInsurancePresenter as LifeInsuranceSynthesisPresenter
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.android.formatter.PercentFormatter
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.network.exception.BnpNetworkException as RepositoryException
import fr.lorveto.shared.session.SessionStore
import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode

class LifeInsurancePresenter(
    private val view: LifeInsuranceView,
    private val errorPresenter: ErrorProvider,
    private val currencyFormatter: CurrencyFormatter,
    private val dateFormatter: DateFormatter,
    private val valuePresenter: LifeInsuranceSpecificationFormatter,
    private val percentageFormatter: PercentFormatter,
    private val resources: Resources,
    private val colorBuilder: HubSavingsColorProvider,
    private val sessionRepository: SessionStore
) : LifeInsuranceSynthesisPresenter {

    /**
     * Segment used to pick chart shades; read from the session on each access and falling back to
     * PART if the session throws SessionException.
     */
    private val customerSegment: ProfileType
        get() {
            return try {
                sessionRepository.profile.segment
            } catch (e: SessionStore.SessionException) {
                ProfileType.PART
            }
        }

    override fun onSynthesisOnly(lifeInsuranceContract: LifeInsuranceContract) {
        view.showContractHeader(toHeaderViewModel(lifeInsuranceContract))
    }

    /**
     * Builds the plain header first, then copy() adds the regular payment, so both header
     * callbacks share one mapping; periodicity is shown unformatted.
     */
    override fun onSynthesisWithPayment(lifeInsuranceContractWithRegularPayments: LifeInsuranceContractWithRegularPayments) {
        val lifeInsuranceContract = lifeInsuranceContractWithRegularPayments.lifeInsuranceContract

        val headerViewModel = toHeaderViewModel(lifeInsuranceContract).copy(
            regularPaymentViewModel = HubSavingsLifeInsuranceRegularPaymentViewModel(
                currencyFormatter.formatCurrency(lifeInsuranceContractWithRegularPayments.amount),
                lifeInsuranceContractWithRegularPayments.periodicity
            )
        )
        view.showContractHeader(headerViewModel)
    }

    override fun onError(repositoryException: RepositoryException) {
        val errorDisplayModel = errorPresenter.toError(repositoryException)
        view.showError(errorDisplayModel)
    }

    override fun onSupportsLoaded(supports: List<LifeInsuranceSupport>) {
        // The same shade array colors both the list rows and the donut slices, so row i matches
        // slice i; the supports list must be no longer than the shades returned, or colors[index]
        // throws.
        val colors = colorBuilder.getShades(SavingsType.LIFE_INSURANCES, customerSegment, MAX_DISTRIBUTION_SLICES).toIntArray()
        // The distribution percent is rounded half up to three decimals before formatting, so
        // 12.3456 becomes 12.346; a null performance yields a null performance model.
        val viewModel = supports.mapIndexed { index, support ->
            HubSavingsLifeInsuranceSupportViewModel(
                supportLabel(support),
                currencyFormatter.formatCurrency(support.amount),
                resources.getString(StringResources.hub_savings_support_distribution, percentageFormatter.formatRawPercent(support.percent.toBigDecimal(MathContext.DECIMAL64).setScale(3, RoundingMode.HALF_UP))),
                support.performance?.let { toPerformanceViewModel(it) },
                colors[index],
                formatRegularDistribution(support.regularPaymentAmount, support.regularPaymentPercentage)
            )
        }
        view.showSupports(viewModel)
        showDistribution(supports, colors)
    }

    /**
     * Owner text comes from the first OWNER specification, null when none exists, and a missing
     * effect date shows as "-"; the regular payment is left at its null default.
     */
    private fun toHeaderViewModel(lifeInsuranceContract: LifeInsuranceContract): HubSavingsLifeInsuranceHeaderViewModel {
        return HubSavingsLifeInsuranceHeaderViewModel(
            lifeInsuranceContract.label,
            currencyFormatter.formatCurrency(lifeInsuranceContract.amount),
            valuePresenter.formatSpecification(lifeInsuranceContract.specifications.firstOrNull { it.key == LifeInsuranceSpecificationKey.OWNER }),
            lifeInsuranceContract.effectDate?.let { dateFormatter.formatSmallDate(it) } ?: "-"
        )
    }

    /**
     * Zero maps to the neutral color, while performanceIcon and formatPerformance treat zero as
     * positive, so 0.0 shows an up icon with neutral color.
     */
    private fun performanceColor(performance: Double): Int {
        return when {
            performance > 0.0 -> ColorRes.performance_positive
            performance < 0.0 -> ColorRes.performance_negative
            else -> ColorRes.performance_neutral
        }
    }

    private fun performanceIcon(performance: Double): Int {
        return if (performance >= 0.0) {
            DrawableResources.ic_performance_up
        } else {
            DrawableResources.ic_performance_down
        }
    }

    private fun toPerformanceViewModel(performance: Double?): HubSavingsLifeInsuranceSupportPerformanceViewModel? {
        return performance?.let {
            HubSavingsLifeInsuranceSupportPerformanceViewModel(
                formatPerformance(it),
                performanceIcon(it),
                performanceColor(it)
            )
        }
    }

    /**
     * Produces text only when both amount and percentage are present; if either is null the
     * support has no regular distribution line.
     */
    private fun formatRegularDistribution(
        regularPaymentAmount: BigDecimal?,
        regularPaymentPercentage: Double?
    ): String? {
        return if (regularPaymentAmount != null && regularPaymentPercentage != null) {
            resources.getString(
                StringResources.hub_savings_regular_distribution,
                percentageFormatter.formatPercentValue(regularPaymentPercentage),
                currencyFormatter.formatCurrency(regularPaymentAmount)
            )
        } else {
            null
        }
    }

    /**
     * The when has no else, so a new SupportType value needs a branch here before this compiles;
     * OTHER_FUNDS uses a shared label instead of the support's own.
     */
    private fun supportLabel(support: LifeInsuranceSupport): String {
        return when (support.supportType) {
            SupportType.FUND -> support.label
            SupportType.OTHER_FUNDS -> resources.getString(StringResources.hub_savings_other_funds)
        }
    }

    /**
     * The sign chooses the string template, and zero counts as positive.
     */
    private fun formatPerformance(performance: Double): String {
        return if (performance >= 0) resources.getString(StringResources.hub_savings_positive_performance, percentageFormatter.formatNullablePercent(performance))
        else resources.getString(StringResources.hub_savings_negative_performance, percentageFormatter.formatNullablePercent(performance))
    }

    /**
     * Amounts are summed as doubles and each slice's ratio is its amount over that total, so
     * amounts of 300 and 100 give 0.75 and 0.25; a zero total makes every ratio 0 instead of
     * dividing by zero. The chart label is the formatted total.
     */
    private fun showDistribution(data: List<LifeInsuranceSupport>, colors: IntArray) {
        val total = data.sumByDouble { it.amount.toDouble() }.toBigDecimal()
        val distributionModels = data.mapIndexed { index, support ->
            val ratio = if (total.signum() == 0) 0f else support.amount.divide(total, MathContext.DECIMAL64).toFloat()
            CategoryDonut.Slice(colors[index], ratio, null)
        }
        view.showDistribution(currencyFormatter.formatCurrency(total), distributionModels)
    }

    companion object {
        // Number of color shades requested for the distribution chart
        private const val MAX_DISTRIBUTION_SLICES = 5
    }
}

/*
 * Builds the formatted account and weather data shown by the widget from the offline balance
 * service. getWidgetModel chooses between two builders. The cached builder runs when the
 * WEATHER_V2 flag is on and the user holds a V2 offline token; it yields a model only for results
 * carrying balances. The normal builder reads the offline account info and turns an
 * OfflineException into a null model. Both builders format amounts and dates the same way, and
 * both hide the future balance and upcoming amount for the HelloBank application. getWeatherModel
 * maps a weather state to an icon and label pair, falling back to defaults when weather is off or
 * unavailable.
 */
package fr.lorveto.android.common.widget

import android.content.res.Resources
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import fr.lorveto.android.common.AccountTitleStrings
import fr.lorveto.android.common.StringResources
import fr.lorveto.android.common.authentication.prehome.displayModel.LastOperationDisplayModel
import fr.lorveto.android.common.authentication.prehome.displayModel.WeatherImage
import fr.lorveto.android.common.authentication.prehome.displayModel.WidgetAccountInfo
import fr.lorveto.offline.OfflineBalanceService
import fr.lorveto.offline.OfflineException
import fr.lorveto.offline.repository.OfflineRepositoryException
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.entity.offline.HasBalances
import fr.lorveto.shared.entity.offline.OfflineOperation
import fr.lorveto.shared.entity.offline.WeatherState
import fr.lorveto.shared.entity.user.OfflineToken
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.entity.versioning.ApplicationName
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.user.exception.UserException
import org.threeten.bp.LocalDate
import java.math.BigDecimal

class WidgetPresenterHelper(
    private val offlineInfosInteractor: OfflineBalanceService,
    private val dateFormatter: DateFormatter,
    private val currencyFormatter: CurrencyFormatter,
    private val featureFlipper: FeatureFlipper,
    private val applicationName: ApplicationName,
    private val resources: Resources
) {

    /**
     * Hidden for the HelloBank app whatever the amount, and when the amount compares equal to zero
     * (so 0.00 counts as zero). A null amount is not displayable.
     */
    fun isAmountDisplayable(operationToCome: BigDecimal?) =
        operationToCome != null && applicationName.value != ApplicationName.HELLOBANK.value &&
            BigDecimal.ZERO.compareTo(operationToCome) != 0

    /**
     * Maps one offline operation to a display row: short-formatted date, label as given, and
     * formatted amount.
     */
    private fun toOperationDisplayModel(operation: OfflineOperation): LastOperationDisplayModel {
        return LastOperationDisplayModel(
            dateFormatter.formatSmallDate(operation.date),
            operation.label,
            currencyFormatter.formatCurrency(operation.amount)
        )
    }

    @DrawableRes
    private fun getWeatherIcon(weather: WeatherState?): Int {
        // Any other state, including null, gets the default icon, so a WeatherImage always carries
        // a drawable.
        return when (weather) {
            WeatherState.SUN -> AccountTitleStrings.ic_weather_sun
            WeatherState.CLOUDS -> AccountTitleStrings.ic_weather_clouds
            WeatherState.STORM -> AccountTitleStrings.ic_weather_storm
            else -> AccountTitleStrings.ic_weather_default
        }
    }

    @StringRes
    private fun getWeatherDescription(weather: WeatherState?): Int {
        // Unmatched or null weather yields 0, which Android treats as no resource, so the widget
        // has no description text for it.
        return when (weather) {
            WeatherState.SUN -> AccountTitleStrings.weather_sun_label
            WeatherState.CLOUDS -> AccountTitleStrings.weather_clouds_label
            WeatherState.STORM -> AccountTitleStrings.weather_storm_label
            else -> 0
        }
    }

    private fun toWeatherDisplayModel(weatherResult: WeatherState?): WeatherImage {
        return WeatherImage(getWeatherIcon(weatherResult), getWeatherDescription(weatherResult))
    }

    /**
     * HelloBank shows a fixed "today" string. Other apps fill the prehome_balance_at template with
     * the short-formatted date through String.format, so the template must contain a placeholder
     * matching one string argument.
     */
    private fun getBalanceLabel(balanceDate: LocalDate): String =
        if (applicationName.value == ApplicationName.HELLOBANK.value) {
            resources.getString(StringResources.prehome_balance_today)
        } else {
            val formattedDate = dateFormatter.formatSmallDate(balanceDate)
            val labelTemplate = resources.getString(StringResources.prehome_balance_at)
            String.format(labelTemplate, formattedDate)
        }

    @Throws(OfflineRepositoryException::class, UserException::class)
    fun getWidgetModel(user: User): WidgetAccountInfo? {
        // Both conditions must hold, so with the flag on but a token that is not OfflineTokenV2
        // the normal builder is used.
        return if (shouldUseWeatherV2(user)) {
            buildCachedWidgetModel()
        } else {
            buildNormalWidgetModel()
        }
    }

    @Throws(OfflineRepositoryException::class, BnpNetworkException::class)
    fun getWeatherModel(user: User): WeatherImage {
        // When weather is deactivated the service is not called. An OfflineException becomes null,
        // which leads to the default icon and a description of 0. Other exceptions propagate to
        // the presenter.
        val weatherResult = if (user.offlineTokenConfiguration.isWeatherActivated) {
            try {
                offlineInfosInteractor.getWeatherResult().balanceWeatherState
            } catch (e: OfflineException) {
                null
            }
        } else {
            null
        }
        return toWeatherDisplayModel(weatherResult)
    }

    @Throws(OfflineRepositoryException::class, UserException::class)
    private fun buildNormalWidgetModel(): WidgetAccountInfo? {
        // Stays null when the service throws OfflineException, which is caught and ignored below,
        // so callers get null rather than an error.
        var fetchedOfflineInfos: WidgetAccountInfo? = null
        try {
            val offlineInfos = offlineInfosInteractor.getOfflineAccountInfo()

            val formattedBalance = currencyFormatter.formatCurrency(offlineInfos.balance)
            val formattedBalanceDate = getBalanceLabel(offlineInfos.balanceDate)
            val formattedOperationToCome =
                currencyFormatter.formatCurrency(offlineInfos.operationToCome)
            val formattedFutureBalance =
                currencyFormatter.formatCurrency(offlineInfos.futureBalance)

            // For example, 0.00 and null are hidden, while -12.50 is shown unless the app is
            // HelloBank.
            val operationToComeIsDisplayed = isAmountDisplayable(offlineInfos.operationToCome)
            // The future balance depends only on the app name, not on its amount.
            val futureBalanceIsDisplayed =
                applicationName.value != ApplicationName.HELLOBANK.value

            val lastOperations = offlineInfos.lastOperations.map { toOperationDisplayModel(it) }

            fetchedOfflineInfos = WidgetAccountInfo(
                formattedBalance,
                formattedBalanceDate,
                formattedOperationToCome,
                formattedFutureBalance,
                futureBalanceIsDisplayed,
                operationToComeIsDisplayed,
                lastOperations
            )

        } catch (e: OfflineException) {
        }
        return fetchedOfflineInfos
    }

    private fun buildCachedWidgetModel(): WidgetAccountInfo? {
        var fetchedOfflineInfos: WidgetAccountInfo? = null

        // A result that does not implement HasBalances leaves the model null. Nothing is caught in
        // this builder, so anything thrown by fetchWeatherData reaches the presenter.
        val widgetDataResult = offlineInfosInteractor.fetchWeatherData()
        if (widgetDataResult is HasBalances) {
            val balances = widgetDataResult.balances

            val formattedBalance = currencyFormatter.formatCurrency(balances.balance)
            val balanceDate = balances.balanceDate
            // A missing balance date gives an empty label instead of a formatted one.
            val formattedBalanceDate = if (balanceDate != null) getBalanceLabel(balanceDate) else ""
            val futureBalanceInfo = balances.futureBalance
            // Future balance info may be absent; the null amounts go straight to the formatter, and
            // a null upcoming amount is not displayed.
            val formattedOperationToCome =
                currencyFormatter.formatCurrency(futureBalanceInfo?.operationToCome)
            val formattedFutureBalance =
                currencyFormatter.formatCurrency(futureBalanceInfo?.futureBalance)

            val operationToComeIsDisplayed = isAmountDisplayable(futureBalanceInfo?.operationToCome)
            val futureBalanceIsDisplayed =
                applicationName.value != ApplicationName.HELLOBANK.value

            val lastOperations = balances.lastOperations.map { toOperationDisplayModel(it) }

            fetchedOfflineInfos = WidgetAccountInfo(
                formattedBalance,
                formattedBalanceDate,
                formattedOperationToCome,
                formattedFutureBalance,
                futureBalanceIsDisplayed,
                operationToComeIsDisplayed,
                lastOperations
            )
        }
        return fetchedOfflineInfos
    }

    private fun shouldUseWeatherV2(currentUser: User) =
        featureFlipper.isEnabled(FeatureFlag.WEATHER_V2) && currentUser.offlineTokenConfiguration.bnpToken is OfflineToken.OfflineTokenV2
}

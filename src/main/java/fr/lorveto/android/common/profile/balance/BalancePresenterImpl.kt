/*
 * Reads the selected account's weather thresholds and balance-preview state from the interactor
 * and hands one display model to the view, or writes the preview activation back. Each public
 * method catches BnpNetworkException and maps it through ErrorProvider to view.showError, so on
 * that failure the view gets an error instead of a result. The WEATHER_PREF_V2 flag decides
 * whether thresholds come from the interactor's weather config or from the account plus
 * instant-balance settings.
 */
package fr.lorveto.android.common.profile.balance

import fr.lorveto.android.common.profile.displaymodel.AccountWeatherAndBalanceDisplayModel
import fr.lorveto.comptes.interactors.WeatherPrefInteractor
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.exception.BnpNetworkException
import java.math.BigDecimal
import java.text.DecimalFormat

open class BalancePresenterImpl(val accountSituationInteractor: WeatherPrefInteractor, private val errorPresenter: ErrorProvider,
                                private val view: BalanceView, private val featureFlipper: FeatureFlipper) : BalancePresenter {

    /**
     * Persists only isBalancePreviewActivated from the model; thresholds and weather flags in it
     * are not saved.
     */
    override fun saveDisplayModel(displayModel: AccountWeatherAndBalanceDisplayModel) {
        try {
            with(accountSituationInteractor) {
                updateActivation(displayModel.isBalancePreviewActivated)
            }
            // Reached only if updateActivation returned without throwing, so success and error are
            // never both shown.
            view.showUpdateSuccess()
        } catch (exception: BnpNetworkException) {
            view.showError(errorPresenter.toError(exception))
        }

    }

    /**
     * Same flow as saveDisplayModel, but the flag is passed in directly.
     */
    override fun setBalancePreviewEnabled(enabled: Boolean) {
        try {
            accountSituationInteractor.updateActivation(enabled)
            view.showUpdateSuccess()
        } catch (e: BnpNetworkException) {
            view.showError(errorPresenter.toError(e))
        }
    }

    override fun load() {
        try {
            val account = accountSituationInteractor.getSelectedAccount()
            // showBalance runs only after every interactor read below has succeeded; any
            // BnpNetworkException skips it entirely.
            view.showBalance(
                    if (featureFlipper.isEnabled(FeatureFlag.WEATHER_PREF_V2)) {
                        // With the flag on, thresholds and both weather flags come from this
                        // config, and the account's own weather values are not read.
                        val weatherPref = accountSituationInteractor.getWeatherConfig()
                        AccountWeatherAndBalanceDisplayModel(
                                accountId = account.accountId,
                                maxValue = formatAmount(weatherPref.maxWeatherThreshold),
                                minValue = formatAmount(weatherPref.minWeatherThreshold),
                                isWeatherActivated = weatherPref.isWeatherActivated,
                                isWeatherFutureActivated = weatherPref.areFutureOperationsActivated,
                                isBalancePreviewActivated = accountSituationInteractor.isWeatherActive()
                        )
                    } else {
                        // With the flag off, this value gates the thresholds: when false both come
                        // out null and isWeatherActivated is false.
                        val isEnabled = accountSituationInteractor.isInstantBalance()

                        AccountWeatherAndBalanceDisplayModel(
                                accountId = account.accountId,
                                maxValue = resolveAmount(isEnabled, account.weatherMaxValue, accountSituationInteractor::getMaxThreshold),
                                minValue = resolveAmount(isEnabled, account.weatherMinValue, accountSituationInteractor::getMinThreshold),
                                isWeatherActivated = isEnabled,
                                isWeatherFutureActivated = accountSituationInteractor.isNotified(),
                                isBalancePreviewActivated = accountSituationInteractor.isWeatherActive()
                        )
                    }
            )
        } catch (e: BnpNetworkException) {
            view.showError(errorPresenter.toError(e))
        }
    }

    private fun formatAmount(amount: BigDecimal?): String? {
        // The "#" pattern keeps no fraction digits and no grouping, and it rounds half-even:
        // 1234.56 gives "1235" and 2.5 gives "2". A null amount gives null.
        return amount?.let { DecimalFormat("#").format(amount) }
    }

    // Falls back to the user's default threshold when the account has no value of its own
    private fun resolveAmount(isEnabled: Boolean, amount: BigDecimal?, amountGetter: () -> BigDecimal?): String? {
        // Example: enabled, account value null, getter returns 500, so the result is "500". When
        // disabled, the result is null and the getter is never called.
        return if (isEnabled) {
            formatAmount(amount) ?: formatAmount(amountGetter())
        } else null
    }
}

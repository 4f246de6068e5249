/*
 * Saves weather alert preferences for one account and turns each failure into field errors or a
 * general error on the WeatherView. Loading and balance behaviour come from BalancePresenterImpl,
 * which receives the same interactor, error provider and view. This class keeps its own references
 * to the error provider, view and resources for the save path.
 */
package fr.lorveto.android.common.profile.weather

import android.content.res.Resources
import fr.lorveto.android.common.StringResources
import fr.lorveto.android.common.profile.balance.BalancePresenterImpl
import fr.lorveto.android.common.profile.displaymodel.AccountWeatherAndBalanceDisplayModel
import fr.lorveto.comptes.interactors.ExpiredSessionException
import fr.lorveto.comptes.interactors.InvalidAccountException
import fr.lorveto.comptes.interactors.MessageInteractorException
import fr.lorveto.comptes.interactors.SecondaryInteractorException
import fr.lorveto.comptes.interactors.ServiceUnavailableException
import fr.lorveto.comptes.interactors.WeatherPrefInteractor
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.shared.entity.WeatherInfo
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.exception.BnpNetworkException
import java.math.BigDecimal

/**
 * accountSituationInteractor and featureFlipper are plain constructor parameters. saveDisplayModel
 * therefore uses the interactor member inherited from BalancePresenterImpl.
 */
class WeatherPresenterImpl(
    accountSituationInteractor: WeatherPrefInteractor,
    private val errorPresenter: ErrorProvider,
    private val view: WeatherView,
    private val resources: Resources,
    featureFlipper: FeatureFlipper
) : BalancePresenterImpl(
    accountSituationInteractor,
    errorPresenter,
    view,
    featureFlipper
),
    WeatherPresenter {
    override fun saveDisplayModel(displayModel: AccountWeatherAndBalanceDisplayModel) {
        try {
            // A null minimum or maximum stays null in WeatherInfo, and a non-null one goes through
            // the BigDecimal constructor.
            accountSituationInteractor.updateWeatherInfo(
                    WeatherInfo(
                            displayModel.accountId,
                            displayModel.isWeatherActivated,
                            displayModel.isWeatherFutureActivated,
                            displayModel.minValue?.let { BigDecimal(it) },
                            displayModel.maxValue?.let { BigDecimal(it) }
                    )
            )
            // Reached only if the update returned without throwing.
            view.showUpdateSuccess()
        } catch (e: MessageInteractorException) {
            showMaxValueErrors()
        } catch (e: ExpiredSessionException) {
            showValueNotValidErrors()
        } catch (e: ServiceUnavailableException) {
            showWeatherMaxError()
        } catch (e: InvalidAccountException) {
            showWeatherMinError()
        } catch (e: SecondaryInteractorException) {
            // This case marks both fields, the maximum first and then the minimum.
            showWeatherMaxError()
            showWeatherMinError()
        } catch (e: BnpNetworkException) {
            // Network failures use the shared error provider instead of a field-specific message.
            view.showError(errorPresenter.toError(e))
        }
    }

    /**
     * Each helper reads its text from resources at call time, so the messages follow the current
     * configuration.
     */
    private fun showMaxValueErrors() {
        view.showValueErrors(
            ErrorDisplayModel(resources.getString(StringResources.equal_to_max_value_error)),
            ErrorDisplayModel(resources.getString(StringResources.equal_to_min_value_error))
        )
    }

    private fun showWeatherMaxError() {
        view.showWeatherMaxError(
            ErrorDisplayModel(resources.getString(StringResources.weather_max_value_error))
        )
    }

    private fun showValueNotValidErrors() {
        view.showValueErrors(
            ErrorDisplayModel(resources.getString(StringResources.min_value_not_valid_error)),
            ErrorDisplayModel(resources.getString(StringResources.max_value_not_valid_error))
        )
    }

    private fun showWeatherMinError() {
        view.showWeatherMinError(
            ErrorDisplayModel(resources.getString(StringResources.weather_min_value_error))
        )
    }
}

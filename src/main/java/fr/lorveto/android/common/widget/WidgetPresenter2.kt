/*
 * Loads the widget for a user in two stages. First it makes sure versioning data is present,
 * fetching and applying it only when the interactor reports no versioning URLs. Then it asks the
 * helper for the account and weather models and hands the combined display model to the view. A
 * network failure during versioning stops the load after reporting a versioning error. Network or
 * offline-repository failures while building the models report a load error instead.
 */
package fr.lorveto.android.common.widget

import fr.lorveto.android.common.authentication.prehome.displayModel.InfoUserDisplayModel
import fr.lorveto.android.common.splashscreen.VersioningHandler
import fr.lorveto.core.entity.versioning.VersioningConfiguration
import fr.lorveto.core.interactors.versionning.VersioningInteractor
import fr.lorveto.offline.repository.OfflineRepositoryException
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.network.exception.BnpNetworkException

class WidgetPresenter2(
    private val widgetView: WidgetView,
    private val widgetPresenterHelper: WidgetPresenterHelper,
    private val versioningInteractor: VersioningInteractor,
    private val versioningConfiguration: VersioningConfiguration,
    private val versioningInitializer: VersioningHandler
) : WidgetPresenter {

    override fun loadWidget(currentUser: User) {
        if (!versioningInteractor.hasVersioningUrls()) {
            try {
                val versioning = versioningInteractor.getVersioning(versioningConfiguration)
                versioningInitializer.applyVersioning(versioning)
            } catch (e: BnpNetworkException) {
                widgetView.onVersioningError()
                // Returning here means no widget or weather model is requested when versioning
                // could not be applied.
                return
            }
        }

        try {
            val widgetModel = widgetPresenterHelper.getWidgetModel(currentUser)
            val weatherImageDisplayModel = widgetPresenterHelper.getWeatherModel(currentUser)

            val infoUserDisplayModel =
                InfoUserDisplayModel(
                    currentUser.displayName,
                    weatherImageDisplayModel,
                    widgetModel
                )
            widgetView.showWidget(infoUserDisplayModel)
        } catch (networkException: BnpNetworkException) {
            widgetView.showLoadError()
        } catch (offlineException: OfflineRepositoryException) {
            widgetView.showLoadError()
        }
    }
}

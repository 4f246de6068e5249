package fr.lorveto.android.common.authentication.prehome.enrolled.userinfo

import android.content.res.Resources
import fr.lorveto.android.common.AccountTitleStrings
import fr.lorveto.android.common.authentication.prehome.displayModel.PreHomeEnrolledUserInfoDisplayModel
import fr.lorveto.android.common.authentication.prehome.displayModel.PreHomeWeatherDisplayModel
import fr.lorveto.core.interactors.UserInteractor
import fr.lorveto.offline.OfflineBalanceService
import fr.lorveto.offline.OfflineException
import fr.lorveto.offline.repository.OfflineRepositoryException
import fr.lorveto.shared.android.StringResources
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.offline.WeatherState
import fr.lorveto.shared.entity.user.Civility
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.user.exception.UserException

class UserInfoPresenter(private val resources: Resources,
                        private val userId: String,
                        private val userInteractor: UserInteractor,
                        private val view: UserInfoView,
                        private val offlineInfosInteractor: OfflineBalanceService,
                        private val featureFlipper: FeatureFlipper,
                        private val exceptionLogger: ErrorReporter) : UserInfoAction {

    companion object {
        const val MAX_ITEMS = 8
    }

    /**
     * Always shows the user details first; the weather and unread-count views are filled only when
     * the WEATHER flag is enabled, otherwise the view is told to show its empty state.
     */
    override fun refresh() {
        val user = userInteractor.getUser(userId)
        val userInfoDisplay = PreHomeEnrolledUserInfoDisplayModel(user.identifier, user.displayName, getCivilityLabel(user))
        view.showDetails(userInfoDisplay)

        if (!featureFlipper.isEnabled(FeatureFlag.WEATHER)) {
            view.showEmpty()
        } else {
            showOfflineWeather()
            showUnreadCount()
        }
    }

    /**
     * LADY and MISS share the same label; the chosen format string receives the user's last name
     * as its single argument.
     */
    private fun getCivilityLabel(user: User): String {
        val lastNameRes = when (user.civility) {
            Civility.MISTER -> fr.lorveto.android.common.R.string.prehome_civility_mister
            Civility.LADY -> fr.lorveto.android.common.R.string.prehome_civility_madam
            Civility.MISS -> fr.lorveto.android.common.R.string.prehome_civility_madam
            Civility.OTHER -> fr.lorveto.android.common.R.string.prehome_civility_other
        }

        return resources.getString(lastNameRes, user.lastName)
    }


    /**
     * Moods other than SUN, CLOUDS and STORM map to 0, which the display model receives as "no
     * resource" rather than a valid id.
     */
    private fun getWeatherTextRes(mood: WeatherState) =

            when (mood) {
                WeatherState.SUN -> AccountTitleStrings.weather_sun_label
                WeatherState.CLOUDS -> AccountTitleStrings.weather_clouds_label
                WeatherState.STORM -> AccountTitleStrings.weather_storm_label
                else -> 0
            }

    /**
     * Unlike text and description, the icon always resolves to a real resource, falling back to
     * the default icon for unmapped moods.
     */
    private fun getWeatherIconRes(mood: WeatherState) =
            when (mood) {
                WeatherState.SUN -> AccountTitleStrings.ic_weather_sun
                WeatherState.CLOUDS -> AccountTitleStrings.ic_weather_clouds
                WeatherState.STORM -> AccountTitleStrings.ic_weather_storm
                else -> AccountTitleStrings.ic_weather_default
            }

    private fun getWeatherDescriptionRes(mood: WeatherState) = when (mood) {
        WeatherState.SUN -> fr.lorveto.android.common.R.string.prehome_weather_sun_description
        WeatherState.CLOUDS -> fr.lorveto.android.common.R.string.prehome_weather_clouds_description
        WeatherState.STORM -> fr.lorveto.android.common.R.string.prehome_weather_storm_description
        else -> 0
    }


    /**
     * Offline and repository failures silently fall back to the empty view; only a missing user is
     * also reported to the error logger.
     */
    private fun showOfflineWeather() {
        try {
            val balanceWeatherResult = offlineInfosInteractor.getWeatherResult()

            val descriptionRes = getWeatherDescriptionRes(balanceWeatherResult.balanceWeatherState)
            val iconRes = getWeatherIconRes(balanceWeatherResult.balanceWeatherState)
            val textRes = getWeatherTextRes(balanceWeatherResult.balanceWeatherState)
            // Thresholds are passed as plain strings, e.g. a max of 1500 becomes "1500", with no
            // locale formatting.
            val max = balanceWeatherResult.thresholds.maxValue.toString()
            val min = balanceWeatherResult.thresholds.minValue.toString()

            view.showUserInfo(PreHomeWeatherDisplayModel(descriptionRes, iconRes, textRes, max, min))
        } catch (e: OfflineRepositoryException) {
            view.showEmpty()
        } catch (e: OfflineException) {
            view.showEmpty()
        } catch (e: UserException) {
            view.showEmpty()
            exceptionLogger.logException(e, "User not found during offline weather check", null)
        }

    }

    /**
     * Despite the names, this shows the value returned by getTemperature as a badge through
     * showError; zero or negative shows nothing. Values 1 to 8 are shown as digits, 9 and above as
     * the overflow label. Failures are ignored, leaving the view as it was.
     */
    private fun showUnreadCount() {
        try {
            val temperature = offlineInfosInteractor.getTemperature()

            // MAX_ITEMS is not used here; the cut-off of 9 is written inline.
            if (temperature > 0) {
                if (temperature < 9) {
                    view.showError(temperature.toString())
                } else {
                    view.showError(resources.getString(fr.lorveto.android.common.R.string.prehome_count_overflow))
                }
            }
        } catch (e: OfflineException) {
        } catch (e: OfflineRepositoryException) {
        }
    }
}

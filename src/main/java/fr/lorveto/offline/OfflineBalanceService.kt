/*
 * Supplies the offline balance, its weather state and an unread message count for one user id,
 * re-reading the user from the repository on each call. With the WEATHER_V2 flag and a V2 token,
 * data comes from OfflineInfoApi and the weather state is taken from the response. Otherwise the
 * token provider fetch runs at most once per instance through a lazy property, saves the rotated
 * token and balance info on the user, and WeatherComputer derives the weather locally. Activation
 * flags gate the weather and balance methods, and failures surface as OfflineException.
 */
package fr.lorveto.offline

import fr.lorveto.offline.repository.OfflineInfoApi
import fr.lorveto.offline.repository.OfflineInfoResult
import fr.lorveto.offline.repository.OfflineRepositoryException
import fr.lorveto.offline.repository.OfflineTokenException
import fr.lorveto.offline.repository.OfflineTokenProvider
import fr.lorveto.shared.entity.offline.OfflineAccountInfos
import fr.lorveto.shared.entity.offline.OfflineBalanceWeather
import fr.lorveto.shared.entity.offline.OfflineInfos
import fr.lorveto.shared.entity.offline.OfflineStateProvider
import fr.lorveto.shared.entity.user.OfflineToken
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.user.repository.UserCredentialsRepository
import fr.lorveto.user.repository.UserRepository

open class OfflineBalanceService(
    private val offlineInfosRepository: OfflineTokenProvider,
    private val offlineInfosV2Repository: OfflineInfoApi,
    private val userRepository: UserRepository,
    private val instanceIdRepository: UserCredentialsRepository,
    private val userId: String,
    private val weatherComputer: WeatherComputer,
    private val featureFlipper: FeatureFlipper,
) {
    /**
     * Kotlin's lazy keeps the value only when fetchOfflineInfos returns; if it throws, the next
     * access calls it again.
     */
    private val offlineInfosLazy by lazy { fetchOfflineInfos() }

    private val offlineInfos: OfflineInfos
        get() = offlineInfosLazy

    open fun getWeatherResult(): OfflineBalanceWeather {
        val user = userRepository.findUser(userId)

        return if (user.offlineTokenConfiguration.isWeatherActivated) {
            // Flag off or a non-V2 token (null included) takes the local computation; otherwise a
            // null result or one that is not an OfflineStateProvider ends in OfflineException.
            if (!featureFlipper.isEnabled(FeatureFlag.WEATHER_V2) || user.offlineTokenConfiguration.bnpToken !is OfflineToken.OfflineTokenV2) {
                buildWeatherResult(user, resolveAccountInfo(user))
            } else {
                val offlineDataWeather = fetchWeatherData()
                if (offlineDataWeather is OfflineStateProvider) {
                    OfflineBalanceWeather(offlineDataWeather.state.type, offlineDataWeather.state.thresholds)
                } else
                    throw OfflineException("weather not activated")
            }
        } else throw OfflineException("weather not activated")
    }

    open fun getTemperature(): Int {
        val user = userRepository.findUser(userId)

        // Same path choice as getWeatherResult; a missing count on either path throws
        // OfflineException instead of returning a default.
        return if (featureFlipper.isEnabled(FeatureFlag.WEATHER_V2) && user.offlineTokenConfiguration.bnpToken is OfflineToken.OfflineTokenV2) {
            fetchWeatherData()?.unreadMessageCount ?: throw OfflineException()
        } else {
            offlineInfos.offlineInboxInfos?.unreadMessageCount ?: throw OfflineException()
        }
    }

    @Throws(OfflineException::class, OfflineRepositoryException::class)
    open fun getOfflineAccountInfo(): OfflineAccountInfos {
        val user = userRepository.findUser(userId)
        return if (user.offlineTokenConfiguration.isBalancePreviewActivated) {
            resolveAccountInfo(user)
        } else
            throw OfflineException("offline balance not activated")
    }

    /**
     * The balance compared is futureBalance when isWeatherFutureActivated is set; e.g. balance 120
     * with thresholds 0 and 100 gives SUN.
     */
    private fun buildWeatherResult(user: User, offlineAccountInfo: OfflineAccountInfos) = OfflineBalanceWeather(
        weatherComputer.computeWeather(
            WeatherParam(
                if (user.offlineTokenConfiguration.isWeatherFutureActivated) offlineAccountInfo.futureBalance else offlineAccountInfo.balance,
                offlineAccountInfo.thresholds.minValue,
                offlineAccountInfo.thresholds.maxValue
            )
        ),
        offlineAccountInfo.thresholds
    )

    /**
     * Only repository failures fall back to the user's lastBalanceInfo; OfflineException from
     * fetchOfflineInfos, such as a null token, propagates.
     */
    private fun resolveAccountInfo(user: User): OfflineAccountInfos {
        val accountInfos = try {
            offlineInfos.offlineAccountInfos
        } catch (e: OfflineRepositoryException) {
            null
        }
        // fallback on last balance info
        return accountInfos ?: user.lastBalanceInfo ?: throw OfflineException()
    }

    open fun fetchOfflineInfos(): OfflineInfos {
        val user = userRepository.findUser(userId)
        if (user.offlineTokenConfiguration.bnpToken == null) {
            throw OfflineException("null token")
        }
        // Declared outside the try so the catch blocks can see whether a token was already
        // received before the failure.
        var newToken: String? = null
        return try {
            val offlineToken = offlineInfosRepository.fetchOfflineToken(user.offlineTokenConfiguration)
            newToken = offlineToken.newToken

            // Storing lastBalanceInfo here is what lets resolveAccountInfo fall back to it when a
            // later fetch fails.
            user.copy(
                offlineTokenConfiguration = user.offlineTokenConfiguration.copy(
                    paramTech = offlineToken.newParamTech,
                    paramTechDate = offlineToken.offlineAccountInfos?.balanceDate,
                    weatherMinValue = offlineToken.offlineAccountInfos?.thresholds?.minValue,
                    weatherMaxValue = offlineToken.offlineAccountInfos?.thresholds?.maxValue
                ),
                lastBalanceInfo = offlineToken.offlineAccountInfos
            ).let { updateUser ->
                updateUserToken(updateUser, offlineToken.newToken)
            }
            offlineToken

        } catch (e: OfflineTokenException) {
            // If fetchOfflineToken itself threw, newToken is still null, so a stored token "abc"
            // differs from null and is cleared.
            updateUserToken(user, newToken)
            throw OfflineException("corrupted token")
        } catch (e: OfflineRepositoryException) {
            // Without a received token the user is left as is; the exception is rethrown and
            // resolveAccountInfo turns it into the fallback.
            newToken?.let { updateUserToken(user, it) }
            throw e
        }
    }

    /**
     * Returns null for anything other than a V2 token; the flags choose the call: weather gets,
     * balance preview only checks, and neither refreshes.
     */
    open fun fetchWeatherData() =
        userRepository.findUser(userId).let { user ->
            val token = user.offlineTokenConfiguration.bnpToken
            (token as? OfflineToken.OfflineTokenV2)?.let {
                when (val result = if (user.offlineTokenConfiguration.isWeatherActivated) {
                    offlineInfosV2Repository.getOfflineInfo(token.token, instanceIdRepository.getDeviceId())
                } else if (user.offlineTokenConfiguration.isBalancePreviewActivated) {
                    offlineInfosV2Repository.checkOfflineInfo(token.token, instanceIdRepository.getDeviceId())
                } else {
                    offlineInfosV2Repository.refreshOfflineInfo(token.token, instanceIdRepository.getDeviceId())
                }) {
                    is OfflineInfoResult.BnpOfflineInfoData -> {
                        result.data
                    }

                    OfflineInfoResult.Unavailable -> {
                        null
                    }

                    OfflineInfoResult.Empty -> {
                        // Clearing the token makes later calls here return null at once and makes
                        // fetchOfflineInfos throw for the null token.
                        userRepository.saveUser(user.copy(offlineTokenConfiguration = user.offlineTokenConfiguration.copy(bnpToken = null)))
                        null
                    }
                }

            }
        }

    /**
     * Any non-null token is saved wrapped as OfflineTokenV1, and null clears it; a
     * BnpNetworkException while saving is swallowed, so the caller's result or exception is not
     * replaced.
     */
    private fun updateUserToken(user: User, token: String?) {
        try {
            val offlineToken = user.offlineTokenConfiguration.let {
                // With an unchanged token, say "abc" stored and "abc" passed, the configuration is
                // kept, yet the user is still saved along with the other copied fields.
                if (it.bnpToken?.token != token) {
                    val newToken = token?.let { OfflineToken.OfflineTokenV1(it) }
                    it.copy(bnpToken = newToken)
                } else null
            } ?: user.offlineTokenConfiguration

            userRepository.saveUser(user.copy(offlineTokenConfiguration = offlineToken))
        } catch (e: BnpNetworkException) {
        }
    }
}

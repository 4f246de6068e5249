/*
 * Manages balance-preview and weather-threshold preferences for one user, with two storage paths
 * chosen by feature flag. When WEATHER_PREF_V2 is on, preferences are a list of named attributes
 * ("COMPTE", "ACTIVATION", "SEUIL_MIN", "SEUIL_MAX", "TYPE_SOLDE") in a cached preference read
 * from weatherGetPrefRepository and written through the create or remote-update source, after
 * which the session profile is updated to match. Otherwise each change is rebuilt as a
 * TokenConfiguration from the profile's offlineTokenConfiguration and passed to saveConfiguration,
 * which obtains an offline token and saves the profile. getFilteredAccounts decides which accounts
 * are eligible and is shared by account configuration, weather updates and default-account lookup.
 * The boolean and threshold getters read only the session profile.
 */
package fr.lorveto.comptes.interactors

import java.math.BigDecimal
import fr.lorveto.comptes.entity.AccountSituationWeatherConfiguration
import fr.lorveto.shared.entity.TokenConfiguration
import fr.lorveto.shared.entity.WeatherInfo
import fr.lorveto.shared.entity.account.RawAccount
import fr.lorveto.shared.entity.nosecure.BankSpace
import fr.lorveto.shared.entity.user.OfflineToken
import fr.lorveto.shared.entity.user.OfflineTokenConfiguration
import fr.lorveto.shared.entity.weather.WeatherRequest
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.exception.NetworkException
import fr.lorveto.shared.repository.ConfigurationRepository
import fr.lorveto.shared.repository.DeviceRepository
import fr.lorveto.shared.repository.weather.WeatherCache
import fr.lorveto.shared.repository.weather.WeatherRemoteSource
import fr.lorveto.shared.repository.weather.WeatherRepository
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.user.repository.UserCredentialsRepository
import fr.lorveto.user.repository.UserRepository

/**
 * Several parameter names differ from their types, so trace calls by type:
 * weatherGetPrefRepository is the WeatherCache, weatherCreatePrefRepository the WeatherRepository,
 * weatherUpdatePrefRepository the WeatherRemoteSource, createTokenRepository the
 * ConfigurationRepository and createNewTokenRepository the DeviceRepository.
 */
class WeatherPrefInteractor(
    private val accountListInteractor: AccountsInteractor2,
    private val sessionRepository: SessionStore,
    private val userRepository: UserRepository,
    private val instanceIdRepository: UserCredentialsRepository,
    private val createTokenRepository: ConfigurationRepository,
    private val createNewTokenRepository: DeviceRepository,
    private val weatherGetPrefRepository: WeatherCache,
    private val weatherCreatePrefRepository: WeatherRepository,
    private val weatherUpdatePrefRepository: WeatherRemoteSource,
    private val featureFlipper: FeatureFlipper
) {

    /**
     * Stores the balance-preview switch. Under WEATHER_PREF_V2 only the local profile changes and
     * nothing is sent over the network; otherwise a full TokenConfiguration for the main account
     * is rebuilt, keeping the stored thresholds and weather flags.
     */
    @Throws(NetworkException::class)
    fun updateActivation(isBalancePreviewActivated: Boolean) {
    if (featureFlipper.isEnabled(FeatureFlag.WEATHER_PREF_V2)) {
        val profile1 = sessionRepository.profile
        val offlineTokenConfiguration = profile1.offlineTokenConfiguration.copy(
            isBalancePreviewActivated = isBalancePreviewActivated
        )
        val profile2 = profile1.copy(

            offlineTokenConfiguration = offlineTokenConfiguration
        )
        userRepository.saveUser(profile2)
    } else {
        // This path calls saveConfiguration directly and skips validateConfiguration, so stored
        // null thresholds pass through and may be filled in there.
        val tokenConfiguration1 = sessionRepository.profile.offlineTokenConfiguration
        val tokenConfiguration2 = TokenConfiguration(
            accountId =accountListInteractor.mainAccount().accountId,
            minimalAmount = tokenConfiguration1.weatherMinValue,
            maximalAmount = tokenConfiguration1.weatherMaxValue,
            userType = BankSpace.MES_COMPTES,
            isBalancePreviewActivated = isBalancePreviewActivated,
            isWeatherActivated = tokenConfiguration1.isWeatherActivated,
            isWeatherFutureActivated = tokenConfiguration1.isWeatherFutureActivated
        )
        saveConfiguration(tokenConfiguration2)
    }
}
    /**
     * Points the preference at another account. Returns without change when there are no filtered
     * accounts, when accountId is not among them, or when that account has no internal identifier.
     */
    @Throws(NetworkException::class)
    fun configureAccount( accountId: String) {
        val accounts = getFilteredAccounts() ?: return
        val identifiantAccordFormatInterne = accounts.firstOrNull { it.accountId == accountId }?.identifiantAccordFormatInterne
            ?: return
        if (featureFlipper.isEnabled(FeatureFlag.WEATHER_PREF_V2)) {
            val weatherCached = weatherGetPrefRepository.cachedForecast
                // run yields the value of the if expression, so the trailing throw fires when the
                // cache is empty and also whenever the chosen create or update call returns null.
                weatherCached?.run {
                    // No stored preference yet: create one, otherwise update the existing one
                    if (id == 0) {
                        // The create request carries only the COMPTE attribute and uses the cached
                        // object's preferenceId, since there is no id yet.
                        weatherCreatePrefRepository.fetchForecast(
                            WeatherRequest(
                                preferenceId = preferenceId,
                                attributes = listOf(WeatherRequest.WeatherUpdateItem(
                                    name = "COMPTE",
                                    value = identifiantAccordFormatInterne)
                                )
                            )
                        )
                    } else {
                        // Every cached attribute is resent with its current value except COMPTE,
                        // which gets the new identifier; if the cache has no COMPTE attribute,
                        // none is added.
                        weatherUpdatePrefRepository.fetchRemote(
                            request = WeatherRequest(preferenceId = id, attributes = attributes.map {attribute->
                                WeatherRequest.WeatherUpdateItem(
                                    name = attribute.name,
                                    value =  if (attribute.name == "COMPTE") {
                                        identifiantAccordFormatInterne
                                    } else {
                                        attribute.value
                                    }
                                )
                            })
                        )
                    }
                }
                    ?: throw ConnectionLostException("The user does not have a valid accounts")
        } else {
            // Legacy path: the chosen accountId goes into a new TokenConfiguration that keeps
            // every other stored setting.
            val tokenConfiguration = sessionRepository.profile.offlineTokenConfiguration
            val tokenConfiguration1 = TokenConfiguration(
                accountId = accountId,
                minimalAmount = tokenConfiguration.weatherMinValue,
                maximalAmount = tokenConfiguration.weatherMaxValue,
                userType = BankSpace.MES_COMPTES,
                isBalancePreviewActivated = tokenConfiguration.isBalancePreviewActivated,
                isWeatherActivated = tokenConfiguration.isWeatherActivated,
                isWeatherFutureActivated = tokenConfiguration.isWeatherFutureActivated
            )

            saveConfiguration(tokenConfiguration1)
        }
    }

    /**
     * Applies a full weather setting for weatherInfo.accountId. Under V2, a missing account list,
     * matching account, internal identifier, cached preference or remote result each ends the call
     * silently; the legacy path validates and can throw.
     */
    @Throws(NetworkException::class)
    fun updateWeatherInfo(weatherInfo: WeatherInfo) {
        if (featureFlipper.isEnabled(FeatureFlag.WEATHER_PREF_V2)) {

            val accounts = getFilteredAccounts() ?: return
            val account = accounts.firstOrNull { it.accountId == weatherInfo.accountId } ?: return
            val identifiantAccordFormatInterne = account.identifiantAccordFormatInterne ?: return
            val weatherCached = weatherGetPrefRepository.cachedForecast ?: return
            // Switching weather off removes the threshold and balance-type attributes from the
            // request instead of blanking them. Example: cached [COMPTE, ACTIVATION, SEUIL_MIN,
            // SEUIL_MAX, TYPE_SOLDE] with isWeatherActivated false sends [COMPTE=identifier,
            // ACTIVATION="false"]. Attribute names the when does not list keep their cached value.
            val attributes = if (!weatherInfo.isWeatherActivated) {
                weatherCached.attributes.filter { it.name !in arrayOf("SEUIL_MIN", "SEUIL_MAX", "TYPE_SOLDE") }
            } else {
                weatherCached.attributes
            }.map {extendedWeatherRequestElement->
               val value = when(extendedWeatherRequestElement.name){
                    "ACTIVATION" -> weatherInfo.isWeatherActivated.toString()
                    "SEUIL_MIN" -> weatherInfo.weatherMinValue.toString()
                    "SEUIL_MAX" -> weatherInfo.weatherMaxValue.toString()
                    "TYPE_SOLDE" -> if (weatherInfo.isWeatherFutureActivated) {
                        "instantannee"
                    } else {
                        "comptable"
                    }
                    "COMPTE" -> identifiantAccordFormatInterne
                    else -> extendedWeatherRequestElement.value
                }
                WeatherRequest.WeatherUpdateItem(name=extendedWeatherRequestElement.name, value=value)
            }
                 // A null remote result returns before the cache is cleared or the profile saved,
                 // so local state changes only after a non-null response.
                 weatherUpdatePrefRepository.fetchRemote(
                        request = WeatherRequest(
                            preferenceId = weatherCached.id,
                            attributes = attributes
                        )
                    ) ?: return
            // Drops the cached preference, which no longer matches what was sent;
            // getDefaultAccount likewise clears before reading.
            weatherGetPrefRepository.clear()
            // The profile mirrors the four values just sent; the balance-preview flag and the
            // token are kept as they were.
            val user = sessionRepository.profile
            val offlineTokenConfiguration = user.offlineTokenConfiguration.copy(
                isWeatherActivated = weatherInfo.isWeatherActivated,
                isWeatherFutureActivated = weatherInfo.isWeatherFutureActivated,
                weatherMinValue = weatherInfo.weatherMinValue,
                weatherMaxValue = weatherInfo.weatherMaxValue
            )
            userRepository.saveUser(
                user.copy(
                    offlineTokenConfiguration = offlineTokenConfiguration

                )
            )
        } else {
            // Legacy path: the target is always the main account, not weatherInfo.accountId, and
            // the configuration passes through validateConfiguration before saving.
            val tokenConfiguration1 = sessionRepository.profile.offlineTokenConfiguration
            val tokenConfiguration = TokenConfiguration(
                accountId = accountListInteractor.mainAccount().accountId,
                minimalAmount = weatherInfo.weatherMinValue,
                maximalAmount = weatherInfo.weatherMaxValue,
                userType = BankSpace.MES_COMPTES,
                isBalancePreviewActivated = tokenConfiguration1.isBalancePreviewActivated,
                isWeatherActivated = weatherInfo.isWeatherActivated,
                isWeatherFutureActivated = weatherInfo.isWeatherFutureActivated
            )
            validateConfiguration(tokenConfiguration)
        }
    }

    /**
     * With weather on, both thresholds must be present and max must be strictly above min; with
     * weather off, both must be absent. Each violation throws its own exception and nothing is
     * saved. Example: min 50, max 20 throws MaxLowerThanMinException; min 0, max 100 is saved.
     */
    @Throws(NetworkException::class)
    fun validateConfiguration(tokenConfiguration: TokenConfiguration) {

        if (tokenConfiguration.isWeatherActivated) {
            // Testing both-null first makes that case report InvalidThresholdsException instead of
            // the missing-min exception.
            if (tokenConfiguration.maximalAmount == null && tokenConfiguration.minimalAmount == null) {
                throw InvalidThresholdsException("values are null !")
            }
            if (tokenConfiguration.minimalAmount == null) {
                throw MissingMinThresholdException("min value is null !")
            }
            if (tokenConfiguration.maximalAmount == null) {
                throw MissingMaxThresholdException("min value is null !")
            }

            // The < operator also calls compareTo, so this check and the next one together reject
            // every max <= min by numeric value.
            if (tokenConfiguration.maximalAmount!! < tokenConfiguration.minimalAmount) {
                throw MaxLowerThanMinException("max < min !")
            }
            // The comparison ignores scale, so 10 and 10.00 are treated as equal here and fail
            // this check.
            if (tokenConfiguration.maximalAmount!!.compareTo(tokenConfiguration.minimalAmount) == 0) {
                throw EqualThresholdsException("max == mix !")
            }
        } else {
            if (tokenConfiguration.maximalAmount != null || tokenConfiguration.minimalAmount != null) {
                throw InvalidThresholdsException("values must be null !")
            }
        }

        saveConfiguration(tokenConfiguration)

    }

    /**
     * Fills in missing thresholds, obtains an offline token and replaces the profile's
     * offlineTokenConfiguration as a whole. Called from updateActivation, configureAccount and
     * validateConfiguration, with no validation of its own.
     */
    @Throws(NetworkException::class)
    fun saveConfiguration(configuration: TokenConfiguration) {
        // With weather on but no thresholds given, the thresholds are copied from the configured
        // account; they stay null if that account has none.
        val accountConfiguration =
            if (configuration.accountId != null && configuration.maximalAmount == null && configuration.minimalAmount == null && configuration.isWeatherActivated) {
                val findAccountById = accountListInteractor.findAccountById(configuration.accountId!!)
                configuration.copy(
                    minimalAmount = findAccountById.weatherMinValue,
                    maximalAmount = findAccountById.weatherMaxValue
                )
            } else {
                configuration
            }

        // No thresholds given and no account carrying any: fall back to a 0..100 range
        val configuration  = if (accountConfiguration.isBalancePreviewActivated
            && accountConfiguration.minimalAmount == null
            && accountConfiguration.maximalAmount == null
            && accountListInteractor.getSortedAccounts().firstOrNull {
                    // Any account in the sorted list that has both thresholds blocks the 0..100
                    // default, even one other than configuration.accountId, and the default
                    // applies only when balance preview is on.
                    it.weatherMaxValue != null && it.weatherMinValue != null
                } == null
        ) {

            accountConfiguration.copy(
                minimalAmount = BigDecimal.ZERO,
                maximalAmount = BigDecimal.valueOf(100)
            )
        } else {
            accountConfiguration
        }
        // With WEATHER_V2 the token comes from the device user found for this device id and does
        // not depend on configuration; when no device user is found, the token is null. Otherwise
        // the configuration itself is sent to requestToken and the result is wrapped as V1.
        val offlineToken = if (featureFlipper.isEnabled(FeatureFlag.WEATHER_V2)) {
            createNewTokenRepository.findDeviceUser(
                instanceIdRepository.deviceId
            )?.run {
                OfflineToken.OfflineTokenV2(
                    token = token,
                    expiration = expiration
                )
            }
        } else {
            OfflineToken.OfflineTokenV1(createTokenRepository.requestToken(configuration))
        }

        val user = sessionRepository.profile
        // A new object is built instead of copying the old one, so the fifth argument, passed
        // positionally as null, replaces whatever the profile held there on every save.
        val offlineTokenConfiguration = OfflineTokenConfiguration(
            bnpToken = offlineToken,
            isBalancePreviewActivated = configuration.isBalancePreviewActivated,
            isWeatherActivated = configuration.isWeatherActivated,
            isWeatherFutureActivated = configuration.isWeatherFutureActivated,
            null,
            weatherMinValue = configuration.minimalAmount,
            weatherMaxValue = configuration.maximalAmount
        )
        userRepository.saveUser(
            user.copy(
                offlineTokenConfiguration = offlineTokenConfiguration

            )
        )

    }

    /**
     * Returns joint liquidity accounts ordered priority-first. If there are none, it returns the
     * priority accounts in getSortedAccounts order, and null when both are empty. Example: no
     * joint liquidity accounts and two priority accounts returns those two; no priority accounts
     * either returns null.
     */
    @Throws(NetworkException::class)
    fun getFilteredAccounts(): List<RawAccount>? {
        val accounts = accountListInteractor.getSortedAccounts()
        val jointAccounts = accounts
            .filter { it.isJointAccount }
            .filter { it.isLiquidity }
            .sortedWith(AccountOrderComparator())
            .takeIf { it.isNotEmpty() }
            ?: accounts
                .filter { it.indicators.isPriority }
                .takeIf { it.isNotEmpty() }
            ?: return null
        return jointAccounts
    }

    /**
     * Legacy path: the first filtered account. V2: reloads the cached preference and returns the
     * filtered account whose internal identifier equals COMPTE. A missing cache or account throws
     * ConnectionLostException; an absent or empty COMPTE throws UnauthorizedException.
     */
    @Throws(NetworkException::class)
    fun getDefaultAccount(): RawAccount {
        getFilteredAccounts()?.let { accounts ->
            if (featureFlipper.isEnabled(FeatureFlag.WEATHER_PREF_V2)) {
                weatherGetPrefRepository.clear()

                val weatherCached = weatherGetPrefRepository.cachedForecast
                    ?: throw ConnectionLostException("The user does not have a valid accounts")

                val identifiantAccordFormatInterneWeatherPref =
                    weatherCached.attributes.firstOrNull {
                        it.name=="COMPTE"

                    }?.value?.takeIf { it.isNotEmpty() }
                        ?: throw UnauthorizedException()

                val mainAccount = accounts.firstOrNull {
                    it.identifiantAccordFormatInterne == identifiantAccordFormatInterneWeatherPref
                }
                    ?: throw ConnectionLostException("The user does not have a valid accounts")
                // An absent ACTIVATION, or any value other than "true" ignoring case, counts as
                // off.
                val isBalancePreviewActivated = weatherCached.attributes.firstOrNull {
                    it.name=="ACTIVATION"
                }?.value?.toBoolean() ?: false
                // When the server has preview on but the profile has weather off,
                // updateWeatherInfo is called with only accountId given, so WeatherInfo's other
                // constructor defaults decide what is pushed; the cache is then cleared again.
                if (isBalancePreviewActivated && !sessionRepository.profile.offlineTokenConfiguration.isWeatherActivated) {
                    updateWeatherInfo(
                        WeatherInfo(
                            accountId = mainAccount.accountId
                        )
                    )
                    weatherGetPrefRepository.clear()
                }
                return mainAccount
            }
            // With joint liquidity accounts present this is the first priority one, because of the
            // comparator ordering.
            return accounts.first()
        }
        throw ConnectionLostException("The user does not have a valid accounts")

    }

    /**
     * Same selection as getFilteredAccounts, but throws ConnectionLostException instead of
     * returning null.
     */
    @Throws(NetworkException::class)
    fun getValidAccounts(): List<RawAccount> = getFilteredAccounts() ?: throw ConnectionLostException("The user does not have a valid accounts")

    /**
     * All four attributes must be present or ConnectionLostException is thrown. TYPE_SOLDE equal
     * to "instantannee" means future operations are on, and any other value means off. Example:
     * "true", "0", "100", "comptable" gives activated, 0..100, future off; a non-numeric threshold
     * makes toBigDecimal throw NumberFormatException.
     */
    @Throws(NetworkException::class)
    fun getWeatherConfig(): AccountSituationWeatherConfiguration {
        val weatherCached1 = weatherGetPrefRepository.cachedForecast
            ?: throw ConnectionLostException("The user does not have a valid accounts")
        val _activation = weatherCached1.attributes.firstOrNull {it.name=="ACTIVATION"}?.value
        val _seuilMin = weatherCached1.attributes.firstOrNull {it.name=="SEUIL_MIN"}?.value
        val _seuilMax = weatherCached1.attributes.firstOrNull {it.name=="SEUIL_MAX"}?.value
        val _typeSolde = weatherCached1.attributes.firstOrNull {it.name=="TYPE_SOLDE"}?.value
        val configuration1 = if (_activation != null && _seuilMin != null && _seuilMax != null && _typeSolde != null) {
             AccountSituationWeatherConfiguration(
                isWeatherActivated = _activation.toBoolean(),
                minWeatherThreshold = _seuilMin.toBigDecimal(),
                maxWeatherThreshold = _seuilMax.toBigDecimal(),
                areFutureOperationsActivated = _typeSolde == "instantannee",

            )
        }
        else throw ConnectionLostException("The user does not have a valid accounts")
        return configuration1
    }

    /**
     * Reads the main account from the account interactor, not the COMPTE attribute of the cached
     * preference.
     */
    @Throws(NetworkException::class)
    fun getSelectedAccount(): RawAccount = accountListInteractor.mainAccount()

    /**
     * Returns the value last saved to the profile, which under V2 changes only after
     * updateWeatherInfo succeeds.
     */
    @Throws(NetworkException::class)
    fun getMaxThreshold() = sessionRepository.profile
        .offlineTokenConfiguration
        .weatherMaxValue

    @Throws(NetworkException::class)
    fun getMinThreshold() = sessionRepository.profile
        .offlineTokenConfiguration
        .weatherMinValue

    /**
     * Returns the balance-preview flag, not isWeatherActivated.
     */
    @Throws(NetworkException::class)
    fun isWeatherActive() = sessionRepository.profile
        .offlineTokenConfiguration
        .isBalancePreviewActivated

    /**
     * Returns the weather-activation flag.
     */
    @Throws(NetworkException::class)
    fun isInstantBalance() = sessionRepository.profile
        .offlineTokenConfiguration
        .isWeatherActivated

    /**
     * Returns the future-operations flag.
     */
    @Throws(NetworkException::class)
    fun isNotified() = sessionRepository.profile
        .offlineTokenConfiguration
        .isWeatherFutureActivated

    /**
     * Puts accounts whose indicators.isPriority is true before false by comparing second against
     * first; ties keep their input order because sortedWith is stable.
     */
    class AccountOrderComparator : Comparator<RawAccount> {
        override fun compare(first: RawAccount, second: RawAccount): Int {
            return compareValues(second.indicators.isPriority, first.indicators.isPriority)
        }
    }

    companion object

}

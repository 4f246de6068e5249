/*
 * Checks OfflineBalanceService against in-memory collaborators: the token provider either throws
 * offlineFailure or returns a new token with fresh account infos, all three OfflineInfoApi calls
 * answer Unavailable, and users are read from and written to the users map. Each test first stores
 * user "42" through saveUser, then builds a new service with newService and calls one entry point.
 * The assertions then read the user that the service wrote back into the map. The returned account
 * has a current balance of 600 and a future balance of 50, against thresholds of 100 and 500, so
 * one answer can tell a current comparison from a future one.
 */
package fr.lorveto.offline

import fr.lorveto.offline.repository.OfflineInfoApi
import fr.lorveto.offline.repository.OfflineInfoResult
import fr.lorveto.offline.repository.OfflineRepositoryException
import fr.lorveto.offline.repository.OfflineTokenProvider
import fr.lorveto.shared.entity.offline.OfflineAccountInfos
import fr.lorveto.shared.entity.offline.OfflineBalanceThresholds
import fr.lorveto.shared.entity.offline.OfflineInfos
import fr.lorveto.shared.entity.offline.WeatherState
import fr.lorveto.shared.entity.user.OfflineToken
import fr.lorveto.shared.entity.user.OfflineTokenConfiguration
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.sessionOf
import fr.lorveto.user.repository.UserCredentialsRepository
import fr.lorveto.user.repository.UserRepository
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.threeten.bp.LocalDate

class OfflineBalanceServiceTest {

    /**
     * Backing store of userRepository; the service finds and saves user "42" here, so the token it
     * keeps is checked by reading this map.
     */
    private val users = mutableMapOf<String, User>()
    /**
     * When set, each fetchOfflineToken call throws it before returning anything; JUnit 4 builds a
     * new test instance per test method, so a failure set in one test does not reach another.
     */
    private var offlineFailure: Throwable? = null

    private val userRepository = object : UserRepository {
        // getValue throws NoSuchElementException for an unknown identifier, so saveUser must run
        // before the service looks the user up.
        override fun findUser(identifier: String) = users.getValue(identifier)
        override fun saveUser(user: User) { users[user.identifier] = user }
        override fun deleteUser(identifier: String) { users.remove(identifier) }
        override fun getAllUsers() = users.values.toList()
        override fun clearUsers() = users.clear()
    }

    /**
     * The third amount is future minus balance and the fourth is future; accountInfos(600, 50)
     * gives 600, -550 and 50, with thresholds of 100 and 500.
     */
    private fun accountInfos(balance: Int, future: Int) = OfflineAccountInfos(
        BigDecimal(balance), LocalDate.of(2026, 12, 1), BigDecimal(future - balance), BigDecimal(future),
        emptyList(), OfflineBalanceThresholds(BigDecimal(100), BigDecimal(500)),
    )

    /**
     * The identifier "42" passed here matches the key saveUser writes; the flag source answers
     * false for every boolean and the given default for every int.
     */
    private fun newService() = OfflineBalanceService(
        object : OfflineTokenProvider {
            override fun fetchOfflineToken(offlineTokenConfiguration: OfflineTokenConfiguration): OfflineInfos {
                // Throwing here comes before the return, so a failing call hands back no new token
                // for the service to store.
                offlineFailure?.let { throw it }
                // A successful answer: token-2 and tech-2 are the values the first test expects to
                // find saved in the user's configuration.
                return OfflineInfos("token-2", null, accountInfos(600, 50), "tech-2")
            }
        },
        object : OfflineInfoApi {
            override fun getOfflineInfo(token: String, deviceId: String) = OfflineInfoResult.Unavailable
            override fun refreshOfflineInfo(token: String, deviceId: String) = OfflineInfoResult.Unavailable
            override fun checkOfflineInfo(token: String, deviceId: String) = OfflineInfoResult.Unavailable
        },
        userRepository,
        object : UserCredentialsRepository {
            override fun getLogin() = "push"
            override fun setLogin(token: String) {}
            override fun getDeviceId() = "device"
            override fun clearCredentials() {}
        },
        "42",
        WeatherComputer(),
        FeatureFlipper(object : FeatureFlagSource {
            override fun getInt(feature: String, defaultValue: Int) = defaultValue
            override fun getBoolean(feature: String, defaultValue: Boolean) = false
        }, true, emptyList(), sessionOf(ProfileType.PART)),
    )

    /**
     * Overwrites user "42" with the given configuration and optional last balance, so a second
     * call inside a test replaces the earlier state.
     */
    private fun saveUser(configuration: OfflineTokenConfiguration, lastBalance: OfflineAccountInfos? = null) {
        users["42"] = User("42", "Jean", null, ProfileType.PART, offlineTokenConfiguration = configuration, lastBalanceInfo = lastBalance)
    }

    @Test
    fun `the weather compares the current or the future balance with the thresholds and keeps the new token`() {
        saveUser(OfflineTokenConfiguration(bnpToken = OfflineToken.OfflineTokenV1("token-1"), isWeatherActivated = true))
        // With only the current weather on, the balance of 600 is above both thresholds and SUN is
        // expected; the same call is expected to store token-2 and tech-2.
        assertEquals(WeatherState.SUN, newService().getWeatherResult().balanceWeatherState)
        assertEquals(OfflineToken.OfflineTokenV1("token-2"), users.getValue("42").offlineTokenConfiguration.bnpToken)
        assertEquals("tech-2", users.getValue("42").offlineTokenConfiguration.paramTech)

        // Turning on the future weather makes 50 the compared amount, which is below the 100
        // threshold, and STORM is expected.
        saveUser(OfflineTokenConfiguration(bnpToken = OfflineToken.OfflineTokenV1("token-1"), isWeatherActivated = true, isWeatherFutureActivated = true))
        assertEquals(WeatherState.STORM, newService().getWeatherResult().balanceWeatherState)
    }

    @Test
    fun `a failing server falls back to the last balance seen, and without one the balance is unavailable`() {
        // The server is down for both halves: the first user has a last balance of 80, which
        // getOfflineAccountInfo is expected to return instead.
        offlineFailure = OfflineRepositoryException("down")
        saveUser(OfflineTokenConfiguration(bnpToken = OfflineToken.OfflineTokenV1("token-1"), isBalancePreviewActivated = true), accountInfos(80, 80))
        assertEquals(BigDecimal(80), newService().getOfflineAccountInfo().balance)

        saveUser(OfflineTokenConfiguration(bnpToken = OfflineToken.OfflineTokenV1("token-1"), isBalancePreviewActivated = true))
        // With no last balance to fall back on, fetchOfflineInfos is expected to rethrow the
        // repository exception rather than wrap it.
        assertThrows(OfflineRepositoryException::class.java) { newService().fetchOfflineInfos() }
    }

    @Test
    fun `nothing is shown when the user did not turn the feature on or has no token`() {
        // A token is present but neither weather nor balance preview is activated, so both entry
        // points are expected to throw OfflineException.
        saveUser(OfflineTokenConfiguration(bnpToken = OfflineToken.OfflineTokenV1("token-1")))
        assertThrows(OfflineException::class.java) { newService().getWeatherResult() }
        assertThrows(OfflineException::class.java) { newService().getOfflineAccountInfo() }

        // The feature is on but bnpToken is left out, and fetchOfflineInfos is expected to throw
        // OfflineException even though the provider would succeed.
        saveUser(OfflineTokenConfiguration(isBalancePreviewActivated = true))
        assertThrows(OfflineException::class.java) { newService().fetchOfflineInfos() }
    }

    @Test
    fun `a failing server keeps the stored token`() {
        offlineFailure = OfflineRepositoryException("down")
        saveUser(OfflineTokenConfiguration(bnpToken = OfflineToken.OfflineTokenV1("token-1"), isBalancePreviewActivated = true))
        assertThrows(OfflineRepositoryException::class.java) { newService().fetchOfflineInfos() }
        // After the failed fetch the stored token is still token-1, so the token is only replaced
        // when the provider answers.
        assertEquals(OfflineToken.OfflineTokenV1("token-1"), users.getValue("42").offlineTokenConfiguration.bnpToken)
    }
}

/*
 * Runs the enrolled pre-home's user info and account presenters against an OfflineBalanceService
 * whose token provider always returns one snapshot. That snapshot holds a balance of 600, -150 to
 * come, 450 future balance, one operation, thresholds 100 and 500, and `unread` inbox messages.
 * The user is stored under identifier 42, and user() replaces it to change its offline token
 * configuration between calls. refreshUserInfo() sets the WEATHER flag and then refreshes a new
 * UserInfoPresenter; reloadAccount() reloads a new AccountInfoPresenter. Every view callback
 * appends to `shown`, so the tests assert on the order of greetings, weather, badges and balances.
 */
package fr.lorveto.android.common.authentication.prehome.enrolled

import fr.lorveto.android.common.AccountTitleStrings
import fr.lorveto.android.common.authentication.prehome.displayModel.PreHomeAccountInfoDisplayModel
import fr.lorveto.android.common.authentication.prehome.displayModel.PreHomeAccountInfoV2DisplayModel
import fr.lorveto.android.common.authentication.prehome.displayModel.PreHomeEnrolledUserInfoDisplayModel
import fr.lorveto.android.common.authentication.prehome.displayModel.PreHomeWeatherDisplayModel
import fr.lorveto.android.common.authentication.prehome.enrolled.account.AccountInfoPresenter
import fr.lorveto.android.common.authentication.prehome.enrolled.account.AccountInfoView
import fr.lorveto.android.common.authentication.prehome.enrolled.userinfo.UserInfoPresenter
import fr.lorveto.android.common.authentication.prehome.enrolled.userinfo.UserInfoView
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.interactors.UserInteractor
import fr.lorveto.offline.OfflineBalanceService
import fr.lorveto.offline.WeatherComputer
import fr.lorveto.offline.repository.OfflineInfoApi
import fr.lorveto.offline.repository.OfflineInfoResult
import fr.lorveto.offline.repository.OfflineTokenProvider
import fr.lorveto.shared.android.ui.view.AmountFormatter
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.offline.OfflineAccountInfos
import fr.lorveto.shared.entity.offline.OfflineBalanceThresholds
import fr.lorveto.shared.entity.offline.OfflineInboxInfos
import fr.lorveto.shared.entity.offline.OfflineInfos
import fr.lorveto.shared.entity.offline.OfflineOperation
import fr.lorveto.shared.entity.user.OfflineToken
import fr.lorveto.shared.entity.user.OfflineTokenConfiguration
import fr.lorveto.shared.entity.user.OfflineTokenConfiguration as Config
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.sessionOf
import fr.lorveto.shared.untouched
import fr.lorveto.user.repository.UserCredentialsRepository
import fr.lorveto.user.repository.UserRepository
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.LocalDate

/** The enrolled pre-home before login: the user's greeting, balance weather and unread count, and the offline balance of the account. */
@RunWith(RobolectricTestRunner::class)
class PreHomeEnrolledInfoTest {

    private val resources = RuntimeEnvironment.getApplication().resources
    /**
     * Holds display models as themselves and other callbacks as tagged strings such as badge:,
     * empty and not found:.
     */
    private val shown = mutableListOf<Any>()
    private val users = mutableMapOf<String, User>()
    /**
     * Read each time the token provider is called, so changing it between refreshes changes the
     * badge.
     */
    private var unread = 3
    private val money = CurrencyFormatter()
    private val dates = DateFormatter()

    private val userRepository = object : UserRepository {
        // getValue throws NoSuchElementException for an identifier never saved, so user() must run
        // before any refresh or reload.
        override fun findUser(identifier: String) = users.getValue(identifier)
        override fun saveUser(user: User) { users[user.identifier] = user }
        override fun deleteUser(identifier: String) { users.remove(identifier) }
        override fun getAllUsers() = users.values.toList()
        override fun clearUsers() = users.clear()
    }
    /**
     * All flags default to off. WEATHER is set on each refresh by refreshUserInfo, and this one
     * flipper is shared by the service and both presenters.
     */
    private val flipper = FeatureFlipper(object : FeatureFlagSource {
        override fun getInt(feature: String, defaultValue: Int) = defaultValue
        override fun getBoolean(feature: String, defaultValue: Boolean) = false
    }, true, emptyList(), sessionOf(ProfileType.PART))
    /**
     * Discards every log call.
     */
    private val reporter = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        override fun logWarning(tag: String, message: String) = Unit
        override fun logInfo(tag: String, message: String) = Unit
    }

    // The offline service as the pre-home builds it; only the bank's offline token answer is faked.
    private fun service() = OfflineBalanceService(
        object : OfflineTokenProvider {
            // Every token fetch returns token-2 with a new snapshot built from the current unread
            // count.
            override fun fetchOfflineToken(offlineTokenConfiguration: OfflineTokenConfiguration) = OfflineInfos("token-2", OfflineInboxInfos(unread),
                OfflineAccountInfos(BigDecimal(600), LocalDate.of(2026, 12, 1), BigDecimal(-150), BigDecimal(450),
                    listOf(OfflineOperation(LocalDate.of(2026, 11, 30), "LOYER", "Virement", BigDecimal(-150))),
                    OfflineBalanceThresholds(BigDecimal(100), BigDecimal(500))), null)
        },
        object : OfflineInfoApi {
            // All three offline info calls report Unavailable for any token and device.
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
        }, "42", WeatherComputer(), flipper)

    /**
     * Replaces user 42 entirely, so any option left out of config keeps its default instead of its
     * previous value.
     */
    private fun user(config: Config) { users["42"] = User("42", "M. Jean Martin", null, ProfileType.PART, offlineTokenConfiguration = config) }

    /**
     * The flag is set before the presenter is built, so the refresh sees the new state.
     */
    private fun refreshUserInfo(weatherFlag: Boolean) {
        flipper.setFeatureState(FeatureFlag.WEATHER, if (weatherFlag) 1 else 0)
        UserInfoPresenter(resources, "42", UserInteractor(userRepository), object : UserInfoView {
            override fun showUserInfo(weatherDisplayModel: PreHomeWeatherDisplayModel) { shown += weatherDisplayModel }
            override fun showError(message: String) { shown += "badge:$message" }
            override fun showEmpty() { shown += "empty" }
            override fun showDetails(userInfo: PreHomeEnrolledUserInfoDisplayModel) { shown += userInfo }
        }, service(), flipper, reporter).refresh()
    }

    @Test
    fun `the user is greeted with the weather of the balance and the unread messages as a badge`() {
        // Two refreshes with weather on. Each gives the greeting details, sun weather and a badge.
        // The first badge reads 3; after unread becomes 12 the second badge reads 9+ instead of
        // the number.
        user(Config(bnpToken = OfflineToken.OfflineTokenV1("token-1"), isWeatherActivated = true))
        refreshUserInfo(weatherFlag = true)
        unread = 12
        refreshUserInfo(weatherFlag = true)

        // The greeting keeps the title as written but lower-cases the rest of the name: M. Jean
        // Martin becomes M. jean martin.
        val details = PreHomeEnrolledUserInfoDisplayModel("42", "M. Jean Martin", "Bonjour M. jean martin")
        // With a balance of 600 and thresholds of 100 and 500, the expected weather is sun,
        // carrying the thresholds as "500" then "100".
        val sun = PreHomeWeatherDisplayModel(fr.lorveto.android.common.R.string.prehome_weather_sun_description,
            AccountTitleStrings.ic_weather_sun, AccountTitleStrings.weather_sun_label, "500", "100")
        assertEquals(listOf(details, sun, "badge:3", details, sun, "badge:9+"), shown)
    }

    @Test
    fun `without the weather flag or the user's weather choice the weather stays empty`() {
        // First the user has weather chosen but the flag is off; then the flag is on but weather
        // is not chosen. Both refreshes give empty weather, and the filtered list holds a single
        // badge after the two empties.
        user(Config(bnpToken = OfflineToken.OfflineTokenV1("token-1"), isWeatherActivated = true))
        refreshUserInfo(weatherFlag = false)
        user(Config(bnpToken = OfflineToken.OfflineTokenV1("token-1")))
        refreshUserInfo(weatherFlag = true)

        // The greeting details are filtered out, so only weather and badge results are compared.
        assertEquals(listOf("empty", "empty", "badge:3"), shown.filterNot { it is PreHomeEnrolledUserInfoDisplayModel })
    }

    /**
     * Builds a new presenter on each call. showError and showBalance also append to shown, so a
     * result taken by an unexpected path changes the list.
     */
    private fun reloadAccount() = AccountInfoPresenter(object : AccountInfoView {
        override fun showError(error: ErrorDisplayModel) { shown += "error" }
        override fun showAccountInfo(model: PreHomeAccountInfoDisplayModel) { shown += model }
        override fun showBalance(model: PreHomeAccountInfoV2DisplayModel) { shown += model }
        override fun showNotFound(message: String) { shown += "not found:$message" }
    }, service(), dates, money, untouched(ErrorProvider::class.java), "42", UserInteractor(userRepository), resources, reporter,
        AmountFormatter(money, resources), flipper).reload()

    @Test
    fun `the offline balance shows the balance, the amount to come and the last operations, or nothing if not chosen`() {
        // With the balance preview chosen, the first reload gives a
        // PreHomeAccountInfoDisplayModel. Without it, the second reload gives not found, with the
        // identifier 42 as its message.
        user(Config(bnpToken = OfflineToken.OfflineTokenV1("token-1"), isBalancePreviewActivated = true))
        reloadAccount()
        user(Config(bnpToken = OfflineToken.OfflineTokenV1("token-1")))
        reloadAccount()

        val info = shown[0] as PreHomeAccountInfoDisplayModel
        // Amounts and the date go through the same formatter instances the presenter received, so
        // the comparison does not depend on locale output. The operation label is the snapshot's
        // type, then " - ", then its label.
        assertEquals(listOf(money.formatCurrency(BigDecimal(600)), money.formatCurrency(BigDecimal(-150)), money.formatCurrency(BigDecimal(450)),
            dates.formatSmallDate(LocalDate.of(2026, 12, 1)), "Virement - LOYER"),
            listOf(info.balance, info.amountToCome, info.futureBalance, info.balanceDate, info.lastOperations.single().operationLabel))
        assertEquals("not found:42", shown[1])
    }
}

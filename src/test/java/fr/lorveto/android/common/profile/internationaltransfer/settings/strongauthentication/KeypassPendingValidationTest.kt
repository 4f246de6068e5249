/*
 * Drives the polling interactor for a key pass validation made on another phone. Adhesion answers
 * are taken one at a time from a queue, and a Robolectric shadow records each sleep duration
 * instead of waiting. A null queue entry makes the data source throw a network exception, while an
 * empty queue makes removeFirst throw. The presenter's view records labels in shown. The slept
 * list lives in the companion and outlives each test instance, so init clears it. Tests check the
 * labels, the number and length of waits, and the profile flag.
 */
package fr.lorveto.android.common.profile.internationaltransfer.settings.strongauthentication

import androidx.collection.SimpleArrayMap
import fr.lorveto.android.common.profile.internationaltransfer.settings.interactor.InternationalTransferInteractor
import fr.lorveto.android.common.profile.internationaltransfer.settings.strongauthentication.infrastructure.StrongAuthenticationPresenter
import fr.lorveto.android.common.profile.internationaltransfer.settings.strongauthentication.infrastructure.StrongAuthenticationView
import fr.lorveto.android.common.profile.internationaltransfer.settings.strongauthentication.interactor.StrongAuthenticationInteractor
import fr.lorveto.android.common.push.PushToggle
import fr.lorveto.bellaren.network.repository.persistence.InMemorySessionRepositoryDecorator
import fr.lorveto.bellaren.network.repository.persistence.SessionRepository
import fr.lorveto.core.interactors.UserInteractor
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.helpers.LocalDateConverter
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.untouched
import fr.lorveto.shared.android.coroutines.Sleeper
import fr.lorveto.transfer.shared.configuration.infrastructure.JsonTransferInitResponse
import fr.lorveto.transfer.shared.configuration.infrastructure.TransferInitRepository
import fr.lorveto.transfer.shared.settingstransfer.AdhesionRMCTInternationalTransferConfiguration
import fr.lorveto.transfer.shared.settingstransfer.AdhesionRMCTResponse
import fr.lorveto.transfer.shared.settingstransfer.international.AdhesionRmctInternationalRepository
import fr.lorveto.user.repository.UserRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.threeten.bp.Clock
import org.threeten.bp.LocalDateTime

/**
 * The key pass validation pending on another phone, for the international transfer option: the bank is asked every 5 s until it
 * is done (the app's sleeper only counts its waits here).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [KeypassPendingValidationTest.CountingSleeper::class], instrumentedPackages = ["fr.lorveto.shared.android.coroutines"])
class KeypassPendingValidationTest {

    @Implements(Sleeper::class)
    class CountingSleeper {
        @Implementation
        fun sleep(millis: Long) { slept += millis }
    }

    /**
     * The shadow is a nested class with no link to the test instance, so the list it writes to
     * sits in the companion.
     */
    companion object {
        val slept = mutableListOf<Long>()
    }

    private val shown = mutableListOf<String>()
    /**
     * Each execute pops the head: a string is parsed as the response, and null becomes a
     * NetworkException.
     */
    private val answers = ArrayDeque<String?>()
    private val cache = CacheManager(SimpleArrayMap(), 60_000L)
    private val reporter = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        override fun logWarning(tag: String, message: String) = Unit
        override fun logInfo(tag: String, message: String) = Unit
    }
    /**
     * The profile has no flags, so the flag reads null until a poll succeeds; the second test
     * expects it still null.
     */
    private val session = InMemorySessionRepositoryDecorator(SessionRepository(Clock.systemUTC())).apply {
        profile = User("0123456789", "M. Martin", null, ProfileType.PART)
    }
    /**
     * The second user has the later lastLoginDate and a customName; the first test expects
     * loadUserName to show that custom name.
     */
    private val users = listOf(User("0123456789", "M. Martin", null, ProfileType.PART, lastLoginDate = LocalDateTime.of(2026, 12, 1, 9, 0)),
        User("0987654321", "Mme Durand", null, ProfileType.PART, customName = "Claire", lastLoginDate = LocalDateTime.of(2026, 12, 15, 9, 0)))
    private val flipper = FeatureFlipper(object : FeatureFlagSource {
        override fun getInt(feature: String, defaultValue: Int) = defaultValue
        override fun getBoolean(feature: String, defaultValue: Boolean) = false
    }, true, emptyList(), session)

    /**
     * The cast of the untouched DataSource to its generic type is unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    private val pending = StrongAuthenticationInteractor(
        InternationalTransferInteractor(session, untouched(fr.lorveto.transfer.shared.settingstransfer.authenticate.AuthenticateAfRepository::class.java),
            AdhesionRmctInternationalRepository(object : DataSource<AdhesionRMCTInternationalTransferConfiguration, AdhesionRMCTResponse> {
                override fun validate(param: AdhesionRMCTInternationalTransferConfiguration) = Unit
                override fun execute(param: AdhesionRMCTInternationalTransferConfiguration): AdhesionRMCTResponse =
                    NetworkObjectMapper.mapper.readValue(answers.removeFirst() ?: throw DataSource.NetworkException("no network"), AdhesionRMCTResponse::class.java)
            }, cache, reporter),
            TransferInitRepository(untouched(DataSource::class.java) as DataSource<Unit, JsonTransferInitResponse>, cache, reporter, flipper, LocalDateConverter()),
            PushToggle()),
        UserInteractor(object : UserRepository by untouched(UserRepository::class.java) {
            override fun getAllUsers() = users
        }),
        StrongAuthenticationPresenter(object : StrongAuthenticationView {
            override fun showError() { shown += "error" }
            override fun showUsername(username: String) { shown += "user:$username" }
            override fun showTimeout() { shown += "timeout" }
            override fun showCancelled() { shown += "cancelled" }
            override fun showSuccess() { shown += "done" }
        }),
        Sleeper())

    /**
     * Runs for each new test instance, because the companion list outlives it.
     */
    init { slept.clear() }

    /**
     * Builds an answer with codeRetour 0; the tests use codeRetourAF 0 while the validation is
     * pending and 1 once it is done.
     */
    private fun status(af: Int) = """{"codeRetour":"0","data":{"codeRetourAF":$af}}"""

    @Test
    fun `the last user's name is shown, and the option is on once the bank says the validation is done`() {
        // Three answers give three 5000 ms waits, one per request, including the request that
        // returns 1 and ends the poll as done.
        answers.addAll(listOf(status(0), status(0), status(1)))
        pending.loadUserName()
        pending.pollTransaction(true, "TX-7")

        assertEquals(listOf("user:Claire", "done"), shown)
        assertEquals(listOf(5000L, 5000L, 5000L), slept)
        assertEquals(true, session.profile.flags["isVirementInternationalActivated"])
    }

    @Test
    fun `sixty waiting answers end in the timeout, an unreachable bank in the error, and a cancel stops the polling`() {
        // Sixty pending answers end in the timeout. With the two answers added for the next poll,
        // the count is 60 + 2 = 62 waits.
        repeat(60) { answers.add(status(0)) }
        pending.pollTransaction(true, "TX-7")
        // One pending answer, then null, which throws the network exception and ends that poll in
        // the error view.
        answers.addAll(listOf(status(0), null))
        pending.pollTransaction(true, "TX-8")
        // The cancel comes before the next poll. That poll must show cancelled without another
        // wait or request, since the queue is already empty and removeFirst would throw.
        pending.cancelPolling()
        pending.pollTransaction(true, "TX-9")

        assertEquals(listOf("timeout", "error", "cancelled"), shown)
        assertEquals(62, slept.size)
        assertEquals(null, session.profile.flags["isVirementInternationalActivated"])
    }
}

/*
 * Builds the accounts synthesis presenter on a real accounts interactor whose bank data source
 * reads a JSON resource, with the savings hub flag switched on. It then reads whether the display
 * model offers the savings hub. The data source throws the exception held in failure while that is
 * set, so one test feeds readable accounts and the other an unreadable answer. A new presenter is
 * built on each call to savingsHubShown, and it shares the session, flipper and accounts
 * interactor.
 */
package fr.lorveto.core.interactors.hubsavings.division

import androidx.collection.SimpleArrayMap
import fr.lorveto.aggregation.repository.ConnectionIdsRepository
import fr.lorveto.aggregation.repository.TermsRepository
import fr.lorveto.bellaren.network.model.bnp.home.listcomptes.ListComptesResponse
import fr.lorveto.bellaren.network.repository.bnp.ListComptesRepository
import fr.lorveto.bellaren.network.repository.persistence.InMemorySessionRepositoryDecorator
import fr.lorveto.bellaren.network.repository.persistence.SessionRepository
import fr.lorveto.comptes.interactors.AccountsInteractor
import fr.lorveto.core.entity.widget.SynthesisWidget
import fr.lorveto.offline.WeatherComputer
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.exception.ServiceException
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.untouched
import fr.lorveto.user.repository.UserRepository
import net.norvemex.mescomptes.dashboard.presenter.AccountsSynthesisPresenter
import net.norvemex.mescomptes.main.ThemeResolver
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.threeten.bp.Clock

/** The savings hub entry of the accounts synthesis widget: offered when the customer holds a savings account. */
class SavingsHubEntryTest {

    /**
     * Gives the session a connected PART profile before anything reads it.
     */
    private val session = InMemorySessionRepositoryDecorator(SessionRepository(Clock.systemUTC())).apply {
        profile = User("0123456789", "M. Martin", null, ProfileType.PART)
    }
    /**
     * Every flag read through the source falls back to its default or to false, so SAVING_HUB
     * forced to 1 is the only state set beyond those.
     */
    private val flipper = FeatureFlipper(object : FeatureFlagSource {
        override fun getInt(feature: String, defaultValue: Int) = defaultValue
        override fun getBoolean(feature: String, defaultValue: Boolean) = false
    }, true, emptyList(), session).apply { setFeatureState(FeatureFlag.SAVING_HUB, 1) }
    private var failure: ServiceException? = null

    private val accounts = AccountsInteractor(
        ListComptesRepository(object : DataSource<Unit, ListComptesResponse> {
            override fun validate(param: Unit) = Unit
            override fun execute(param: Unit): ListComptesResponse {
                failure?.let { throw it }
                // Each time the data source is reached without a failure, it parses the test
                // resource /bank/accounts.json with the app's shared JSON mapper.
                return NetworkObjectMapper.mapper.readValue(javaClass.getResource("/bank/accounts.json"), ListComptesResponse::class.java)
            }
        }, CacheManager(SimpleArrayMap(), 1_000L), object : ErrorReporter {
            override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
            override fun logWarning(tag: String, message: String) = Unit
            override fun logInfo(tag: String, message: String) = Unit
        }),
        session, untouched(TermsRepository::class.java), WeatherComputer(), untouched(UserRepository::class.java),
        untouched(ConnectionIdsRepository::class.java))

    /**
     * The display model is expected to be non-null even when the accounts cannot be read. The !!
     * turns a null into a failing test.
     */
    private fun savingsHubShown() = AccountsSynthesisPresenter(ThemeResolver(session), session, flipper, DivisionAccountsInteractor(accounts), accounts)
        .createDisplayModel(SynthesisWidget(emptyMap(), emptyMap()))!!.showSavingHub

    @Test
    fun `the bank's savings book offers the savings hub`() {
        assertTrue(savingsHubShown())
    }

    @Test
    fun `accounts that cannot be read offer no savings hub`() {
        // The failure surfaces as showSavingHub being false, not as an exception thrown out of the
        // presenter.
        failure = ServiceException("down")
        assertFalse(savingsHubShown())
    }
}

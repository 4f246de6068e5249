/*
 * Drives AccountCardPresenter over a CardInteractor whose card source returns three cards on two
 * accounts and whose account list is parsed from the bundled JSON. The view flattens each card
 * list into one comma-joined line (bearer titles, then card id, account name and an opposed mark)
 * and logs the empty state, errors and hideProgress as "loaded". In the second test, unreachable
 * and the CARDS flag change between calls, so each showMessage sees the state set just before it.
 * Expected error texts come from a separate ErrorMessageMapper on the same application, so they
 * match whatever the resources hold.
 */
package net.norvemex.mescomptes.account.card

import androidx.collection.SimpleArrayMap
import fr.lorveto.android.common.ErrorMessageMapper
import fr.lorveto.android.common.card.CardListView2
import fr.lorveto.android.common.ui.displaymodel.CardDisplayModel
import fr.lorveto.bellaren.network.model.bnp.home.listcomptes.ListComptesResponse
import fr.lorveto.bellaren.network.repository.bnp.ListComptesRepository
import fr.lorveto.card.domain.Card
import fr.lorveto.card.domain.CardType
import fr.lorveto.card.interactor.CardInteractor
import fr.lorveto.card.interactor.DelayManager
import fr.lorveto.card.repository.CardListSource
import fr.lorveto.card.repository.OppositionListSource
import fr.lorveto.card.repository.OppositionService
import fr.lorveto.comptes.interactors.AccountsInteractor2
import fr.lorveto.comptes.interactors.HomeEntriesProvider
import fr.lorveto.comptes.interactors.QuickActionsConfig
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.account.RawAccount
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.exception.SimpleNetworkException
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.repository.AccountRepository
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.shared.sessionOf
import fr.lorveto.shared.untouched
import java.lang.reflect.Proxy
import net.norvemex.mescomptes.accountlist.cards.CardListMapper
import net.norvemex.mescomptes.accountlist.cards.CardTypeDrawableMapper
import net.norvemex.mescomptes.accountlist.displaymodel.CardItemDisplayModel
import net.norvemex.mescomptes.accountlist.displaymodel.CardProTitleViewHolderModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.LocalDate

/** The account screen's cards tab: the cards of that account by bearer, or why there are none. */
@RunWith(RobolectricTestRunner::class)
class AccountCardsTabTest {

    /**
     * The Robolectric application supplies the resources for CardListMapper and both
     * ErrorMessageMappers.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val shown = mutableListOf<String>()
    /**
     * When true, loadCards throws SimpleNetworkException so the presenter's failure path runs.
     */
    private var unreachable = false

    /**
     * Only the account, id, bearer and opposition date vary; the bearer fills two positions, and
     * the number ends with the id, e.g. "4970 XXXX XXXX K-1".
     */
    private fun card(account: String, id: String, bearer: String, opposed: LocalDate? = null) =
        Card(account, id, "Visa", "4970 XXXX XXXX $id", bearer, bearer, "IMMEDIAT", LocalDate.of(2028, 5, 31), null, opposed, false,
            CardType.PREMIER, null, true, 0, "N-$id")

    /**
     * A dynamic proxy of SessionStore that returns null from getRefreshToken and throws
     * UnsupportedOperationException for any other method, so reading anything else from the
     * session fails the test.
     */
    private val noSessionCard = Proxy.newProxyInstance(SessionStore::class.java.classLoader, arrayOf(SessionStore::class.java)) { _, m, _ ->
        if (m.name == "getRefreshToken") null else throw UnsupportedOperationException(m.name)
    } as SessionStore

    /**
     * The CARDS flag starts at 1; the second test sets it to 0 to reach the access error.
     */
    private val flipper = FeatureFlipper(object : FeatureFlagSource {
        override fun getInt(feature: String, defaultValue: Int) = defaultValue
        override fun getBoolean(feature: String, defaultValue: Boolean) = false
    }, true, emptyList(), sessionOf(ProfileType.PART)).apply { setFeatureState(FeatureFlag.CARDS, 1) }

    private val presenter = AccountCardPresenter(
        object : CardListView2 {
            override fun showCardItems(cards: List<CardDisplayModel>) {
                // joinToString uses ", " by default, so each showCardItems call adds one string
                // with every row of that call.
                shown += cards.joinToString {
                    when (it) {
                        is CardProTitleViewHolderModel -> "bearer ${it.title}"
                        is CardItemDisplayModel -> with(it.card) { "$cardId of $accountName${if (isOpposed) ", opposed" else ""}" }
                        else -> it.javaClass.simpleName
                    }
                }
            }
            // Logged once for an account with no card.
            override fun showEmptyState() { shown += "no card" }
            // Only the message is logged, so the test compares it with the mapper's own text.
            override fun onError(error: ErrorDisplayModel) { shown += "error:${error.message}" }
            override fun showLearnMore(isVisible: Boolean, url: ServiceEndpoint) = Unit
            override fun showCardsChanged() = Unit
            override fun onCardsReloaded() = Unit
            override fun showOwnerSelector(owners: Array<String>, ids: List<String>, position: Int) = Unit
            override fun hideOwnerSelector() = Unit
            // Logged as "loaded"; the expected lists show it after the empty state and after the
            // network error, but not after the access error.
            override fun hideProgress() { shown += "loaded" }
        },
        CardInteractor(
            object : CardListSource {
                // All three cards are returned whatever the account, so the presenter keeps the
                // ones on the requested account: for C-0001 that is K-1 and K-2, not K-5 on
                // E-0002.
                override fun loadCards(): List<Card> {
                    if (unreachable) throw SimpleNetworkException("unreachable")
                    return listOf(card("C-0001", "K-1", "CAMILLE MARTIN"), card("E-0002", "K-5", "CAMILLE MARTIN"),
                        card("C-0001", "K-2", "SAM MARTIN", opposed = LocalDate.of(2026, 11, 3)))
                }
                override fun clearCache() = Unit
            },
            AccountsInteractor2(
                ListComptesRepository(object : DataSource<Unit, ListComptesResponse> {
                    override fun validate(param: Unit) = Unit
                    // The JSON resource is parsed again on each call.
                    override fun execute(param: Unit): ListComptesResponse =
                        NetworkObjectMapper.mapper.readValue(javaClass.getResource("/bank/accounts.json"), ListComptesResponse::class.java)
                }, CacheManager(SimpleArrayMap(), 1_000L), object : ErrorReporter {
                    override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
                    override fun logWarning(tag: String, message: String) = Unit
                    override fun logInfo(tag: String, message: String) = Unit
                }),
                object : AccountRepository by untouched(AccountRepository::class.java) {
                    // The repository's account list is empty, so account names come from the
                    // parsed list.
                    override val accounts = emptyList<RawAccount>()
                },
                QuickActionsConfig(flipper, HomeEntriesProvider.create(flipper)),
                sessionOf(ProfileType.PART)
            ),
            untouched(OppositionListSource::class.java), untouched(OppositionService::class.java), untouched(DelayManager::class.java), noSessionCard
        ),
        CardListMapper(DateFormatter(), app.resources, CardTypeDrawableMapper()),
        ErrorMessageMapper(app, sessionOf(ProfileType.PART)),
        flipper
    )

    /**
     * Builds the expected error messages the same way the presenter's mapper does.
     */
    private val errors = ErrorMessageMapper(app, sessionOf(ProfileType.PART))

    @Test
    fun `the tab lists the account's cards under their bearers, an opposed card marked`() {
        // K-1 and K-2 have different bearers, so each gets its own bearer title; K-2 is marked
        // opposed because it was built with an opposition date.
        presenter.showMessage("C-0001")

        assertEquals(listOf("bearer CAMILLE MARTIN, K-1 of Compte courant, bearer SAM MARTIN, K-2 of Compte courant, opposed", "loaded"), shown)
    }

    @Test
    fun `an account without card shows the empty state, an unreachable bank an error, and with cards switched off the access error`() {
        // E-0009 has none of the three cards, so the expected record is "no card" followed by
        // "loaded".
        presenter.showMessage("E-0009")
        // From here on, loading the cards fails.
        unreachable = true
        presenter.showMessage("C-0001")
        // With CARDS at 0, the expected result is the authentication error message, and no
        // "loaded" follows it.
        flipper.setFeatureState(FeatureFlag.CARDS, 0)
        presenter.showMessage("C-0001")

        // The network error text is what ErrorMessageMapper gives for a SimpleNetworkException
        // with the same message.
        assertEquals(listOf("no card", "loaded", "error:${errors.toError(SimpleNetworkException("unreachable")).message}", "loaded",
            "error:${errors.authenticationError().message}"), shown)
    }
}

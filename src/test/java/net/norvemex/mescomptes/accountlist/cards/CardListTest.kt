/*
 * Runs the default card list presenter on a card interactor whose card source returns the mutable
 * cards list and whose accounts come from the bank list file, with the CARDS flag switched on. The
 * view flattens each call to a string: owner headers, card rows as
 * id|account|debit|expiry|opposition, and the owner picker as its ids after the first plus the
 * selected position. Tests set cards, call load or showMessage, and compare the whole recorded
 * sequence. With the flag turned off, the presenter reports the provider's authentication error,
 * coded 'cards off'.
 */
package net.norvemex.mescomptes.accountlist.cards

import androidx.collection.SimpleArrayMap
import fr.lorveto.android.common.card.CardListView2
import fr.lorveto.android.common.card.DefaultCardListPresenter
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
import fr.lorveto.core.common.ErrorProvider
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
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.repository.AccountRepository
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.shared.sessionOf
import fr.lorveto.shared.untouched
import java.lang.reflect.Proxy
import net.norvemex.mescomptes.accountlist.displaymodel.CardItemDisplayModel
import net.norvemex.mescomptes.accountlist.displaymodel.CardProTitleViewHolderModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.LocalDate

/** The cards screen: the cards of the bank's accounts, by owner, with their state; the owner picker when there are several. */
@RunWith(RobolectricTestRunner::class)
class CardListTest {

    /**
     * Every view call in order, compared whole at the end of each test.
     */
    private val shown = mutableListOf<String>()
    /**
     * Returned as is by the card source on every load, so reassigning it between calls changes the
     * next result.
     */
    private var cards = listOf<Card>()
    private val resources = RuntimeEnvironment.getApplication().resources

    /**
     * All cards share account reference C-0001, debit type IMMEDIAT and an expiry of 2028-05-31.
     * Only the id, owner, type, pro flag and opposition date vary, and the id also forms the
     * masked number and the N- reference.
     */
    private fun card(id: String, owner: String, type: CardType, pro: Boolean = false, opposed: LocalDate? = null) =
        Card("C-0001", id, "Visa", "4970 XXXX XXXX $id", owner, owner, "IMMEDIAT", LocalDate.of(2028, 5, 31), null, opposed, pro,
            type, null, true, 0, "N-$id")

    /**
     * Answers only getRefreshToken, with null; any other session call throws
     * UnsupportedOperationException.
     */
    private val session = Proxy.newProxyInstance(SessionStore::class.java.classLoader, arrayOf(SessionStore::class.java)) { _, m, _ ->
        when (m.name) {
            "getRefreshToken" -> null
            else -> throw UnsupportedOperationException(m.name)
        }
    } as SessionStore

    /**
     * Every flag reads false from the source, and then CARDS is forced to state 1; the second test
     * sets it to 0 on this same instance.
     */
    private val flipper = FeatureFlipper(object : FeatureFlagSource {
        override fun getInt(feature: String, defaultValue: Int) = defaultValue
        override fun getBoolean(feature: String, defaultValue: Boolean) = false
    }, true, emptyList(), sessionOf(ProfileType.PART)).apply { setFeatureState(FeatureFlag.CARDS, 1) }

    private val presenter = DefaultCardListPresenter(
        CardInteractor(
            object : CardListSource {
                override fun loadCards() = cards
                override fun clearCache() = Unit
            },
            AccountsInteractor2(
                ListComptesRepository(object : DataSource<Unit, ListComptesResponse> {
                    override fun validate(param: Unit) = Unit
                    // Reads the bank account list file again on each call.
                    override fun execute(param: Unit): ListComptesResponse =
                        NetworkObjectMapper.mapper.readValue(javaClass.getResource("/bank/accounts.json"), ListComptesResponse::class.java)
                }, CacheManager(SimpleArrayMap(), 1_000L), object : ErrorReporter {
                    override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
                    override fun logWarning(tag: String, message: String) = Unit
                    override fun logInfo(tag: String, message: String) = Unit
                }),
                object : AccountRepository by untouched(AccountRepository::class.java) {
                    // Only the accounts property is overridden, returning an empty list; every
                    // other member is left to untouched.
                    override val accounts = emptyList<RawAccount>()
                },
                QuickActionsConfig(flipper, HomeEntriesProvider.create(flipper)),
                sessionOf(ProfileType.PART)
            ),
            untouched(OppositionListSource::class.java), untouched(OppositionService::class.java), untouched(DelayManager::class.java), session
        ),
        object : CardListView2 {
            override fun showCardItems(cards: List<CardDisplayModel>) {
                shown += cards.map {
                    when (it) {
                        is CardProTitleViewHolderModel -> "owner:${it.title}"
                        is CardItemDisplayModel -> with(it.card) { "card:$cardId|$accountName|$debitType|$expirationDate|${oppositionDate ?: "-"}" }
                        else -> it.javaClass.simpleName
                    }
                }
            }
            override fun showEmptyState() { shown += "empty" }
            override fun onError(error: ErrorDisplayModel) { shown += "error:${error.code}" }
            override fun showLearnMore(isVisible: Boolean, url: ServiceEndpoint) { shown += "learn more:$isVisible" }
            override fun showCardsChanged() { shown += "changed" }
            override fun onCardsReloaded() { shown += "reloaded" }
            // The first id is dropped, so with two owners the entry lists just those two plus the
            // selected position.
            override fun showOwnerSelector(owners: Array<String>, ids: List<String>, position: Int) { shown += "owners:${ids.drop(1)}/$position" }
            override fun hideOwnerSelector() { shown += "no owners" }
            override fun hideProgress() { shown += "loaded" }
        },
        object : ErrorProvider by untouched(ErrorProvider::class.java) {
            override fun toError(exception: Throwable?) = ErrorDisplayModel(exception!!.javaClass.simpleName, "", "", null)
            // Reached when the CARDS flag is off; the code 'cards off' marks that case in the
            // assertions.
            override fun authenticationError() = ErrorDisplayModel("cards off", "", "", null)
        },
        CardListMapper(DateFormatter(), resources, CardTypeDrawableMapper()),
        flipper, resources
    )

    @Test
    fun `the cards show by owner with their account, debit, expiry and opposition, and several owners get the picker`() {
        cards = listOf(
            card("K-1", "CAMILLE MARTIN", CardType.PREMIER),
            card("K-2", "CAMILLE MARTIN", CardType.ELECTRON, opposed = LocalDate.of(2026, 11, 3)),
            card("K-3", "SAM MARTIN", CardType.PREMIER),
        )
        presenter.load()

        // The expected expiry text is computed from the same string resource and month-year
        // formatting rather than hard-coded.
        val expiry = resources.getString(net.norvemex.mescomptes.R.string.validity_date_label, DateFormatter().formatOnlyMonthYear(LocalDate.of(2028, 5, 31)))
        // Progress is hidden first, then cards group under their owner in the order given, K-2
        // carries its opposition date, and with two owners the picker opens on position 0.
        assertEquals(listOf(
            "loaded",
            "owner:CAMILLE MARTIN",
            "card:K-1|Compte courant|Débit immédiat|$expiry|-",
            "card:K-2|Compte courant|Débit immédiat|$expiry|Opposée le ${DateFormatter().formatSmallDate(LocalDate.of(2026, 11, 3))}",
            "owner:SAM MARTIN",
            "card:K-3|Compte courant|Débit immédiat|$expiry|-",
            "learn more:true",
            "owners:[CAMILLE MARTIN, SAM MARTIN]/0",
        ), shown)
    }

    @Test
    fun `an owner filter keeps that owner's non-pro cards, no card shows the empty state, and with the flag off an error shows`() {
        cards = listOf(card("K-1", "CAMILLE MARTIN", CardType.PREMIER), card("K-3", "SAM MARTIN", CardType.PREMIER),
            card("K-4", "SAM MARTIN", CardType.BUSINESS, pro = true))
        // Filtering on SAM MARTIN shows K-3 only, because K-1 belongs to another owner and K-4 is
        // pro; the learn-more link is then hidden.
        presenter.showMessage("SAM MARTIN")
        cards = emptyList()
        // With no cards, the empty state shows and the owner picker is hidden.
        presenter.load()
        // This is the flipper instance the presenter holds, so the next load sees the flag off.
        flipper.setFeatureState(FeatureFlag.CARDS, 0)
        presenter.load()

        assertEquals(listOf("loaded", "owner:SAM MARTIN", "card:K-3|Compte courant|Débit immédiat", "learn more:false", "loaded", "empty", "no owners", "error:cards off"),
            shown.map { it.substringBefore("|Expire").substringBefore("|-") })
    }
}

/*
 * Checks which insurance URL the travel assistance interactor opens for each card type. The
 * interactor is built by TravelAssistanceModule on top of a real CardInteractor and
 * AccountsInteractor2. Accounts are parsed from a JSON resource on the test classpath through
 * ListComptesRepository. Cards come from an inline CardListSource holding two cards that differ
 * only in id and CardType. URLs come from a VersioningUrlRepository that answers exactly two
 * endpoints. The opened URL reaches the view through AssuranceCardPresenter, and `opened` records
 * the order of those calls.
 */
package fr.lorveto.card.assuranceassistancetravel

import androidx.collection.SimpleArrayMap
import fr.lorveto.bellaren.network.model.bnp.home.listcomptes.ListComptesResponse
import fr.lorveto.bellaren.network.repository.bnp.ListComptesRepository
import fr.lorveto.bellaren.network.repository.persistence.InMemorySessionRepositoryDecorator
import fr.lorveto.bellaren.network.repository.persistence.SessionRepository
import fr.lorveto.card.assuranceassistancetravel.infrastructure.AssuranceCardPresenter
import fr.lorveto.card.assuranceassistancetravel.infrastructure.AssuranceCardView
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
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.core.repository.VersioningUrlRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.account.RawAccount
import fr.lorveto.shared.entity.versioning.VersioningUrl
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.repository.AccountRepository
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.untouched
import net.norvemex.mescomptes.assuranceassistancetravel.TravelAssistanceModule
import org.junit.Assert.assertEquals
import org.junit.Test
import org.threeten.bp.Clock
import org.threeten.bp.LocalDate

/** Opening a card's travel insurance and assistance space (card detail, travel assurance pop-up): the page matching the card's range. */
class TravelAssuranceTest {

    /**
     * The same session object is passed to FeatureFlipper, AccountsInteractor2 and CardInteractor,
     * so all three read one in-memory session.
     */
    private val session = InMemorySessionRepositoryDecorator(SessionRepository(Clock.systemUTC()))
    /**
     * The flag source answers the given default for int flags and false for every boolean flag.
     */
    private val flipper = FeatureFlipper(object : FeatureFlagSource {
        override fun getInt(feature: String, defaultValue: Int) = defaultValue
        override fun getBoolean(feature: String, defaultValue: Boolean) = false
    }, true, emptyList(), session)
    /**
     * A real accounts interactor reads its list from the classpath resource through a repository
     * with a 1000-value cache, and its reporter ignores everything logged.
     */
    private val accounts = AccountsInteractor2(
        ListComptesRepository(object : DataSource<Unit, ListComptesResponse> {
            override fun validate(param: Unit) = Unit
            override fun execute(param: Unit): ListComptesResponse =
                NetworkObjectMapper.mapper.readValue(javaClass.getResource("/bank/accounts.json"), ListComptesResponse::class.java)
        }, CacheManager(SimpleArrayMap(), 1_000L), object : ErrorReporter {
            override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
            override fun logWarning(tag: String, message: String) = Unit
            override fun logInfo(tag: String, message: String) = Unit
        }),
        object : AccountRepository by untouched(AccountRepository::class.java) { override val accounts = emptyList<RawAccount>() },
        QuickActionsConfig(flipper, HomeEntriesProvider.create(flipper)),
        session
    )

    /**
     * Apart from the id (second argument) and the CardType, every field is fixed. Only the type
     * can therefore explain why the two cards get different URLs.
     */
    private fun card(id: String, type: CardType) = Card("C-0001", id, "Visa", "4970 XXXX XXXX 0001", "M. MARTIN", "M. MARTIN", "IMMEDIAT",
        LocalDate.of(2028, 5, 31), null, null, false, type, null, true, 0, "N-1")

    /**
     * loadCards returns the same two cards on every call, and clearCache does nothing.
     */
    private val cards = CardInteractor(
        object : CardListSource {
            // "K-1" is a PREMIER card and "K-2" is a HELLO_PRIME card; the test opens them by
            // these ids.
            override fun loadCards() = listOf(card("K-1", CardType.PREMIER), card("K-2", CardType.HELLO_PRIME))
            override fun clearCache() = Unit
        },
        accounts, untouched(OppositionListSource::class.java), untouched(OppositionService::class.java), untouched(DelayManager::class.java), session
    )

    /**
     * Only getUrl is overridden. Any endpoint other than the two card insurance keys throws
     * IllegalStateException naming the key, so the test fails loudly if the interactor asks for
     * another URL.
     */
    private val urls = object : VersioningUrlRepository by untouched(VersioningUrlRepository::class.java) {
        override fun getUrl(key: ServiceEndpoint) = when (key) {
            ServiceEndpoint.URL_ASSURANCE_CARTE_SPB -> VersioningUrl("https://assurance.example/carte")
            ServiceEndpoint.URL_ASSURANCE_CARTE_SPB_HB -> VersioningUrl("https://assurance.example/carte-hb")
            else -> throw IllegalStateException(key.toString())
        }
    }

    /**
     * URLs in the order the view was asked to open them.
     */
    private val opened = mutableListOf<String>()
    /**
     * The same view instance goes both to the module and to the presenter.
     */
    private val screen = object : AssuranceCardView {
        override fun openAssuranceCardUrl(assuranceCardSpbUrl: String) { opened += assuranceCardSpbUrl }
    }

    @Test
    fun `a hello prime card opens the hello range's insurance space, another card the common one`() {
        val travel = TravelAssistanceModule(screen).createInteractor(AssuranceCardUrlProvider(urls), cards, AssuranceCardPresenter(screen))

        // The HELLO_PRIME card is opened first and the PREMIER card second. The expected list
        // order therefore also checks that each call opens exactly one URL.
        travel.openAssuranceCardSpbUrl("K-2")
        travel.openAssuranceCardSpbUrl("K-1")

        // HELLO_PRIME maps to the URL_ASSURANCE_CARTE_SPB_HB endpoint, and PREMIER maps to
        // URL_ASSURANCE_CARTE_SPB.
        assertEquals(listOf("https://assurance.example/carte-hb", "https://assurance.example/carte"), opened)
    }
}

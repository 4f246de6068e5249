/*
 * Drives the virtual card details screen from the router down: CardDetailsRouter calls
 * CardLoadInteractor, which reads cards through a real CardInteractor and passes results to
 * CardDetailsPresenterImpl, whose view here only records what it is asked to show. The card list
 * data source parses one fixed virtual card from inline JSON, and the account list is read from
 * the /bank/accounts.json classpath resource. A test sets `unreachable` before calling loadCard to
 * make the card source throw. The shared `credentials` object lets a test check what the
 * interactor kept after a load.
 */
package fr.lorveto.bellaren.card.cartevirtuelle.details

import androidx.collection.SimpleArrayMap
import fr.lorveto.bellaren.card.cartevirtuelle.details.infrastructure.CardDetailsPresenterImpl
import fr.lorveto.bellaren.card.cartevirtuelle.details.infrastructure.CardDetailsRouter
import fr.lorveto.bellaren.card.cartevirtuelle.details.infrastructure.VirtualCardGreenViewModel
import fr.lorveto.bellaren.card.cartevirtuelle.details.interactor.CardLoadInteractor
import fr.lorveto.bellaren.card.cartevirtuelle.details.repository.ScaCredentials
import fr.lorveto.bellaren.network.model.bnp.home.listcomptes.ListComptesResponse
import fr.lorveto.bellaren.network.repository.bnp.ListComptesRepository
import fr.lorveto.card.interactor.CardInteractor
import fr.lorveto.card.interactor.DelayManager
import fr.lorveto.card.model.ListDetailCardsResponse
import fr.lorveto.card.repository.CardListRepository
import fr.lorveto.card.repository.CardTypeMapper
import fr.lorveto.card.repository.OppositionListSource
import fr.lorveto.card.repository.OppositionService
import fr.lorveto.comptes.interactors.AccountsInteractor2
import fr.lorveto.comptes.interactors.HomeEntriesProvider
import fr.lorveto.comptes.interactors.QuickActionsConfig
import fr.lorveto.shared.android.formatter.AccountNumberFormatter
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.account.RawAccount
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.exception.SimpleNetworkException
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.repository.AccountRepository
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.sessionOf
import fr.lorveto.shared.untouched
import net.norvemex.mescomptes.accountlist.cards.CardTypeDrawableMapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.LocalDate

/** The virtual card creation-in-progress screen: the new card's number, label and picture, or the load failure. */
@RunWith(RobolectricTestRunner::class)
class VirtualCardCreationOngoingTest {

    /**
     * Each view call appends one entry, either the pipe-joined card fields or "failure";
     * assertions compare the whole list, so order and count both matter.
     */
    private val shown = mutableListOf<String>()
    /**
     * Read on every execute of the card source, so changing it between two loadCard calls affects
     * only the calls made after the change.
     */
    private var unreachable = false
    /**
     * Robolectric's application resources, used by the view to turn the card image id into its
     * entry name and by AccountNumberFormatter; the expected strings are built with the same
     * resources.
     */
    private val resources = RuntimeEnvironment.getApplication().resources
    private val mapper = NetworkObjectMapper.mapper
    /**
     * One instance goes into CardLoadInteractor and is read back by the first test, which is how
     * the kept card number is checked.
     */
    private val credentials = ScaCredentials()
    /**
     * Every logging call is ignored, so reported errors never fail a test.
     */
    private val logger = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        override fun logWarning(tag: String, message: String) = Unit
        override fun logInfo(tag: String, message: String) = Unit
    }
    /**
     * A function, not a field, so each repository gets its own CacheManager over a new
     * SimpleArrayMap and no cached entry is shared between the card and account repositories.
     */
    private fun cache() = CacheManager(SimpleArrayMap(), 1_000L)

    /**
     * The flag source ignores its default for booleans and always answers false, while int flags
     * get their default back.
     */
    private val flipper = FeatureFlipper(object : FeatureFlagSource {
        override fun getInt(feature: String, defaultValue: Int) = defaultValue
        override fun getBoolean(feature: String, defaultValue: Boolean) = false
    }, true, emptyList(), sessionOf(ProfileType.PART))

    private val cards = CardInteractor(
        CardListRepository(object : DataSource<Unit, ListDetailCardsResponse> {
            override fun validate(param: Unit) = Unit
            override fun execute(param: Unit): ListDetailCardsResponse {
                // Throws before any parsing, so an unreachable bank gives the interactor no card
                // list at all.
                if (unreachable) throw SimpleNetworkException("unreachable")
                // The only card in the list has encrypted number "K-1", the id the tests load, so
                // loading "K-9" finds no match.
                return mapper.readValue("""{"codeRetour":"0","message":"OK","data":{
                "responseRestitutionCarte":{"listeCartes":[{"typeCarte":"CARTE VIRTUELLE","numCarte":"4970XXXXXXXX0001",
                "numCarteCrypte":"K-1","dateFinValidite":"05/2028","nomPorteur":"M. Martin","ibanCrypte":"C-0001",
                "titulaireCompte":"M. Martin","indicOpposition":0,"cartePro":0,"typeDebit":"IMMEDIAT","isMineurPorteur":0}]}}}""",
                ListDetailCardsResponse::class.java)
            }
        }, cache(), logger, flipper, CardTypeMapper()),
        AccountsInteractor2(
            ListComptesRepository(object : DataSource<Unit, ListComptesResponse> {
                override fun validate(param: Unit) = Unit
                // Parsed again from the classpath resource on every execute.
                override fun execute(param: Unit): ListComptesResponse =
                    mapper.readValue(javaClass.getResource("/bank/accounts.json"), ListComptesResponse::class.java)
            }, cache(), logger),
            object : AccountRepository by untouched(AccountRepository::class.java) {
                // The account repository's `accounts` list is empty for every test.
                override val accounts = emptyList<RawAccount>()
            },
            QuickActionsConfig(flipper, HomeEntriesProvider.create(flipper)),
            sessionOf(ProfileType.PART)
        ),
        untouched(OppositionListSource::class.java), untouched(OppositionService::class.java), untouched(DelayManager::class.java),
        sessionOf(ProfileType.PART)
    )

    private val router = CardDetailsRouter(CardLoadInteractor(
        CardDetailsPresenterImpl(DateFormatter(), object : CardDetailsPresenterImpl.CardDetailsView {
            override fun showCardDetails(virtualGreenCardViewModel: VirtualCardGreenViewModel) = with(virtualGreenCardViewModel) {
                // One entry per shown card: number, type, holder, expiry and the drawable's
                // resource entry name, separated by "|".
                shown += "$cardNumber|$cardType|$ownerName|$expirationDate|${resources.getResourceEntryName(cardImage)}"
            }
            override fun showLoadFailure() { shown += "failure" }
        }, CardTypeDrawableMapper(), AccountNumberFormatter(resources)),
        cards, credentials
    ))

    @Test
    fun `the new virtual card shows its grouped number, label, holder, expiry and picture, and its number is kept for the reveal`() {
        router.loadCard("K-1")

        // The expected number and expiry come from the same formatters, so the test does not
        // depend on their output format: "05/2028" is expected as formatOnlyMonthYear of 31 May
        // 2028, the last day of that month.
        assertEquals(listOf("${AccountNumberFormatter(resources).groupByFour("4970XXXXXXXX0001")}|CARTE VIRTUELLE|M. Martin|" +
            "${DateFormatter().formatOnlyMonthYear(LocalDate.of(2028, 5, 31))}|ic_mc_virtual_card"), shown)
        // The raw number, without the grouping used on screen, is what the interactor stores for
        // the reveal.
        assertEquals("4970XXXXXXXX0001", credentials.hiddenCardNumber)
    }

    @Test
    fun `an unreachable bank or a card not in the list shows the load failure`() {
        unreachable = true
        router.loadCard("K-1")
        // Reset before the second load, so that failure comes from the unknown id "K-9" rather
        // than the network.
        unreachable = false
        router.loadCard("K-9")

        // Both cases reach the view through showLoadFailure, so two identical entries are
        // expected.
        assertEquals(listOf("failure", "failure"), shown)
    }
}

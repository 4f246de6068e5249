/*
 * The controller asks CardInteractor for the card and the accounts; the cards come from a JSON
 * source of three cards and the accounts from a resource file. The presenter turns a found card
 * into a FeaturesVisibilityDisplayModel on a recording view, or into the feature-disabled error.
 * The flipper starts with the PayLib, travel and PIN flags at 1 and Lyf Pay at 0, and one check
 * turns travel off. Entries in shown are either a display model, compared with equals, or
 * "disabled:" followed by the error message.
 */
package net.norvemex.mescomptes.card.paymentsection

import androidx.collection.SimpleArrayMap
import fr.lorveto.android.common.mobilepayments.LyfPayEntryPresenter
import fr.lorveto.bellaren.network.model.bnp.home.listcomptes.ListComptesResponse
import fr.lorveto.bellaren.network.repository.bnp.ListComptesRepository
import fr.lorveto.card.assuranceassistancetravel.interactor.AssuranceCardInteractor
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
import fr.lorveto.shared.android.error.ErrorMapper
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.account.RawAccount
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.exception.SimpleNetworkException
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.repository.AccountRepository
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.sessionOf
import fr.lorveto.shared.untouched
import net.norvemex.mescomptes.card.paymentsection.infrastructure.FeaturesVisibilityDisplayModel
import net.norvemex.mescomptes.card.paymentsection.infrastructure.PaymentSectionController
import net.norvemex.mescomptes.card.paymentsection.infrastructure.PaymentSectionPresenter
import net.norvemex.mescomptes.card.paymentsection.infrastructure.PaymentSectionView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The card detail's payment section: which payment entries the card shows, and the "feature disabled" error. */
@RunWith(RobolectricTestRunner::class)
class CardPaymentSectionTest {

    private val shown = mutableListOf<Any>()
    /**
     * While true, the card source throws instead of answering.
     */
    private var unreachable = false
    /**
     * The application context that ErrorMapper builds its messages from.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val logger = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        override fun logWarning(tag: String, message: String) = Unit
        override fun logInfo(tag: String, message: String) = Unit
    }

    /**
     * pro goes into cartePro: 1 for the business card and 0 for the two personal ones.
     */
    private fun card(id: String, type: String, pro: Int) = """{"typeCarte":"$type","numCarte":"4970 XXXX XXXX $id",
        "numCarteCrypte":"$id","dateFinValidite":"05/2028","nomPorteur":"M. Martin","ibanCrypte":"C-0001",
        "titulaireCompte":"M. Martin","indicOpposition":0,"cartePro":$pro,"typeDebit":"IMMEDIAT","isMineurPorteur":0}"""

    /**
     * The flag source answers every int with its default and every boolean with false, so only the
     * states set in apply are on.
     */
    private val flipper = FeatureFlipper(object : FeatureFlagSource {
        override fun getInt(feature: String, defaultValue: Int) = defaultValue
        override fun getBoolean(feature: String, defaultValue: Boolean) = false
    }, true, emptyList(), sessionOf(ProfileType.PART)).apply {
        listOf(FeatureFlag.GESTION_CARTE_PAYLIB, FeatureFlag.GESTION_CARTE_VOYAGE, FeatureFlag.PIN_DIGIT).forEach { setFeatureState(it, 1) }
        setFeatureState(FeatureFlag.GESTION_CARTE_LYF_PAY, 0)
    }

    /**
     * The card list holds a physical card, a virtual card and a business card, with ids K-1 to
     * K-3.
     */
    private val cards = CardListRepository(object : DataSource<Unit, ListDetailCardsResponse> {
        override fun validate(param: Unit) = Unit
        override fun execute(param: Unit): ListDetailCardsResponse {
            if (unreachable) throw SimpleNetworkException("unreachable")
            return NetworkObjectMapper.mapper.readValue("""{"codeRetour":"0","message":"OK","data":{"responseRestitutionCarte":{"listeCartes":[
                ${card("K-1", "CARTE HELLO PRIME", 0)},${card("K-2", "CARTE VIRTUELLE HELLO PRIME", 0)},${card("K-3", "CARTE BUSINESS", 1)}]}}}""",
                ListDetailCardsResponse::class.java)
        }
    }, CacheManager(SimpleArrayMap(), 1_000L), logger, flipper, CardTypeMapper())

    /**
     * Accounts are read from /bank/accounts.json on the test classpath.
     */
    private val accounts = AccountsInteractor2(
        ListComptesRepository(object : DataSource<Unit, ListComptesResponse> {
            override fun validate(param: Unit) = Unit
            override fun execute(param: Unit): ListComptesResponse =
                NetworkObjectMapper.mapper.readValue(javaClass.getResource("/bank/accounts.json"), ListComptesResponse::class.java)
        }, CacheManager(SimpleArrayMap(), 1_000L), logger),
        object : AccountRepository by untouched(AccountRepository::class.java) {
            // Only accounts is overridden, with an empty list. Every other member delegates to the
            // object given by untouched.
            override val accounts = emptyList<RawAccount>()
        },
        QuickActionsConfig(flipper, HomeEntriesProvider.create(flipper)),
        sessionOf(ProfileType.PART)
    )

    private val controller = PaymentSectionController(
        PaymentSectionPresenter(object : PaymentSectionView {
            // The display model itself is recorded, so all of its values are compared at once.
            override fun displayFeatures(featuresVisibilityDisplayModel: FeaturesVisibilityDisplayModel) { shown += featuresVisibilityDisplayModel }
            // Only the error's message is kept, after the "disabled:" prefix.
            override fun displayFeatureDisabled(it: ErrorDisplayModel) { shown += "disabled:${it.message}" }
        }, sessionOf(ProfileType.PART), flipper, ErrorMapper(app)),
        untouched(LyfPayEntryPresenter::class.java), untouched(AssuranceCardInteractor::class.java),
        CardInteractor(cards, accounts, untouched(OppositionListSource::class.java), untouched(OppositionService::class.java),
            untouched(DelayManager::class.java), sessionOf(ProfileType.PART)),
        flipper
    )

    @Test
    fun `a personal card shows its payment entries, the virtual one only travel assurance, a pro card no ceilings`() {
        // Each call passes the card id together with its type and adds one entry to shown.
        controller.showCardPaymentSection("K-1", "CARTE HELLO PRIME")
        controller.showCardPaymentSection("K-2", "CARTE VIRTUELLE HELLO PRIME")
        controller.showCardPaymentSection("K-3", "CARTE BUSINESS")

        // Reading the values in order, the fourth is true only for the business card and the ninth
        // only for the virtual card. The fifth to eighth are true only for the physical personal
        // card, and the tenth is true for all three.
        assertEquals(listOf(
            FeaturesVisibilityDisplayModel(true, true, false, false, true, true, true, true, false, true, true),
            FeaturesVisibilityDisplayModel(false, false, false, false, false, false, false, false, true, true, false),
            FeaturesVisibilityDisplayModel(true, true, false, true, false, false, false, false, false, true, true),
        ), shown)
    }

    @Test
    fun `an unreachable bank, an unknown card or a switched-off entry shows the feature disabled error`() {
        // The expected text comes from the same ErrorMapper, so it follows the string resource.
        val disabled = "disabled:" + ErrorMapper(app).featureDisabledError().message
        // The throwing source gives the first error.
        unreachable = true
        controller.showCardPaymentSection("K-1", "CARTE HELLO PRIME")
        unreachable = false
        // K-9 is not in the list, which gives the second error.
        controller.showCardPaymentSection("K-9", "CARTE HELLO PRIME")
        // Lyf Pay's flag is at 0, so opening it gives the third error.
        controller.openLyfPay()
        flipper.setFeatureState(FeatureFlag.GESTION_CARTE_VOYAGE, 0)
        // With the travel flag set to 0, the check both shows the fourth error and returns false.
        val travel = controller.isTravelCardAvailable()

        // Four paths end in the same error and no display model is recorded.
        assertEquals(listOf(disabled, disabled, disabled, disabled), shown)
        assertEquals(false, travel)
    }
}

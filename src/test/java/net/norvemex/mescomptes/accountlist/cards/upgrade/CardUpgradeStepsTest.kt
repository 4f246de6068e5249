/*
 * Runs both card upgrade presenters end to end over in-memory data sources that answer with fixed
 * JSON, so the real repositories, interactors and mappers run without a network. Step 1 and step 2
 * get the same card interactor, the same eligibility, price and cryptogram repositories, and the
 * one UpgradeConfiguration. The choices step 1 stores are therefore those step 2 summarises and
 * sends, so step 1 has to run first. View callbacks append short strings to shown, and the price
 * and subscription sources append their parameters to sent, so each test checks the order of
 * screen reactions and of requests with one assertion each.
 */
package net.norvemex.mescomptes.accountlist.cards.upgrade

import androidx.collection.SimpleArrayMap
import fr.lorveto.android.common.ErrorMessageMapper
import fr.lorveto.bellaren.network.model.bnp.home.listcomptes.ListComptesResponse
import fr.lorveto.bellaren.network.model.bnp.listcards.upgrade.eligibility.CardUpgradeEligibilityResponse
import fr.lorveto.bellaren.network.model.bnp.listcards.upgrade.price.CardUpgradePriceResponse
import fr.lorveto.bellaren.network.model.bnp.listcards.upgrade.subscribe.CardUpgradeSubscribeParameter
import fr.lorveto.bellaren.network.model.bnp.listcards.upgrade.subscribe.CardUpgradeSubscribeResponse
import fr.lorveto.bellaren.network.repository.bnp.CardDocumentUrls
import fr.lorveto.bellaren.network.repository.bnp.CardUpgradeCryptogramRepositoryImpl
import fr.lorveto.bellaren.network.repository.bnp.CardUpgradeEligibilityRepositoryImpl
import fr.lorveto.bellaren.network.repository.bnp.CardUpgradePriceRepository
import fr.lorveto.bellaren.network.repository.bnp.CardUpgradeRepository
import fr.lorveto.bellaren.network.repository.bnp.JsonCardUpgradeDynamicCryptogramResponse
import fr.lorveto.bellaren.network.repository.bnp.ListComptesRepository
import fr.lorveto.bellaren.network.transformer.CardLabelMapper
import fr.lorveto.card.domain.CardType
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
import fr.lorveto.core.entity.card.upgrade.CardUpgradePriceConfiguration
import fr.lorveto.core.interactors.card.upgrade.UpgradeConfiguration
import fr.lorveto.core.interactors.card.upgrade.UpgradeConfirmation
import fr.lorveto.shared.android.formatter.CurrencyFormatter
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
import net.norvemex.mescomptes.accountlist.cards.CardTypeDrawableMapper
import net.norvemex.mescomptes.accountlist.cards.upgrade.step1.PromoView
import net.norvemex.mescomptes.accountlist.cards.upgrade.step1.UpgradeStep1Presenter
import net.norvemex.mescomptes.accountlist.cards.upgrade.step1.UpgradeStep1View
import net.norvemex.mescomptes.accountlist.cards.upgrade.step2.CardUpgradeConfirmationMapper
import net.norvemex.mescomptes.accountlist.cards.upgrade.step2.UpgradeStep2Presenter
import net.norvemex.mescomptes.accountlist.cards.upgrade.step2.UpgradeStep2View
import net.norvemex.mescomptes.accountlist.displaymodel.CardUpgradeConfirmationDisplayModel
import net.norvemex.mescomptes.accountlist.displaymodel.CardUpgradeInitDisplayModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import fr.lorveto.core.interactors.card.CardUpgradeInteractor as Step1Interactor
import fr.lorveto.core.interactors.card.upgrade.CardUpgradeInteractor as Step2Interactor

/** Upgrading a card from its detail: the offer with a promo code and the debit type chosen, then the summary and the subscription sent. */
@RunWith(RobolectricTestRunner::class)
class CardUpgradeStepsTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Every view callback of both steps appends one string here, so the list keeps the order in
     * which the presenters called their views.
     */
    private val shown = mutableListOf<String>()
    /**
     * Holds mixed types: the price source adds the CardUpgradePriceConfiguration it received, and
     * the subscription source adds its parameter's fields joined by a pipe.
     */
    private val sent = mutableListOf<Any>()
    /**
     * Read by the eligibility source on each call; while true it throws SimpleNetworkException
     * before any JSON is parsed.
     */
    private var unreachable = false
    /**
     * Becomes the inner codeRetour of the subscription answer while the outer one stays "0"; with
     * 0 the first test sees "subscribed", and with 12 the second test sees the error.
     */
    private var subscribeCode = 0
    private val mapper = NetworkObjectMapper.mapper
    /**
     * Drops every log call, so failures show only through the views.
     */
    private val logger = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        override fun logWarning(tag: String, message: String) = Unit
        override fun logInfo(tag: String, message: String) = Unit
    }
    /**
     * The same cache instance is handed to every repository below.
     */
    private val cache = CacheManager(SimpleArrayMap(), 1_000L)
    /**
     * Wraps a lambda as a DataSource whose validate accepts any parameter and whose execute
     * returns, or throws, whatever the lambda does for that parameter.
     */
    private fun <P, R> source(answer: (P) -> R) = object : DataSource<P, R> {
        override fun validate(param: P) = Unit
        override fun execute(param: P): R = answer(param)
    }

    /**
     * Integer flags return their default and boolean flags return false; only
     * CARD_UPGRADE_DYNAMIC_CRYPTOGRAM is given a state, 1.
     */
    private val flipper = FeatureFlipper(object : FeatureFlagSource {
        override fun getInt(feature: String, defaultValue: Int) = defaultValue
        override fun getBoolean(feature: String, defaultValue: Boolean) = false
    }, true, emptyList(), sessionOf(ProfileType.PART)).apply { setFeatureState(FeatureFlag.CARD_UPGRADE_DYNAMIC_CRYPTOGRAM, 1) }

    /**
     * The card list has one card whose encrypted number "K-1" is the id both step interactors are
     * built with. The account list comes from the accounts.json test resource, and the expected
     * summary shows its bound account as "Compte 00012345678".
     */
    private val cards = CardInteractor(
        CardListRepository(source<Unit, ListDetailCardsResponse> {
            mapper.readValue("""{"codeRetour":"0","message":"OK","data":{
                "responseRestitutionCarte":{"listeCartes":[{"typeCarte":"CARTE VISA CLASSIC","numCarte":"4970 XXXX XXXX 0001",
                "numCarteCrypte":"K-1","dateFinValidite":"05/2028","nomPorteur":"M. Martin","ibanCrypte":"C-0001",
                "titulaireCompte":"M. Martin","indicOpposition":0,"cartePro":0,"typeDebit":"IMMEDIAT","isMineurPorteur":0}]}}}""",
                ListDetailCardsResponse::class.java)
        }, cache, logger, flipper, CardTypeMapper()),
        AccountsInteractor2(
            ListComptesRepository(source<Unit, ListComptesResponse> {
                // javaClass here is the test class, so the leading slash resolves the path from
                // the root of the test resources.
                mapper.readValue(javaClass.getResource("/bank/accounts.json"), ListComptesResponse::class.java)
            }, cache, logger),
            object : AccountRepository by untouched(AccountRepository::class.java) {
                // Only accounts is given, as an empty list; the other members come from untouched.
                override val accounts = emptyList<RawAccount>()
            },
            QuickActionsConfig(flipper, HomeEntriesProvider.create(flipper)),
            sessionOf(ProfileType.PART)
        ),
        untouched(OppositionListSource::class.java), untouched(OppositionService::class.java), untouched(DelayManager::class.java),
        sessionOf(ProfileType.PART)
    )

    /**
     * compatibleDiffere true shows as "delayed:true" in step 1. The owned card id "P-1" is the id
     * in both price requests and the first field of the subscription.
     */
    private val eligibility = CardUpgradeEligibilityRepositoryImpl(source<String, CardUpgradeEligibilityResponse> {
        // Throws on every call while set, which makes both step 1's and step 2's load fail in the
        // second test.
        if (unreachable) throw SimpleNetworkException("unreachable")
        mapper.readValue("""{"codeRetour":"0","message":"OK","data":{"niveauEligibilite":2,
            "carteSelectionnee":{"compatibleDiffere":true,"codePromo":"","typeGacsi":"G"},
            "cartesPossedees":[{"numero":"4970 XXXX XXXX 0001","id":"P-1"}],
            "infosUser":{"email":"martin@example.org","fixe":"","mobile":"0600000000"}}}""", CardUpgradeEligibilityResponse::class.java)
    }, cache, logger, CardLabelMapper())

    /**
     * Records each request, then answers a 134.0 membership. The promo price is 134.0 without a
     * promo code and 99.0 with one, shown as "134,00 € / an" and "99,00 € / an".
     */
    private val price = CardUpgradePriceRepository(source<CardUpgradePriceConfiguration, CardUpgradePriceResponse> {
        sent += it
        mapper.readValue("""{"codeRetour":"0","message":"OK","data":{"cotisationCarteNouveau":134.0,"isCotisationAnnuelle":true,
            "cotisationCarteNouveauPromo":${if (it.promoCode.isEmpty()) "134.0" else "99.0"}}}""", CardUpgradePriceResponse::class.java)
    }, cache, logger)

    /**
     * One visual "V-7" with tarifStandard "1250", which step 1 shows as the cryptogram fee "12,50
     * € / an"; V-7 comes back as the subscription's idVisuel.
     */
    private val cryptogram = CardUpgradeCryptogramRepositoryImpl(source<String, JsonCardUpgradeDynamicCryptogramResponse> {
        mapper.readValue("""{"codeRetour":"0","message":"OK","data":{"listVisuel":[{"identifiant":"V-7","tarifStandard":"1250"}]}}""",
            JsonCardUpgradeDynamicCryptogramResponse::class.java)
    }, cache, logger)

    /**
     * The answer's message is not the text the second test expects, so the shown error comes from
     * ErrorMessageMapper rather than from this message.
     */
    private val subscription = CardUpgradeRepository(source<CardUpgradeSubscribeParameter, CardUpgradeSubscribeResponse> {
        // The field order must match the expected string: in the first test it starts
        // "P-1|premier|001|NOEL" and ends "V-7|007".
        sent += with(it) { "$idCarte|$typeCarte|$typeDebit|$codePromo|$email|$mobile|$idVisuel|$visuelCarte" }
        mapper.readValue("""{"codeRetour":"0","message":"OK","data":{"codeRetour":$subscribeCode,"message":"Souscription impossible"}}""",
            CardUpgradeSubscribeResponse::class.java)
    }, cache, logger)

    /** What the two steps share, as the upgrade flow's component keeps it. */
    private val choices = UpgradeConfiguration()

    private val step1 = UpgradeStep1Presenter(
        object : UpgradeStep1View {
            // showPdfUnavailable is what step 1 calls when its load fails, recorded as "offer
            // unavailable".
            override fun showPdfUnavailable() { shown += "offer unavailable" }
            // Records the new card name, the membership, the cryptogram fee and whether delayed
            // debit is offered, as one pipe-joined entry.
            override fun showCardUpgrade(upgradeInfo: CardUpgradeInitDisplayModel) = with(upgradeInfo) {
                shown += "${info.mainInfo.newCardName}|${info.mainInfo.newMembership}|$dynamicCryptogramFee|delayed:$shouldShowDelayedDebitType"
            }
            override fun hideDynamicCryptogram() { shown += "no cryptogram" }
            override fun showDynamicCryptogram() { shown += "cryptogram" }
        },
        object : PromoView {
            override fun savePromoCode(promoCode: String) { shown += "promo code $promoCode" }
            override fun showFreeSpiritPromo() { shown += "promo refused" }
            override fun showPromoText(promoText: String) { shown += "promo: $promoText" }
        },
        Step1Interactor("K-1", cards, eligibility, price, CardDocumentUrls(), cryptogram, choices),
        app.resources, CurrencyFormatter(), CardTypeDrawableMapper(), flipper
    )

    /**
     * Step 2 records the summary as membership, price without promo, bound account and debit type;
     * its error text comes from ErrorMessageMapper built on the application context.
     */
    private val step2 = UpgradeStep2Presenter(
        object : UpgradeStep2View {
            override fun showConfirmation(displayModel: CardUpgradeConfirmationDisplayModel) = with(displayModel) {
                shown += "${info.mainInfo.newMembership}|$priceWithoutPromo|$boundAccountNumber|$debitType"
            }
            override fun showLoadError() { shown += "summary unavailable" }
            override fun showUpgradeSuccess() { shown += "subscribed" }
            override fun showError(error: ErrorDisplayModel) { shown += "error:${error.message}" }
            // Disclaimer calls are ignored, so they never appear in shown.
            override fun showDisclaimer() = Unit
            override fun hideDisclaimer() = Unit
        },
        Step2Interactor("K-1", subscription, cards, eligibility, price, choices, UpgradeConfirmation(), cryptogram),
        CardUpgradeConfirmationMapper(CurrencyFormatter(), app.resources),
        ErrorMessageMapper(app, sessionOf(ProfileType.PART))
    )

    /**
     * load sends the price request with an empty promo code and shows the offer at 134.
     * applyPromoCode sends a second request with "NOEL" and reports the saved code and the 99
     * price, after which the cryptogram is shown. Step 2 then shows the summary, and submitUpgrade
     * sends one subscription, so sent ends with exactly three entries.
     */
    @Test
    fun `a classic card is offered the premier card, a promo code lowers its price, and the chosen upgrade is subscribed`() {
        step1.load()
        step1.applyPromoCode("NOEL")
        step1.updateButtonVisibility(true, true, false, false, true)
        // Stores the step 1 choices in the shared configuration that step2.load reads; the
        // expected summary shows the membership at 99 against 134 without promo.
        step1.submitUpgradeInit(true, false, true, true)
        step2.load()
        step2.submitUpgrade()

        assertEquals(listOf("visa premier|134,00 € / an|12,50 € / an|delayed:true", "promo code NOEL", "promo: 99,00 € / an", "cryptogram",
            "99,00 € / an|134,00 € / an|Compte 00012345678|Débit immédiat", "subscribed"), shown)
        assertEquals(listOf(CardUpgradePriceConfiguration(CardType.PREMIER, "P-1", ""),
            CardUpgradePriceConfiguration(CardType.PREMIER, "P-1", "NOEL"),
            "P-1|premier|001|NOEL|martin@example.org|0600000000|V-7|007"), sent)
    }

    /**
     * The failing eligibility makes step 1 show "offer unavailable" and step 2 show "summary
     * unavailable". The submitUpgradeInit call between the two loads adds nothing to shown.
     */
    @Test
    fun `an unreachable bank makes the offer and the summary unavailable, and a refused subscription shows the error`() {
        unreachable = true
        step1.load()
        step1.submitUpgradeInit(false, false, false, false)
        step2.load()
        // The eligibility source answers again from here. The subscription answer now carries
        // inner code 12, and the expected result is the generic error, not "subscribed".
        unreachable = false
        subscribeCode = 12
        step2.submitUpgrade()

        assertEquals(listOf("offer unavailable", "summary unavailable", "error:Votre demande n'a pas pu aboutir. Veuillez réessayer plus tard."), shown)
    }
}

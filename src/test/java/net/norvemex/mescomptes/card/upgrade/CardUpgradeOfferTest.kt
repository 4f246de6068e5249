/*
 * Checks that the card upgrade offer reaches the screen in the right order and only when it
 * should. The real controller, presenter, eligibility checker, interactors and repositories are
 * built here, and each bank call is replaced by a DataSource that parses fixed JSON through the
 * shared mapper. loadCardUpgrade runs the checker for card "K-1", which reads the card list and
 * then asks the eligibility and price repositories. The presenter turns the result into calls on
 * an EligibilityView that records lines in `shown`. The eligibility and price sources append their
 * parameters to `sent`, and they read `level` and `unreachable` on every call, so a test can
 * change the bank's answer between loads.
 */
package net.norvemex.mescomptes.card.upgrade

import androidx.collection.SimpleArrayMap
import fr.lorveto.bellaren.network.model.bnp.home.listcomptes.ListComptesResponse
import fr.lorveto.bellaren.network.model.bnp.listcards.upgrade.eligibility.CardUpgradeEligibilityResponse
import fr.lorveto.bellaren.network.model.bnp.listcards.upgrade.price.CardUpgradePriceResponse
import fr.lorveto.bellaren.network.repository.bnp.CardUpgradeEligibilityRepositoryImpl
import fr.lorveto.bellaren.network.repository.bnp.CardUpgradePriceRepository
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
import fr.lorveto.core.interactors.card.upgrade.CardUpgradeMapper
import fr.lorveto.core.interactors.card.upgrade.UpgradeEligibilityChecker
import fr.lorveto.shared.android.formatter.CurrencyFormatter
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.account.RawAccount
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.exception.SimpleNetworkException
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.repository.AccountRepository
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.sessionOf
import fr.lorveto.shared.untouched
import java.math.BigDecimal
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.accountlist.cards.upgrade.eligibility.EligibilityView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The card detail's upgrade offer: the next card, its price and period, and the missing contact warning. */
@RunWith(RobolectricTestRunner::class)
class CardUpgradeOfferTest {

    /**
     * One entry per view call: "status:" plus the resolved string, or "offer:" plus the
     * description and the two resource entry names joined by "|". Entry names keep the assertions
     * independent of generated resource ids.
     */
    private val shown = mutableListOf<String>()
    /**
     * Parameters that reached the eligibility and price sources, in call order. An unreachable
     * eligibility call adds nothing because it throws first.
     */
    private val sent = mutableListOf<Any>()
    /**
     * Interpolated into the eligibility answer. The first test leaves it at 2 and gets an offer.
     * The second test sets it to 1 and expects no offer.
     */
    private var level = 2
    /**
     * When true, the eligibility source throws SimpleNetworkException before recording its
     * parameter.
     */
    private var unreachable = false
    private val resources = RuntimeEnvironment.getApplication().resources
    private val mapper = NetworkObjectMapper.mapper
    /**
     * Discards every report. It is shared by all repositories, so failures show only through what
     * is shown and sent.
     */
    private val logger = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        override fun logWarning(tag: String, message: String) = Unit
        override fun logInfo(tag: String, message: String) = Unit
    }
    /**
     * Each repository gets its own CacheManager, so no cached answer is shared between
     * repositories.
     */
    private fun cache() = CacheManager(SimpleArrayMap(), 1_000L)

    /**
     * The flag source answers defaults for ints and false for booleans. CARD_UPGRADE is then set
     * to 1 explicitly so the upgrade path runs; the second test turns it off and on again.
     */
    private val flipper = FeatureFlipper(object : FeatureFlagSource {
        override fun getInt(feature: String, defaultValue: Int) = defaultValue
        override fun getBoolean(feature: String, defaultValue: Boolean) = false
    }, true, emptyList(), sessionOf(ProfileType.PART)).apply { setFeatureState(FeatureFlag.CARD_UPGRADE, 1) }

    /**
     * Its card list holds a single card whose crypted number "K-1" is the id later given to
     * UpgradeEligibilityChecker, so the checker finds the card to upgrade.
     */
    private val cards = CardInteractor(
        CardListRepository(object : DataSource<Unit, ListDetailCardsResponse> {
            override fun validate(param: Unit) = Unit
            override fun execute(param: Unit): ListDetailCardsResponse = mapper.readValue("""{"codeRetour":"0","message":"OK","data":{
                "responseRestitutionCarte":{"listeCartes":[{"typeCarte":"CARTE VISA CLASSIC","numCarte":"4970 XXXX XXXX 0001",
                "numCarteCrypte":"K-1","dateFinValidite":"05/2028","nomPorteur":"M. Martin","ibanCrypte":"C-0001",
                "titulaireCompte":"M. Martin","indicOpposition":0,"cartePro":0,"typeDebit":"IMMEDIAT","isMineurPorteur":0}]}}}""",
                ListDetailCardsResponse::class.java)
        }, cache(), logger, flipper, CardTypeMapper()),
        AccountsInteractor2(
            ListComptesRepository(object : DataSource<Unit, ListComptesResponse> {
                override fun validate(param: Unit) = Unit
                override fun execute(param: Unit): ListComptesResponse =
                    mapper.readValue(javaClass.getResource("/bank/accounts.json"), ListComptesResponse::class.java)
            }, cache(), logger),
            object : AccountRepository by untouched(AccountRepository::class.java) {
                override val accounts = emptyList<RawAccount>()
            },
            QuickActionsConfig(flipper, HomeEntriesProvider.create(flipper)),
            sessionOf(ProfileType.PART)
        ),
        untouched(OppositionListSource::class.java), untouched(OppositionService::class.java), untouched(DelayManager::class.java),
        sessionOf(ProfileType.PART)
    )

    private val eligibility = CardUpgradeEligibilityRepositoryImpl(object : DataSource<String, CardUpgradeEligibilityResponse> {
        override fun validate(param: String) = Unit
        override fun execute(param: String): CardUpgradeEligibilityResponse {
            // Throwing before `sent += param` lets the second test tell an unreachable call
            // (nothing recorded) from a refused one ("CPR" recorded).
            if (unreachable) throw SimpleNetworkException("unreachable")
            sent += param
            // The answer has an empty e-mail and a mobile number, and the first test expects the
            // missing mail status before the offer. The owned card id "P-1" is what later appears
            // in the price request.
            return mapper.readValue("""{"codeRetour":"0","message":"OK","data":{"niveauEligibilite":$level,
                "carteSelectionnee":{"compatibleDiffere":true,"codePromo":"","typeGacsi":"G"},
                "cartesPossedees":[{"numero":"4970 XXXX XXXX 0001","id":"P-1"}],
                "infosUser":{"email":"","fixe":"","mobile":"0600000000"}}}""", CardUpgradeEligibilityResponse::class.java)
        }
    }, cache(), logger, CardLabelMapper())

    private val price = CardUpgradePriceRepository(object : DataSource<CardUpgradePriceConfiguration, CardUpgradePriceResponse> {
        override fun validate(param: CardUpgradePriceConfiguration) = Unit
        override fun execute(param: CardUpgradePriceConfiguration): CardUpgradePriceResponse {
            // Recorded so the test can check the configuration the checker derived from the
            // eligibility answer. The answer is a fee of 134.0 with isCotisationAnnuelle true,
            // which the offer text reads as "par an".
            sent += param
            return mapper.readValue("""{"codeRetour":"0","message":"OK","data":{"cotisationCarteNouveau":134.0,"isCotisationAnnuelle":true}}""",
                CardUpgradePriceResponse::class.java)
        }
    }, cache(), logger)

    /**
     * The controller gets the same flipper whose CARD_UPGRADE state the second test toggles.
     */
    private val controller = CardUpgradeController(
        CardUpgradePresenter(object : EligibilityView {
            override fun showEligibilityStatus(title: Int) { shown += "status:${resources.getString(title)}" }
            override fun showEligibilityDetails(description: String, messageTitle: Int, reasonText: Int) {
                // The description is kept verbatim, while the message title and reason texts are
                // recorded by resource entry name.
                shown += "offer:$description|${resources.getResourceEntryName(messageTitle)}|${resources.getResourceEntryName(reasonText)}"
            }
        }, CurrencyFormatter(), resources, sessionOf(ProfileType.PART)),
        UpgradeEligibilityChecker("K-1", CardUpgradeMapper(), cards, eligibility, price),
        flipper
    )

    @Test
    fun `an eligible classic card is offered the premier card with its yearly price, after the missing e-mail warning`() {
        controller.loadCardUpgrade()

        // The expected fee goes through the same CurrencyFormatter as the presenter and the same
        // 134.0 as the price answer, so the assertion follows the formatter's own output.
        val fee = CurrencyFormatter().formatCurrency(BigDecimal(134.0))
        assertEquals(listOf(
            "status:" + resources.getString(R.string.card_replacement_mail_error),
            "offer:Passez à la carte Visa Premier pour $fee par an|img_offer_advantages_card_premier|bg_rounded_corners_card_details_part",
        ), shown)
        // "CPR" is the eligibility parameter. The price request that follows targets
        // CardType.PREMIER for owned card "P-1", taken from the eligibility answer.
        assertEquals(listOf("CPR", CardUpgradePriceConfiguration(CardType.PREMIER, "P-1", "")), sent)
    }

    @Test
    fun `with the flag off, an unreachable bank or an ineligible card no offer shows`() {
        // With the flag off, the load makes no recorded call.
        flipper.setFeatureState(FeatureFlag.CARD_UPGRADE, 0)
        controller.loadCardUpgrade()
        flipper.setFeatureState(FeatureFlag.CARD_UPGRADE, 1)
        // With the bank unreachable, the eligibility source throws before recording, and nothing
        // is shown.
        unreachable = true
        controller.loadCardUpgrade()
        unreachable = false
        // With level 1 the eligibility call happens and records "CPR", but no price request or
        // view call follows.
        level = 1
        controller.loadCardUpgrade()

        assertEquals(emptyList<String>(), shown)
        // The single "CPR" therefore comes from the third load only.
        assertEquals(listOf("CPR"), sent)
    }
}

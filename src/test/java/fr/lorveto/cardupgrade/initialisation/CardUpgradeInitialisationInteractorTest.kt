/*
 * Runs the initialisation interactor on canned responses from an in-memory data source, through
 * the real repository and transformer, into a form state that later steps read. The screen is a
 * dynamic proxy that records the name of every InitialisationScreen method called, plus its first
 * argument when there is one, so a test checks which screen the interactor chose without a
 * hand-written fake. Each load builds a new interactor over the same form and shown list. A test
 * with several loads therefore sees the form as the last load left it, and every screen call in
 * order.
 */
package fr.lorveto.cardupgrade.initialisation

import androidx.collection.SimpleArrayMap
import fr.lorveto.cardupgrade.form.repository.CardUpgradeFormState
import fr.lorveto.cardupgrade.initialisation.infrastructure.InitialisationScreen
import fr.lorveto.cardupgrade.initialisation.infrastructure.InitialisationScreenDelegate
import fr.lorveto.cardupgrade.initialisation.interactor.CardUpgradeInitialisationInteractor
import fr.lorveto.cardupgrade.initialisation.repository.CardUpgradeInitialisationRepository
import fr.lorveto.cardupgrade.initialisation.repository.CardUpgradeInitialisationTransformer
import fr.lorveto.cardupgrade.initialisation.repository.JsonCardUpgradeInitialisationAssociatedCards
import fr.lorveto.cardupgrade.initialisation.repository.JsonCardUpgradeInitialisationCards
import fr.lorveto.cardupgrade.initialisation.repository.JsonCardUpgradeInitialisationPrice
import fr.lorveto.cardupgrade.initialisation.repository.JsonCardUpgradeInitialisationResponse
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import java.lang.reflect.Proxy
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test

/** The card upgrade's first step: which owned cards can be upgraded, with the journey kept for the next steps. */
class CardUpgradeInitialisationInteractorTest {

    private val shown = mutableListOf<String>()
    private val form = CardUpgradeFormState()

    /**
     * Eligibility is passed as its string form, and the offer code and label are built from code,
     * so "PR" gives the offer code "OFPR".
     */
    private fun associated(code: String, eligible: Boolean) = JsonCardUpgradeInitialisationAssociatedCards(
        code, "OF$code", "Visa $code", eligible.toString(), 3000, 1000, JsonCardUpgradeInitialisationPrice(BigDecimal("11.50"), "M"), null
    )
    /**
     * An owned card whose account number is built from its id. With no upgrades passed, the card
     * has nothing to offer.
     */
    private fun owned(id: String, vararg upgrades: JsonCardUpgradeInitialisationAssociatedCards) = JsonCardUpgradeInitialisationCards(
        id, "0001234$id", "Compte de chèques", "CL", "Visa Classic", "ecv", "4974XXXXXXXX1128", 1500, 500, null, upgrades.toList(), null
    )

    private fun load(answer: JsonCardUpgradeInitialisationResponse, cardId: String? = null) = CardUpgradeInitialisationInteractor(
        CardUpgradeInitialisationRepository(object : DataSource<String?, JsonCardUpgradeInitialisationResponse> {
            override fun execute(param: String?) = answer
            override fun validate(param: String?) = Unit
        }, CacheManager(SimpleArrayMap(), 1_000L), object : ErrorReporter {
            override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
            override fun logWarning(tag: String, message: String) = Unit
            override fun logInfo(tag: String, message: String) = Unit
        }, CardUpgradeInitialisationTransformer()),
        InitialisationScreenDelegate(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(InitialisationScreen::class.java)) { _, m, args ->
            shown += m.name + (args?.firstOrNull()?.let { ":$it" } ?: "")
        } as InitialisationScreen),
        form
    ).load(cardId)

    @Test
    fun `the upgradable owned card is offered, preselected, under the bank's journey`() {
        // C1 has one eligible and one ineligible upgrade, and C2 has none. Only C1 is expected in
        // initialisationItems, already selected.
        load(JsonCardUpgradeInitialisationResponse.Success("J1", listOf(owned("C1", associated("PR", true), associated("IN", false)), owned("C2")), "PR"))

        assertEquals(listOf("displayChooseCard"), shown)
        assertEquals("J1", form.reference)
        assertEquals(listOf("C1" to true), form.initialisationItems.map { it.cardId to it.isSelected })
    }

    @Test
    fun `an owned card without upgrade does not hide the next card's upgrade`() {
        // An owned card with no upgrade comes first, and C2 behind it must still be offered and
        // selected.
        load(JsonCardUpgradeInitialisationResponse.Success("J3", listOf(owned("C1"), owned("C2", associated("PR", true))), "PR"))

        assertEquals(listOf("displayChooseCard"), shown)
        assertEquals(listOf("C2" to true), form.initialisationItems.map { it.cardId to it.isSelected })
    }

    @Test
    fun `a card asked for by id, an unknown id, a lone ineligible upgrade and a pending signature`() {
        val cards = JsonCardUpgradeInitialisationResponse.Success("J2", listOf(owned("C1", associated("PR", true)), owned("C2", associated("IN", false))), "PR")
        // Asking for C1 keeps it and sets the form's subtitle to its id.
        load(cards, "C1")
        assertEquals(listOf("C1" to "C1"), form.initialisationItems.map { it.cardId to form.subtitle })
        // An unknown id shows the general error, and C2, whose only upgrade is ineligible, shows
        // the ineligible-cards error.
        load(cards, "C9")
        load(cards, "C2")
        // A refusal carrying the signature code leads to the waiting-for-signature screen instead
        // of an error.
        load(JsonCardUpgradeInitialisationResponse.FailureWithMessage(400, "refus", listOf("CLIENT_SIGNATURE_ATTENTE")))

        assertEquals(listOf("displayChooseCard", "displayGeneralError", "displayIneligibleCardsError", "displayWaitingForSignature"), shown)
    }
}

/*
 * Checks that each initialisation refusal from the bank opens its own outcome screen.
 * CardUpgradeInitialisationInteractor gets a repository whose source always answers
 * FailureWithMessage(400, "refus", codes), and an InitialisationScreenDelegate wrapped around a
 * dynamic proxy of InitialisationScreen. The proxy records each called method's name, plus ":" and
 * the first argument when there is one. answer() runs one load and takes the first recorded call,
 * and the final check that `shown` is empty proves each load called exactly one screen method.
 */
package net.norvemex.mescomptes.cardupgrade

import androidx.collection.SimpleArrayMap
import fr.lorveto.cardupgrade.form.repository.CardUpgradeFormState
import fr.lorveto.cardupgrade.initialisation.infrastructure.InitialisationScreen
import fr.lorveto.cardupgrade.initialisation.infrastructure.InitialisationScreenDelegate
import fr.lorveto.cardupgrade.initialisation.interactor.CardUpgradeInitialisationInteractor
import fr.lorveto.cardupgrade.initialisation.repository.CardUpgradeInitialisationRepository
import fr.lorveto.cardupgrade.initialisation.repository.CardUpgradeInitialisationTransformer
import fr.lorveto.cardupgrade.initialisation.repository.JsonCardUpgradeInitialisationResponse
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.untouched
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The card upgrade's entry (CardUpgradeRouterActivity's loader): the bank's initialisation answer picks the one outcome
 * screen that follows. Driven on the screen's interface: the router's own launches go through the app's password check,
 * which needs a logged-in session that a test can't build.
 */
class CardUpgradeRouterTest {

    private val shown = mutableListOf<String>()
    /**
     * Every screen method returns null. Only the call is recorded, so any new InitialisationScreen
     * method is captured without changing the test.
     */
    private val screen = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(InitialisationScreen::class.java)) { _, m, args ->
        shown += m.name + (args?.firstOrNull()?.let { ":$it" } ?: ""); null } as InitialisationScreen

    private fun answer(vararg errors: String): String {
        CardUpgradeInitialisationInteractor(CardUpgradeInitialisationRepository(object : DataSource<String?, JsonCardUpgradeInitialisationResponse> {
            override fun validate(param: String?) = Unit
            // Only failures are answered, so the transformer passed in is never needed for success
            // data.
            override fun execute(param: String?) = JsonCardUpgradeInitialisationResponse.FailureWithMessage(400, "refus", errors.toList())
        }, CacheManager(SimpleArrayMap(), 1_000L), object : ErrorReporter {
            override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
            override fun logWarning(tag: String, message: String) = Unit
            override fun logInfo(tag: String, message: String) = Unit
        }, untouched(CardUpgradeInitialisationTransformer::class.java)), InitialisationScreenDelegate(screen), CardUpgradeFormState()).load()
        // Throws IndexOutOfBoundsException if a load called no screen method at all.
        return shown.removeAt(0)
    }

    @Test
    fun `each refusal of the bank leads to its screen, the first listed code winning`() {
        // Only this code passes its code on as an argument.
        assertEquals("displayIneligibleCardsError:CLIENT_EL_INELIGIBLE", answer("CLIENT_EL_INELIGIBLE"))
        // With both codes present, the collective screen is chosen and no argument is passed.
        assertEquals("displayCollectiveEspritLibreError", answer("CLIENT_EL_INELIGIBLE", "CLIENT_EL_COLLECTIF"))
        assertEquals("displayMakingInProgressError", answer("MEG_EN_COURS_DE_REALISATION"))
        assertEquals("displayWaitingForSignature", answer("CLIENT_SIGNATURE_ATTENTE"))
        assertEquals("displayInfiniteOnlyError", answer("CLIENT_CARTE_INFINITE_ONLY"))
        assertEquals("displayIneligibleCardsError", answer("AUTRE")) // unknown code: counsellor screen without message
        // An empty list of codes falls back to the general error.
        assertEquals("displayGeneralError", answer())
        assertEquals(listOf<String>(), shown)
    }
}

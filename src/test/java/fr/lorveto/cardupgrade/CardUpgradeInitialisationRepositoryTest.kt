/*
 * Checks CardUpgradeInitialisationRepository together with its real
 * CardUpgradeInitialisationTransformer. Canned JSON response objects are fed in through a
 * DataSource that returns them unchanged. A Success response should map to a domain Success
 * carrying the journey id, the owned cards and their upgrade offers. A FailureWithMessage should
 * map to a specific outcome picked from its error codes, or to one of two generic outcomes. Each
 * repository gets its own CacheManager.
 */
package fr.lorveto.cardupgrade

import androidx.collection.SimpleArrayMap
import fr.lorveto.cardupgrade.initialisation.repository.CardUpgradeInitialisationRepository
import fr.lorveto.cardupgrade.initialisation.repository.CardUpgradeInitialisationResponse
import fr.lorveto.cardupgrade.initialisation.repository.CardUpgradeInitialisationTransformer
import fr.lorveto.cardupgrade.initialisation.repository.JsonCardUpgradeInitialisationAssociatedCards
import fr.lorveto.cardupgrade.initialisation.repository.JsonCardUpgradeInitialisationCards
import fr.lorveto.cardupgrade.initialisation.repository.JsonCardUpgradeInitialisationEspritLibre
import fr.lorveto.cardupgrade.initialisation.repository.JsonCardUpgradeInitialisationPrice
import fr.lorveto.cardupgrade.initialisation.repository.JsonCardUpgradeInitialisationResponse
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.math.BigDecimal

class CardUpgradeInitialisationRepositoryTest {

    /**
     * Swallows every log call, so the tests observe only the returned values.
     */
    private val reporter = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) {}
        override fun logWarning(tag: String, message: String) {}
        override fun logInfo(tag: String, message: String) {}
    }

    /**
     * Builds a new repository per answer. The data source ignores its parameter, so the argument
     * given to fetch does not change the answer here.
     */
    private fun repository(answer: JsonCardUpgradeInitialisationResponse) = CardUpgradeInitialisationRepository(
        object : DataSource<String?, JsonCardUpgradeInitialisationResponse> {
            override fun execute(param: String?) = answer
            override fun validate(param: String?) {}
        },
        CacheManager(SimpleArrayMap(), 5000L),
        reporter,
        CardUpgradeInitialisationTransformer()
    )

    /**
     * The eligibility flag is passed as the strings "true" or "false", and the assertions expect
     * it read back as a boolean. The offer code is "OF" plus `code`.
     */
    private fun associated(code: String, eligible: String) = JsonCardUpgradeInitialisationAssociatedCards(
        code, "OF$code", "Visa $code", eligible, 3000, 1000, JsonCardUpgradeInitialisationPrice(BigDecimal("11.50"), "M"), null
    )

    @Test
    fun ownedCardsAndTheirUpgradesAreRead() {
        // One owned card with a linked account block and two upgrade offers, "PR" eligible and
        // "IN" not.
        val card = JsonCardUpgradeInitialisationCards(
            "C1", "00012345678", "Compte de chèques", "CL", "Visa Classic", "ecv", "4974XXXXXXXX1128", 1500, 500,
            JsonCardUpgradeInitialisationEspritLibre("Esprit Libre Référence", "Assurcompte", "AC1", "00087654321"),
            listOf(associated("PR", "true"), associated("IN", "false")),
            null
        )
        val result = repository(JsonCardUpgradeInitialisationResponse.Success("J1", listOf(card), "PR")).fetch("C1")

        // The cast fails the test if the result is anything but Success.
        val details = (result as CardUpgradeInitialisationResponse.Success).cardUpgradeInitialisationDetails
        assertEquals("J1", details.idJourney)
        val owned = details.ownedCards.single()
        // The linked block's fourth field comes out as espritLibreDetails.accountNumber.
        assertEquals("00087654321", owned.espritLibreDetails?.accountNumber)
        assertFalse(owned.multiCardAccount)
        assertTrue(owned.associatedCards[0].eligible)
        assertFalse(owned.associatedCards[1].eligible)
        // The label "Visa IN" built by `associated` passes through unchanged as productLabel.
        assertEquals("Visa IN", owned.associatedCards[1].productLabel)
    }

    @Test
    fun refusalsAreReadByTheirFirstKnownCode() {
        // Wraps the given codes in a 400 FailureWithMessage and fetches without a card id.
        fun failure(vararg errors: String) =
            repository(JsonCardUpgradeInitialisationResponse.FailureWithMessage(400, "refus", errors.toList())).fetch(null)

        // With the codes "CLIENT_EL_INELIGIBLE" then "CLIENT_EL_COLLECTIF", the result is
        // ElCollectifUnavailable. The leading code therefore does not decide the outcome in this
        // case.
        assertEquals(CardUpgradeInitialisationResponse.ElCollectifUnavailable, failure("CLIENT_EL_INELIGIBLE", "CLIENT_EL_COLLECTIF"))
        assertEquals(CardUpgradeInitialisationResponse.SignaturePending, failure("CLIENT_SIGNATURE_ATTENTE"))
        // An unmatched code gives UnknownErrors, while an empty code list gives the different
        // UnknownFailure.
        assertEquals(CardUpgradeInitialisationResponse.UnknownErrors, failure("AUTRE"))
        assertEquals(CardUpgradeInitialisationResponse.UnknownFailure, failure())
    }
}

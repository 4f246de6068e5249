/*
 * Chains a controller, an interactor and a presenter over a recording view. The card list comes
 * from a JSON source holding two cards, and the feature flipper's NFC_ORIGIN state is set by the
 * checks. In these checks each openCardNfc call, given the card's encrypted number, leaves exactly
 * one word in shown, so the order of outcomes can be compared as a list. The unreachable flag
 * makes the source throw for the calls made while it is set.
 */
package net.norvemex.mescomptes.card.nfc

import androidx.collection.SimpleArrayMap
import fr.lorveto.card.model.ListDetailCardsResponse
import fr.lorveto.card.repository.CardListRepository
import fr.lorveto.card.repository.CardTypeMapper
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.exception.SimpleNetworkException
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.sessionOf
import net.norvemex.mescomptes.card.nfc.infrastructure.CardNfcController
import net.norvemex.mescomptes.card.nfc.infrastructure.CardNfcPresenter
import net.norvemex.mescomptes.card.nfc.infrastructure.CardNfcView
import net.norvemex.mescomptes.card.nfc.interactor.CardNfcInteractor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The card detail's NFC entry: offered, greyed or hidden by the card's type and the NFC flag, an error when the card can't be read. */
@RunWith(RobolectricTestRunner::class)
class CardNfcSettingTest {

    private val shown = mutableListOf<String>()
    /**
     * While true, the card source throws instead of answering.
     */
    private var unreachable = false

    /**
     * The id serves both as the masked number's last characters and as the encrypted number that
     * the controller is given.
     */
    private fun card(id: String, type: String) = """{"typeCarte":"$type","numCarte":"4970 XXXX XXXX $id",
        "numCarteCrypte":"$id","dateFinValidite":"05/2028","nomPorteur":"M. Martin","ibanCrypte":"C-0001",
        "titulaireCompte":"M. Martin","indicOpposition":0,"cartePro":0,"typeDebit":"IMMEDIAT","isMineurPorteur":0}"""

    /**
     * The flag source answers every int with its default and every boolean with false, so the
     * checks set NFC_ORIGIN themselves through setFeatureState.
     */
    private val flipper = FeatureFlipper(object : FeatureFlagSource {
        override fun getInt(feature: String, defaultValue: Int) = defaultValue
        override fun getBoolean(feature: String, defaultValue: Boolean) = false
    }, true, emptyList(), sessionOf(ProfileType.PART))

    private val controller = CardNfcController(CardNfcInteractor(
        CardNfcPresenter(object : CardNfcView {
            // Each view call records one word, so shown lists the outcomes in call order.
            override fun showDisabled() { shown += "disabled" }
            override fun showHidden() { shown += "hidden" }
            override fun showLoadFailure() { shown += "error" }
            override fun showEnabled() { shown += "enabled" }
        }),
        flipper,
        CardListRepository(object : DataSource<Unit, ListDetailCardsResponse> {
            override fun validate(param: Unit) = Unit
            override fun execute(param: Unit): ListDetailCardsResponse {
                // This SimpleNetworkException ends as the load failure, as the second check
                // expects.
                if (unreachable) throw SimpleNetworkException("unreachable")
                // K-1 is an origin card and K-2 a classic Visa card. Both sit in the list under
                // responseRestitutionCarte.
                return NetworkObjectMapper.mapper.readValue("""{"codeRetour":"0","message":"OK","data":{"responseRestitutionCarte":
                    {"listeCartes":[${card("K-1", "CARTE ORIGIN")},${card("K-2", "CARTE VISA CLASSIC")}]}}}""",
                    ListDetailCardsResponse::class.java)
            }
        }, CacheManager(SimpleArrayMap(), 1_000L), object : ErrorReporter {
            override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
            override fun logWarning(tag: String, message: String) = Unit
            override fun logInfo(tag: String, message: String) = Unit
        }, flipper, CardTypeMapper())
    ))

    @Test
    fun `an origin card follows the NFC flag and any other card hides the entry`() {
        // With the flag at 1 the origin card's entry is enabled, and with the flag at 0 it is
        // greyed. The classic card is hidden while the flag is 0.
        flipper.setFeatureState(FeatureFlag.NFC_ORIGIN, 1)
        controller.openCardNfc("K-1")
        flipper.setFeatureState(FeatureFlag.NFC_ORIGIN, 0)
        controller.openCardNfc("K-1")
        controller.openCardNfc("K-2")

        assertEquals(listOf("enabled", "disabled", "hidden"), shown)
    }

    @Test
    fun `a card missing from the bank's list or an unreachable bank shows the load failure`() {
        // The source throws only for the first call. The second call reaches the list but asks for
        // K-9, which the list does not hold.
        unreachable = true
        controller.openCardNfc("K-1")
        unreachable = false
        controller.openCardNfc("K-9")

        // Both an unreachable bank and an unknown card end in the same load failure view.
        assertEquals(listOf("error", "error"), shown)
    }
}

/*
 * Checks the key pass wait of a card ceiling update through a WaitingController built on the real
 * repository chain, with only the data source replaced. That data source records each
 * configuration it receives and answers with the JSON held in answer. The shared update object is
 * both the input, whose fields become the sent configuration, and the output, whose comment
 * receives the account label from an accepted answer. One case drives the view model end to end;
 * the other swaps answer to a refusal and calls checkStatus directly. JUnit builds a new instance
 * for each case, so sent, answer and update start fresh each time.
 */
package fr.lorveto.bellaren.card.ceilings.update.waiting.domain

import androidx.collection.SimpleArrayMap
import com.google.android.gms.common.GoogleApiAvailability
import fr.lorveto.android.common.card.ceiling.update.CeilingUpdateState
import fr.lorveto.bellaren.card.ceilings.update.waiting.presentation.CardCeilingWaitingStatusWithSessionViewModel
import fr.lorveto.bellaren.card.ceilings.update.waiting.presentation.WaitingUiState
import fr.lorveto.card.model.JsonCardCeilingsUpdateValidationResponse
import fr.lorveto.card.repository.CeilingsUpdateRepository
import fr.lorveto.core.entity.card.ceiling.CardCeilingsConfiguration
import fr.lorveto.core.entity.card.ceiling.CardCeilingsUpdateConfiguration
import fr.lorveto.shared.android.coroutines.Sleeper
import fr.lorveto.shared.android.managers.DeviceInfoManager
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.untouched
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.LocalDate

/** Waiting for the key pass approval of a card ceiling update: the update checked with the bank with the chosen ceilings, and its outcome. */
@RunWith(RobolectricTestRunner::class)
class CardCeilingKeyPassWaitingTest {

    /**
     * Every configuration the data source received, in call order, so the cases can check both
     * what was sent and how many checks ran.
     */
    private val sent = mutableListOf<CardCeilingsUpdateConfiguration>()
    /**
     * Read at each execute call, so a case that reassigns it before the first check changes what
     * the repository parses. The default's libelleCompte is the value the success case expects in
     * update.comment.
     */
    private var answer = """{"codeRetour":"0","message":"OK","data":{"confirmationMPP":{"libelleCompte":"Compte courant"}}}"""

    /** The update as the ceilings screen left it: new withdrawal ceiling 500, new payment ceiling 1500, and its strong authentication id. */
    private val update = CeilingUpdateState().apply {
        // These values reach the data source unchanged and in this order, with the SMARTPHONE
        // channel placed after the label and a trailing null, as the first case's expected
        // configuration shows.
        label = "K-1"; ceilingAmount = 500; ceilingCount = 1500; startDate = LocalDate.of(2026, 12, 16); currency = "SCA-1"
    }

    // The app's Sleeper waits 5 s before each check; each case here checks once.
    private val controller = WaitingController(WaitingInteractor(
        CeilingsUpdateRepository(object : DataSource<CardCeilingsUpdateConfiguration, JsonCardCeilingsUpdateValidationResponse> {
            override fun validate(param: CardCeilingsUpdateConfiguration) = Unit
            // Records the parameter before parsing, so a check counts in sent whatever the answer
            // turns out to be.
            override fun execute(param: CardCeilingsUpdateConfiguration): JsonCardCeilingsUpdateValidationResponse {
                sent += param
                return NetworkObjectMapper.mapper.readValue(answer, JsonCardCeilingsUpdateValidationResponse::class.java)
            }
        }, CacheManager(SimpleArrayMap(), 1_000L), object : ErrorReporter {
            override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
            override fun logWarning(tag: String, message: String) = Unit
            override fun logInfo(tag: String, message: String) = Unit
        }),
        DeviceInfoManager(RuntimeEnvironment.getApplication(), untouched(GoogleApiAvailability::class.java)), Sleeper()
    ), update)

    @Test
    fun `an approved update is checked with the chosen ceilings, keeps the bank's account label and closes the wait as a success`() {
        // The assertions below read status right after pollGetStatus returns. They rely on
        // Dispatchers.Unconfined starting the view model's work on the calling thread.
        val viewModel = CardCeilingWaitingStatusWithSessionViewModel(Dispatchers.Unconfined, controller)
        viewModel.pollGetStatus()

        // Pending is the state on which the waiting screen closes with RESULT_OK.
        assertEquals(WaitingUiState.Pending, viewModel.status.value)

        // The label comes from data.confirmationMPP.libelleCompte in the answer and is written
        // back into the shared update object.
        assertEquals("Compte courant", update.comment)
        // A one-element list also proves that a single pollGetStatus call sent exactly one
        // configuration.
        assertEquals(listOf(CardCeilingsUpdateConfiguration("K-1", CardCeilingsConfiguration.Canal.SMARTPHONE, 500, 1500,
            LocalDate.of(2026, 12, 16), "SCA-1", null)), sent)
    }

    @Test
    fun `an answer the bank refuses ends the wait as unknown and keeps no label`() {
        // This must be set before checkStatus, because execute reads answer at call time. Here the
        // return code is not 0 and data is null.
        answer = """{"codeRetour":"-108","message":"Changement en cours","data":null}"""

        // Called without the view model, so the result is the raw WaitingResult rather than a UI
        // state.
        assertEquals(WaitingResult.Unknown, controller.checkStatus())

        // A refused answer writes no label into the update.
        assertNull(update.comment)
        // The refusal still costs one call to the data source, so the Unknown outcome does not
        // come from skipping the request.
        assertEquals(1, sent.size)
    }
}

/*
 * Tests KycCollectInteractor over a real CollectIdRepository whose data source parses the answer
 * JSON with Jackson and records each origin it is asked for. Results reach a KycResultPresenter
 * whose view appends to shown, so successes and errors can be compared in order. Because the
 * repository keeps a cache, shown and origins can differ in length.
 */
package fr.lorveto.kyc

import androidx.collection.SimpleArrayMap
import com.fasterxml.jackson.databind.ObjectMapper
import fr.lorveto.kyc.infrastructure.KycResultPresenter
import fr.lorveto.kyc.infrastructure.KycView
import fr.lorveto.kyc.interactor.KycCollectInteractor
import fr.lorveto.kyc.ipe.interactor.KycOriginScreen
import fr.lorveto.kyc.ipe.interactor.OriginScreen
import fr.lorveto.kyc.repository.CollectIdRepository
import fr.lorveto.kyc.repository.JsonGetCollectIdResponse
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.error.ErrorPresenter
import org.junit.Assert.assertEquals
import org.junit.Test

/** The KYC collect id of a screen, read from the bank's answer, reaches the view; a refusal shows an error. */
class KycCollectTest {

    /**
     * Set by each test before fetching and parsed again on every data source call.
     */
    private var answer = ""
    /**
     * Each entry is one real data source call, so cache hits leave no trace here.
     */
    private val origins = mutableListOf<String>()
    private val shown = mutableListOf<String>()

    /**
     * The origin resolver lowercases the enum name, and that string is what the data source
     * receives.
     */
    private val interactor = KycCollectInteractor(
        CollectIdRepository(
            object : DataSource<String, JsonGetCollectIdResponse> {
                override fun validate(param: String) {}
                // The origin is recorded before parsing, so a call counts even when the answer is
                // malformed.
                override fun execute(param: String): JsonGetCollectIdResponse {
                    origins += param
                    return ObjectMapper().readValue(answer, JsonGetCollectIdResponse::class.java)
                }
            },
            CacheManager(SimpleArrayMap(), 1000),
            object : ErrorReporter {
                override fun logException(throwable: Throwable, tag: String, message: String?) {}
                override fun logWarning(tag: String, message: String) {}
                override fun logInfo(tag: String, message: String) {}
            },
        ),
        KycResultPresenter(
            object : KycView {
                // The "id" and "error" prefixes keep both outcomes distinguishable in a single
                // list.
                override fun showCollectId(collectId: String) { shown += "id $collectId" }
                override fun showError(error: ErrorDisplayModel) { shown += "error ${error.message}" }
            },
            object : ErrorPresenter {
                // Only the exception message is kept, as the third field of the display model, and
                // it is what the error test compares.
                override fun toDisplayModel(exception: Throwable) = ErrorDisplayModel("", "", exception.message ?: "", null)
            },
        ),
        object : KycOriginScreen {
            override fun resolveOriginName(origin: OriginScreen) = origin.name.lowercase()
        },
    )

    @Test
    fun `the collect id of the origin screen is shown, and asked once per origin`() {
        // Code "0" carries data, and the collect id is taken from the data part of the answer.
        answer = """{"codeRetour":"0","data":{"collectId":"KYC-42"}}"""

        interactor.fetchCollectId(OriginScreen.TRANSFER)
        // The second fetch for the same origin is expected to be answered from the cache: the view
        // is called twice, but the data source only once.
        interactor.fetchCollectId(OriginScreen.TRANSFER)

        assertEquals(listOf("id KYC-42", "id KYC-42"), shown)
        assertEquals(listOf("transfer"), origins)
    }

    @Test
    fun `a business error of the answer is shown as an error`() {
        // A nonzero code with a message is expected to reach the view as an error that carries
        // that message.
        answer = """{"codeRetour":"17","message":"Collecte indisponible"}"""

        interactor.fetchCollectId(OriginScreen.PROFILE)

        assertEquals(listOf("error Collecte indisponible"), shown)
    }
}

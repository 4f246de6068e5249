/*
 * Tests EmailRepositoryImpl.solicitationState against a fake source that parses a canned
 * restituerDonnees answer. answerWith places a donneeXml JSON document, as a quoted string, inside
 * the response envelope. A null answer makes the source throw, and each request is recorded so the
 * fields it asks for can be checked.
 */
package fr.lorveto.fiabilisationemail

import androidx.collection.SimpleArrayMap
import com.fasterxml.jackson.databind.ObjectMapper
import fr.lorveto.fiabilisationemail.common.getuseremail.domain.EmailActivationState
import fr.lorveto.fiabilisationemail.common.getuseremail.repository.BodyRequestGetUserData
import fr.lorveto.fiabilisationemail.common.getuseremail.repository.EmailRepositoryImpl
import fr.lorveto.fiabilisationemail.common.getuseremail.repository.JsonGetUserEmailDataResponse
import fr.lorveto.fiabilisationemail.common.getuseremail.repository.SolicitationResult
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import org.junit.Assert.assertEquals
import org.junit.Test

/** The user's email and its solicitation flag, read from the bank's restituerDonnees answer. */
class EmailRepositoryTest {

    /**
     * When null, the source throws a NetworkException, which is expected to give NoResponse.
     */
    private var answer: String? = null
    /**
     * Every request body is recorded, including those made during failed calls.
     */
    private val requests = mutableListOf<BodyRequestGetUserData>()

    private val repository = EmailRepositoryImpl(
        object : DataSource<BodyRequestGetUserData, JsonGetUserEmailDataResponse> {
            override fun validate(param: BodyRequestGetUserData) {}
            override fun execute(param: BodyRequestGetUserData): JsonGetUserEmailDataResponse {
                requests += param
                // The answer is read when execute runs, so changing answer between calls changes
                // what the next call sees.
                val json = answer ?: throw DataSource.NetworkException("no network")
                return ObjectMapper().readValue(json, JsonGetUserEmailDataResponse::class.java)
            }
        },
        CacheManager(SimpleArrayMap(), 1000),
        object : ErrorReporter {
            override fun logException(throwable: Throwable, tag: String, message: String?) {}
            override fun logWarning(tag: String, message: String) {}
            override fun logInfo(tag: String, message: String) {}
        },
    )

    private fun answerWith(donneeXml: String) {
        // writeValueAsString turns the document into a JSON string literal, so {"a":"1"} becomes
        // "{\"a\":\"1\"}" and fits into the envelope as a string value.
        val quoted = ObjectMapper().writeValueAsString(donneeXml)
        answer = """{"codeRetour":"0","data":{"restituerDonnees":{"idKpi":"123","donneeXml":$quoted}}}"""
    }

    @Test
    fun `the email parts are joined and the solicitation flag 1 means enabled`() {
        // F-158 carries the solicitation flag, and F-160 carries the two halves of the address.
        answerWith("""{"C-RET":"0","F-158":{"C-SOLCT-EMAIL":"1"},"F-160":{"L-INTIT-1-EMAIL-KPI":"jean.dupont","L-INTIT-2-EMAIL-KPI":"mail.fr"}}""")

        assertEquals(SolicitationResult.Success("jean.dupont@mail.fr", EmailActivationState.ENABLED), repository.solicitationState())
        // single() also checks that exactly one request was made, asking for the two address parts
        // and then the flag.
        assertEquals(listOf("L-INTIT-1-EMAIL-KPI", "L-INTIT-2-EMAIL-KPI", "C-SOLCT-EMAIL"), requests.single().listeDonneesRecherchees)
    }

    @Test
    fun `the array form of F-160 gives its first address, a flag 0 means disabled`() {
        answerWith("""{"F-158":{"C-SOLCT-EMAIL":"0"},"F-160":[{"L-INTIT-1-EMAIL-KPI":"a","L-INTIT-2-EMAIL-KPI":"b.fr"},{"L-INTIT-1-EMAIL-KPI":"c","L-INTIT-2-EMAIL-KPI":"d.fr"}]}""")

        assertEquals(SolicitationResult.Success("a@b.fr", EmailActivationState.DISABLED), repository.solicitationState())
    }

    @Test
    fun `no address gives NoEmail and a network failure NoResponse`() {
        // An empty flag with no F-160 at all is expected to give NoEmail.
        answerWith("""{"F-158":{"C-SOLCT-EMAIL":""}}""")
        assertEquals(SolicitationResult.NoEmail, repository.solicitationState())

        // A null answer makes the source throw, which is mapped to NoResponse.
        answer = null
        assertEquals(SolicitationResult.NoResponse, repository.solicitationState())
    }
}

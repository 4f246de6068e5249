/*
 * Resolves the state of the e-mail block from a session proxy and a repository whose source parses
 * a scripted bank answer, while recording the list of fields each request asks for. Each state
 * call builds a new session, repository and cache, so only the asked list carries over between
 * calls.
 */
package fr.lorveto.fiabilisationemail.mesparametres

import androidx.collection.SimpleArrayMap
import com.fasterxml.jackson.databind.ObjectMapper
import fr.lorveto.fiabilisationemail.common.emailinformation.repository.EmailInformationRepository
import fr.lorveto.fiabilisationemail.common.getuseremail.repository.BodyRequestGetUserData
import fr.lorveto.fiabilisationemail.common.getuseremail.repository.EmailRepositoryImpl
import fr.lorveto.fiabilisationemail.common.getuseremail.repository.JsonGetUserEmailDataResponse
import fr.lorveto.fiabilisationemail.mesparametres.interactor.EmailInfoState
import fr.lorveto.fiabilisationemail.mesparametres.interactor.MesParametresInteractor
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.shared.untouched
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test

/** Whether "my settings" offers the e-mail block: decided by the session, then by the customer's economic family read from the bank. */
class MesParametresEmailTest {

    private val asked = mutableListOf<List<String>?>()
    private fun state(sessionFlag: Boolean, answer: String?): EmailInfoState {
        // Only isBiometricEnabled is answered, with the given flag; any other session method
        // throws UnsupportedOperationException.
        val session = Proxy.newProxyInstance(SessionStore::class.java.classLoader, arrayOf(SessionStore::class.java)) { _, m, _ ->
            if (m.name == "isBiometricEnabled") sessionFlag else throw UnsupportedOperationException(m.name)
        } as SessionStore
        val repository = EmailRepositoryImpl(object : DataSource<BodyRequestGetUserData, JsonGetUserEmailDataResponse> {
            override fun validate(param: BodyRequestGetUserData) {}
            override fun execute(param: BodyRequestGetUserData): JsonGetUserEmailDataResponse {
                asked += param.listeDonneesRecherchees
                return ObjectMapper().readValue(answer ?: throw DataSource.NetworkException("down"), JsonGetUserEmailDataResponse::class.java)
            }
        }, CacheManager(SimpleArrayMap(), 1000), object : ErrorReporter {
            override fun logException(throwable: Throwable, tag: String, message: String?) {}
            override fun logWarning(tag: String, message: String) {}
            override fun logInfo(tag: String, message: String) {}
        })
        return MesParametresInteractor(untouched(FeatureFlipper::class.java), session, untouched(EmailInformationRepository::class.java), repository).resolveEmailInfoState()
    }
    /**
     * The family code sits in a JSON string under donneeXml, built by serializing the inner object
     * first.
     */
    private fun family(code: String) = """{"codeRetour":"0","data":{"restituerDonnees":{"idKpi":"1","donneeXml":${ObjectMapper().writeValueAsString("""{"F-096":{"C-FAM-ECO":"$code"}}""")}}}}"""

    @Test
    fun `only the economic family 005 is eligible, a refusal or a failure are told apart, and without the session flag nothing is asked`() {
        assertEquals(EmailInfoState.EligibleEmailInfo, state(true, family("005")))
        assertEquals(EmailInfoState.NotEligibleEmailInfo, state(true, family("001")))
        // A non-zero codeRetour with null data gives NotZeroReturnCode, which is kept apart from
        // the Failure that a thrown network error gives.
        assertEquals(EmailInfoState.NotZeroReturnCode, state(true, """{"codeRetour":"3","data":null}"""))
        assertEquals(EmailInfoState.Failure, state(true, null))
        // Every one of the four requests asked for the single field C-FAM-ECO.
        assertEquals(listOf(listOf("C-FAM-ECO")), asked.distinct())

        asked.clear()
        // With the flag false, the answer is null, which would give Failure if the bank were
        // asked; EligibleEmailInfo together with an empty asked list shows the repository is never
        // reached.
        assertEquals(EmailInfoState.EligibleEmailInfo, state(false, null))
        assertEquals(emptyList<Any>(), asked)
    }
}

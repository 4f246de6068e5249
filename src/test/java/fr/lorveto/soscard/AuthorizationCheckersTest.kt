/*
 * Checks PrimaryAuthorizationChecker and SecondaryAuthorizationChecker against one
 * CardSOSAuthorizationRepository. Its data source answers with a code chosen by the request's
 * codeFonction, or fails when none is given. check builds both checkers on the same repository and
 * session and returns their results, primary first. The recorded parameters show the primary
 * asking with codeFonction 01 and the secondary with 02. A result carries the session's
 * ProfileType, and a null result means nothing is reported.
 */
package fr.lorveto.soscard

import androidx.collection.SimpleArrayMap
import com.google.android.gms.common.GoogleApiAvailability
import fr.lorveto.shared.android.managers.DeviceInfoManager
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.sessionOf
import fr.lorveto.soscard.domain.SosCardResult
import fr.lorveto.soscard.infrastructure.AuthorizationDetails
import fr.lorveto.soscard.infrastructure.problemeidentifie.CardSOSAuthorizationRepository
import fr.lorveto.soscard.infrastructure.problemeidentifie.JsonCardSOSAuthorizationResponse
import fr.lorveto.soscard.infrastructure.problemeidentifie.JsonCardSOSCheckAuthorizationResponseData
import fr.lorveto.soscard.interactor.problemeidentifie.AuthorizationParameters
import fr.lorveto.soscard.interactor.problemeidentifie.CardSOSCanalBuilder
import fr.lorveto.soscard.interactor.problemeidentifie.PrimaryAuthorizationChecker
import fr.lorveto.soscard.interactor.problemeidentifie.SecondaryAuthorizationChecker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The SOS card's payment checks: the bank's authorisation code says whether online (01) or abroad (02) payments are blocked. */
@RunWith(RobolectricTestRunner::class)
class AuthorizationCheckersTest {

    /**
     * Parameters of each request, in order; a check that stops before the repository adds none.
     */
    private val asked = mutableListOf<AuthorizationParameters>()
    /**
     * The card details; the first value never appears in the recorded parameters.
     */
    private val card = AuthorizationDetails("CRYPT-1", "01/2030", "CTR-9")

    private fun repository(codes: Map<String, String?>) = CardSOSAuthorizationRepository(
        object : AbstractDataSource<AuthorizationParameters, JsonCardSOSAuthorizationResponse>() {
            override fun execute(param: AuthorizationParameters): JsonCardSOSAuthorizationResponse {
                asked += param
                // An absent or null code for this codeFonction makes the call fail with a
                // NetworkException.
                val code = codes[param.codeFonction] ?: throw DataSource.NetworkException("down")
                // A successful envelope carrying the chosen code.
                return JsonCardSOSAuthorizationResponse("0", "OK", JsonCardSOSCheckAuthorizationResponseData(code, ""))
            }
        }, CacheManager(SimpleArrayMap(), 1_000L), object : ErrorReporter {
            override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
            override fun logWarning(tag: String, message: String) = Unit
            override fun logInfo(tag: String, message: String) = Unit
        })

    private fun check(codes: Map<String, String?>): List<SosCardResult?> {
        val repository = repository(codes)
        // DeviceInfoManager needs an Android context, hence the Robolectric runner.
        val canal = CardSOSCanalBuilder(DeviceInfoManager(RuntimeEnvironment.getApplication(), GoogleApiAvailability.getInstance()))
        // PRO, so every result is expected to carry ProfileType.PRO.
        val session = sessionOf(ProfileType.PRO)
        return listOf(
            PrimaryAuthorizationChecker(repository, canal, session).resolveAuthorizationOrNull(card),
            SecondaryAuthorizationChecker(repository, canal, session).resolveSecondaryAuthorizationOrNull(card)
        )
    }

    @Test
    fun `a card not allowed online and blocked abroad is reported for the customer's segment`() {
        // 01102 for the first check gives the online refusal, and 00000 for the second gives the
        // abroad block.
        assertEquals(
            listOf(SosCardResult.OnlinePaymentNotAuthorizedWithThisCard(ProfileType.PRO), SosCardResult.AbroadPaymentBlocked(ProfileType.PRO)),
            check(mapOf("01" to "01102", "02" to "00000"))
        )
        // Both requests send the expiry, the card's third value, their own codeFonction and the
        // same final value.
        assertEquals(listOf(AuthorizationParameters("01/2030", "CTR-9", "01", "66"), AuthorizationParameters("01/2030", "CTR-9", "02", "66")), asked)
    }

    @Test
    fun `other codes, failed checks and a card without details report nothing`() {
        // 10100 matches no result for the primary check, and the failed secondary check also gives
        // null.
        assertEquals(listOf(null, null), check(mapOf("01" to "10100", "02" to null)))
        // A null card gives null.
        assertNull(PrimaryAuthorizationChecker(repository(emptyMap()), CardSOSCanalBuilder(DeviceInfoManager(RuntimeEnvironment.getApplication(),
            GoogleApiAvailability.getInstance())), sessionOf(ProfileType.PART)).resolveAuthorizationOrNull(null))
        // Only the two requests from check were made, so the null card reached no data source.
        assertEquals(2, asked.size)
    }
}

package fr.lorveto.soscard.infrastructure.problemeidentifie

import androidx.collection.SimpleArrayMap
import com.google.android.gms.common.GoogleApiAvailability
import fr.lorveto.core.entity.card.ceiling.CardCeilings
import fr.lorveto.core.entity.card.ceiling.CardCeilingsConfiguration
import fr.lorveto.core.interactors.card.CardCeilingInteractor
import fr.lorveto.core.repository.card.ceiling.CardCeilingConfigurer
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.android.managers.DeviceInfoManager
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.bellaren.network.repository.persistence.InMemorySessionRepositoryDecorator
import fr.lorveto.bellaren.network.repository.persistence.SessionRepository
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
import org.threeten.bp.Clock
import fr.lorveto.shared.network.exception.SimpleNetworkException
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.untouched
import fr.lorveto.soscard.infrastructure.CardRequest
import fr.lorveto.soscard.infrastructure.OperationType
import fr.lorveto.soscard.interactor.problemeidentifie.AuthorizationParameters
import fr.lorveto.soscard.interactor.problemeidentifie.CeilingInteractor
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.LocalDate

/** The SOS card's ceiling check: after a refused payment, the bank's authorization code says whether the card's ceiling is the cause. */
@RunWith(RobolectricTestRunner::class)
class SosCardCeilingTest {

    private val app = RuntimeEnvironment.getApplication()
    private val shown = mutableListOf<String>()
    private val asked = mutableListOf<String>()
    private val ceilingsAsked = mutableListOf<String>()
    private val session = InMemorySessionRepositoryDecorator(SessionRepository(Clock.systemUTC())).apply {
        profile = User("0123456789", "Camille Martin", null, ProfileType.PART)
    }

    private val view = Proxy.newProxyInstance(ProblemMessageView::class.java.classLoader, arrayOf(ProblemMessageView::class.java)) { _, m, a ->
        when (m.name) {
            "displayBnpMessage" -> shown += "${a[0]}${if (a[1] == true) " [button]" else ""}"
            "showProblemState" -> shown += "state ${a[0]!!.javaClass.simpleName}"
            "onCancel" -> shown += "closed"
        }
        null
    } as ProblemMessageView

    private fun check(code: String?, request: CardRequest.() -> Unit = {
        setAuthorizationDetails("2027-06", "CTR-42", "CARD-1")
        updateType(OperationType.PAYMENT)
    }) {
        val authorizations = CardSOSAuthorizationRepository(object : AbstractDataSource<AuthorizationParameters, JsonCardSOSAuthorizationResponse>() {
            override fun execute(param: AuthorizationParameters): JsonCardSOSAuthorizationResponse {
                asked += "${param.codeFonction} ${param.canalCode} ${param.idContrat} ${param.dateValidite}"
                code ?: throw SimpleNetworkException("timeout")
                return NetworkObjectMapper.mapper.readValue("""{"codeRetour":"0","message":"","data":{"codeRetour":"$code","message":""}}""",
                    JsonCardSOSAuthorizationResponse::class.java)
            }
        }, CacheManager(SimpleArrayMap(), 1_000L), object : ErrorReporter {
            override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
            override fun logWarning(tag: String, message: String) = Unit
            override fun logInfo(tag: String, message: String) = Unit
        })
        val ceilings = CardCeilingInteractor(object : CardCeilingConfigurer {
            override fun submitCeilingConfiguration(cardCeilingsConfiguration: CardCeilingsConfiguration): CardCeilings {
                ceilingsAsked += cardCeilingsConfiguration.toString()
                return CardCeilings(500, 1500, LocalDate.of(2026, 12, 1), 10, 80)
            }
        })
        ProblemeIdentifieCoordinator(
            CeilingInteractor(authorizations, CardRequest().apply(request), ceilings, session,
                DeviceInfoManager(app, untouched(GoogleApiAvailability::class.java))),
            ProblemeIdentifiePresenter(view, app.resources, DateFormatter())
        ).loadAndPresent()
    }

    @Test
    fun `a ceiling refusal shows how much of the card's ceiling is used, then asks whether the problem is solved`() {
        check("01142")

        assertEquals(listOf("03 66 CTR-42 2027-06"), asked)
        assertEquals(listOf("CardCeilingsConfiguration(card=CARD-1, canal=SMARTPHONE)"), ceilingsAsked)
        // The assistance text follows the ceiling sentence (its number is not in the build's resources).
        assertEquals(listOf("Vous avez utilisé 80 % de votre plafond de 1500 (paiement) depuis le 01/12/2026. Contactez le service d’assistance",
            "Votre problème est-il résolu ?", "state IdleState"), listOf(shown[0].substringBefore(" au")) + shown.drop(1))
        assertEquals(true, shown[0].endsWith("(appel non surtaxé). [button]"))
    }

    @Test
    fun `no ceiling chosen ends the check, and any other code, a failed call or a card not chosen closes it`() {
        check("00000")
        check("02000")
        check(null)
        check("01142") {}

        assertEquals(3, asked.size)
        assertEquals(emptyList<String>(), ceilingsAsked)
        assertEquals(listOf("Je vérifie les dernières autorisations de votre carte.", "state DoneState", "closed", "closed", "closed"), shown)
    }
}

/*
 * Drives ProblemeIdentifieInteractor through the stay-abroad and call-back steps with a real
 * ProblemIdentifiedPresenter. What reaches the view is recorded as text in shown, and what reaches
 * the anti-fraud data source is recorded as configurations in sent. The view is a
 * java.lang.reflect.Proxy: it accepts every ProblemMessageView method, but only the names matched
 * in its when block leave a line. The anti-fraud repository wraps an in-test DataSource that
 * records each request first, then either throws while down is set or returns a parsed success
 * response. JUnit builds a fresh instance for each test, so each test starts with shown and sent
 * empty and down false.
 */
package fr.lorveto.soscard.interactor.problemeidentifie

import android.location.Geocoder
import androidx.collection.SimpleArrayMap
import com.google.i18n.phonenumbers.PhoneNumberUtil
import fr.lorveto.android.common.contact.customerservice.CustomerServiceProvider
import fr.lorveto.android.common.profile.ProfileDisplayModelMapper
import fr.lorveto.android.common.profile.displaymodel.UserDisplayModel
import fr.lorveto.bellaren.network.model.bnp.soscard.CardSOSAntiFraudResponse
import fr.lorveto.bellaren.network.repository.bnp.CardSOSAntiFraudRepository
import fr.lorveto.card.interactor.CardInteractor
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.entity.soscard.CardSOSAntiFraudConfiguration
import fr.lorveto.core.interactors.card.CardCeilingInteractor
import fr.lorveto.core.interactors.card.CardCeilingManager
import fr.lorveto.core.repository.soscard.SosCardDetailRepository
import fr.lorveto.core.repository.soscard.SosCardRepository
import fr.lorveto.core.repository.status.StatusRepository
import fr.lorveto.core.util.LocationProvider
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.shared.sessionOf
import fr.lorveto.shared.untouched
import fr.lorveto.soscard.infrastructure.CardRequest
import fr.lorveto.soscard.infrastructure.problemeidentifie.CardSOSMultipleChoiceQuestionDisplayModel
import fr.lorveto.soscard.infrastructure.problemeidentifie.ProblemIdentifiedPresenter
import fr.lorveto.soscard.infrastructure.problemeidentifie.ProblemMessageView
import fr.lorveto.soscard.interactor.identificationprobleme.IdentificationInteractor
import net.norvemex.mescomptes.accountlist.cards.CardListMapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.Clock
import org.threeten.bp.LocalDate
import java.lang.reflect.Proxy

/** The SOS card's stay abroad and call-back step: country, dates and number sent to the anti-fraud service, retried three times. */
@RunWith(RobolectricTestRunner::class)
class SosCardCallBackNumberTest {

    private val resources = RuntimeEnvironment.getApplication().resources
    private val shown = mutableListOf<String>()
    private val sent = mutableListOf<CardSOSAntiFraudConfiguration>()
    /**
     * When true, the data source throws a NetworkException only after recording the request, so
     * failed attempts still appear in sent.
     */
    private var down = false

    /**
     * The handler gets the called Method and its argument array. It reads a[1] and a[2] by
     * position, so reordering the parameters of showProfile or showProfileWithContact changes the
     * recorded text. Methods not named below record nothing.
     */
    private val view = Proxy.newProxyInstance(ProblemMessageView::class.java.classLoader, arrayOf(ProblemMessageView::class.java)) { _, m, a ->
        when (m.name) {
            "showProfile" -> shown += "customer: ${a[1]}"
            "showProfileWithContact" -> shown += "customer: ${a[1]} (${a[2]})"
            "displayBnpMessage", "onAnswer", "onErrorMessage" -> shown += "${m.name}: ${a[0]}"
            "showQuestion" -> shown += "question ${(a[0] as CardSOSMultipleChoiceQuestionDisplayModel).questionId}"
        }
        // Every call returns null. That only fits view methods with no return value or an object
        // return type; a method returning a primitive would make the proxy throw when called.
        null
    } as ProblemMessageView

    private val interactor = run {
        val session = sessionOf(ProfileType.PART)
        val presenter = ProblemIdentifiedPresenter(view, resources,
            object : ErrorProvider by untouched(ErrorProvider::class.java) {
                // Every exception maps to the display model "Service indisponible", which is the
                // text the retry test expects in each onAnswer line.
                override fun toError(exception: Throwable?) = ErrorDisplayModel("Service indisponible")
            }, untouched(CardListMapper::class.java), untouched(ProfileDisplayModelMapper::class.java),
            object : CustomerServiceProvider { override fun getLabel() = "3477" }, untouched(Geocoder::class.java), DateFormatter(),
            FeatureFlipper(object : FeatureFlagSource {
                // Integer features answer their default and every boolean lookup answers false, so
                // the presenter and the interactor run with those settings.
                override fun getInt(feature: String, defaultValue: Int) = defaultValue
                override fun getBoolean(feature: String, defaultValue: Boolean) = false
            }, true, emptyList(), session))
        presenter.user = UserDisplayModel("Camille", "CAMILLE", null, 0, "h", "1")
        val antiFraud = CardSOSAntiFraudRepository(object : DataSource<CardSOSAntiFraudConfiguration, CardSOSAntiFraudResponse> {
            // Validation accepts any parameter. The empty sent list in the second test therefore
            // shows that wrong numbers are refused by the interactor, before the repository is
            // called.
            override fun validate(param: CardSOSAntiFraudConfiguration) = Unit
            override fun execute(param: CardSOSAntiFraudConfiguration): CardSOSAntiFraudResponse {
                // Recording comes before the down check, so a failing call is counted too: one
                // first call plus three retries gives the four entries the second test expects.
                sent += param
                if (down) throw DataSource.NetworkException("down")
                // A success answer parsed with the shared Jackson mapper, with code "0" at both
                // levels.
                return NetworkObjectMapper.mapper.readValue("""{"codeRetour":"0","message":"OK","data":{"codeRetour":0,"message":"OK"}}""", CardSOSAntiFraudResponse::class.java)
            }
        }, CacheManager(SimpleArrayMap(), 60_000L), object : ErrorReporter {
            override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
            override fun logWarning(tag: String, message: String) = Unit
            override fun logInfo(tag: String, message: String) = Unit
        })
        ProblemeIdentifieInteractor(presenter, untouched(CardInteractor::class.java), session, untouched(CardCeilingInteractor::class.java),
            untouched(SosCardRepository::class.java), untouched(SosCardDetailRepository::class.java), untouched(LocationProvider::class.java),
            antiFraud, PhoneNumberUtil.getInstance(), untouched(CardCeilingManager::class.java), Clock.systemDefaultZone(),
            untouched(IdentificationInteractor::class.java), CardRequest(), untouched(StatusRepository::class.java),
            untouched(PrimaryAuthorizationChecker::class.java), untouched(SecondaryAuthorizationChecker::class.java))
    }

    @Test
    fun `the stay abroad is asked country then dates, and a valid number is sent with it for a call back`() {
        interactor.validateCountry("Italie")
        // The boolean tells which end of the stay the date belongs to. False is the start and
        // leads to the END_DATE_OF_STAY question; true is the end and leads to
        // ENTER_YOUR_TEL_NUMBER, as the expected lines show.
        interactor.validateDate(LocalDate.of(2027, 7, 1), false)
        interactor.validateDate(LocalDate.of(2027, 7, 15), true)
        // Country, start and end dates are passed explicitly, and they arrive unchanged in the
        // single request recorded in sent.
        interactor.validateAndSaveStay("0612345678", "CARD-1", "Italie", "01/07/2027", "15/07/2027")

        assertEquals(listOf(CardSOSAntiFraudConfiguration("CARD-1", "0612345678", "Italie", "01/07/2027", "15/07/2027")), sent)
        // The expected date lines are produced by a fresh DateFormatter, so the assertion follows
        // that formatter's output instead of a fixed string.
        assertEquals(listOf(
            "customer: Pays sélectionné : Italie (Changer de pays)",
            "displayBnpMessage: J’ai besoin de connaître les dates de votre séjour.", "question BEGIN_DATE_OF_STAY",
            "customer: ${DateFormatter().formatSmallDate(LocalDate.of(2027, 7, 1))}", "question END_DATE_OF_STAY",
            "customer: ${DateFormatter().formatSmallDate(LocalDate.of(2027, 7, 15))}", "question ENTER_YOUR_TEL_NUMBER",
            "customer: 0612345678", "displayBnpMessage: Le service client va vous rappeler.", "question PROBLEM_SOLVED"), shown)
    }

    @Test
    fun `a wrong number is refused unsent, and a failing service is retried three times before giving its number`() {
        // A too-short number and plain text are both refused with the same message.
        interactor.validateAndSaveStay("12", "CARD-1")
        interactor.validateAndSaveStay("pas un numéro", "CARD-1")
        // distinct() collapses the two identical error lines into one.
        assertEquals(listOf("onErrorMessage: Veuillez saisir un numéro de téléphone valide."), shown.distinct())
        assertEquals(0, sent.size)

        // Cleared so the rest of the test checks only the failing-service sequence.
        shown.clear()
        down = true
        // Called with only a number and a card, the country and both dates go out as empty
        // strings, as the four recorded requests show.
        interactor.validateAndSaveStay("0612345678", "CARD-1")
        // The first call and all three retries fail. Failures one to three each show the error
        // answer. The fourth replaces it with the call-the-customer-service message carrying the
        // label "3477" from CustomerServiceProvider.
        repeat(3) { interactor.retryPendingAction() }

        assertEquals(4, sent.size)
        assertEquals(List(4) { CardSOSAntiFraudConfiguration("CARD-1", "0612345678", "", "", "") }, sent)
        assertEquals(listOf("customer: 0612345678") + List(3) { "onAnswer: Service indisponible" } +
            "displayBnpMessage: Appelez le service client au 3477.", shown)
    }
}

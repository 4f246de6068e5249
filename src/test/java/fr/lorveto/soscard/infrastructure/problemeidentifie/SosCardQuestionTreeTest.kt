package fr.lorveto.soscard.infrastructure.problemeidentifie

import android.location.Geocoder
import android.net.Uri
import com.google.android.gms.common.GoogleApiAvailability
import com.google.i18n.phonenumbers.PhoneNumberUtil
import fr.lorveto.android.common.contact.customerservice.CustomerServiceProvider
import fr.lorveto.android.common.profile.ProfileDisplayModelMapper
import fr.lorveto.android.common.profile.displaymodel.UserDisplayModel
import fr.lorveto.card.interactor.CardInteractor
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.interactors.card.CardCeilingInteractor
import fr.lorveto.core.interactors.card.CardCeilingManager
import fr.lorveto.core.repository.soscard.SosCardAntiFraudRepository
import fr.lorveto.core.repository.soscard.SosCardDetailRepository
import fr.lorveto.core.repository.soscard.SosCardRepository
import fr.lorveto.core.repository.status.StatusRepository
import fr.lorveto.core.util.LocationProvider
import fr.lorveto.shared.android.analytics.AnalyticsReporter
import fr.lorveto.shared.android.analytics.AnalyticsTracker
import fr.lorveto.shared.android.analytics.AnalyticsTracker2
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.android.managers.DeviceInfoManager
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.sessionOf
import fr.lorveto.shared.untouched
import fr.lorveto.soscard.StringResources
import fr.lorveto.soscard.infrastructure.CardRequest
import fr.lorveto.soscard.interactor.identificationprobleme.IdentificationInteractor
import fr.lorveto.soscard.interactor.problemeidentifie.PrimaryAuthorizationChecker
import fr.lorveto.soscard.interactor.problemeidentifie.ProblemeIdentifieInteractor
import fr.lorveto.soscard.interactor.problemeidentifie.SecondaryAuthorizationChecker
import net.norvemex.mescomptes.accountlist.cards.CardListMapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.Clock
import java.lang.reflect.Proxy

/** The SOS card's question tree: each answer leads to its next question, and the answer is tracked. */
@RunWith(RobolectricTestRunner::class)
class SosCardQuestionTreeTest {

    private val app = RuntimeEnvironment.getApplication()
    private val shown = mutableListOf<String>()
    private val tracked = mutableListOf<String>()

    private val view = Proxy.newProxyInstance(ProblemMessageView::class.java.classLoader, arrayOf(ProblemMessageView::class.java)) { _, m, a ->
        when (m.name) {
            "showProfile" -> shown += "customer: ${a[1]}"
            "showQuestion" -> shown += "question ${(a[0] as CardSOSMultipleChoiceQuestionDisplayModel).questionId}"
            "onConnectionLost" -> shown += m.name
        }
        null
    } as ProblemMessageView

    private fun questions(pinDigit: Boolean): ProblemIdentifyPresenter {
        val session = sessionOf(ProfileType.PART)
        val flipper = FeatureFlipper(object : FeatureFlagSource {
            override fun getInt(feature: String, defaultValue: Int) = defaultValue
            override fun getBoolean(feature: String, defaultValue: Boolean) = false
        }, true, emptyList(), session).apply { setFeatureState(FeatureFlag.PIN_DIGIT, if (pinDigit) 1 else 0) }
        val presenter = ProblemIdentifiedPresenter(view, app.resources, untouched(ErrorProvider::class.java),
            untouched(CardListMapper::class.java), untouched(ProfileDisplayModelMapper::class.java),
            object : CustomerServiceProvider { override fun getLabel() = "3477" }, untouched(Geocoder::class.java), DateFormatter(), flipper)
        presenter.user = UserDisplayModel("Camille", "CAMILLE", null, 0, "h", "1")
        val interactor = ProblemeIdentifieInteractor(presenter, untouched(CardInteractor::class.java), session, untouched(CardCeilingInteractor::class.java),
            untouched(SosCardRepository::class.java), untouched(SosCardDetailRepository::class.java), untouched(LocationProvider::class.java),
            untouched(SosCardAntiFraudRepository::class.java), PhoneNumberUtil.getInstance(), untouched(CardCeilingManager::class.java),
            Clock.systemDefaultZone(), untouched(IdentificationInteractor::class.java), CardRequest(), untouched(StatusRepository::class.java),
            untouched(PrimaryAuthorizationChecker::class.java), untouched(SecondaryAuthorizationChecker::class.java))
        val analytics = AnalyticsTracker2(object : AnalyticsTracker {
            override fun trackState(state: String?, map: Map<String, String>) = true
            override fun trackAction(action: String?, map: Map<String, String>): Boolean = tracked.add(map.filterKeys { it.startsWith("Sos.") }.toString())
            override fun appendVisitorId(url: Uri, actionInsideCallback: (String) -> Unit) {}
        }, AnalyticsReporter(fr.lorveto.shared.android.AnalyticsTracker(app)))
        return ProblemIdentifyPresenter(interactor, DeviceInfoManager(app, untouched(GoogleApiAvailability::class.java)), DateFormatter(),
            analytics, app.resources, flipper)
    }

    @Test
    fun `each card problem leads to its own question and is tracked as the problem`() {
        val tree = questions(pinDigit = false)
        tree.answerQuestion(CardQuestion.CARD_PROBLEM, StringResources.answerPinForgotten)
        tree.answerQuestion(CardQuestion.CARD_PROBLEM, StringResources.answerSecurePaymentIssue)
        tree.answerQuestion(CardQuestion.CARD_PROBLEM, StringResources.answerCardInactive)

        assertEquals(listOf("question PIN_PROBLEM", "question KEYPASS_ISSUE_DEFINE_PROBLEM", "question CARD_INACTIVE"),
            shown.filter { it.startsWith("question") })
        assertEquals(3, tracked.size)
    }

    @Test
    fun `the PIN digit questions follow the withdrawal attempts only when the flag is on`() {
        questions(pinDigit = true).answerQuestion(CardQuestion.WITHDRAWAL_ATTEMPTS, StringResources.answerCanTryAgain)
        questions(pinDigit = false).answerQuestion(CardQuestion.WITHDRAWAL_ATTEMPTS, StringResources.answerCanTryAgain)
        questions(pinDigit = true).answerQuestion(CardQuestion.WITHDRAWAL_ATTEMPTS, StringResources.answerCannotTryAgain)
        questions(pinDigit = false).answerQuestion(CardQuestion.WITHDRAWAL_ATTEMPTS, StringResources.answerCannotTryAgain)

        assertEquals(listOf("question LESS_THREE_WITHDRAWAL_ATTEMPTS_V2", "question LESS_THREE_WITHDRAWAL_ATTEMPTS",
            "question THREE_WITHDRAWAL_ATTEMPTS_V2", "question THREE_WITHDRAWAL_ATTEMPTS"), shown.filter { it.startsWith("question") })
        assertEquals(4, tracked.size)
    }

    @Test
    fun `the card notice is shown once until the pending action is reset`() {
        val tree = questions(pinDigit = false)
        tree.startFlow()
        tree.startFlow()
        tree.resetPending()
        tree.startFlow()

        assertEquals(listOf("onConnectionLost", "onConnectionLost"), shown)
    }
}

package fr.lorveto.soscard.infrastructure.problemeidentifie

import android.location.Geocoder
import fr.lorveto.android.common.contact.customerservice.CustomerServiceProvider
import fr.lorveto.android.common.profile.ProfileDisplayModelMapper
import fr.lorveto.bellaren.network.repository.persistence.InMemorySessionRepositoryDecorator
import fr.lorveto.bellaren.network.repository.persistence.SessionRepository
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.sessionOf
import fr.lorveto.shared.untouched
import fr.lorveto.soscard.interactor.problemeidentifie.SessionUserInteractor
import java.lang.reflect.Proxy
import net.norvemex.mescomptes.accountlist.cards.CardListMapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.Clock

/** The SOS card's "were you abroad?" step: confirming points to the customer's assistance line, declining asks for the stay. */
@RunWith(RobolectricTestRunner::class)
class SosCardAbroadAnswerTest {

    private val resources = RuntimeEnvironment.getApplication().resources
    private val shown = mutableListOf<String>()
    private val session = InMemorySessionRepositoryDecorator(SessionRepository(Clock.systemUTC()))

    private val view = Proxy.newProxyInstance(ProblemMessageView::class.java.classLoader, arrayOf(ProblemMessageView::class.java)) { _, m, a ->
        when (m.name) {
            // The assistance numbers are not in the build's resources: the text is kept up to them.
            "displayBnpMessage" -> shown += "${a[0]}".substringBefore(" au").removePrefix("Pour plus d’aide,").trim()
            "showQuestion" -> shown += "question ${(a[0] as CardSOSMultipleChoiceQuestionDisplayModel).questionId}"
            "showProblemState" -> shown += "state ${a[0]!!.javaClass.simpleName}"
        }
        null
    } as ProblemMessageView

    private val actions = ProblemeIdentifieActionsImpl(SessionUserInteractor(ProblemIdentifiedPresenter(view, resources,
        untouched(ErrorProvider::class.java), untouched(CardListMapper::class.java), untouched(ProfileDisplayModelMapper::class.java),
        object : CustomerServiceProvider { override fun getLabel() = "3477" }, untouched(Geocoder::class.java), DateFormatter(),
        FeatureFlipper(object : FeatureFlagSource {
            override fun getInt(feature: String, defaultValue: Int) = defaultValue
            override fun getBoolean(feature: String, defaultValue: Boolean) = false
        }, true, emptyList(), sessionOf(ProfileType.PART))), session))

    @Test
    fun `confirming gives the assistance line of the customer's segment, and declining asks the country of the stay`() {
        session.profile = User("0123456789", "Camille Martin", null, ProfileType.BPF)
        actions.confirm()
        session.profile = User("0123456789", "Camille Martin", null, ProfileType.PART)
        actions.confirm()
        actions.cancel()

        assertEquals(listOf(
            "Contactez votre ligne Banque Privée", "Votre problème est-il résolu ?", "state IdleState",
            "Contactez le service d’assistance", "Votre problème est-il résolu ?", "state IdleState",
            "Pour vos paiements à l’étranger, indiquez-nous vos dates de séjour.", "question WHICH_COUNTRY"), shown)
    }

    @Test
    fun `without a session, confirming shows nothing`() {
        actions.confirm()

        assertEquals(emptyList<String>(), shown)
    }
}

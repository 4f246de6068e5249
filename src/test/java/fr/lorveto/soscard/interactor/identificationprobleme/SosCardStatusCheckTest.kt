package fr.lorveto.soscard.interactor.identificationprobleme

import fr.lorveto.bellaren.network.model.bnp.soscard.CardSOSConsultationResponse
import fr.lorveto.bellaren.network.repository.bnp.CardSosConsultationRepository
import fr.lorveto.card.interactor.CardInteractor
import fr.lorveto.core.entity.card.ceiling.CardCeilings
import fr.lorveto.core.entity.card.ceiling.CardCeilingsConfiguration
import fr.lorveto.core.entity.soscard.CardSOSConsultation
import fr.lorveto.core.interactors.card.CardCeilingInteractor
import fr.lorveto.core.repository.card.ceiling.CardCeilingConfigurer
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSourceException
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.exception.BusinessRuleException
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.sessionOf
import fr.lorveto.shared.untouched
import fr.lorveto.soscard.infrastructure.problemeidentifie.SosCardView
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.LocalDate

/** The SOS card's status check (flag SOS_CARTES_LOT_2 off): the ceiling call, then the card's state tells which bubble is shown. */
@RunWith(RobolectricTestRunner::class)
class SosCardStatusCheckTest {

    private val shown = mutableListOf<String>()
    private val ceilingsAsked = mutableListOf<String>()
    private var ceilingFailures = Int.MAX_VALUE
    private val view = Proxy.newProxyInstance(SosCardView::class.java.classLoader, arrayOf(SosCardView::class.java)) { _, m, a ->
        val arg = a?.firstOrNull()
        shown += m.name + when (arg) {
            is CardSOSConsultation -> ":" + arg.validityDate
            is BusinessRuleException -> ":" + arg.code
            null -> ""
            else -> ":" + arg.javaClass.simpleName
        }
        null
    } as SosCardView
    private val flipper = FeatureFlipper(object : FeatureFlagSource {
        override fun getInt(feature: String, defaultValue: Int) = defaultValue
        override fun getBoolean(feature: String, defaultValue: Boolean) = false
    }, false, emptyList(), sessionOf(ProfileType.PART))

    private fun card(opposed: Boolean = false, sent: Boolean = false, expired: Boolean = false, renewal: Boolean = false) =
        """{"codeRetour":0,"data":{"codeRetour":0,"cartePerimee":$expired,"renouvelementEnCours":$renewal,"dateEnvoi":"01/01/2026",
           "dateValidite":"12/28","adresseEnvoi":null,"carteOpposee":$opposed,"dateOpposition":null,"optEtrangerRet":"N",
           "optEtrangerPai":"N","montantRet":300,"montantPai":1500,"envoyeeOpposee":$sent}}"""

    private fun interactor(ceilingError: Int? = null, vararg answers: String?): RetryingIdentificationInteractor {
        val queue = ArrayDeque(answers.toList())
        val consultation = object : AbstractDataSource<String, CardSOSConsultationResponse>() {
            override fun execute(param: String): CardSOSConsultationResponse = NetworkObjectMapper.mapper.readValue(
                queue.removeFirst() ?: throw DataSourceException("down"), CardSOSConsultationResponse::class.java)
        }
        val ceilings = CardCeilingInteractor(object : CardCeilingConfigurer {
            override fun submitCeilingConfiguration(cardCeilingsConfiguration: CardCeilingsConfiguration): CardCeilings {
                ceilingsAsked += cardCeilingsConfiguration.toString()
                if (ceilingError != null && ceilingFailures-- > 0) throw BusinessRuleException(ceilingError, "KO", "plafonds")
                return CardCeilings(500, 1500, LocalDate.of(2026, 12, 1), 10, 80)
            }
        })
        return RetryingIdentificationInteractor(ceilings, untouched(CardInteractor::class.java),
            CardSosConsultationRepository(consultation, untouched(DataSource::class.java) as DataSource<String, CardSOSConsultationResponse>, flipper), view)
    }

    @Test
    fun `the card's state picks the bubble, opposed-and-sent before opposed and renewal before expired`() {
        listOf(card(opposed = true, sent = true), card(opposed = true), card(expired = true, renewal = true), card(expired = true))
            .forEach { interactor(null, it).identify(ParamsRequest("CRYPT-1", "CTR-9", false)) }

        assertEquals(listOf("showAmountRange:12/28", "showSoscardError:12/28", "showAmount:12/28", "showSoscardWarning:12/28"), shown)
        assertEquals(1, ceilingsAsked.distinct().size)
    }

    @Test
    fun `a ceiling failure cancels, offers a retry or fails, and the card is then not looked up`() {
        interactor(1103).identify(ParamsRequest("CRYPT-1", "CTR-9", false))
        interactor(500).identify(ParamsRequest("CRYPT-1", "CTR-9", false))
        val locked = interactor(-201)
        locked.identify(ParamsRequest("CRYPT-1", "CTR-9", true))
        locked.onRetry()

        assertEquals(listOf("showCancel", "showFailure:500", "showThrowableError:-201", "showThrowableError:-201"), shown)
        assertEquals(4, ceilingsAsked.size)
    }

    @Test
    fun `a retry after a lock error that then gets the ceilings shows the card`() {
        ceilingFailures = 1
        val locked = interactor(-201, card(opposed = true))
        locked.identify(ParamsRequest("CRYPT-1", "CTR-9", false))
        locked.onRetry()

        assertEquals(listOf("showThrowableError:-201", "showSoscardError:12/28"), shown)
    }

    @Test
    fun `a failed card lookup shows the error and the retry fetches the card again`() {
        val retrying = interactor(null, null, card(opposed = true))
        retrying.identify(ParamsRequest("CRYPT-1", "CTR-9", false))
        retrying.onRetry()
        retrying.onRetry()

        assertEquals(listOf("showThrowableError:SimpleNetworkException", "showSoscardError:12/28"), shown)
    }
}

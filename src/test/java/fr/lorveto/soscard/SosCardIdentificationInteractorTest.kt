package fr.lorveto.soscard

import androidx.collection.SimpleArrayMap
import com.google.android.gms.common.GoogleApiAvailability
import fr.lorveto.bellaren.network.model.bnp.soscard.JsonCardSOSCeilingResponse
import fr.lorveto.card.interactor.CardInteractor
import fr.lorveto.core.entity.soscard.CardSOSCardDetail
import fr.lorveto.core.entity.soscard.CardSOSReasonRefusal
import fr.lorveto.shared.android.managers.DeviceInfoManager
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.untouched
import fr.lorveto.soscard.infrastructure.AuthorizationDetails
import fr.lorveto.soscard.infrastructure.CardRequest
import fr.lorveto.soscard.infrastructure.identificationprobleme.CardSOSCardDetailRepositoryImpl
import fr.lorveto.soscard.infrastructure.identificationprobleme.CardSOSProblemPresenter
import fr.lorveto.soscard.infrastructure.identificationprobleme.CardSOSReasonRefusalRepositoryImpl
import fr.lorveto.soscard.infrastructure.problemeidentifie.CardSOSCeilingRepository
import fr.lorveto.soscard.infrastructure.problemeidentifie.CardSOSCeilingRequest
import fr.lorveto.soscard.infrastructure.problemeidentifie.SosCardView
import fr.lorveto.soscard.interactor.identificationprobleme.ParamsRequest
import fr.lorveto.soscard.interactor.identificationprobleme.SosCardIdentificationInteractor
import fr.lorveto.soscard.interactor.problemeidentifie.CardSOSCanalBuilder
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The SOS card's problem identification: ceiling, card detail then refusal reason, over the app's own stub sources. */
@RunWith(RobolectricTestRunner::class)
class SosCardIdentificationInteractorTest {

    private val shown = mutableListOf<String>()
    private val request = CardRequest()
    private val cache = CacheManager(SimpleArrayMap(), 1_000L)
    private val reporter = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        override fun logWarning(tag: String, message: String) = Unit
        override fun logInfo(tag: String, message: String) = Unit
    }
    private val view = Proxy.newProxyInstance(SosCardView::class.java.classLoader, arrayOf(SosCardView::class.java)) { _, m, _ ->
        shown += "view:" + m.name
    } as SosCardView
    private val presenter = object : CardSOSProblemPresenter {
        override fun onProblemDetected(cardId: String, cardSOSReasonRefusal: CardSOSReasonRefusal, cardSOSCardDetail: CardSOSCardDetail) {
            shown += "problem:$cardId:${cardSOSReasonRefusal.codeMotif}:${cardSOSCardDetail.validityDate}"
        }
        override fun onClose() { shown += "close" }
    }

    private fun identify(ceiling: AbstractDataSource<CardSOSCeilingRequest, JsonCardSOSCeilingResponse>) = SosCardIdentificationInteractor(
        CardSOSCeilingRepository(ceiling, cache, reporter),
        CardSOSCardDetailRepositoryImpl(StubCardDetailDataSource(), cache, reporter),
        CardSOSReasonRefusalRepositoryImpl(StubReasonRefusalDataSource(), cache, reporter),
        untouched(CardInteractor::class.java), presenter, view, request,
        CardSOSCanalBuilder(DeviceInfoManager(RuntimeEnvironment.getApplication(), GoogleApiAvailability.getInstance()))
    ).identify(ParamsRequest("CRYPT-1", "CTR-9", false))

    @Test
    fun `a refused payment is reported with the card's details kept for the next steps`() {
        identify(StubCeilingDataSource())

        assertEquals(listOf("problem:CRYPT-1:106:01/01/2020"), shown)
        assertEquals("106", request.reasonCode)
        assertEquals("France", request.country)
        assertEquals("mac 19", request.sendingAddress)
        assertEquals(AuthorizationDetails("CRYPT-1", "01/01/2020", "CTR-9"), request.authorizationDetails)
    }

    @Test
    fun `a blocking ceiling code cancels and any other ceiling failure closes`() {
        fun answering(code: String?) = object : AbstractDataSource<CardSOSCeilingRequest, JsonCardSOSCeilingResponse>() {
            override fun execute(param: CardSOSCeilingRequest) =
                JsonCardSOSCeilingResponse(code ?: throw DataSource.NetworkException("down"), "KO", null)
        }
        identify(answering("1103"))
        identify(answering("-207"))
        identify(answering(null))

        assertEquals(listOf("view:showCancel", "view:showCancel", "close"), shown)
        assertEquals(null, request.reasonCode)
    }
}

package fr.lorveto.soscard.infrastructure.identificationprobleme

import androidx.collection.SimpleArrayMap
import com.google.android.gms.common.GoogleApiAvailability
import fr.lorveto.bellaren.network.model.bnp.soscard.JsonCardSOSCeilingResponse
import fr.lorveto.bellaren.network.model.bnp.soscard.JsonCardSOSReasonRefusalResponse
import fr.lorveto.bellaren.network.model.bnp.soscard.JsonCardSOSReasonRefusalResponseData
import fr.lorveto.card.interactor.CardInteractor
import fr.lorveto.shared.android.managers.DeviceInfoManager
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.untouched
import fr.lorveto.soscard.StubCardDetailDataSource
import fr.lorveto.soscard.StubCeilingDataSource
import fr.lorveto.soscard.infrastructure.CardRequest
import fr.lorveto.soscard.infrastructure.problemeidentifie.CardSOSCeilingRepository
import fr.lorveto.soscard.infrastructure.problemeidentifie.CardSOSCeilingRequest
import fr.lorveto.soscard.infrastructure.problemeidentifie.SosCardView
import fr.lorveto.soscard.interactor.identificationprobleme.ParamsRequest
import fr.lorveto.soscard.interactor.identificationprobleme.SosCardIdentificationInteractor
import fr.lorveto.soscard.interactor.problemeidentifie.CardSOSCanalBuilder
import fr.lorveto.soscard.view.CardSOSActionListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The SOS card's detected problem (flag SOS_CARTES_LOT_2 on): the bank's refusal is shown to the user, or the screen closes. */
@RunWith(RobolectricTestRunner::class)
class SosCardProblemDetectionTest {

    private val shown = mutableListOf<Any>()
    private val cache = CacheManager(SimpleArrayMap(), 1_000L)
    private val reporter = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        override fun logWarning(tag: String, message: String) = Unit
        override fun logInfo(tag: String, message: String) = Unit
    }
    private val listener = object : CardSOSActionListener {
        override fun onProblemSelected(displayModel: DetectedProblemDisplayModel) { shown += displayModel }
        override fun onCancel() { shown += "cancel" }
    }
    private val refusal = object : AbstractDataSource<CardSOSReasonRefusalRequest, JsonCardSOSReasonRefusalResponse>() {
        override fun execute(param: CardSOSReasonRefusalRequest) = JsonCardSOSReasonRefusalResponse("0", "OK",
            JsonCardSOSReasonRefusalResponseData("106", "retrait", "60", "\u20ac", "02/03/2026", null, "Espagne", "code faux"))
    }

    private fun identify(ceiling: AbstractDataSource<CardSOSCeilingRequest, JsonCardSOSCeilingResponse>) = SosCardIdentificationInteractor(
        CardSOSCeilingRepository(ceiling, cache, reporter),
        CardSOSCardDetailRepositoryImpl(StubCardDetailDataSource(), cache, reporter),
        CardSOSReasonRefusalRepositoryImpl(refusal, cache, reporter),
        untouched(CardInteractor::class.java), CardSOSProblemPresenterImpl(listener), untouched(SosCardView::class.java), CardRequest(),
        CardSOSCanalBuilder(DeviceInfoManager(RuntimeEnvironment.getApplication(), GoogleApiAvailability.getInstance()))
    ).identify(ParamsRequest("CRYPT-1", "CTR-9", false))

    @Test
    fun `the refused operation is shown with its type capitalised`() {
        identify(StubCeilingDataSource())

        assertEquals(listOf(DetectedProblemDisplayModel("CRYPT-1", "Retrait", "60", "\u20ac", "02/03/2026", null, "Espagne", "code faux")), shown)
    }

    @Test
    fun `a failed ceiling call closes the screen`() {
        identify(object : AbstractDataSource<CardSOSCeilingRequest, JsonCardSOSCeilingResponse>() {
            override fun execute(param: CardSOSCeilingRequest): JsonCardSOSCeilingResponse = throw DataSource.NetworkException("down")
        })

        assertEquals(listOf<Any>("cancel"), shown)
    }
}

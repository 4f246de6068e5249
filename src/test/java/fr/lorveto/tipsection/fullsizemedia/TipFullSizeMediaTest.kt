/*
 * Loads a tip's media through FullSizeMediaControllerImpl, FullSizeMediaInteractor and
 * TipDetailRepository. On receiving the media model, the test view builds a FullSizeMediaPresenter
 * on a real Robolectric activity, so the pager is actually created inside container. The recorded
 * list holds the model and then "closed" once the close icon is clicked, and the pager found by id
 * is checked for its page count and current page. Failures reach the view as a bare showError
 * call.
 */
package fr.lorveto.tipsection.fullsizemedia

import android.app.Activity
import android.widget.LinearLayout
import androidx.collection.SimpleArrayMap
import androidx.viewpager.widget.ViewPager
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.tipsection.TipViewIds
import fr.lorveto.tipsection.detail.domain.TipDetailMediaType
import fr.lorveto.tipsection.detail.infrastructure.JsonTipDetail
import fr.lorveto.tipsection.detail.infrastructure.TipDetailRepository
import fr.lorveto.tipsection.fullsizemedia.infrastructure.FullSizeMediaControllerImpl
import fr.lorveto.tipsection.fullsizemedia.infrastructure.FullSizeMediaView
import fr.lorveto.tipsection.fullsizemedia.infrastructure.FullSizeMediaView.FullSizeMediaItemViewModel
import fr.lorveto.tipsection.fullsizemedia.infrastructure.FullSizeMediaView.FullSizeMediaViewModel
import fr.lorveto.tipsection.fullsizemedia.infrastructure.FullSizeMediaViewPresenter
import fr.lorveto.tipsection.fullsizemedia.interactor.FullSizeMediaInteractor
import fr.lorveto.tipsection.fullsizemedia.view.FullSizeMediaListener
import fr.lorveto.tipsection.fullsizemedia.view.FullSizeMediaPresenter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A tip's pictures in full size: the tapped picture opens the pager of the tip's pictures, which the close button leaves. */
@RunWith(RobolectricTestRunner::class)
class TipFullSizeMediaTest {

    private val shown = mutableListOf<Any>()
    private var online = true
    /**
     * An activity built and set up through Robolectric, so real views can be created, found and
     * clicked without a device.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val container = LinearLayout(activity)

    private val controller = FullSizeMediaControllerImpl(FullSizeMediaInteractor(TipDetailRepository(object : DataSource<Unit, JsonTipDetail> {
        override fun validate(param: Unit) = Unit
        // Tip 5 has two images and a video, so the test can show which media the full-size pager
        // keeps.
        override fun execute(param: Unit): JsonTipDetail = if (!online) throw DataSource.NetworkException("offline") else
            NetworkObjectMapper.mapper.readValue("""{"Astuces":[{"idAstuce":5,"header":{"headerImage":"h5"},
               "astuceCarousel":{"carouselTitle":"En images","carouselImages":[{"imageFullSize":"i1.jpg","imageThumb":"t1"},{"imageFullSize":"i2.jpg","imageThumb":"t2"}],
                 "carouselVideo":{"videoFullSize":"v.mp4","videoThumb":"tv"}}}]}""", JsonTipDetail::class.java)
    }, CacheManager(SimpleArrayMap(), 60_000L), object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        override fun logWarning(tag: String, message: String) = Unit
        override fun logInfo(tag: String, message: String) = Unit
    }), FullSizeMediaViewPresenter(object : FullSizeMediaView {
        // setupViewPager runs inside this callback. The later findViewById calls therefore depend
        // on loadMedia delivering the model before it returns.
        override fun showMedia(viewModel: FullSizeMediaViewModel) {
            shown += viewModel
            // As the full-size screen does: the pager is set up in the screen's container.
            FullSizeMediaPresenter(activity, container, viewModel, object : FullSizeMediaListener {
                override fun onClose() { shown += "closed" }
            }).setupViewPager()
        }
        override fun showError() { shown += "error" }
    })))

    @Test
    fun `the second picture opens the pager of the tip's pictures on that picture, and the close button leaves it`() {
        // Asks for medium 2 of type IMAGE in tip 5. The model keeps 2 as its selected index, the
        // items are numbered 1 and 2, and the pager opens at currentItem 1. So the selected number
        // is 1-based while pages are 0-based. The video is left out of the items.
        controller.loadMedia(5, 2, TipDetailMediaType.IMAGE)
        val pager = container.findViewById<ViewPager>(TipViewIds.INDICATOR_PAGER)
        // The click reaches the listener's onClose, which appends "closed" after the model.
        container.findViewById<android.view.View>(TipViewIds.INDICATOR_ICON).performClick()

        assertEquals(listOf(FullSizeMediaViewModel(2, listOf(FullSizeMediaItemViewModel(1, "i1.jpg"), FullSizeMediaItemViewModel(2, "i2.jpg"))), "closed"), shown)
        assertEquals(2, pager.adapter!!.count)
        assertEquals(1, pager.currentItem)
    }

    @Test
    fun `an unknown tip and no network show the error`() {
        // Id 9 is absent from the payload, so the view shows the error.
        controller.loadMedia(9, 1, TipDetailMediaType.IMAGE)
        online = false
        // With the data source throwing, the outcome is the same error call.
        controller.loadMedia(6, 1, TipDetailMediaType.IMAGE)

        assertEquals(listOf("error", "error"), shown)
    }
}

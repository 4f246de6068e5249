/*
 * Feeds TipDetailInteractor from a TipDetailRepository whose DataSource, while online is true,
 * returns a parsed payload with two tips: tip 5 has every section, tip 4 has only a header image.
 * TipDetailPresenter turns the requested tip into a TipDetailViewModel or calls reset. The view
 * records either the model itself or the string "reset". The assertions compare whole view models
 * with equals, which pins the mapping of each field and the order of the media list.
 */
package fr.lorveto.tipsection

import androidx.collection.SimpleArrayMap
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.tipsection.detail.domain.TipDetailMediaType
import fr.lorveto.tipsection.detail.infrastructure.JsonTipDetail
import fr.lorveto.tipsection.detail.infrastructure.TipDetailPresenter
import fr.lorveto.tipsection.detail.infrastructure.TipDetailRepository
import fr.lorveto.tipsection.detail.infrastructure.TipDetailView
import fr.lorveto.tipsection.detail.infrastructure.TipDetailView.TipDetailCallToActionViewModel
import fr.lorveto.tipsection.detail.infrastructure.TipDetailView.TipDetailFooterViewModel
import fr.lorveto.tipsection.detail.infrastructure.TipDetailView.TipDetailHeaderViewModel
import fr.lorveto.tipsection.detail.infrastructure.TipDetailView.TipDetailMediaSectionViewModel
import fr.lorveto.tipsection.detail.infrastructure.TipDetailView.TipDetailMediaViewModel
import fr.lorveto.tipsection.detail.infrastructure.TipDetailView.TipDetailStepSectionViewModel
import fr.lorveto.tipsection.detail.infrastructure.TipDetailView.TipDetailStepViewModel
import fr.lorveto.tipsection.detail.infrastructure.TipDetailView.TipDetailViewModel
import fr.lorveto.tipsection.detail.interactor.TipDetailInteractor
import org.junit.Assert.assertEquals
import org.junit.Test

/** A tip's detail page: its header, media carousel (video first), steps, call to action and footer, read from the tips service. */
class TipDetailTest {

    /**
     * Holds both view models and "reset" strings, so a single list keeps the order of renders and
     * resets.
     */
    private val shown = mutableListOf<Any>()
    private var online = true

    private val detail = TipDetailInteractor(TipDetailRepository(object : DataSource<Unit, JsonTipDetail> {
        override fun validate(param: Unit) = Unit
        // When offline, execute throws a NetworkException instead of parsing, and the page is
        // reset.
        override fun execute(param: Unit): JsonTipDetail = if (!online) throw DataSource.NetworkException("offline") else
            NetworkObjectMapper.mapper.readValue("""{"Astuces":[
              {"idAstuce":4,"header":{"headerImage":"h4"}},
              {"idAstuce":5,"header":{"titleAstuce":"Épargner","subtitleAstuce":"Chaque mois","headerImage":"h5"},
               "astuceCarousel":{"carouselTitle":"En images","carouselImages":[{"imageFullSize":"i1.jpg","imageThumb":"t1"},{"imageFullSize":"i2.jpg","imageThumb":"t2"}],
                 "carouselVideo":{"videoFullSize":"v.mp4","videoThumb":"tv"}},
               "astuceSteps":{"stepsTitle":"Étapes","steps":[{"stepPicto":"p1","stepTitle":"Ouvrir un livret"}]},
               "astuceRedirect":{"redirectButton":"J'ouvre","redirect":"app://livret"},"astuceMore":{"moreText":"Bon à savoir"}}]}""", JsonTipDetail::class.java)
    }, CacheManager(SimpleArrayMap(), 60_000L), object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        override fun logWarning(tag: String, message: String) = Unit
        override fun logInfo(tag: String, message: String) = Unit
    }), TipDetailPresenter(object : TipDetailView {
        override fun render(viewModel: TipDetailViewModel) { shown += viewModel }
        override fun reset() { shown += "reset" }
    }))

    @Test
    fun `a tip is shown with all its sections, the video first in the carousel`() {
        detail.loadTipDetail(5)

        // The carousel video comes first with position 0, and the two images follow as 1 and 2.
        // Each medium carries its thumbnail; the full-size files do not appear in this view model.
        assertEquals(listOf(TipDetailViewModel(TipDetailHeaderViewModel("Épargner", "Chaque mois", "h5"),
            TipDetailMediaSectionViewModel("En images", listOf(TipDetailMediaViewModel(TipDetailMediaType.VIDEO, "tv", 0),
                TipDetailMediaViewModel(TipDetailMediaType.IMAGE, "t1", 1), TipDetailMediaViewModel(TipDetailMediaType.IMAGE, "t2", 2))),
            TipDetailStepSectionViewModel("Étapes", listOf(TipDetailStepViewModel("Ouvrir un livret", "p1"))),
            TipDetailCallToActionViewModel("J'ouvre", "app://livret"), TipDetailFooterViewModel("Bon à savoir"))), shown)
    }

    @Test
    fun `a tip without sections shows only its header, an unknown tip or no network resets the page`() {
        // Tip 4 has a header image but no title or subtitle, so both are null, and its four
        // missing sections are null as well.
        detail.loadTipDetail(4)
        // Id 9 is not in the payload, which resets the page.
        detail.loadTipDetail(9)
        online = false
        // A network failure gives the same reset as an unknown tip.
        detail.loadTipDetail(6)

        assertEquals(listOf(TipDetailViewModel(TipDetailHeaderViewModel(null, null, "h4"), null, null, null, null), "reset", "reset"), shown)
    }
}

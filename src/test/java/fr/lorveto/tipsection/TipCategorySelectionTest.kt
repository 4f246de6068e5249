/*
 * Runs TipSelectionController over a real TipsInteractor, TipsPresenter and
 * TipSectionRepositoryImpl. The network is replaced by an in-test DataSource that counts its calls
 * and either throws or returns a parsed section with two categories. The view appends one string
 * per rendered outcome to shown, so the single test checks the sequence of outcomes across three
 * selections. The repository's CacheManager sits between the interactor and the data source. The
 * count of calls shows which selections actually reached the data source.
 */
package fr.lorveto.tipsection

import androidx.collection.SimpleArrayMap
import fr.lorveto.shared.android.error.ErrorMapper
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.tipsection.home.infrastructure.JsonHomeTipSection
import fr.lorveto.tipsection.home.infrastructure.TipSectionRepositoryImpl
import fr.lorveto.tipsection.tips.TipSelectionController
import fr.lorveto.tipsection.tips.TipsInteractor
import fr.lorveto.tipsection.tips.TipsPresenter
import fr.lorveto.tipsection.tips.TipsView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The tips screen of one category: the tip section is read from the bank and the chosen category's tips are shown. */
@RunWith(RobolectricTestRunner::class)
class TipCategorySelectionTest {

    private val shown = mutableListOf<String>()
    private var calls = 0
    /**
     * Starts true, so the first selection meets a network failure.
     */
    private var offline = true

    private val repository = TipSectionRepositoryImpl(object : DataSource<Unit, JsonHomeTipSection> {
        override fun validate(param: Unit) = Unit
        override fun execute(param: Unit): JsonHomeTipSection {
            // Counted before the offline check, so failing calls are counted as well.
            calls++
            if (offline) throw DataSource.NetworkException("offline")
            // Category 7 carries two tips and category 8 carries none. The ids, titles, subtitles
            // and image names are what the expected line is built from.
            return NetworkObjectMapper.mapper.readValue("""{"header":{"headerTitle":"Astuces","headerSubtitle":"Nos conseils"},
                "currentAstuces":[{"category":{"categoryID":7,"categoryName":"Budget","categorySubtitle":"Gérer","categoryImage":"i7",
                  "categoryImageHeader":"h7","listAstuces":[
                    {"idAstuce":71,"pictoAstuce":"p71","titleAstuce":"Épargner","subtitleAstuce":"chaque mois"},
                    {"idAstuce":72,"pictoAstuce":"p72","titleAstuce":"Suivre","subtitleAstuce":"ses dépenses"}]}},
                  {"category":{"categoryID":8,"categoryName":"Carte","categorySubtitle":"","categoryImage":"i8","categoryImageHeader":"h8","listAstuces":[]}}]}""",
                JsonHomeTipSection::class.java)
        }
    }, CacheManager(SimpleArrayMap(), 60_000L), object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        override fun logWarning(tag: String, message: String) = Unit
        override fun logInfo(tag: String, message: String) = Unit
    })

    private val controller = TipSelectionController(TipsInteractor(repository, TipsPresenter(object : TipsView {
        override fun showError(errorDisplayModel: ErrorDisplayModel) { shown += "error ${errorDisplayModel.code}" }
        override fun showCategory(categoryViewModel: CategoryViewModel) {
            // The title, the header image and each tip's id, title, subtitle and icon, joined by
            // the default ", " separator.
            shown += categoryViewModel.title + " " + categoryViewModel.imageHeaderUrl + ": " + categoryViewModel.tips.joinToString { "${it.id} ${it.title} ${it.subtitle} ${it.iconUrl}" }
        }
        override fun showEmptyState() { shown += "empty" }
    }, ErrorMapper(RuntimeEnvironment.getApplication()))))

    @Test
    fun `a category shows its tips, an unknown one the empty state, a network failure the network error`() {
        // While offline the NetworkException goes through ErrorMapper and is expected to reach the
        // view as error code -2.
        controller.selectTip(7)
        offline = false
        controller.selectTip(7)
        // Id 99 is in neither category, so the empty state is shown. Since calls stays at 2, this
        // selection is expected to be served without a new data source call.
        controller.selectTip(99)

        assertEquals(listOf("error -2", "Budget h7: 71 Épargner chaque mois p71, 72 Suivre ses dépenses p72", "empty"), shown)
        assertEquals(2, calls)
    }
}

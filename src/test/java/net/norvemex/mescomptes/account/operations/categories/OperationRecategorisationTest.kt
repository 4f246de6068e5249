/*
 * Builds, for each test, a category picker and a sub-category picker sharing one CategorySelection
 * that holds the account and the operation, with the NEW_PFM flag on or off. The category view
 * stores what it lists in `listed`, so pick() finds an offered entry by id. The save repository's
 * data source records each request body in `sent` and answers with a success. The tests drive the
 * pickers in screen order — load categories, select one, load sub-categories, save — and compare
 * the recorded view calls and the bodies sent.
 */
package net.norvemex.mescomptes.account.operations.categories

import androidx.collection.SimpleArrayMap
import fr.lorveto.android.common.account.operation.CategoryPresenterSwitch
import fr.lorveto.android.common.account.operation.category.CategorySelection
import fr.lorveto.bellaren.network.repository.persistence.InMemorySessionRepositoryDecorator
import fr.lorveto.bellaren.network.repository.persistence.SessionRepository
import fr.lorveto.budget.android.common.account.infrastructure.operation.AccountOperation
import fr.lorveto.comptes.category.repository.BnppSaveCategorieRequestBody
import fr.lorveto.comptes.category.repository.SaveCategorieResponse
import fr.lorveto.comptes.category.repository.SaveCategoryRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.entity.operation.Category
import fr.lorveto.shared.entity.operation.Operation
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.helpers.NetworkObjectMapper
import fr.lorveto.shared.repository.FeatureFlagSource
import java.math.BigDecimal
import net.norvemex.mescomptes.account.operations.NewPfmOperationMapper
import net.norvemex.mescomptes.account.operations.OperationCategoryMapper
import net.norvemex.mescomptes.account.operations.categories.subcategories.SubCategoryInteractor
import net.norvemex.mescomptes.account.operations.categories.subcategories.SubCategoryPresenter
import net.norvemex.mescomptes.account.operations.categories.subcategories.SubCategoryView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.Clock
import org.threeten.bp.LocalDate

/** Changing an operation's category from its detail: the categories offered, the sub-category picked, and the choice sent to the bank. */
@RunWith(RobolectricTestRunner::class)
class OperationRecategorisationTest {

    private val resources = RuntimeEnvironment.getApplication().resources
    private val shown = mutableListOf<String>()
    private val sent = mutableListOf<String>()
    /**
     * Replaced by whichever view listed last, so pick() searches categories after loadCategories
     * and sub-categories after loadSubCategories.
     */
    private var listed = listOf<AccountOperation>()
    /**
     * The profile lives in memory here; the flipper and the new-statistics mapper both read this
     * same session.
     */
    private val session = InMemorySessionRepositoryDecorator(SessionRepository(Clock.systemUTC())).apply {
        profile = User("0123456789", "M. Martin", null, ProfileType.PART)
    }
    /**
     * Drops every report, so the save repository's logging leaves nothing to check.
     */
    private val logger = object : ErrorReporter {
        override fun logException(throwable: Throwable, tag: String, message: String?) = Unit
        override fun logWarning(tag: String, message: String) = Unit
        override fun logInfo(tag: String, message: String) = Unit
    }

    /**
     * first throws NoSuchElementException if no listed entry has the id, failing the test at the
     * pick.
     */
    private fun pick(id: Int) = listed.first { it.category().categoryId == id }

    private fun ids(categories: List<AccountOperation>) = categories.map { it.category().categoryId }

    /** The pickers of one detail screen, sharing the selection that its presenter filled with the account and operation. */
    private fun pickers(newPfm: Boolean): Pair<OperationCategoryController, SubCategoryInteractor> {
        // A new flipper for each call, with only NEW_PFM then set, to 1 or 0.
        val flipper = FeatureFlipper(object : FeatureFlagSource {
            override fun getInt(feature: String, defaultValue: Int) = defaultValue
            override fun getBoolean(feature: String, defaultValue: Boolean) = false
        }, true, emptyList(), session).apply { setFeatureState(FeatureFlag.NEW_PFM, if (newPfm) 1 else 0) }
        // Both mappers go into the switch with the same flipper; the two tests show that the ids
        // offered change with NEW_PFM.
        val selection = CategorySelection(CategoryPresenterSwitch(flipper, OperationCategoryMapper(resources, ProfileType.PART),
            NewPfmOperationMapper(session, resources, flipper))).apply {
            accountId = "C-0001"
            // The id, date and label here are what the save body carries; the date reaches it as
            // 05032026, day then month then year.
            operation = Operation("C-0001-2", Category(1), LocalDate.of(2026, 3, 5), null, "CB SUPERMARCHE 05/03", null,
                BigDecimal("-54.20"), "Carte", false, 8)
        }
        val save = SaveCategoryRepository(object : DataSource<BnppSaveCategorieRequestBody, SaveCategorieResponse> {
            override fun validate(param: BnppSaveCategorieRequestBody) = Unit
            override fun execute(param: BnppSaveCategorieRequestBody): SaveCategorieResponse {
                // The fields are joined by '|' in a fixed order, so one string checks the whole
                // request.
                sent += with(param) { "$ibanCrypte|$idOperation|$dateOperation|$libelleOperation|$idCategorie|$idSousCategorie" }
                // Parsed through the shared network mapper, so the repository receives the same
                // response type as from the network.
                return NetworkObjectMapper.mapper.readValue("""{"codeRetour":"0","message":"OK","data":{}}""", SaveCategorieResponse::class.java)
            }
        }, CacheManager(SimpleArrayMap(), 1_000L), flipper, logger)
        val categories = OperationCategoryController(CategoryInteractor(CategoryPresenter(object : CategoryView {
            override fun showCategories(categories: List<AccountOperation>?, isPfmEnabled: Boolean) {
                // !! fails the test if the presenter passes a null list.
                listed = categories!!
                // Ids are sorted before recording, so the listing order isn't checked here;
                // sub-categories below keep their order.
                shown += "categories ${ids(categories).sorted()} sub-categories=$isPfmEnabled"
            }
            override fun close() { shown += "closed" }
            override fun showPfmDialog() { shown += "sub-category picker" }
        }), selection, resources, save))
        // Shares `selection` with the category picker, so the category chosen there decides which
        // sub-categories load.
        val subCategories = SubCategoryInteractor(selection, SubCategoryPresenter(object : SubCategoryView {
            override fun displayAllSubCategories(categories: List<AccountOperation>) {
                listed = categories
                shown += "sub-categories ${ids(categories)}"
            }
            // Recorded when no sub-category can be listed, as the former-categories test expects.
            override fun displayError() { shown += "no sub-category" }
            override fun displayToolbar(toolBarTitle: String) = Unit
            override fun displaySubCategorySelected() { shown += "sub-category picked" }
        }, resources))
        return categories to subCategories
    }

    @Test
    fun `with the new statistics, a category leads to its sub-categories and the one picked is sent with its parent`() {
        val (categories, subCategories) = pickers(newPfm = true)
        // Lists the categories and fills `listed` for pick().
        categories.loadCategories(true, false)
        // With NEW_PFM on, choosing 100 shows the sub-category picker instead of saving.
        categories.selectCategory(pick(100))
        subCategories.loadSubCategories()
        // Stores the pick in the shared selection; nothing is sent until saveCategory.
        subCategories.saveSelection(pick(102))
        categories.saveCategory()  // the sub-category picker's result, as the category picker handles it

        // Eleven categories, 100 to 1100 in steps of 100, then the eleven sub-categories 101 to
        // 111 of category 100.
        assertEquals(listOf("categories ${(100..1100 step 100).toList()} sub-categories=true", "sub-category picker", "sub-categories ${(101..111).toList()}",
            "sub-category picked", "closed"), shown)
        // The parent goes in idCategorie, recorded as [100], and the sub-category 102 in
        // idSousCategorie.
        assertEquals(listOf("C-0001|C-0001-2|05032026|CB SUPERMARCHE 05/03|[100]|102"), sent)
    }

    @Test
    fun `with the former categories, a category is sent at once and has no sub-category to offer`() {
        val (categories, subCategories) = pickers(newPfm = false)
        categories.loadCategories(true, false)
        // With NEW_PFM off, choosing 7 saves at once and closes the picker.
        categories.selectCategory(pick(7))
        // Called after the save to show that no sub-category is offered.
        subCategories.loadSubCategories()

        // 33 categories, 1 to 24 then 51 to 59, and the sub-category picker shows its error.
        assertEquals(listOf("categories ${((1..24) + (51..59)).toList()} sub-categories=false", "closed", "no sub-category"), shown)
        // With no sub-category picked, idSousCategorie is null.
        assertEquals(listOf("C-0001|C-0001-2|05032026|CB SUPERMARCHE 05/03|[7]|null"), sent)
    }
}

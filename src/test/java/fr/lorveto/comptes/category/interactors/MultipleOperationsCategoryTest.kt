/*
 * Builds a MultipleCategorizationPresenter inside the hosted test application. Its RopInteractor
 * answers every query with a fixed three-operation history, and its ModifyCategoryInteractor saves
 * through a CategoryRepository that records each save or throws the failure a test sets. The view
 * turns messages and errors into strings in shown, so tests assert what the user would see, in
 * order. Operations are chosen with onToggle and onSelect, then the category is applied through
 * onCategory or modifyOperationsCategory, and a save is sent only for operations whose category
 * changes.
 */
package fr.lorveto.comptes.category.interactors

import fr.lorveto.aggregation.repository.AuthenticationRepository
import fr.lorveto.aggregation.repository.ConnectionIdsRepository
import fr.lorveto.aggregation.repository.TermsRepository
import fr.lorveto.android.common.account.operation.multipleCategorization.MultipleCategorizationView
import fr.lorveto.comptes.android.common.OnlineReviewMarker
import fr.lorveto.comptes.category.entity.CategorySaveConfiguration
import fr.lorveto.comptes.category.repository.CategoryRepository
import fr.lorveto.comptes.interactors.AccountsInteractor
import fr.lorveto.offline.WeatherComputer
import fr.lorveto.rop.entity.NewRopQuery
import fr.lorveto.rop.entity.PastRop
import fr.lorveto.rop.interactors.PastOperationsHistoryTest
import fr.lorveto.rop.interactors.RopInteractor
import fr.lorveto.rop.repository.ConsentRepository
import fr.lorveto.rop.repository.InstantPositionRepository
import fr.lorveto.rop.repository.RopOperationRepository
import fr.lorveto.shared.entity.account.RawAccount
import fr.lorveto.shared.entity.operation.Category
import fr.lorveto.shared.entity.operation.Operation
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.network.exception.ServiceException
import fr.lorveto.shared.repository.AccountRepository
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.shared.untouched
import fr.lorveto.user.repository.UserRepository
import java.math.BigDecimal
import java.util.Collections
import net.norvemex.mescomptes.account.AccountComponent2
import net.norvemex.mescomptes.account.DaggerAccountComponent
import net.norvemex.mescomptes.account.operations.multipleCategorization.MultipleCategorizationPresenter
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.multiprofile.ScreenHostApplication
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.threeten.bp.LocalDate

/**
 * Applying a chosen category to several selected operations (the multiple categorization screen's presenter and
 * ModifyCategoryInteractor): what is sent to the bank, and the error shown when a save fails.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreenHostApplication::class)
class MultipleOperationsCategoryTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * o1 and o3 already carry category 2 while o2 carries 305; the first test relies on this to
     * check that only o2 is sent.
     */
    private val history = listOf(
        Operation("o1", Category(2), LocalDate.of(2026, 12, 7), null, "CB BOULANGERIE", amount = BigDecimal("-4.00"), type = "CARTE",
            isChecked = false, operationTypeFamilyCode = 0),
        Operation("o2", Category(305), LocalDate.of(2026, 12, 8), null, "CB GARAGE", amount = BigDecimal("-90.00"), type = "CARTE",
            isChecked = false, operationTypeFamilyCode = 0),
        Operation("o3", Category(2), LocalDate.of(2026, 12, 10), null, "CB PHARMACIE", amount = BigDecimal("-20.00"), type = "CARTE",
            isChecked = false, operationTypeFamilyCode = 0))
    /**
     * Each configuration handed to saveCategory, in call order; a refused save adds nothing
     * because the throw comes first.
     */
    private val sent = Collections.synchronizedList(mutableListOf<CategorySaveConfiguration>())
    /**
     * Null lets every save succeed; a test sets an exception to make each save throw it.
     */
    private var saveFailure: ServiceException? = null
    /**
     * What the view was asked to show, as "message <text>", "message hidden" or "error", in call
     * order.
     */
    private val shown = mutableListOf<String>()
    private lateinit var presenter: MultipleCategorizationPresenter

    @Before
    fun start() {
        (app as ScreenHostApplication).start()
        // Set first, so the session store already holds a PART profile when the account component
        // and the interactors below are created.
        AppComponentHolder.component.sessionStore.profile = User("0123456789", "M. Martin", null, ProfileType.PART)
        // Cast to DaggerAccountComponent.AccountComponentImpl to reach
        // createOperationDisplayMapper, which the presenter needs.
        val account = AppComponentHolder.component.scopeManager.get(AccountComponent2::class.java) as DaggerAccountComponent.AccountComponentImpl
        val rop = RopInteractor(
            object : InstantPositionRepository {
                // Answers every position query with the fixed history and echoes the query's own
                // start and end dates, whatever range is asked.
                override fun fetchPosition(query: NewRopQuery, renewDataIfInstantPosition: Boolean, bypassTTL: Boolean) =
                    PastRop(PastOperationsHistoryTest.information, history, emptyList(), query.startDate, query.endDate, null)
            },
            PastOperationsHistoryTest.accountsOfTheBank(),
            AccountsInteractor(object : AccountRepository by untouched(AccountRepository::class.java) { override val accounts = emptyList<RawAccount>() },
                AppComponentHolder.component.sessionStore, untouched(TermsRepository::class.java), WeatherComputer(), untouched(UserRepository::class.java),
                untouched(ConnectionIdsRepository::class.java)),
            untouched(InstantPositionRepository::class.java),
            untouched(AuthenticationRepository::class.java), untouched(RopOperationRepository::class.java),
            untouched(ConsentRepository::class.java), untouched(SessionStore::class.java),
        )
        // The bank's answer to a category save: nothing, or the failure set by the test
        val bank = object : CategoryRepository {
            override fun saveCategory(configuration: CategorySaveConfiguration) {
                // A set failure is thrown before recording, so a refused save leaves sent empty.
                saveFailure?.let { throw it }
                sent += configuration
            }
        }
        // Calls to any view method not overridden here go to the untouched delegate; only loader,
        // message, error and categorization calls are expected.
        val view = object : MultipleCategorizationView by untouched(MultipleCategorizationView::class.java) {
            override fun showLoader() {}
            override fun hideLoader() {}
            override fun showMessage(description: String) { shown += "message $description" }
            override fun hideMessage() { shown += "message hidden" }
            override fun showError(error: ErrorDisplayModel) { shown += "error" }
            override fun showCategorization(accountsToCategorize: List<OnlineReviewMarker>, allAccounts: List<OnlineReviewMarker>,
                status: fr.lorveto.android.common.account.operation.OperationItemsMapper.OperationStatus, isFutureAccount: Boolean) {}
        }
        // The display mapper, error provider, feature flipper and resources come from the app; the
        // ROP interactor and the bank are the stubs above.
        presenter = MultipleCategorizationPresenter(account.createOperationDisplayMapper(), rop, AppComponentHolder.component.errorProvider,
            view, ModifyCategoryInteractor(bank, rop), AppComponentHolder.component.featureFlipper, app.resources)
    }

    @Test
    fun `the category picked goes to every selected operation and only those that change are sent, once`() {
        // Toggling two operations of account C-0001 yields the one-then-two selection messages
        // asserted below.
        presenter.onToggle("o1", "C-0001")
        presenter.onToggle("o2", "C-0001")
        // Category 2 is chosen through o3; the assertions show o3 joins the pending set and no
        // further message is shown.
        presenter.onSelect("o3", Category(2))

        assertEquals(listOf("message 1 opération sélectionnée", "message 2 opérations sélectionnées"), shown)
        // Returns each selected operation mapped to the chosen category, and saves the ones whose
        // category changes.
        val pending = presenter.categoryInteractor.modifyOperationsCategory("C-0001")

        // All three ids map to category 2, o3 included through onSelect.
        assertEquals(mapOf("o1" to Category(2), "o2" to Category(2), "o3" to Category(2)), pending)
        // o1 and o3 already have that category: only o2 is saved
        assertEquals(listOf(CategorySaveConfiguration("C-0001", history[1], Category(2))), sent)
    }

    @Test
    fun `a refused save shows the error and keeps the selection message`() {
        // Every save now throws, which turns applying the category into the error path.
        saveFailure = ServiceException("refused")
        presenter.onToggle("o1", "C-0001")
        // o1 carries category 2, so choosing 305 needs a save and the failure is actually reached.
        presenter.onSelect("o1", Category(305))
        presenter.onCategory("C-0001")

        // The error follows the selection message and no "message hidden" comes after it, so the
        // message stays on screen.
        assertEquals(listOf("message 1 opération sélectionnée", "error"), shown)
        assertEquals(emptyList<CategorySaveConfiguration>(), sent)
    }
}

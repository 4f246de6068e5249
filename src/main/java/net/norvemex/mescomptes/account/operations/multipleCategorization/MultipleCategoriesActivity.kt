/*
 * Drives the multiple categorization list for one account. Each user action becomes a presenter
 * call on a background coroutine, carrying the account id read from the intent, and the presenter
 * answers through the view methods here. The injected viewDecorator holds this activity only
 * between onStart and onStop. Each list callback replaces the adapter's whole content through
 * showItems, and showCategorization also records the selection's sign, which the categorize button
 * passes to the category picker. A RESULT_OK from the picker triggers presenter.onCategory, and
 * the button stays disabled until showMessage finds at least one selected operation.
 */
package net.norvemex.mescomptes.account.operations.multipleCategorization

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elnovex.executordecorator.ValueHolder
import fr.lorveto.android.common.account.displaymodel.OperationDisplayModel
import fr.lorveto.android.common.account.operation.OperationItemsMapper
import fr.lorveto.android.common.account.operation.multipleCategorization.CategorizationPresenter
import fr.lorveto.android.common.account.operation.multipleCategorization.MultipleCategorizationView
import fr.lorveto.comptes.android.common.OnlineReviewMarker
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.util.requireStringExtra
import fr.lorveto.shared.error.ErrorDisplayModel
import javax.inject.Inject
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.account.AccountComponent2
import net.norvemex.mescomptes.account.operations.OperationsAdapter
import net.norvemex.mescomptes.account.operations.categories.OperationCategoryPickerActivity
import net.norvemex.mescomptes.main.AppComponentHolder

/**
 * The operations tab's multiple categorization screen (OperationsFragment.showRopLoadingState): the
 * account's operations, a tap selects or unselects one (the list then keeps to the first selected
 * operation's sign), and the button picks a category for the selection and saves it.
 */
class MultipleCategoriesActivity : GreenActivity(), MultipleCategorizationView {

    companion object {
        /**
         * Written by newIntent and read back in onCreate through requireStringExtra, so an intent
         * built any other way must still carry this extra.
         */
        private const val EXTRA_ACCOUNT_ID = "extra_account_id"

        /**
         * JvmStatic exposes newIntent as a static method to Java callers; the context may be null
         * and is handed to the Intent constructor as given.
         */
        @JvmStatic
        fun newIntent(context: Context?, accountId: String): Intent =
            Intent(context, MultipleCategoriesActivity::class.java)
                .putExtra(EXTRA_ACCOUNT_ID, accountId)
    }

    @Inject
    lateinit var presenter: CategorizationPresenter

    /**
     * The holder this activity puts itself into in onStart and clears in onStop.
     */
    @Inject
    lateinit var viewDecorator: ValueHolder<MultipleCategorizationView>

    private lateinit var accountId: String
    private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.forActivity(this)
    /**
     * Registered in onCreate because androidx accepts registerForActivityResult only before the
     * activity reaches STARTED; the categorize button launches it.
     */
    private lateinit var categoryLauncher: ActivityResultLauncher<Intent>

    private lateinit var adapter: OperationsAdapter
    private lateinit var loader: ProgressBar
    private lateinit var titleTextView: TextView
    private lateinit var messageTextView: TextView
    private lateinit var categorizeButton: Button

    /**
     * The sign of the operations on offer once one is selected: the category picker shows the expense
     * or the income categories accordingly.
     */
    private var selectedStatus = OperationItemsMapper.OperationStatus.NONE

    override fun onCreate(savedInstanceState: Bundle?) {
        // Read before injection and before super.onCreate, since the row listener, the load-more
        // listener, the picker result and onStart all send this id to the presenter.
        accountId = intent.requireStringExtra(EXTRA_ACCOUNT_ID)
        // Fields are injected before super.onCreate, so presenter and viewDecorator are set before
        // any later lifecycle callback runs; the AccountComponent2 must already be held by the
        // scope manager.
        AppComponentHolder.component.scopeManager.get(AccountComponent2::class.java)
            .createMultipleCategorizationComponent()
            .inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_multiple_categories)
        loader = findViewById(R.id.multipleCategoriesLoader)
        titleTextView = findViewById(R.id.multipleCategoriesTitleTextView)
        messageTextView = findViewById(R.id.multipleCategoriesMessageTextView)
        categorizeButton = findViewById(R.id.multipleCategoriesCategorizeButton)

        adapter = OperationsAdapter(
            object : OperationsAdapter.OperationListener {
                override fun onOperationSelected(operationDisplayModel: OperationDisplayModel) {
                    // Only the id and the account id reach presenter.onToggle; the new state of
                    // the list comes back through the view methods below.
                    val operationId = operationDisplayModel.operationDisplayModel.id
                    coroutineSwitcher.runOnBackground { presenter.onToggle(operationId, accountId) }
                }
            },
            object : OperationsAdapter.LoadMoreListener {
                override fun onLoadMoreClicked() {
                    // Loading more reuses onLoad with the same account id that onStart uses.
                    coroutineSwitcher.runOnBackground { presenter.onLoad(accountId) }
                }
            },
            true
        )
        // Inside apply, a bare adapter names the RecyclerView's own property, so the activity's
        // field is qualified with this@MultipleCategoriesActivity.
        findViewById<RecyclerView>(R.id.multipleCategoriesRecyclerView).apply {
            layoutManager = LinearLayoutManager(this@MultipleCategoriesActivity)
            adapter = this@MultipleCategoriesActivity.adapter
        }

        // The picker saves the chosen category for the selection; back here, the pending categories
        // are sent.
        categoryLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                // A cancelled picker sends nothing; only RESULT_OK starts onCategory.
                coroutineSwitcher.runOnBackground { presenter.onCategory(accountId) }
            }
        }
        categorizeButton.setOnClickListener {
            // The second argument is true for every status except EARNING, so NONE, before any
            // selection, is sent the same way as a debit selection; the third argument is always
            // false here.
            categoryLauncher.launch(
                OperationCategoryPickerActivity.createIntent(
                    this,
                    selectedStatus != OperationItemsMapper.OperationStatus.EARNING,
                    false
                )
            )
        }
        // Starts disabled; only showMessage changes it, from presenter.selectedCount.
        categorizeButton.isEnabled = false
    }

    /**
     * Runs on every start, so coming back to the screen reloads the operations; setValue attaches
     * the activity before the load is scheduled.
     */
    override fun onStart() {
        super.onStart()
        viewDecorator.setValue(this)
        coroutineSwitcher.runOnBackground { presenter.onLoad(accountId) }
    }

    override fun onStop() {
        // Mirrors onStart: the holder is cleared before the framework stops the activity.
        viewDecorator.setValue(null)
        super.onStop()
    }

    override fun showLoader() {
        loader.visibility = View.VISIBLE
    }

    override fun hideLoader() {
        loader.visibility = View.GONE
    }

    override fun showError(error: ErrorDisplayModel) {
        showErrorDialog(error)
    }

    /**
     * The selection count; the categorize button is offered while at least one operation is selected.
     */
    override fun showMessage(description: String) {
        messageTextView.text = description
        messageTextView.visibility = View.VISIBLE
        // For example, a count of 2 enables the button, and deselecting down to 0 disables it
        // again at the next showMessage.
        categorizeButton.isEnabled = presenter.selectedCount > 0
    }

    override fun hideMessage() {
        messageTextView.visibility = View.GONE
    }

    override fun showConfirmation(isCreation: Boolean, firstLabel: String, secondLabel: String) {
        // isCreation chooses between two message resources, and both get the same two labels as
        // format arguments.
        val message = getString(
            if (isCreation) R.string.multiple_categorization_confirmation_several else R.string.multiple_categorization_confirmation,
            firstLabel,
            secondLabel
        )
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    /**
     * No operation in the period: the title says so in place of the list.
     */
    override fun showTitle(title: String) {
        titleTextView.text = title
        titleTextView.visibility = View.VISIBLE
        // The empty list clears rows left from an earlier load; showAccounts hides this title
        // again, while showAccountLists and showCategorization leave its visibility as it is.
        showItems(emptyList())
    }

    override fun showAccountLists(accountsToCategorize: List<OnlineReviewMarker>, otherAccounts: List<OnlineReviewMarker>) {
        // The two lists are joined in order with no duplicates removed, unlike showCategorization.
        showItems(accountsToCategorize + otherAccounts)
    }

    override fun showAccounts(accountsToCategorize: List<OnlineReviewMarker>) {
        titleTextView.visibility = View.GONE
        showItems(accountsToCategorize)
    }

    /**
     * After a selection change: the operations of the selected sign, then the others.
     */
    override fun showCategorization(
        accountsToCategorize: List<OnlineReviewMarker>,
        allAccounts: List<OnlineReviewMarker>,
        status: OperationItemsMapper.OperationStatus,
        isFutureAccount: Boolean
    ) {
        // Stored for the next categorize click. The dedup key is the operation id for
        // OperationDisplayModel items and the item itself otherwise, and distinctBy keeps the
        // first occurrence: ids [a, b] followed by [a, b, c] give a, b, c in that order, with a
        // and b taken from the first list.
        selectedStatus = status
        // Both lists hold every operation, so each operation is kept once, from the first list.
        showItems((accountsToCategorize + allAccounts).distinctBy { (it as? OperationDisplayModel)?.operationDisplayModel?.id ?: it })
    }

    private fun showItems(items: List<OnlineReviewMarker>) {
        // The adapter's list is cleared and refilled in place, and notifyDataSetChanged redraws
        // every row, since no diff is computed.
        adapter.displayModels.clear()
        adapter.displayModels.addAll(items)
        adapter.notifyDataSetChanged()
    }
}

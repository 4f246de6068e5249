/*
 * Shows one account's operations for checking, built from an intent carrying the account id and an
 * aggregation flag that selects the CheckingModule. Each operation can be ticked, and the activity
 * shows the sums and pages through the list. It implements CheckView and registers itself with the
 * injected viewDecorator between onStart and onStop. Within that window it asks the presenter to
 * load operations, and the presenter's results come back through the show and hide methods below.
 * Every presenter call is made inside coroutineSwitcher.runOnBackground rather than directly from
 * a UI callback, and a successful check ends the activity with RESULT_OK.
 */
package net.norvemex.mescomptes.account.operations.check

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elnovex.executordecorator.ValueHolder
import fr.lorveto.android.common.account.displaymodel.CheckOperationsBalanceDisplayModel
import fr.lorveto.android.common.account.displaymodel.OperationDisplayModel
import fr.lorveto.android.common.account.operation.check.CheckView
import fr.lorveto.android.common.account.operation.check.CheckingModule
import fr.lorveto.comptes.android.common.OnlineReviewMarker
import fr.lorveto.shared.android.coroutines.LifecycleCoroutineContextSwitcher
import fr.lorveto.shared.android.util.requireStringExtra
import fr.lorveto.shared.error.ErrorDisplayModel
import javax.inject.Inject
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.account.AccountComponent2
import net.norvemex.mescomptes.account.operations.OperationsAdapter
import net.norvemex.mescomptes.main.AppComponentHolder

/**
 * The operations tab's checking screen (OperationsFragment.showRopFeature): the account's operations
 * with a check mark each, the checked/unchecked/total sums, and a button that submits the changes.
 */
class OperationsCheckingActivity : GreenActivity(), CheckView {

    companion object {
        private const val EXTRA_ACCOUNT_ID = "extra_account_id"
        private const val EXTRA_IS_AGGREG = "extra_is_aggreg"

        @JvmStatic
        fun newIntent(context: Context?, accountId: String, isAggreg: Boolean): Intent =
            Intent(context, OperationsCheckingActivity::class.java)
                .putExtra(EXTRA_ACCOUNT_ID, accountId)
                .putExtra(EXTRA_IS_AGGREG, isAggreg)
    }

    @Inject
    lateinit var presenter: CheckOperationPresenter

    @Inject
    lateinit var viewDecorator: ValueHolder<CheckView>

    private lateinit var accountId: String
    private var isAggreg = false
    private val coroutineSwitcher = LifecycleCoroutineContextSwitcher.forActivity(this)

    private lateinit var adapter: OperationsAdapter
    private lateinit var loader: ProgressBar
    private lateinit var emptyView: TextView
    private lateinit var countTextView: TextView
    private lateinit var dateRangeTextView: TextView
    private lateinit var creditTextView: TextView
    private lateinit var debitTextView: TextView
    private lateinit var totalTextView: TextView
    private lateinit var validateButton: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        accountId = intent.requireStringExtra(EXTRA_ACCOUNT_ID)
        // When the extra is absent isAggreg stays false, and that value picks the CheckingModule
        // used just below.
        isAggreg = intent.getBooleanExtra(EXTRA_IS_AGGREG, false)
        // Injection runs before super.onCreate, so presenter and viewDecorator are already
        // assigned before any base-class setup or later code in this method reads them.
        AppComponentHolder.component.scopeManager.get(AccountComponent2::class.java)
            .createCheckComponent(CheckingModule(isAggreg))
            .inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_operations_checking)
        loader = findViewById(R.id.checkingLoader)
        emptyView = findViewById(R.id.checkingEmptyTextView)
        countTextView = findViewById(R.id.checkingCountTextView)
        dateRangeTextView = findViewById(R.id.checkingDateRangeTextView)
        creditTextView = findViewById(R.id.checkingCreditTextView)
        debitTextView = findViewById(R.id.checkingDebitTextView)
        totalTextView = findViewById(R.id.checkingTotalTextView)
        validateButton = findViewById(R.id.checkingValidateButton)

        adapter = OperationsAdapter(
            object : OperationsAdapter.OperationListener {
                override fun onOperationSelected(operationDisplayModel: OperationDisplayModel) {
                    // A tap flips the operation's check mark; checking and unchecking each reload
                    // the sums.
                    val operation = operationDisplayModel.operationDisplayModel
                    // The flag is flipped before the background call, so the branch sees the new
                    // state: an unchecked operation becomes checked and goes to trackAction, a
                    // checked one goes to trackScreen, and trackEvent follows either way.
                    operation.isChecked = !operation.isChecked
                    coroutineSwitcher.runOnBackground {
                        if (operation.isChecked) presenter.trackAction(accountId, operation.id)
                        else presenter.trackScreen(accountId, operation.id)
                        presenter.trackEvent(accountId)
                    }
                }
            },
            object : OperationsAdapter.LoadMoreListener {
                override fun onLoadMoreClicked() {
                    // Uses the same arguments as the load in onStart.
                    coroutineSwitcher.runOnBackground { presenter.loadOperations(accountId, false) }
                }
            },
            true
        )
        findViewById<RecyclerView>(R.id.checkingRecyclerView).apply {
            layoutManager = LinearLayoutManager(this@OperationsCheckingActivity)
            // The qualified this is needed because inside apply a bare adapter would name the
            // RecyclerView's own property.
            adapter = this@OperationsCheckingActivity.adapter
        }
        validateButton.setOnClickListener {
            // The click only hands accountId to presenter.trackError; whether the button can be
            // pressed at all is set by showFilterState.
            coroutineSwitcher.runOnBackground { presenter.trackError(accountId) }
        }
    }

    override fun onStart() {
        super.onStart()
        // The view is attached before the load starts, so anything routed through viewDecorator
        // during loading has a view to reach. The load also repeats on every start, such as when
        // the user returns from another screen.
        viewDecorator.setValue(this)
        coroutineSwitcher.runOnBackground { presenter.loadOperations(accountId, false) }
    }

    override fun onStop() {
        // Detached before super.onStop, so calls arriving through viewDecorator after this point
        // are dropped instead of touching a stopped activity.
        viewDecorator.setValue(null)
        super.onStop()
    }

    override fun showError(error: ErrorDisplayModel) {
        // Reuses the empty-state text view for the error message and leaves the loader as it is.
        emptyView.text = error.message
        emptyView.visibility = View.VISIBLE
    }

    override fun showEmptyState() {
        emptyView.setText(R.string.check_operation_empty)
        emptyView.visibility = View.VISIBLE
    }

    override fun showErrorDialog(error: ErrorDisplayModel) {
        // The qualified super call names GreenActivity's dialog implementation explicitly.
        super<GreenActivity>.showErrorDialog(error)
    }

    override fun showDetails(details: CheckOperationsBalanceDisplayModel) {
        // showSummary hides the date range, so it must run first and the range is revealed after
        // it. Calling showSummary on its own leaves the range hidden.
        showSummary(details)
        dateRangeTextView.text = details.dateRange
        dateRangeTextView.visibility = View.VISIBLE
    }

    override fun hideLoader() {
        loader.visibility = View.GONE
    }

    override fun showLoader() {
        loader.visibility = View.VISIBLE
    }

    override fun showOperations(operations: List<OnlineReviewMarker>) {
        // Hiding emptyView here clears any earlier error or empty-state message once operations
        // arrive.
        emptyView.visibility = View.GONE
        // The adapter's whole list is replaced rather than appended to, then every row is redrawn.
        adapter.displayModels.clear()
        adapter.displayModels.addAll(operations)
        adapter.notifyDataSetChanged()
    }

    /**
     * The submit button is only offered while there are pending changes.
     */
    override fun showFilterState(filtered: Boolean) {
        validateButton.isEnabled = filtered
    }

    override fun showCount(count: String) {
        countTextView.text = count
    }

    override fun showSummary(summary: CheckOperationsBalanceDisplayModel) {
        creditTextView.text = summary.credit
        debitTextView.text = summary.debit
        totalTextView.text = summary.total
        dateRangeTextView.visibility = View.GONE
    }

    override fun onCheckSucceeded() {
        // Before the activity closes, RESULT_OK tells the screen that started it that the check
        // went through.
        setResult(RESULT_OK)
        finish()
    }
}

/*
 * Shows the pending keypass operations and opens the detail screen for the one tapped. The load
 * runs in onResume, not onCreate, so the list is fetched again each time the activity comes back
 * to the front, for example after the detail screen closes. The presenter drives a ViewFlipper
 * with 0 loading, 1 list and 2 failure; the loading and list pages both show the text of a
 * DisplayedGenderNameLabel.
 */
package net.norvemex.mescomptes.keypass.operations.pending

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.android.common.keypass.operations.pending.DisplayedGenderNameLabel
import fr.lorveto.android.common.keypass.operations.pending.PendingOperation
import fr.lorveto.android.common.keypass.operations.pending.PendingOperationsPresenter
import fr.lorveto.android.common.keypass.operations.pending.PendingOperationsView
import fr.lorveto.android.common.keypass.operations.pending.adapter.PendingOperationsAdapter
import fr.lorveto.shared.error.ErrorViewModel
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.ViewIds
import net.norvemex.mescomptes.keypass.operations.detail.KeypassOperationDetailActivity
import net.norvemex.mescomptes.main.AppComponent

class KeyPassPendingOperationsActivity : GreenActivity(), PendingOperationsView {

    companion object {
        fun createIntent(context: Context): Intent = Intent(context, KeyPassPendingOperationsActivity::class.java)
    }

    internal lateinit var controller: PendingOperationsPresenter
    internal lateinit var decorator: com.elnovex.executordecorator.ValueHolder<PendingOperationsView>

    /**
     * Each call sets a new layout manager and adapter. A tap passes the row's transactionId to the
     * detail screen through startActivity, not for result, so the detail's returned bundle is not
     * read here; the list is refreshed by the next onResume instead.
     */
    override fun showOperations(displayedGenderNameLabel: DisplayedGenderNameLabel, pendingOperations: List<PendingOperation>) {
        findViewById<ViewFlipper>(ViewIds.viewFlipper).displayedChild = 1
        findViewById<TextView>(ViewIds.operationsLabel).text = displayedGenderNameLabel.text
        findViewById<RecyclerView>(ViewIds.pendingOperationsRecyclerView).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(ViewIds.pendingOperationsRecyclerView).adapter = PendingOperationsAdapter(this, pendingOperations) { transactionId ->
            startActivity(KeypassOperationDetailActivity.createIntent(this, transactionId))
        }
    }

    /**
     * Loading page (child 0), with its own label view separate from the list page label.
     */
    override fun showLoading(displayedGenderNameLabel: DisplayedGenderNameLabel) {
        findViewById<ViewFlipper>(ViewIds.viewFlipper).displayedChild = 0
        findViewById<TextView>(ViewIds.loadingLabel).text = displayedGenderNameLabel.text
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        PendingComponent.builder().appComponent(AppComponent.AppComponentHolder.get()).build().inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_keypass_pending_operations)
        setupToolbar(findViewById<Toolbar>(ViewIds.toolbar))
        // No load is started here; onResume, which always follows onCreate, starts it.
        decorator.setValue(this)
    }

    override fun onDestroy() {
        decorator.setValue(null)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Runs after super.onResume on every resume, so a return from the detail screen always
        // triggers a new load.
        controller.load()
    }

    override fun showFailure() {
        findViewById<ViewFlipper>(ViewIds.viewFlipper).displayedChild = 2
    }

    /**
     * Errors go unchanged to the base class display.
     */
    override fun showError(errorViewModel: ErrorViewModel) = super.displayError(errorViewModel)
}

/*
 * Lists past keypass operations. onCreate injects controller and decorator through
 * HistoryComponent, puts this activity in the holder so the presenter can call showOperations or
 * showError, and starts the load. onDestroy clears the holder.
 */
package net.norvemex.mescomptes.keypass.operations.history

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.android.common.keypass.operations.history.HistoryOperation
import fr.lorveto.android.common.keypass.operations.history.KeypassOperationsHistoryPresenter
import fr.lorveto.android.common.keypass.operations.history.KeypassOperationsHistoryView
import fr.lorveto.shared.error.ErrorViewModel
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.ViewIds
import net.norvemex.mescomptes.keypass.operations.history.adapter.HistoryAdapter
import net.norvemex.mescomptes.main.AppComponent

class KeypassOperationsHistoryActivity : GreenActivity(), KeypassOperationsHistoryView {

    companion object {
        fun createIntent(context: Context): Intent = Intent(context, KeypassOperationsHistoryActivity::class.java)
    }

    internal lateinit var controller: KeypassOperationsHistoryPresenter

    internal lateinit var decorator: com.elnovex.executordecorator.ValueHolder<KeypassOperationsHistoryView>

    override fun onCreate(savedInstanceState: Bundle?) {
        HistoryComponent.builder().appComponent(AppComponent.AppComponentHolder.get()).build().inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_keypass_operations_history)
        setupToolbar(findViewById<Toolbar>(ViewIds.toolbar))
        decorator.setValue(this)
        controller.load()

        // The layout manager is set once here; showOperations replaces only the adapter, so this
        // manager stays across later results.
        findViewById<RecyclerView>(ViewIds.operationsRecyclerView).layoutManager = LinearLayoutManager(this)
    }

    override fun onDestroy() {
        decorator.setValue(null)
        super.onDestroy()
    }

    /**
     * Errors go unchanged to the base class display.
     */
    override fun showError(errorViewModel: ErrorViewModel) = super.displayError(errorViewModel)

    override fun showOperations(operations: List<HistoryOperation>) {
        // Every call builds a new HistoryAdapter over the given list, replacing the previous one
        // with no merge or diff.
        findViewById<RecyclerView>(ViewIds.operationsRecyclerView).setAdapter(HistoryAdapter(this@KeypassOperationsHistoryActivity, operations))
    }
}

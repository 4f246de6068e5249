/*
 * Shows the banks a user can aggregate, with a search box in the toolbar, and routes the chosen
 * bank to the matching connection or CGU screen. Dependencies are injected through
 * AggregationComponent before super.onCreate; between onStart and onStop the activity is the value
 * of the injected view holder, so presenter callbacks reach it only while it is started. Search
 * text, bank clicks, back presses and dialog dismissals go to the presenter, which answers by
 * switching ViewFlipper children or calling the navigation methods.
 */
package net.norvemex.mescomptes.aggregation.chooseBank

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.widget.SearchView
import fr.lorveto.aggregation.infrastructure.android.chooseBank.BankCellViewHolder
import fr.lorveto.aggregation.infrastructure.android.chooseBank.BankListAdapter
import fr.lorveto.aggregation.infrastructure.android.chooseBank.ChooseBankPresenter
import fr.lorveto.aggregation.infrastructure.android.chooseBank.ChooseBankView
import fr.lorveto.aggregation.infrastructure.android.chooseBank.TextBankViewHolder
import fr.lorveto.aggregation.infrastructure.android.chooseBank.displaymodel.AggregationBankDisplayModel
import fr.lorveto.aggregation.infrastructure.android.connection.AggregationBankDataHolder
import fr.lorveto.aggregation.infrastructure.android.connection.ConnectionModeView
import fr.lorveto.shared.error.ErrorDisplayModel
import javax.inject.Inject
import net.norvemex.mescomptes.GreenActivity
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.aggregation.AggregationComponent
import net.norvemex.mescomptes.aggregation.cgu.AggregationCguActivity
import net.norvemex.mescomptes.aggregation.connection.anotherMode.AnotherModeConnectionActivity
import net.norvemex.mescomptes.aggregation.connection.redirectMode.RedirectModeConnectionActivity
import net.norvemex.mescomptes.databinding.ChooseBankBinding
import net.norvemex.mescomptes.main.AppComponentHolder

class AggregationChooseBankActivity : GreenActivity(), ChooseBankView, BankCellViewHolder.OnBankClickListener, SearchView.OnQueryTextListener, ConnectionModeView {

    /**
     * Holder that the presenter's view calls go through; set to this activity in onStart and
     * cleared in onStop.
     */
    @Inject
    lateinit var viewDecorator: com.elnovex.executordecorator.ValueHolder<ChooseBankView>

    @Inject
    lateinit var presenter: ChooseBankPresenter

    private lateinit var binding: ChooseBankBinding
    lateinit var adapter: BankListAdapter
    /**
     * False only inside collapseSearch, so the text change caused by collapsing is not sent as a
     * search.
     */
    private var queryEnabled = true
    /**
     * Assigned in onCreateOptionsMenu; collapseSearch needs the menu to have been created first.
     */
    private lateinit var searchMenuItem: MenuItem

    /**
     * Draws a divider under each visible row except rows of the text view type, which get none.
     */
    private inner class DividerItemDecoration : RecyclerView.ItemDecoration() {
        private val divider: Drawable = androidx.core.content.ContextCompat
                .getDrawable(this@AggregationChooseBankActivity, R.drawable.divider_darken)!!

        override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            val layoutManager = parent.layoutManager as LinearLayoutManager
            val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
            for (i in 0 until parent.childCount) {
                // The child index is mapped to an adapter position by offset from the first
                // visible item; first visible 5 and child 2 gives position 7.
                val dataViewType = adapter.getItemViewType(firstVisiblePosition + i)
                if (dataViewType != TextBankViewHolder.layoutId) {
                    val child = parent.getChildAt(i)
                    // The divider spans the child's width minus its horizontal padding, starts at
                    // its bottom edge and is intrinsicHeight tall.
                    divider.setBounds(child.paddingLeft, child.bottom,
                            child.width - child.paddingRight,
                            child.bottom + divider.intrinsicHeight)
                    divider.draw(canvas)
                }
            }
        }
    }

    override fun onCreate(bundle: Bundle?) {
        // Injection comes before super.onCreate so presenter and viewDecorator are set before any
        // later setup uses them; the module receives this activity as ConnectionModeView.
        AppComponentHolder.component
                .scopeManager
                .get(AggregationComponent::class.java)
                .chooseBankComponent(AggregationChooseBankModule(this))
                .inject(this)
        super.onCreate(bundle)

        binding = ChooseBankBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        setupRecycler()
        trackScreen("Comptes et cartes", "Comptes et cartes/mes comptes/ajout compte/choix banque")

    }

    private fun setupRecycler() {
        binding.banksRecyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        adapter = BankListAdapter(this)
        binding.banksRecyclerView.adapter = adapter
        binding.banksRecyclerView.addItemDecoration(DividerItemDecoration())
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_search_glass, menu)
        searchMenuItem = menu.findItem(R.id.action_search)
        val searchView = searchMenuItem.actionView as SearchView
        searchView.setIconifiedByDefault(false)
        // Lets the expanded search field use the full toolbar width instead of the default cap.
        searchView.maxWidth = Integer.MAX_VALUE
        searchView.setOnQueryTextListener(this)
        return true
    }

    override fun onQueryTextChange(query: String): Boolean {
        if (queryEnabled) {
            presenter.onSearchQuery(query)
        }
        return false
    }

    /**
     * Submitting searches at once and then collapses; collapsing clears the query, and
     * queryEnabled keeps that from triggering a second, empty search.
     */
    override fun onQueryTextSubmit(query: String): Boolean {
        presenter.onSearchQuery(query)
        collapseSearch()
        return false
    }

    fun collapseSearch() {
        queryEnabled = false
        searchMenuItem.collapseActionView()
        queryEnabled = true
    }

    override fun onStart() {
        super.onStart()
        // The holder must point at this activity before load, or the results of load would have no
        // view to reach.
        viewDecorator.setValue(this)
        presenter.load()
    }

    override fun onStop() {
        viewDecorator.setValue(null)
        super.onStop()
    }


    /**
     * The presenter decides what back does; the activity only finishes when the presenter calls
     * closeView.
     */
    override fun onBackPressed() {
        presenter.onBack()
    }

    /**
     * Dismissing any dialog reloads the bank list before the base class handles the dialog.
     */
    override fun dismissDialog(dialog: DialogInterface) {
        presenter.load()
        super.dismissDialog(dialog)
    }

    override fun closeView() {
        super.onBackPressed()
    }

    override fun showBanks(banks: List<AggregationBankDisplayModel>) {
        adapter.updateBanks(banks)
        // Flipper children: 0 after hideProgress, 1 for the list, 2 for the empty state.
        binding.viewFlipper.displayedChild = 1
    }

    override fun showEmpty() {
        binding.viewFlipper.displayedChild = 2
    }

    override fun hideProgress() {
        binding.viewFlipper.displayedChild = 0
    }


    override fun onBankClicked(bank: AggregationBankDisplayModel) {
        // Selection reaches the presenter while the query is still set; the collapse afterwards
        // sends no search because of queryEnabled.
        presenter.onBankSelected(bank)
        collapseSearch()
    }

    override fun showDecoupledConnection(aggregationBank: AggregationBankDataHolder) {
        startActivity(AnotherModeConnectionActivity.newIntent(
                this,
                aggregationBank.bankId,
                aggregationBank.bankName,
                aggregationBank.bankWebSite,
                aggregationBank.bankWebSiteName))
    }

    override fun showRedirectConnection(aggregationBank: AggregationBankDataHolder) {
        startActivity(RedirectModeConnectionActivity.createIntent(this, aggregationBank.bankId))
    }


    /**
     * bankKey and childKey may be null and are passed to the CGU intent as they are.
     */
    override fun navigateToBankForm(selectedBankId: String, bankKey: String?, childKey: String?) {
        val intent = AggregationCguActivity.createIntentWithBank(this, selectedBankId, bankKey, childKey)
        startActivity(intent)
    }

    override fun showError(errorDisplayModel: ErrorDisplayModel) {
        super.showErrorDialog(errorDisplayModel)
    }

    override fun showNoBankFound() {
        super.showDialog()
    }

    override fun showUnavailableBank(message: String) {
        androidx.appcompat.app.AlertDialog.Builder(this)
            .setMessage(message)
            .setPositiveButton(R.string.ok, null)
            .create().show()
    }

    companion object {
        /**
         * JvmStatic exposes createIntent as a static method for Java callers.
         */
        @JvmStatic
        fun createIntent(context: Context): Intent = Intent(context, AggregationChooseBankActivity::class.java)
    }
}

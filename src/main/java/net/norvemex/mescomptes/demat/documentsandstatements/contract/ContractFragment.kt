/*
 * Contracts tab of the documents-and-statements screen, built on the shared demat fragment base.
 * It must be built through create, which stores the tab-selection lambda that resetFilterSelection
 * calls. On attach it passes itself to the component's contract callback. Filtering opens the
 * contract search form as a separate activity, and becoming visible sets the Batch screen and
 * tracks the view.
 */
package net.norvemex.mescomptes.demat.documentsandstatements.contract

import android.content.Context

import fr.lorveto.batch.BatchScreen

import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.demat.documentsandstatements.DocsStmtsDematFragment
import net.norvemex.mescomptes.demat.documentsandstatements.DocumentsStatementsComponent
import net.norvemex.mescomptes.demat.search.contract.ContractSearchFormActivity
import net.norvemex.mescomptes.main.AppComponentHolder

class ContractFragment : DocsStmtsDematFragment() {

    companion object {
        fun create(displayTabSelected: (Int) -> Unit): ContractFragment {
            return ContractFragment().also {
                it.displayTabSelected = displayTabSelected
            }
        }
    }

    /**
     * Set only in create; a fragment made any other way throws
     * UninitializedPropertyAccessException from resetFilterSelection.
     */
    private lateinit var displayTabSelected: (Int) -> Unit

    /**
     * Starts false, which keeps the filter hidden until it is set from outside this class.
     */
    var loaded = false

    override fun onUserVisible() {
        super.onUserVisible()
        getBatchWrapper().setScreen(BatchScreen.CONTRACTS)
        trackScreen("Documents et releves", "Documents et releves/contrats")
    }

    override fun onAttach(context: Context) {
        AppComponentHolder.component.subcomponents()[DocumentsStatementsComponent::class.java].getContract().onContractFragment(this)
        super.onAttach(context)
    }

    override fun getTitleResId(): Int {
        return R.string.no_contracts_selected_year
    }

    override fun shouldShowFilter(): Boolean {
        return loaded
    }

    override fun getSubtitleResId(): Int {
        return R.string.document_search_contract_button
    }

    override fun resetFilterSelection(defaultFilterIndex: Int) {
        // Passes the default index, for example 0, unchanged to the lambda given to create.
        displayTabSelected(defaultFilterIndex)
    }

    override fun onFilterRequested() {
        val intent = ContractSearchFormActivity.newIntent(context)
        startActivity(intent)
    }

    override fun prepareDocumentOpen() {
        trackScreen("Documents et releves", "Documents et releves/contrat/document")
    }
}

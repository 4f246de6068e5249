/*
 * Advice tab of the documents-and-statements screen, built on the shared demat fragment base. On
 * attach it passes itself to the component's advice callback, then gives the base class resource
 * ids, a filter flag driven by loaded, and screen-tracking hooks.
 */
package net.norvemex.mescomptes.demat.documentsandstatements.advice

import android.content.Context
import android.os.Bundle
import android.view.View

import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.demat.documentsandstatements.DocsStmtsDematFragment
import net.norvemex.mescomptes.demat.documentsandstatements.DocumentsStatementsComponent
import net.norvemex.mescomptes.main.AppComponentHolder

class AdviceFragment : DocsStmtsDematFragment() {

    companion object {
        fun create() = AdviceFragment()
    }

    /**
     * Starts false, so shouldShowFilter keeps the filter hidden until something outside this class
     * sets it.
     */
    var loaded = false

    override fun onUserVisible() {
        super.onUserVisible()
        trackScreen("Documents et releves", "Documents et releves/conseils")
    }

    override fun onAttach(context: Context) {
        AppComponentHolder.component.subcomponents()[DocumentsStatementsComponent::class.java].getAdvice().onAdviceFragment(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(false)
    }

    override fun getTitleResId(): Int {
        return R.string.error_list_mif2
    }

    override fun shouldShowFilter(): Boolean {
        return loaded
    }

    override fun getSubtitleResId(): Int {
        // Besides returning the subtitle, this hides the host activity's search button;
        // requireActivity throws if the fragment is not attached.
        requireActivity().findViewById<View>(R.id.searchButton).visibility = View.GONE
        return R.string.common_ok
    }

    override fun prepareDocumentOpen() {
        trackScreen("Documents et releves", "Documents et releves/conseils/document")
    }
}

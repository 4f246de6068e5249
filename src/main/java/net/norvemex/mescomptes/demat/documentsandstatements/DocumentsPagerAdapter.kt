/*
 * Feeds the documents pager from two parallel lists, titles and pages, which start with the
 * recent, statement and contract entries. A position indexes both lists, so g, e and v agree only
 * while the lists grow together, as addAdviceTab makes them do.
 */
package net.norvemex.mescomptes.demat.documentsandstatements

import android.content.res.Resources
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.n
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.demat.documentsandstatements.advice.AdviceFragment
import net.norvemex.mescomptes.demat.documentsandstatements.contract.ContractFragment
import net.norvemex.mescomptes.demat.documentsandstatements.recent.RecentFragment
import net.norvemex.mescomptes.demat.documentsandstatements.statement.StatementFragment

class DocumentsPagerAdapter(fragmentManager: FragmentManager,
                            private val resources: Resources,
                            displayTabSelected: (Int) -> Unit) :
        n(fragmentManager) {

    private val titles: MutableList<String> = listOfNotNull(
            R.string.docs_stmts_recent_tab_title,
            R.string.documents_fragment_document_title,
            R.string.documents_fragment_contract_title)
            .asSequence()
            .map { resources.getString(it) }
            .toMutableList()

    private val pages: MutableList<Fragment> = listOfNotNull(
            RecentFragment.create(),
            StatementFragment.create(),
            ContractFragment.create { displayTabSelected(it) })
            .toMutableList()

    override fun g(position: Int): String = titles[position]

    override fun e(): Int = pages.size

    override fun v(position: Int): Fragment = pages[position]

    /**
     * The first call appends the advice page and its title at index 3, and each later call appends
     * another pair.
     */
    fun addAdviceTab() {
        pages.add(AdviceFragment.create())
        titles.add(resources.getString(R.string.document_fragment_advice_title))
    }
}

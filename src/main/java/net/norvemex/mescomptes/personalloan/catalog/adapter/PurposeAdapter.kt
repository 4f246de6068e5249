/*
 * Serves a fixed list of loan purposes to an AdapterView. Each row is a PurposeCell, which is
 * reused when the AdapterView offers an old view and created otherwise. Items and ids come
 * straight from the list index.
 */
package net.norvemex.mescomptes.personalloan.catalog.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import fr.lorveto.personalloan.catalog.infrastructure.PersonalLoanPurposeViewModel

internal class PurposeAdapter(val purposes: List<PersonalLoanPurposeViewModel>): BaseAdapter() {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The cast assumes any recycled view came from this adapter. A view of another type would
        // throw a ClassCastException.
        val cell = if (convertView == null) PurposeCell(parent.context) else convertView as PurposeCell
        cell.bind(purposes[position])
        return cell
    }

    override fun getItem(position: Int): PersonalLoanPurposeViewModel = purposes[position]

    override fun getCount(): Int = purposes.size

    /**
     * Positions serve as ids, which stay consistent only because the purposes list is never
     * replaced.
     */
    override fun getItemId(position: Int): Long = position.toLong()
}

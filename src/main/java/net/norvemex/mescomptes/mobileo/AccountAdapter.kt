/*
 * Supplies list rows for a list of account view models. getView reuses a recycled row or builds a
 * new AccountCell, then binds the item at that position into the row's label and number text
 * views. Each AccountCell inflates its layout into itself and answers Checkable calls by
 * forwarding them to its inner CheckedTextView, so the list's choice mode can mark a row as
 * checked. Each cell looks up its child views by id once and caches them.
 */
package net.norvemex.mescomptes.mobileo

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Checkable
import android.widget.CheckedTextView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import fr.lorveto.mobileo.infrastructure.MobileoAccountViewModel
import net.norvemex.mescomptes.R

class AccountAdapter(private val choices: List<MobileoAccountViewModel>) : BaseAdapter() {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: AccountCell
        if (convertView == null) {
            view =
                AccountCell(parent.context)
        } else {
            // The cast holds because getView only ever returns AccountCell, so any recycled view
            // handed back is one of these.
            view = convertView as AccountCell
        }
        view.bind(choices[position])
        return view
    }

    override fun getItem(position: Int): MobileoAccountViewModel {
        return choices[position]
    }

    override fun getItemId(position: Int): Long {
        // The position doubles as the id, so the third row has id 2.
        return position.toLong()
    }

    override fun getCount(): Int {
        return choices.size
    }

    class AccountCell(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        ConstraintLayout(context, attrs, defStyleAttr), Checkable {

        /**
         * The cache belongs to each cell, so lookups done for one binding are reused when the list
         * recycles that cell for another position.
         */
        private var viewCache = mutableMapOf<Int, View?>()

        init {
            // Attaching to this layout puts the inflated children inside the cell, which is where
            // findViewById searches later.
            LayoutInflater.from(context).inflate(R.layout.cellview_mobileo_account, this, true)
        }

        fun bind(viewModel: MobileoAccountViewModel) {
            (findCachedView(R.id.accountLabelTextView) as TextView).text = viewModel.accountTitle
            (findCachedView(R.id.accountNumberTextView) as TextView).text = viewModel.accountCode
        }

        // Looks a child view up once and keeps it for later calls
        private fun findCachedView(id: Int): View? {
            // A null result is not stored, so an id missing from the layout is searched for again
            // on every call.
            return viewCache[id] ?: findViewById<View>(id)?.let {
                viewCache[id] = it
                return@let it
            }
        }

        override fun isChecked(): Boolean {
            return (findCachedView(R.id.checkedTextView) as CheckedTextView).isChecked
        }

        override fun toggle() {
            (findCachedView(R.id.checkedTextView) as CheckedTextView).toggle()
        }

        override fun setChecked(checked: Boolean) {
            (findCachedView(R.id.checkedTextView) as CheckedTextView).isChecked = checked
        }
    }
}

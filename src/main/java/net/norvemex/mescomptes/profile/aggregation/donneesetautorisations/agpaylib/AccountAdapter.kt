/*
 * Lists account display items one reusable cell per row, showing the account name and IBAN next to
 * a checkbox that the list can drive through the Checkable interface. getView reuses the cell it
 * is handed, or else builds one that inflates its own layout, then binds the item at that
 * position.
 */
package net.norvemex.mescomptes.profile.aggregation.donneesetautorisations.agpaylib

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.CheckBox
import android.widget.Checkable
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import fr.lorveto.agpaylib.editsubscription.infrastructure.AccountDisplayItem

import net.norvemex.mescomptes.R

class AccountAdapter(
    private val choices: List<AccountDisplayItem>
) : BaseAdapter() {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        ((convertView as AccountCell?) ?: AccountCell(parent.context)).apply { bindModel(choices[position]) }

    override fun getCount(): Int = choices.size

    override fun getItem(position: Int): AccountDisplayItem = choices[position]

    override fun getItemId(position: Int): Long = position.toLong()


    class AccountCell @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : ConstraintLayout(context, attrs, defStyleAttr), Checkable {

        init {
            // Inflating into this cell with attachToRoot true makes the layout's views its
            // children, which bindModel and the Checkable methods then find by id.
            inflateLayout()
        }

        fun bindModel(displayModel: AccountDisplayItem) {
            findViewById<TextView>(R.id.accountLabelTextView).text = displayModel.accountName
            findViewById<TextView>(R.id.accountNumberTextView).text = displayModel.iban
        }

        protected fun inflateLayout() {
            LayoutInflater.from(context).inflate(
                R.layout.cellview_mobileo_account,
                this, true
            )
        }

        /// Checkable implementation
        override fun isChecked(): Boolean = findViewById<CheckBox>(R.id.checkedTextView).isChecked

        override fun setChecked(checked: Boolean) {
            findViewById<CheckBox>(R.id.checkedTextView).isChecked = checked
        }

        override fun toggle() {
            findViewById<CheckBox>(R.id.checkedTextView).toggle()
        }

    }


}

/*
 * Renders one bank card: the bank name, then one child row per account summary line from the
 * display model. A click on the card is forwarded to the Listener with that model's bank id. The
 * holder can be rebound, because bind rebuilds the rows and the click handler each time.
 */
package fr.lorveto.aggregation.infrastructure.android.profile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import fr.lorveto.aggregation.IdResources
import fr.lorveto.aggregation.LayoutIds

class BankViewHolder private constructor(private val itemView: View, private val listener: Listener) {

    private var bankNameTextView: TextView = itemView.findViewById(IdResources.bankNameTextView)
    private var informationLayout: LinearLayout = itemView.findViewById(IdResources.informationLinearLayout)

    fun bind(displayModel: AggregationProfileDisplayModel): View {
        bankNameTextView.text = displayModel.bank

        // Rows from an earlier bind must be cleared first; otherwise rebinding the same holder
        // would stack old and new account rows.
        informationLayout.removeAllViews()
        displayModel.accounts.forEach {
            // Each line gets a freshly inflated AccountViewHolder, which is not kept once its row
            // is added.
            val accountView = AccountViewHolder.create(informationLayout).bind(it)
            informationLayout.addView(accountView)
        }

        // The click handler is replaced on every bind, so a click always reports the bank id of
        // the most recently bound model.
        itemView.setOnClickListener {
            listener.onBankSelected(displayModel.bankId)
        }

        return itemView
    }


    interface Listener {
        fun onBankSelected(bankId: String)
    }

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup, listener: Listener): BankViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(LayoutIds.bankItem, parent, false)
            return BankViewHolder(view, listener)
        }
    }
}

/*
 * Renders one selectable bank row. The companion inflates the cell layout and builds the holder.
 * The constructor looks up the label, logo, spur and root views once. bind then fills them from a
 * display model and wires a click on the root to the OnBankClickListener given at creation. The
 * layout id also serves the adapter as this row's view type.
 */
package fr.lorveto.aggregation.infrastructure.android.chooseBank

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import fr.lorveto.aggregation.IdResources
import fr.lorveto.aggregation.LayoutIds
import fr.lorveto.aggregation.infrastructure.android.chooseBank.displaymodel.AggregationBankDisplayModel

class BankCellViewHolder private constructor(itemView: View, listener: OnBankClickListener) : BankViewHolder(itemView) {

    private val labelView: TextView
    private val cellRoot: View
    private val logoView: ImageView
    private val spurView: ImageView
    private val listener: OnBankClickListener

    init {
        cellRoot = itemView.findViewById(IdResources.cellRoot)
        labelView = itemView.findViewById(IdResources.labelTextView)
        logoView = itemView.findViewById(IdResources.imageLogo)
        spurView = itemView.findViewById(IdResources.spurImageView)
        this.listener = listener
    }

    override fun bind(bank: AggregationBankDisplayModel) {
        labelView.text = bank.label
        // An icon id of 0 means no logo, so the image is hidden rather than keeping the logo of
        // the bank this recycled holder showed before.
        if (bank.iconResId != 0) {
            logoView.setImageResource(bank.iconResId)
            logoView.visibility = View.VISIBLE
        } else {
            logoView.visibility = View.GONE
        }
        spurView.visibility = if (bank.hasChilds) View.VISIBLE else View.GONE
        // The listener is set again on every bind so that a reused holder reports the bank it now
        // shows.
        cellRoot.setOnClickListener { listener.onBankClicked(bank) }
    }

    interface OnBankClickListener {
        fun onBankClicked(bank: AggregationBankDisplayModel)
    }

    companion object {
        val layoutId: Int
            get() = LayoutIds.bankCell

        fun create(parent: ViewGroup, onClickListener: OnBankClickListener): BankCellViewHolder {
            return BankCellViewHolder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false), onClickListener)
        }
    }
}

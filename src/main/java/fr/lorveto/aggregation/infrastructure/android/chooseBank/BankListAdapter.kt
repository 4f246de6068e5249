/*
 * Feeds a RecyclerView from a list of bank display models and picks, for each row, either a plain
 * text holder or a clickable cell holder. The view type is the holder's layout id, so
 * getItemViewType and onCreateViewHolder must agree on those two ids, and any other type throws.
 */
package fr.lorveto.aggregation.infrastructure.android.chooseBank

import android.text.TextUtils
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.aggregation.infrastructure.android.chooseBank.displaymodel.AggregationBankDisplayModel

class BankListAdapter constructor(private val onClickListener: BankCellViewHolder.OnBankClickListener) : RecyclerView.Adapter<BankViewHolder>() {

    private val banks: MutableList<AggregationBankDisplayModel>

    init {
        banks = ArrayList()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): BankViewHolder {
        if (viewType == TextBankViewHolder.layoutId)
            return TextBankViewHolder.create(viewGroup)
        if (viewType == BankCellViewHolder.layoutId)
            return BankCellViewHolder.create(viewGroup, onClickListener)
        throw IllegalArgumentException()
    }

    fun updateBanks(mostUsedBanks: List<AggregationBankDisplayModel>) {
        // The given list is copied into the adapter's own list, so changes to the caller's list
        // are not seen until the next call. notifyDataSetChanged then redraws every row.
        banks.clear()
        banks.addAll(mostUsedBanks)

        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {

        val bank = banks[position]
        // Entries without an id are plain text rows
        return if (TextUtils.isEmpty(bank.id)) TextBankViewHolder.layoutId else BankCellViewHolder.layoutId

    }

    override fun onBindViewHolder(aggregBankViewHolder: BankViewHolder, position: Int) {
        val aggregBank = banks[position]
        aggregBankViewHolder.bind(aggregBank)
    }

    override fun getItemCount(): Int {
        return banks.size
    }

}

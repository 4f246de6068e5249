/*
 * Feeds the list of deposits inside one date group. Each row is inflated from the same cell layout
 * and bound to the deposit at its index. Every row gets the single click listener passed in, so
 * clicks reach whoever created the adapter. The list is used as given, so its size sets the row
 * count.
 */
package net.norvemex.mescomptes.checkscan.deposit.history

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.android.common.checkscan.deposit.CheckDepositViewModel
import net.norvemex.mescomptes.R

class CheckScanDepositHistoryContentAdapter(private val deposits:
                                            List<CheckDepositViewModel>,
                                            private val onCheckScanDepositClickListener:
                                            CheckScanDepositHistoryContentViewHolder.
                                                OnCheckClickListener):
    RecyclerView.Adapter<CheckScanDepositHistoryContentViewHolder>(){

    /**
     * The second parameter is really the view type, and it is ignored because every row uses one
     * layout.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, position: Int):
            CheckScanDepositHistoryContentViewHolder {
            val view =
                LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.cell_check_scan_deposit_history_item,
                        viewGroup,false)
            // The listener is attached when the holder is created, not on each bind, so recycled
            // holders keep it.
            return CheckScanDepositHistoryContentViewHolder.create(
                view, onCheckScanDepositClickListener)
    }

    override fun onBindViewHolder(viewHolderScanScanScanScan: CheckScanDepositHistoryContentViewHolder,
                                  position: Int) {
        // The position always stays below getItemCount, so indexing the list is in range.
        viewHolderScanScanScanScan.bind(deposits[position])
    }

    override fun getItemCount() = deposits.size

}

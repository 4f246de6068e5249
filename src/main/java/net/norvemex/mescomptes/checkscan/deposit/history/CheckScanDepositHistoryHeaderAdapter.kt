/*
 * Feeds the outer history list, with one row per date group built from the
 * cell_check_scan_deposit_history_header layout. Each header holder is created with the shared
 * deposit click listener and one common view pool. The row count and the binding both come
 * straight from the given list of header models.
 */
package net.norvemex.mescomptes.checkscan.deposit.history

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.android.common.checkscan.deposit.CheckDepositHeaderViewModel
import net.norvemex.mescomptes.R

class CheckScanDepositHistoryHeaderAdapter(private val viewModels: List<CheckDepositHeaderViewModel>,
                                           private val onCheckScanDepositClickListener: CheckScanDepositHistoryContentViewHolder.OnCheckClickListener
                                           ): RecyclerView.Adapter<CheckScanDepositHistoryHeaderViewHolder>() {
    /**
     * One pool per adapter, handed to every header holder it creates, so nested lists can draw on
     * the same recycled rows.
     */
    private val recycledViewPool = RecyclerView.RecycledViewPool()

    override fun onCreateViewHolder(viewGroup: ViewGroup, position: Int): CheckScanDepositHistoryHeaderViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.cell_check_scan_deposit_history_header, viewGroup, false)
        return CheckScanDepositHistoryHeaderViewHolder.create(view, onCheckScanDepositClickListener, recycledViewPool)
    }

    /**
     * The header model at this index is bound into the reused holder.
     */
    override fun onBindViewHolder(viewHolderScanScanScanScan: CheckScanDepositHistoryHeaderViewHolder, position: Int) {
        viewHolderScanScanScanScan.bind(viewModels[position])
    }

    override fun getItemCount() = viewModels.size

}

/*
 * Lists the accounts eligible for a check scan in a RecyclerView. Each row holder is built with
 * the same selection listener and bound to the view model at its position. The list is fixed when
 * the adapter is constructed and has no update method.
 */
package net.norvemex.mescomptes.checkscan.choseaccount.eligibleaccounts

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.android.common.checkscan.chooseacccount.CheckScanEligibleAccountViewModel

internal class CheckScanEligibleAccountsAdapter(
    private val accountViewModels: List<CheckScanEligibleAccountViewModel>,
    private val onCheckAccountClickListener: CheckScanEligibleAccountViewHolder.AccountSelectionListener)
    : RecyclerView.Adapter<CheckScanEligibleAccountViewHolder>() {

    /**
     * Every holder shares the one listener, so a tap on any row reaches the same callback.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CheckScanEligibleAccountViewHolder {
        return CheckScanEligibleAccountViewHolder.create(parent, onCheckAccountClickListener)
    }

    override fun onBindViewHolder(holder: CheckScanEligibleAccountViewHolder, position: Int) {
        holder.bind(accountViewModels[position])
    }

    override fun getItemCount(): Int {
        return accountViewModels.size
    }
}

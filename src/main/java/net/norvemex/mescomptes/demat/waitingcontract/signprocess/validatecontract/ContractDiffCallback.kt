/*
 * Compares acceptance checkbox models for DiffUtil.
 */
package net.norvemex.mescomptes.demat.waitingcontract.signprocess.validatecontract

import android.annotation.SuppressLint

import androidx.recyclerview.widget.DiffUtil

import fr.lorveto.econsentement.validatecontract.infrastructure.AcceptanceCheckBoxViewModel

class ContractDiffCallback: DiffUtil.ItemCallback<AcceptanceCheckBoxViewModel>() {

    /**
     * Identity uses equals, so any field change, checked included, makes the rows separate items
     * rather than a content change.
     */
    override fun areItemsTheSame(oldItem: AcceptanceCheckBoxViewModel, newItem: AcceptanceCheckBoxViewModel): Boolean {
        return oldItem == newItem
    }

    /**
     * Suppresses lint's warning about equals-based content comparison.
     */
    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: AcceptanceCheckBoxViewModel, newItem: AcceptanceCheckBoxViewModel): Boolean {
        return oldItem == newItem
    }

}

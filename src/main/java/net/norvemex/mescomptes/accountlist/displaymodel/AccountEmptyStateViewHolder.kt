/*
 * Shows an empty-state cell and passes button taps to a callback supplied by the caller. create
 * inflates the binding without attaching it to the parent. bind then fills the label and button
 * from a model.
 */
package net.norvemex.mescomptes.accountlist.displaymodel

import android.view.LayoutInflater
import android.view.ViewGroup
import net.norvemex.mescomptes.databinding.EmptyStateCellBinding

class AccountEmptyStateViewHolder(
    private val binding: EmptyStateCellBinding,
    private val emptyStateListener: (AccountEmptyStateDisplayModel) -> Unit
) :
    AccountListBaseViewHolder(binding.root) {
    override fun bind(displayModel: AccountListCellModel) {
        // The cast is unchecked, so any other AccountListCellModel passed to bind throws
        // ClassCastException.
        val accountEmptyStateModel =
            displayModel as AccountEmptyStateDisplayModel

        binding.emptyStateLabel.text = accountEmptyStateModel.emptyStateLabelText
        binding.emptyStateBtn.text = accountEmptyStateModel.emptyStateBtnText
        // Setting the click listener again replaces the old one, so a reused holder reports its
        // current model on tap.
        binding.emptyStateBtn.setOnClickListener {
            emptyStateListener(accountEmptyStateModel)
        }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            listener: (AccountEmptyStateDisplayModel) -> Unit
        ): AccountEmptyStateViewHolder {
            return AccountEmptyStateViewHolder(
                EmptyStateCellBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                ), listener
            )
        }
    }

}

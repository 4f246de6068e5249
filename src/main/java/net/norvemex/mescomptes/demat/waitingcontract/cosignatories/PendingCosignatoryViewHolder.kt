/*
 * Wraps one pending-cosignatory row binding: create inflates the row, bind writes the full name.
 */
package net.norvemex.mescomptes.demat.waitingcontract.cosignatories

import android.view.LayoutInflater
import android.view.ViewGroup
import fr.lorveto.android.common.demat.viewmodel.PendingCosignatoryViewModel
import net.norvemex.mescomptes.databinding.CellWaitingContractPendingBinding

class PendingCosignatoryViewHolder(
	val binding: CellWaitingContractPendingBinding
) {

	/**
	 * apply returns this holder, allowing create(parent).bind(model) chains.
	 */
	fun bind(pendingCosignatoryViewModel: PendingCosignatoryViewModel) = apply {
		binding.fullNameTextView.text = pendingCosignatoryViewModel.fullName
	}

	companion object Factory {
		fun create(parent: ViewGroup): PendingCosignatoryViewHolder {
			// The parent only supplies the context; the row is not attached, so the caller must
			// add binding.root itself.
			val binding = CellWaitingContractPendingBinding.inflate(LayoutInflater.from(parent.context))

			return PendingCosignatoryViewHolder(binding)
		}
	}

}

/*
 * Wraps one signed-cosignatory row binding: create inflates the row, bind writes the full name and
 * signature date.
 */
package net.norvemex.mescomptes.demat.waitingcontract.cosignatories

import android.view.LayoutInflater
import android.view.ViewGroup
import fr.lorveto.android.common.demat.viewmodel.SignedCosignatoryViewModel
import net.norvemex.mescomptes.databinding.CellWaitingContractSignedBinding

class SignedCosignatoryViewHolder(
	val binding: CellWaitingContractSignedBinding
) {

	/**
	 * apply returns this holder, allowing create(parent).bind(model) chains.
	 */
	fun bind(signedCosignatoryViewModel: SignedCosignatoryViewModel) = apply {
		binding.fullNameTextView.text = signedCosignatoryViewModel.fullName
		binding.signatureDateTextView.text = signedCosignatoryViewModel.signatureDate
	}

	companion object Factory {
		fun create(parent: ViewGroup): SignedCosignatoryViewHolder {
			// The parent only supplies the context; the row is not attached, so the caller must
			// add binding.root itself.
			val binding = CellWaitingContractSignedBinding.inflate(LayoutInflater.from(parent.context))

			return SignedCosignatoryViewHolder(binding)
		}
	}
}

/*
 * Builds and fills one list cell for a cosignatory who has already signed. create inflates the
 * cell's binding, and bind writes the full name and signature date into its two text views.
 * Because bind returns the holder, the activity can chain both calls and then add binding.root to
 * its list.
 */
package net.norvemex.mescomptes.demat.waitingcontract.signprocess.cosignatories

import android.view.LayoutInflater
import android.view.ViewGroup
import fr.lorveto.econsentement.cosignatories.infrastructure.SignProcessSignedCosignatoryViewModel
import net.norvemex.mescomptes.databinding.EconsentementV2SignProcessSignedCosignatoriesCellBinding

/**
 * The ViewHolder for a signed cosignatory of the sign process.
 */
class SignedCosignatoryViewHolder(val binding: EconsentementV2SignProcessSignedCosignatoriesCellBinding) {

    /**
     * Both values are shown as given by the view model, with no formatting here, and the holder is
     * returned for chaining.
     */
    fun bind(signedCosignatoryViewModel: SignProcessSignedCosignatoryViewModel): SignedCosignatoryViewHolder {
        binding.fullNameTextView.text = signedCosignatoryViewModel.fullName
        binding.signatureDateTextView.text = signedCosignatoryViewModel.signatureDate
        return this
    }

    companion object {

        fun create(parent: ViewGroup): SignedCosignatoryViewHolder {
            // Only the parent's context is used, so the cell is left unattached for the caller to
            // add.
            val binding = EconsentementV2SignProcessSignedCosignatoriesCellBinding.inflate(LayoutInflater.from(parent.context))
            return SignedCosignatoryViewHolder(binding)
        }
    }
}

/*
 * Builds and fills one list cell for a cosignatory who has not signed yet. create inflates the
 * cell's binding and bind copies the full name into it. Because bind returns the holder, the two
 * calls can be chained before the root view is added to a list.
 */
package net.norvemex.mescomptes.demat.waitingcontract.signprocess.cosignatories

import android.view.LayoutInflater
import android.view.ViewGroup
import fr.lorveto.econsentement.cosignatories.infrastructure.SignProcessPendingCosignatoryViewModel
import net.norvemex.mescomptes.databinding.PendingCosignatoryCellBinding

/**
 * The ViewHolder for a pending cosignatory of the sign process.
 */
class PendingCosignatoryViewHolder(val binding: PendingCosignatoryCellBinding) {

    /**
     * Sets only the name text and returns this, so a caller can create, bind and take binding.root
     * in one expression.
     */
    fun bind(pendingCosignatoryViewModel: SignProcessPendingCosignatoryViewModel): PendingCosignatoryViewHolder {
        binding.fullNameText.text = pendingCosignatoryViewModel.fullName
        return this
    }

    companion object {

        fun create(parent: ViewGroup): PendingCosignatoryViewHolder {
            // The parent supplies only the context: the cell comes back unattached, and the caller
            // must add it with addView.
            val binding = PendingCosignatoryCellBinding.inflate(LayoutInflater.from(parent.context))
            return PendingCosignatoryViewHolder(binding)
        }
    }
}

/*
 * Renders a read-only attachment row with the file name and a rounded thumbnail loaded by Picasso,
 * and no click handling. The private constructor leaves create as the only way to build one, so
 * every instance gets a binding inflated against its parent.
 */
package net.norvemex.mescomptes.smartcontestation.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import fr.lorveto.smartcontestation.attachment.infrastructure.AttachmentViewModel
import jp.wasabeef.picasso.transformations.RoundedCornersTransformation
import net.norvemex.mescomptes.databinding.CellviewSmartContestationSummaryAttachmentBinding

class AttachmentPreviewViewHolder private constructor(
    val binding: CellviewSmartContestationSummaryAttachmentBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(viewModel: AttachmentViewModel) {
        binding.fileNameTextView.text = viewModel.name
        // Same image request as the editable attachment cell, with the RoundedCornersTransformation(5, 5).
        Picasso.get().load(viewModel.file)
            .transform(RoundedCornersTransformation(5, 5))
            .into(binding.imageIconFile)

    }

    companion object {

        const val PADDING = 8

        fun create(parent: ViewGroup): AttachmentPreviewViewHolder {
            // attachToParent is false because RecyclerView attaches the row itself. Passing parent
            // still lets the root's layout params be resolved.
            val binding = CellviewSmartContestationSummaryAttachmentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return AttachmentPreviewViewHolder(binding)
        }

    }


}

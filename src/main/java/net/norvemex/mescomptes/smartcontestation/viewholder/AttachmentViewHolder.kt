/*
 * Renders an editable attachment row. It shows the name and rounded thumbnail as the preview cell
 * does, plus a view button and a delete button that report the attachment's idAttachment through
 * two callbacks supplied at creation.
 */
package net.norvemex.mescomptes.smartcontestation.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import fr.lorveto.smartcontestation.attachment.infrastructure.AttachmentViewModel
import jp.wasabeef.picasso.transformations.RoundedCornersTransformation
import net.norvemex.mescomptes.databinding.AttachmentCellBinding

class AttachmentViewHolder(
    val binding: AttachmentCellBinding,
    val onAttachmentSelected: (String) -> Unit,
    val onAttachmentDeleted: (String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(viewModel: AttachmentViewModel) {
        binding.fileNameTextView.text = viewModel.name
        Picasso.get().load(viewModel.file).transform(RoundedCornersTransformation(5, 5)).into(binding.imageIconFile)
        // Both listeners are replaced on each bind, so a recycled row reports the id of the
        // attachment it currently shows, not an earlier one.
        binding.watchAttachmentButton.setOnClickListener {
            onAttachmentSelected.invoke(viewModel.idAttachment)
        }
        binding.deleteAttachmentButton.setOnClickListener {
            onAttachmentDeleted.invoke(viewModel.idAttachment)
        }
    }

    companion object {

        const val PADDING = 8

        fun create(
            parent: ViewGroup,
            selectCard: (String) -> Unit,
            deleteCard: (String) -> Unit
        ): AttachmentViewHolder {
            val binding = AttachmentCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // The two callbacks are matched by position: selectCard becomes onAttachmentSelected
            // and deleteCard becomes onAttachmentDeleted.
            return AttachmentViewHolder(binding, selectCard, deleteCard)
        }
    }

}

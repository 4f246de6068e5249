/*
 * Binds a fixed list of attachment display models to RecyclerView rows. Each row shows the label,
 * a status text and indicator tinted with the model's status colour, an optional acquisition date
 * and one set of action buttons. The model's flags choose the button set. Each button click hands
 * the model at that row's position to the callback supplied for that action, so the adapter only
 * displays and routes. The list is set once in the constructor, and no method here replaces it.
 */
package net.norvemex.mescomptes.demat.edoc.documentbytype

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.edoc.infrastructure.android.uploadattachment.AttachmentDisplayModel
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.databinding.CellviewUploadedFileBinding

class AttachmentAdapter(
    private val context: Context,
    private val attachmentDisplayModel: List<AttachmentDisplayModel>,
    private val onReplaceButtonClickListener : (AttachmentDisplayModel) -> Unit,
    private val onDisplayRejectReasonClickListener: (AttachmentDisplayModel) -> Unit,
    private val onOpenFilePreviewButtonClickListener: (AttachmentDisplayModel) -> Unit,
    private val onDeleteAttachmentButtonClickListener: (AttachmentDisplayModel) -> Unit
) :
    RecyclerView.Adapter<AttachmentAdapter.AttachmentViewHolder>() {

    /**
     * Keeps direct references to the row's views so binding does not look them up again for every
     * recycled row.
     */
    class AttachmentViewHolder(binding: CellviewUploadedFileBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val fileNameTextView = binding.fileNameTextView
        val statusFileTextView = binding.statusFileTextView
        val statusIndicatorView = binding.statusIndicatorView
        val acquisitionDateTextView = binding.acquisitionDateTextView
        val replaceFileButton = binding.replaceFileButton
        val displayRejectReasonButton = binding.displayRejectReasonButton
        val deleteAttachmentButton = binding.deleteAttachmentButton
        val openFilePreviewButton = binding.openFilePreviewButton
    }

    override fun getItemCount(): Int = attachmentDisplayModel.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttachmentViewHolder {
        // Inflated against the parent without attaching, so the row keeps the layout params of
        // its root layout and the RecyclerView attaches it itself.
        val binding = CellviewUploadedFileBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AttachmentViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AttachmentViewHolder, position: Int) {
        holder.fileNameTextView.text = attachmentDisplayModel[position].label
        holder.statusFileTextView.text = attachmentDisplayModel[position].status
        // colorStatus is a colour resource id, resolved through the context. The same colour is
        // applied to the status text and to the indicator's colour filter.
        holder.statusFileTextView.setTextColor(
            ContextCompat.getColor(
                context,
                attachmentDisplayModel[position].colorStatus
            )
        )
        holder.statusIndicatorView.setColorFilter(
            ContextCompat.getColor(
                context,
                attachmentDisplayModel[position].colorStatus
            )
        )
        // Rows are recycled, so the else branch must set GONE. Without it, a holder that last
        // showed a dated attachment would keep showing the old date.
        if (attachmentDisplayModel[position].showAcquisitionDate) {
            holder.acquisitionDateTextView.visibility = View.VISIBLE
            holder.acquisitionDateTextView.text =
                context.getString(
                    R.string.edoc_acquisition_date,
                    attachmentDisplayModel[position].acquisitionDate
                )
        } else {
            holder.acquisitionDateTextView.visibility = View.GONE
        }
        bindStatusVisibility(position, holder)
    }


    /**
     * The flags are checked in priority order and only the first true one applies. For example, a
     * model with both showRejectionReasonButton and showDeleteFileButton true gets the replace and
     * reject-reason buttons and no delete button. Every branch sets all four visibilities, so
     * nothing from a recycled row's previous binding stays on screen.
     */
    private fun bindStatusVisibility(
        position: Int,
        holder: AttachmentViewHolder
    ) {
        if (attachmentDisplayModel[position].showRejectionReasonButton) {
            holder.replaceFileButton.visibility = View.VISIBLE
            holder.displayRejectReasonButton.visibility = View.VISIBLE
            holder.deleteAttachmentButton.visibility = View.GONE
            holder.openFilePreviewButton.visibility = View.GONE
            bindReplaceClick(position, holder)
            bindDisplayRejectReasonClick(position, holder)
        } else if (attachmentDisplayModel[position].showReplaceFileButton) {
            holder.replaceFileButton.visibility = View.VISIBLE
            holder.displayRejectReasonButton.visibility = View.GONE
            holder.deleteAttachmentButton.visibility = View.GONE
            holder.openFilePreviewButton.visibility = View.GONE
            bindReplaceClick(position, holder)
        } else if (attachmentDisplayModel[position].showDeleteFileButton) {
            // The delete state also exposes the preview button, and both get click handlers.
            holder.deleteAttachmentButton.visibility = View.VISIBLE
            holder.openFilePreviewButton.visibility = View.VISIBLE
            holder.replaceFileButton.visibility = View.GONE
            holder.displayRejectReasonButton.visibility = View.GONE
            bindDeleteClick(position, holder)
            bindOpenFilePreviewClick(holder, position)
        } else {
            holder.replaceFileButton.visibility = View.GONE
            holder.displayRejectReasonButton.visibility = View.GONE
            holder.deleteAttachmentButton.visibility = View.GONE
            holder.openFilePreviewButton.visibility = View.GONE
        }
    }

    private fun bindDisplayRejectReasonClick(
        position: Int,
        holder: AttachmentViewHolder
    ) {
        // The lambda captures the bound position and reads the list only when clicked. It
        // therefore passes the element at that index, which is the bound model as long as the list
        // keeps its order.
        holder.displayRejectReasonButton.setOnClickListener { onDisplayRejectReasonClickListener(attachmentDisplayModel[position]) }
    }

    private fun bindDeleteClick(
        position: Int,
        holder: AttachmentViewHolder
    ) {
        holder.deleteAttachmentButton.setOnClickListener { onDeleteAttachmentButtonClickListener(attachmentDisplayModel[position]) }
    }

    private fun bindOpenFilePreviewClick(
        holder: AttachmentViewHolder,
        position: Int
    ) {
        holder.openFilePreviewButton.setOnClickListener { onOpenFilePreviewButtonClickListener(attachmentDisplayModel[position]) }
    }

    private fun bindReplaceClick(
        position: Int,
        holder: AttachmentViewHolder
    ) {
        holder.replaceFileButton.setOnClickListener { onReplaceButtonClickListener(attachmentDisplayModel[position]) }
    }
}

/*
 * Shows a read-only list of attachment previews: holders are built without callbacks, and
 * setAttachments is the only way to change the list that binding reads by position.
 */
package net.norvemex.mescomptes.smartcontestation.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.smartcontestation.attachment.infrastructure.AttachmentViewModel
import net.norvemex.mescomptes.smartcontestation.viewholder.AttachmentPreviewViewHolder

class AttachmentListAdapter : RecyclerView.Adapter<AttachmentPreviewViewHolder>() {

    private val attachments = mutableListOf<AttachmentViewModel>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttachmentPreviewViewHolder {
        return AttachmentPreviewViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: AttachmentPreviewViewHolder, position: Int) {
        val item = attachments[position]
        holder.bind(item)
    }

    override fun getItemCount() = attachments.size

    /**
     * Replaces the whole list and redraws every row, so an empty list clears the view.
     */
    fun setAttachments(newAttachments: List<AttachmentViewModel>) {
        attachments.clear()
        attachments.addAll(newAttachments)
        notifyDataSetChanged()
    }
}

/*
 * Shows a list of inquiry view models as clickable cards in a RecyclerView. submitInquiries
 * replaces the whole backing list and redraws every row. onBindViewHolder passes the item at each
 * position to InquiryViewHolder.bind, which fills the card's text fields and sends the inquiry id
 * to the adapter's onClick callback when the card is tapped.
 */
package net.norvemex.mescomptes.gedeo.inquiry

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fr.valtalia.gedeo.inquiry.infrastructure.InquiryViewModel
import fr.lorveto.shared.capitalize
import net.norvemex.mescomptes.databinding.GedeoInquiryCardBinding

class InquiriesAdapter(val onClick: (inquiryId: String) -> Unit) :
    RecyclerView.Adapter<InquiriesAdapter.InquiryViewHolder>() {

    private val inquiries: MutableList<InquiryViewModel> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InquiryViewHolder {
        val binding = GedeoInquiryCardBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return InquiryViewHolder(
            onClick,
            binding
        )
    }

    /**
     * The items are copied into the adapter's own list, so later changes to the caller's list are
     * not shown until the next call.
     */
    fun submitInquiries(inquiries: List<InquiryViewModel>) {
        this.inquiries.clear()
        this.inquiries.addAll(inquiries)

        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: InquiryViewHolder, position: Int) {
        holder.bind(inquiries[position])
    }

    override fun getItemCount(): Int = inquiries.size

    class InquiryViewHolder(
        val onClick: (inquiryId: String) -> Unit,
        val binding: GedeoInquiryCardBinding
    ) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(vm: InquiryViewModel) {
            binding.reason.text = vm.reason
            // When ceTimeline is non-null, it goes through capitalize and is put before the status
            // with " : " between them; otherwise only the status is shown.
            binding.status.text = vm.ceTimeline?.let {
                "${it.capitalize()} : ${vm.status}"
            } ?: vm.status
            binding.referenceNumber.text = vm.reference
            binding.creationDateValue.text = vm.creationDate
            binding.root.setOnClickListener {
                onClick(vm.id)
            }
        }
    }
}

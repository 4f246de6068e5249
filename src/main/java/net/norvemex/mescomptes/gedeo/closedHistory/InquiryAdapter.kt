/*
 * Feeds a RecyclerView with closed-inquiry cards. The adapter keeps its own list, which
 * replaceInquiries replaces as a whole. Each card forwards its inquiry id to the click callback
 * given at construction.
 */
package net.norvemex.mescomptes.gedeo.closedHistory

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import fr.valtalia.gedeo.inquiry.infrastructure.InquiryViewModel

import net.norvemex.mescomptes.databinding.GedeoClosedInquiryCardBinding

/* Copie de la liste de demandes reçues */
class InquiryAdapter(private val onClickAction: (String) -> Unit) : RecyclerView.Adapter<InquiryAdapter.InquiryViewHolder>() {

    /**
     * Private copy; replaceInquiries copies the elements, so later changes to the caller's list do
     * not reach the adapter.
     */
    private val inquiries = mutableListOf<InquiryViewModel>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InquiryViewHolder {
        val binding = GedeoClosedInquiryCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return InquiryViewHolder(onClickAction, binding)
    }

    fun replaceInquiries(inquiries: List<InquiryViewModel>){
        this.inquiries.clear()
        this.inquiries.addAll(inquiries)
        // Redraws every row, with no item diffing or animations.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: InquiryViewHolder, position: Int) {
        holder.bindInquiry(inquiries[position])
    }

    override fun getItemCount(): Int = inquiries.size

    /**
     * Each holder keeps the shared click callback for the card it binds.
     */
    class InquiryViewHolder(private val action: (String) -> Unit, private val binding: GedeoClosedInquiryCardBinding) : RecyclerView.ViewHolder(binding.root){

        fun bindInquiry(vm: InquiryViewModel){
            binding.requestReason.setText(vm.reason)
            binding.requestReferenceNumber.setText(vm.reference)
            binding.deadlineTreatmentValue.setText(vm.deadlineTreatment)
            // The listener is reset on every bind, so a recycled card reports the id of the
            // inquiry it now shows.
            binding.root.setOnClickListener { action(vm.id) }
        }
    }
}

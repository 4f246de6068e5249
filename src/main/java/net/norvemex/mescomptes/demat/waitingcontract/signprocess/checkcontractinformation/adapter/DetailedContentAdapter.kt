/*
 * Shows the content and details pairs of one detailed item as a nested list, with one cell per
 * entry. The list is fixed at construction, so CheckContractInformationAdapter builds a new
 * instance on each bind instead of updating an old one.
 */
package net.norvemex.mescomptes.demat.waitingcontract.signprocess.checkcontractinformation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.android.common.base.recyclerview.BindingViewHolder
import fr.lorveto.econsentement.checkcontractinformation.infrastructure.InformationItem
import net.norvemex.mescomptes.databinding.CheckContractInformationDetailedContentCellBinding

class DetailedContentAdapter(private val contentWithDetails: List<InformationItem.DetailedList.ContentWithDetails>) :
    RecyclerView.Adapter<DetailedContentAdapter.DetailedContentViewHolder>() {
    /**
     * Both text fields are written from the same entry on every bind, so a recycled cell never
     * shows details left over from another position.
     */
    override fun onBindViewHolder(holder: DetailedContentViewHolder, position: Int) {
        with(holder.binding as CheckContractInformationDetailedContentCellBinding) {
            valueTextView.text = contentWithDetails[position].content
            detailsTextView.text = contentWithDetails[position].details
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DetailedContentViewHolder =
        DetailedContentViewHolder(
            CheckContractInformationDetailedContentCellBinding.inflate(LayoutInflater.from(parent.context))
        )

    override fun getItemCount(): Int = contentWithDetails.size

    /**
     * This holder only fixes the binding type; the cast in onBindViewHolder relies on
     * onCreateViewHolder always inflating this binding.
     */
    class DetailedContentViewHolder(binding: CheckContractInformationDetailedContentCellBinding) :
        BindingViewHolder(binding)
}

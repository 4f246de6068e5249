/*
 * Shows pairs of a label and a ProfessionalActivityType, leaving layout and clicks to
 * ProfessionalSituationViewHolder. items is a public var, so a new list only appears after the
 * adapter is notified.
 */
package net.norvemex.mescomptes.gedeo.oneprev.fragment.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.oneprev.oneprevsolution.customerinformation.presentation.professionalsituation.ProfessionalActivityType

class ProfessionalSituationAdapter(
        var items: List<Pair<String, ProfessionalActivityType>>,
        private val onClick: (Pair<String, ProfessionalActivityType>) -> Unit
) : RecyclerView.Adapter<ProfessionalSituationViewHolder>() {

    override fun onBindViewHolder(holder: ProfessionalSituationViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int)= ProfessionalSituationViewHolder.create(parent, onClick)

    override fun getItemCount(): Int = items.size
}

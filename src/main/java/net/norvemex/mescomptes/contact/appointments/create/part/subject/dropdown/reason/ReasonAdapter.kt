/*
 * Shows a list of reason strings as dropdown rows, each built by ReasonViewHolder and wired to one
 * shared click callback that receives the tapped reason's text.
 */
package net.norvemex.mescomptes.contact.appointments.create.part.subject.dropdown.reason

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class ReasonAdapter(
    private val context: Context,
    private var reasons: List<String>,
    private val onClick: (String) -> Unit
) :
    RecyclerView.Adapter<ReasonViewHolder>() {

    override fun onBindViewHolder(holder: ReasonViewHolder, position: Int) {
        // The list is indexed directly, so the position must stay below getItemCount.
        holder.bindReason(reasons[position])
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ReasonViewHolder.create(parent, onClick)

    override fun getItemCount() =
        reasons.size

}

/*
 * Common base that lets the adapter hold every field row under one type and bind it with a field
 * and its adapter position.
 */
package net.norvemex.mescomptes.beneficiary.international.information.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import fr.lorveto.beneficiaries.international.information.common.infrastruture.FormField

abstract class InformationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(information: FormField, position: Int)
}

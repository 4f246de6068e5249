/*
 * Base class for form-field view holders in a RecyclerView; each subclass binds one FormField at
 * its adapter position.
 */
package net.norvemex.mescomptes.beneficiary.modification.prepare.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import fr.lorveto.beneficiaries.modification.infrastructure.prepare.FormField

abstract class BeneficiaryFieldViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(formField: FormField, position: Int)
}

/*
 * Marks a row with a title and nested list, so EssentialInformationsAdapter picks its binding
 * path.
 */
package net.norvemex.mescomptes.demat.waitingcontract.essential

import fr.lorveto.android.common.base.recyclerview.BindingViewHolder
import net.norvemex.mescomptes.databinding.CellEssentialInformationDetailedBinding

class DetailedListViewHolder(binding: CellEssentialInformationDetailedBinding) :
    BindingViewHolder(binding)

package net.norvemex.mescomptes.demat.waitingcontract.essential

import fr.lorveto.android.common.base.recyclerview.BindingViewHolder
import net.norvemex.mescomptes.databinding.CellEssentialInformationBinding

/**
 * Holds a title-and-value row; EssentialInformationsAdapter casts its binding back to fill it.
 */
class SimpleViewHolder(binding: CellEssentialInformationBinding) : BindingViewHolder(binding)

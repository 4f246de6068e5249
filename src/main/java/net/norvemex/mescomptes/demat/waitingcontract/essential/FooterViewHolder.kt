package net.norvemex.mescomptes.demat.waitingcontract.essential

import fr.lorveto.android.common.base.recyclerview.BindingViewHolder
import net.norvemex.mescomptes.databinding.CellEssentialInformationsFooterBinding

/**
 * Holds the inflated footer cell, with cancel and continue buttons, for
 * EssentialInformationsAdapter.
 */
class FooterViewHolder(binding: CellEssentialInformationsFooterBinding) :
    BindingViewHolder(binding)

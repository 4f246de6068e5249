/*
 * Holder for the detailed cell, which CheckContractInformationAdapter creates for view type 1 and
 * then fills with a nested list.
 */
package net.norvemex.mescomptes.demat.waitingcontract.signprocess.checkcontractinformation.adapter

import fr.lorveto.android.common.base.recyclerview.BindingViewHolder
import net.norvemex.mescomptes.databinding.EconsentDetailedCellBinding

class DetailedViewHolder(binding: EconsentDetailedCellBinding) : BindingViewHolder(binding)

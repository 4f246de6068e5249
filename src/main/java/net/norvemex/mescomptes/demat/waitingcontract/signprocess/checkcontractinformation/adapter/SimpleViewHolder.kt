/*
 * Holder for the title and value cell, which CheckContractInformationAdapter creates for view type
 * 0 and binds from simple items.
 */
package net.norvemex.mescomptes.demat.waitingcontract.signprocess.checkcontractinformation.adapter

import fr.lorveto.android.common.base.recyclerview.BindingViewHolder
import net.norvemex.mescomptes.databinding.ContractInformationCellBinding

class SimpleViewHolder(binding: ContractInformationCellBinding) : BindingViewHolder(binding)

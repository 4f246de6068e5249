/*
 * Holder for the synthesis cell, created for view type 2, whose underlined text calls the
 * adapter's synthesis callback when tapped.
 */
package net.norvemex.mescomptes.demat.waitingcontract.signprocess.checkcontractinformation.adapter

import fr.lorveto.android.common.base.recyclerview.BindingViewHolder
import net.norvemex.mescomptes.databinding.ContractInformationSynthesisCellBinding

class SynthesisViewHolder(binding: ContractInformationSynthesisCellBinding) : BindingViewHolder(binding)

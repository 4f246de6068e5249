/*
 * Holds a single ValidateContractView, exposed as the read-only public view property.
 */
package fr.lorveto.econsentement.validatecontract

import fr.lorveto.econsentement.validatecontract.infrastructure.ValidateContractView

class ContractViewHolder(val view: ValidateContractView)

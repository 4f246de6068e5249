/*
 * Holds a single ContractDocumentView, exposed as the read-only public view property.
 */
package fr.lorveto.econsentement.validatecontract

import fr.lorveto.econsentement.validatecontract.infrastructure.ContractDocumentView

class ContractActionViewHolder(val view: ContractDocumentView)

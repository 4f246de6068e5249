/*
 * Holds a CancelContractView in a read-only property and nothing else.
 */
package fr.lorveto.econsentement.cancelcontract

import fr.lorveto.econsentement.cancelcontract.infrastructure.CancelContractView

class CancelContractViewHolder(val view: CancelContractView)

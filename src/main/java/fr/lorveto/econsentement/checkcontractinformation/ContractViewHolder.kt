/*
 * Wraps a CheckContractInformationView in an immutable property without adding behaviour.
 */
package fr.lorveto.econsentement.checkcontractinformation

import fr.lorveto.econsentement.checkcontractinformation.infrastructure.CheckContractInformationView

class CheckContractInformationViewHolder(val view: CheckContractInformationView)

/*
 * Network exception thrown when updating the cached beneficiary list fails.
 */
package fr.lorveto.transfer.shared.settingstransfer.international

import fr.lorveto.shared.network.exception.BnpNetworkException

class AdhesionRmctInternationalException(message: String?) : BnpNetworkException(message)

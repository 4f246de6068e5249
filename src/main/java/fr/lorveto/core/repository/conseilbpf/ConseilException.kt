/*
 * Network exception for Recommendation entry failures, taking a nullable message.
 */
package fr.lorveto.core.repository.conseilbpf

import fr.lorveto.shared.network.exception.BnpNetworkException

class ConseilException(message: String?) : BnpNetworkException(message)

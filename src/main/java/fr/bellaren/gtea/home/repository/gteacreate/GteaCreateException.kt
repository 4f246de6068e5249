/*
 * Exception used when a creation reply yields no event id.
 */
package fr.bellaren.gtea.home.repository.gteacreate

import fr.lorveto.shared.network.exception.BnpNetworkException

class GteaCreateException : BnpNetworkException()

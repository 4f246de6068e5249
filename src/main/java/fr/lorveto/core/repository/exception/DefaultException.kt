/*
 * A BnpNetworkException subtype that adds no state and uses the parent's no-argument constructor.
 */
package fr.lorveto.core.repository.exception

import fr.lorveto.shared.network.exception.BnpNetworkException

class DefaultException
    : BnpNetworkException()

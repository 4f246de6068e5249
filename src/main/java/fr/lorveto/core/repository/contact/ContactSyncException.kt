/*
 * Network exception with no message or cause, subclassing BnpNetworkException.
 */
package fr.lorveto.core.repository.contact

import fr.lorveto.shared.network.exception.BnpNetworkException

class ContactSyncException : BnpNetworkException()

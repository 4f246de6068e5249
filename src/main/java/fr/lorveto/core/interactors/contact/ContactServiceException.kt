/*
 * Contact exception without cause or fields, built from the no-argument base constructor.
 */
package fr.lorveto.core.interactors.contact

import fr.lorveto.shared.network.exception.BnpNetworkException

class ContactServiceException : BnpNetworkException()

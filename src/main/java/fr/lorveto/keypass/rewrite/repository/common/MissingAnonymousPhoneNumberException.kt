/*
 * Declares a BnpNetworkException subclass that adds no state or behaviour.
 */
package fr.lorveto.keypass.rewrite.repository.common

import fr.lorveto.shared.network.exception.BnpNetworkException

internal class MissingAnonymousPhoneNumberException : BnpNetworkException()

/*
 * Password failure exception built on BnpNetworkException, carrying no code or arguments.
 */
package fr.lorveto.core.interactors

import fr.lorveto.shared.network.exception.BnpNetworkException

class PasswordFailureError : BnpNetworkException()

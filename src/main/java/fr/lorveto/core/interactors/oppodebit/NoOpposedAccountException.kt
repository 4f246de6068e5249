/*
 * Network exception raised when no account is available to select.
 */
package fr.lorveto.core.interactors.oppodebit

import fr.lorveto.shared.network.exception.BnpNetworkException

class NoOpposedAccountException : BnpNetworkException()

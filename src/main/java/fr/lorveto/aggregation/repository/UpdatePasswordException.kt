/*
 * Subclass of BnpNetworkException, so catching the parent also catches password-update failures.
 */
package fr.lorveto.aggregation.repository

import fr.lorveto.shared.network.exception.BnpNetworkException

class UpdatePasswordException : BnpNetworkException()

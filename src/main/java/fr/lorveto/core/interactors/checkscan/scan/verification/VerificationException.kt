/*
 * Open verification failure that hands the wrapped throwable to its base.
 */
package fr.lorveto.core.interactors.checkscan.scan.verification

import fr.lorveto.shared.network.exception.BnpNetworkException

open class VerificationException(e: Throwable) : BnpNetworkException(e)

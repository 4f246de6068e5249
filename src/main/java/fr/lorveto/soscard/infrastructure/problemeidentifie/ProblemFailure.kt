/*
 * A single shared network exception instance that reports a problem failure.
 */
package fr.lorveto.soscard.infrastructure.problemeidentifie

import fr.lorveto.shared.network.exception.BnpNetworkException

object ProblemFailure : BnpNetworkException()

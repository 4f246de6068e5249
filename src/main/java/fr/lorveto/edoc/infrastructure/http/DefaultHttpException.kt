/*
 * Declares a parameterless network exception extending the shared network exception base type.
 */
package fr.lorveto.edoc.infrastructure.http

import fr.lorveto.shared.network.exception.BnpNetworkException

class DefaultHttpException : BnpNetworkException()

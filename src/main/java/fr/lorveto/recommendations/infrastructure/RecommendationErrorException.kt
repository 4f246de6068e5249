/*
 * NetworkException subtype wrapping an underlying cause, which may be null.
 */
package fr.lorveto.recommendations.infrastructure

import fr.lorveto.shared.network.exception.NetworkException

class RecommendationErrorException(e: Throwable?) : NetworkException(e)

/*
 * NetworkException subtype that always wraps a non-null underlying cause.
 */
package fr.lorveto.recommendations.infrastructure

import fr.lorveto.shared.network.exception.NetworkException

class RecommendationNetworkException(e: Throwable) : NetworkException(e)

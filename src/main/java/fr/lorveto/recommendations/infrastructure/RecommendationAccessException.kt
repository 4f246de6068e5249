/*
 * Recommendation access failure, a NetworkException subtype built with no wrapped cause.
 */
package fr.lorveto.recommendations.infrastructure

import fr.lorveto.shared.network.exception.NetworkException

class RecommendationAccessException : NetworkException()

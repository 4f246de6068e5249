/*
 * Raised when a lookup by id finds no recommendation; a NetworkException subtype.
 */
package fr.lorveto.core.interactors.recommendation

import fr.lorveto.shared.network.exception.NetworkException

class RecommendationNotFoundException : NetworkException()

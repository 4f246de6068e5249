/*
 * Network exception that wraps a throwable cause for recommendation failures.
 */
package fr.lorveto.core.repository.recommendation

import fr.lorveto.shared.network.exception.BnpNetworkException

class RecommendationException(e: Throwable?) : BnpNetworkException(e)

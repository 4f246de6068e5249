/*
 * Thrown when the advice feed's comexId is null or empty.
 */
package fr.lorveto.core.interactors.advice

import fr.lorveto.shared.network.exception.BnpNetworkException

class EmptyAdviceException(): BnpNetworkException()

/*
 * A singleton BnpNetworkException that stands for an unexpected validation error.
 */
package fr.lorveto.bellaren.lyfpay.subscription.infrastructure.validation

import fr.lorveto.shared.network.exception.BnpNetworkException

object ValidationUnexpectedError: BnpNetworkException()

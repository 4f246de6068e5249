package fr.lorveto.comptes.interactors

import fr.lorveto.shared.network.exception.BnpNetworkException

/**
 * Rejections of the weather thresholds that WeatherPrefInteractor.validateConfiguration raises
 * before saving a token configuration.
 */
open class InvalidThresholdsException(message: String?) : BnpNetworkException(message)

open class MissingMinThresholdException(message: String?) : BnpNetworkException(message)

open class MissingMaxThresholdException(message: String?) : BnpNetworkException(message)

open class MaxLowerThanMinException(message: String?) : BnpNetworkException(message)

open class EqualThresholdsException(message: String?) : BnpNetworkException(message)

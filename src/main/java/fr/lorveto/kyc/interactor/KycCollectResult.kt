package fr.lorveto.kyc.interactor

/**
 * Represents the result of an attempt to get KYC identifier.
 *
 */
sealed class KycCollectResult {

    /**
     * Success collecting collect id.
     *
     */
    data class Success(val idCollect: String) : KycCollectResult()

    /**
     * Failure collecting collect id
     *
     * @property exception [Throwable]
     */
    data class Failure(val exception: Throwable) : KycCollectResult()
}

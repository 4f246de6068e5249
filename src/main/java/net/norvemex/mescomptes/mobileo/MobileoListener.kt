package net.norvemex.mescomptes.mobileo

/**
 * The mobileo subscription screen (MobileoActivity) as its step fragments see it: each step asks
 * it for the next one. Declared nowhere: written from MobileoActivity's overrides.
 */
interface MobileoListener {
    /** From the conditions step (2) to the offer step (3). */
    fun showOffer()

    /** From the verification step (1) to the conditions step (2). */
    fun showOfferWithoutAdvantage()
}

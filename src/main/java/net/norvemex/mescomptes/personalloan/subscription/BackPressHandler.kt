package net.norvemex.mescomptes.personalloan.subscription

/**
 * This interface should be implemented by activity hosted fragment that need to catch back press event
 */
interface BackPressHandler {

    /**
     * @return true when back press is handled, false otherwise
     */
    fun handleBackPress(): Boolean
}

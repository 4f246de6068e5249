package fr.lorveto.econsentement.longpolling.infrastructure

/**
 * Specifies what a long polling view implementation should be able to do.
 */
interface LongPollingView {

    /**
     * Called without arguments once polling succeeds.
     */
    fun showPollingResult()

    /**
     * Called without any error details.
     */
    fun showPollingError()
}

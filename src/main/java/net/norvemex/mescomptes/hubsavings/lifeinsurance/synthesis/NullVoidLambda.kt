/*
 * Shared function that discards whatever item it gets and returns null.
 */
package net.norvemex.mescomptes.hubsavings.lifeinsurance.synthesis

internal object NullVoidLambda : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}

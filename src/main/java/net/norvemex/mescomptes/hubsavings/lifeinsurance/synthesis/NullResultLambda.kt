/*
 * Function object that ignores its argument and always returns null.
 */
package net.norvemex.mescomptes.hubsavings.lifeinsurance.synthesis

internal object NullResultLambda : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}

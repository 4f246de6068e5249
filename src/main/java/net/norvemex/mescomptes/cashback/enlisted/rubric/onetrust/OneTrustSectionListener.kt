/*
 * Callback that receives a OneTrustSectionController; a lambda can implement it.
 */
package net.norvemex.mescomptes.cashback.enlisted.rubric.onetrust

fun interface OneTrustSectionListener {
    fun attachView(controller: OneTrustSectionController)
}

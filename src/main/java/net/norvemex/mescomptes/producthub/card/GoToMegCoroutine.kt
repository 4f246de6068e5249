/*
 * Starts the card activity's controller on whatever thread the caller uses.
 */
package net.norvemex.mescomptes.producthub.card

fun goToMegCoroutine(activity: ProductCardActivity) {
    activity.controller.start()
}

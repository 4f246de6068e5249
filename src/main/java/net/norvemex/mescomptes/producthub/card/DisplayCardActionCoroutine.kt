/*
 * Sends a tracking event named after the activity's product name.
 */
package net.norvemex.mescomptes.producthub.card

fun displayCardActionCoroutine(activity: ProductCardActivity) {
    activity.tracking.track(ProductCardActivity.getProductName(activity))
}

/*
 * Loads a promo image from a URL into the card's promo image view and shows that view. The view
 * becomes visible at once, before Picasso finishes loading.
 */
package net.norvemex.mescomptes.producthub.card

import android.view.View
import com.squareup.picasso.Picasso

fun displayPromoImage(
    url: String,
    activity: ProductCardActivity
) {
    Picasso.get().load(url).into(ProductCardActivity.getBinding(activity).promoPictureImageView)
    ProductCardActivity.getBinding(activity).promoPictureImageView.visibility = View.VISIBLE
}

/*
 * Starts a Picasso fetch that loads the image without binding it to any view.
 */
package fr.lorveto.celebrus.interstitial.repository

import com.squareup.picasso.Picasso

class ImageLoader {

	fun loadImage(imageUri : String) {
		Picasso.get().load(imageUri).fetch()
	}

}

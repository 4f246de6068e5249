/*
 * Holds the mutable banner list that the slideshow classes change in place.
 */
package fr.lorveto.celebrus.slideshow.repository

import fr.lorveto.celebrus.slideshow.domain.Banner

class SlideshowStore {
    val items: MutableList<Banner> by lazy { mutableListOf() }
}

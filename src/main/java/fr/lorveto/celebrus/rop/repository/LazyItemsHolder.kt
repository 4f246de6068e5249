/*
 * Holds a banner list that is only created when items is first read.
 */
package fr.lorveto.celebrus.rop.repository

import fr.lorveto.celebrus.slideshow.domain.Banner

class LazyItemsHolder {
    val items: MutableList<Banner> by lazy { ArrayList<Banner>() }
}

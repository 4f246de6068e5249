/*
 * Hands out a new SlideshowStore, built with no arguments, on each call.
 */
package fr.lorveto.celebrus.slideshow

import fr.lorveto.celebrus.slideshow.repository.SlideshowStore

class SlideshowRepositoryModule {
    fun createRepository(): SlideshowStore {
        return SlideshowStore()
    }
}

package fr.lorveto.celebrus.udc.repository

import fr.lorveto.celebrus.slideshow.domain.Banner

/**
 * Holds the contents served in memory.
 */
class ContentsProvider {

    /**
     * The list is created on first access and shared by every holder of this provider.
     */
    private val contentsLazy = lazy { mutableListOf<Banner>() }
    val contents by contentsLazy

}

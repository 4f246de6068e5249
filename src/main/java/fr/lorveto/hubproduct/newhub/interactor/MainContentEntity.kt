/*
 * Holds an optional title, subtitle and slideshow of Basic or Celebrus slides.
 */
package fr.lorveto.hubproduct.newhub.interactor

public data class MainContentEntity(
    val title: String?,
    val subtitle: String?,
    val slideshow: List<SlideItem>?
)

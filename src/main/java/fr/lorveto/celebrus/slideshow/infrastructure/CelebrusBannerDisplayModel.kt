/*
 * View-ready banner data; text fields may hold color-transformed markup and the pill color a
 * parsed value, and every field except isCloseable may be null. As a data class, equality compares
 * all twelve fields.
 */
package fr.lorveto.celebrus.slideshow.infrastructure

import fr.lorveto.celebrus.WrappedContentAction

data class CelebrusBannerDisplayModel (val message: String?,
                          val isCloseable: Boolean,
                          val pill: String?,
                          val pillBackgroundColor: String?,
                          val backgroundImage: String?,
                          val buttonLabel: String?,
                          val buttonUrl: String?,
                          val header: String?,
                          val description: String?,
                          val legalNotice: String?,
                          val emplacement: String?,
                          val trackingContent: WrappedContentAction?)

/**
 * The name the slideshow adapters and view holders give the banner display model.
 */
typealias BannerDisplayModel = CelebrusBannerDisplayModel

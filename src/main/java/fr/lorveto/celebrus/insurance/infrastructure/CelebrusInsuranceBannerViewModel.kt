/*
 * Carries a banner as the view displays it, after the mapper has rewritten the color tags and
 * checked the pill background color.
 */
package fr.lorveto.celebrus.insurance.infrastructure

import fr.lorveto.celebrus.WrappedContentAction

/**
 * Unlike the domain banner, this type uses generated equality and hashing over all fourteen
 * fields, including icon, name template and tracking content, and tracking content is read-only
 * here.
 */
data class CelebrusInsuranceBannerViewModel(val message: String?,
                                            val isCloseable: Boolean,
                                            val pill: String?,
                                            val pillBackgroundColor: String?,
                                            val mobileBannerIcon: String?,
                                            val mobileNameTemplate: String?,
                                            val backgroundImage: String?,
                                            val buttonLabel: String?,
                                            val buttonUrl: String?,
                                            val header: String?,
                                            val description: String?,
                                            val legalNotice: String?,
                                            val emplacement: String?,
                                            val trackingContent: WrappedContentAction?)

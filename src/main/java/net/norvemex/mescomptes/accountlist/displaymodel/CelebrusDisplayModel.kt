/*
 * An account-list cell describing a Celebrus banner, drawn by CelebrusBannerViewHolder. A null
 * message disables its click callbacks, and trackingContent is reported on each bind.
 */
package net.norvemex.mescomptes.accountlist.displaymodel

import fr.lorveto.celebrus.WrappedContentAction

data class CelebrusDisplayModel(
    val message: String?,
    val isCloseable: Boolean,
    val pill: String?,
    val pillBackgroundColor: String?,
    val backgroundImage: String?,
    val buttonLabel: String?,
    val buttonUrl: String?,
    val header: String?,
    val description: String?,
    val legalNotice: String?,
    val trackingContent: WrappedContentAction?,
    val emplacement: String?,
) : AccountListCellModel

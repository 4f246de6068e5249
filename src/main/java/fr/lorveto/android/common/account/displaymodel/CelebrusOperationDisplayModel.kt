/*
 * Wraps a banner display model so it can be listed as an OnlineReviewMarker.
 */
package fr.lorveto.android.common.account.displaymodel

import fr.lorveto.celebrus.slideshow.infrastructure.CelebrusBannerDisplayModel
import fr.lorveto.comptes.android.common.OnlineReviewMarker

data class CelebrusOperationDisplayModel(
    val commonCelebrusDisplayModel: CelebrusBannerDisplayModel
) : OnlineReviewMarker

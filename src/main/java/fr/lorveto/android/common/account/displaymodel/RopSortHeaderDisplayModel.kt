/*
 * Title-only header that can sit among other OnlineReviewMarker list entries.
 */
package fr.lorveto.android.common.account.displaymodel

import fr.lorveto.comptes.android.common.OnlineReviewMarker

data class RopSortHeaderDisplayModel(val title: String) : OnlineReviewMarker

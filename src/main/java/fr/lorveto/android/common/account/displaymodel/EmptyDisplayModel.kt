/*
 * Single stateless OnlineReviewMarker for places that need a row object carrying no data.
 */
package fr.lorveto.android.common.account.displaymodel

import fr.lorveto.comptes.android.common.OnlineReviewMarker

object EmptyDisplayModel : OnlineReviewMarker

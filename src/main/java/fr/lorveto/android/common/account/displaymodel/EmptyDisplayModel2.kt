/*
 * Stateless singleton that implements OnlineReviewMarker, carrying no data of its own.
 */
package fr.lorveto.android.common.account.displaymodel

import fr.lorveto.comptes.android.common.OnlineReviewMarker

object EmptyDisplayModel2 : OnlineReviewMarker

/*
 * Wraps a CommonOperationDisplayModel with a background flag, as an OnlineReviewMarker list item.
 */
package fr.lorveto.android.common.account.displaymodel

import fr.lorveto.comptes.android.common.OnlineReviewMarker

data class OperationDisplayModel(val operationDisplayModel: CommonOperationDisplayModel, val hasWhiteBackground: Boolean) : OnlineReviewMarker

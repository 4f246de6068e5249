/*
 * Record of one handled item: type, label, account label and date, all as Strings.
 */
package net.norvemex.mescomptes.recommendations.viewmodel

data class HandledRecommendationsViewModel(val type: String, val label: String, val accountLabel: String, val date: String)

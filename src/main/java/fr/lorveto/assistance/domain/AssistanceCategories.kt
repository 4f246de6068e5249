/*
 * Holds the list of assistance categories as one response data object through BaseData.
 */
package fr.lorveto.assistance.domain

import fr.lorveto.shared.android.network.response.BaseData

data class AssistanceCategories(val categories: List<AssistanceCategory>) : BaseData()

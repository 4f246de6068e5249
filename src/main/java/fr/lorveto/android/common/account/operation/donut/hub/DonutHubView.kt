/*
 * Receives the rendered donut card with its legend and totals, along with the top operation groups
 * mapped to category display models.
 */
package fr.lorveto.android.common.account.operation.donut.hub

import fr.lorveto.budget.android.common.account.infrastructure.donut.CardLegendDonutDisplayModel
import fr.lorveto.budget.android.common.account.infrastructure.donut.CategoryGroupDisplayModel

interface DonutHubView {

    fun showDonut(cardLegendDonut: CardLegendDonutDisplayModel, topOperations: List<CategoryGroupDisplayModel>)

}

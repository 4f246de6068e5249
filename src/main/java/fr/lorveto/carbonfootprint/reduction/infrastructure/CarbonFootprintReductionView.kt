/*
 * Presenter-facing callbacks: the full display model on success, and progress hiding on error.
 */
package fr.lorveto.carbonfootprint.reduction.infrastructure

interface CarbonFootprintReductionView {

    fun showDisplayModel(displayModel: CarbonFootprintReductionDisplayModel)

    fun hideProgress()

}

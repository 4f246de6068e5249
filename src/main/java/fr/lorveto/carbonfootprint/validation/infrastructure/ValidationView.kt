/*
 * The display contract the presenter drives: two screens, an extra-services toggle and progress
 * hiding.
 */
package fr.lorveto.carbonfootprint.validation.infrastructure

interface ValidationView {
    fun showCarbonFootprintScreen()
    fun showErrorMessage()
    fun displayExtraBankingServices(displayExtraBankingServices: Boolean)

    fun hideProgress()
}

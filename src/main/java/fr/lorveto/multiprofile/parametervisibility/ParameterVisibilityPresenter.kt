/*
 * Passes the computed visibility flag unchanged to the view for display.
 */
package fr.lorveto.multiprofile.parametervisibility

class ParameterVisibilityPresenter(private val view: ParameterVisibilityView) {

    fun setVisible(isVisible: Boolean) {
        view.applyVisibility(isVisible)
    }
}

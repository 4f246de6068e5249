/*
 * Receiver contract that the presenter calls with the final visibility flag.
 */
package fr.lorveto.multiprofile.parametervisibility

interface ParameterVisibilityView {

    fun applyVisibility(isVisible: Boolean)
}

/*
 * Forwards a visibility refresh request straight to the interactor, adding no logic of its own.
 */
package fr.lorveto.multiprofile.parametervisibility

class ParameterVisibilityController(
    private val interactor: VisibilityInteractor
) {

    fun refresh() {
        interactor.updateVisibility()
    }
}

/*
 * Display contract for the load step, offering a failure state and a progress state.
 */
package fr.lorveto.fiabilisationemail.editemail.loadstep.infrastructure

interface EmailLoadStepView {
    fun showFailure()
    fun showProgress()
}

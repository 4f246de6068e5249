/*
 * Defines the callbacks the factory drives: render calls showSteps with three models, and dismiss
 * calls onClose.
 */
package fr.valtalia.gedeo.oneprev.infrastructure

interface OnePrevView {
    fun showSteps(steps: List<OnePrevViewModel>)
    fun onClose()
}

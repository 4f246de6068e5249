/*
 * Holds one Step1ValidationView and hands that same instance back on each getView call.
 */
package fr.lorveto.fiabilisationemail.editemail.step1validation

import fr.lorveto.fiabilisationemail.editemail.step1validation.infrastructure.Step1ValidationView

class Step1ValidationViewHolder(private val step1ValidationView: Step1ValidationView) {
    fun getView(): Step1ValidationView {
        return step1ValidationView
    }
}

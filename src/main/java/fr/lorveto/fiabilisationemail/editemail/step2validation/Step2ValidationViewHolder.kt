/*
 * Wraps the Step2ValidationView instance so it can be passed around as one object.
 */
package fr.lorveto.fiabilisationemail.editemail.step2validation

import fr.lorveto.fiabilisationemail.editemail.step2validation.infrastructure.Step2ValidationView

class Step2ValidationViewHolder internal constructor(
    val step2ValidationView: Step2ValidationView
)

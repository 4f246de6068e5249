/*
 * Holds a ChoiceView reference and does nothing else with it.
 */
package net.norvemex.mescomptes.contact.appointments.create.choice.infrastructure

class ChoiceViewHolder(val view: ChoiceView) {

}

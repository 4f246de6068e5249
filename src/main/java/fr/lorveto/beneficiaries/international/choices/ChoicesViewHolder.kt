/*
 * Wraps a single ChoicesView reference for the choices list screen.
 */
package fr.lorveto.beneficiaries.international.choices

import fr.lorveto.beneficiaries.international.choices.infrastructure.ChoicesView

class ChoicesViewHolder(
        val view: ChoicesView)

/*
 * Wraps a RestitutionView and exposes it as a read-only property.
 */
package fr.lorveto.option_travel.restitution

import fr.lorveto.option_travel.restitution.infrastructure.RestitutionView

class RestitutionViewHolder(val view: RestitutionView)

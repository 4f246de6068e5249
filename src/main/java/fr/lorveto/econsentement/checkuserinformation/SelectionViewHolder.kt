/*
 * Holds a SelectionView instance in one read-only property.
 */
package fr.lorveto.econsentement.checkuserinformation

import fr.lorveto.econsentement.checkuserinformation.infrastructure.SelectionView

class SelectionViewHolder(val view : SelectionView)

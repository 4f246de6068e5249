/*
 * Only holds the EdocView it is given; it has no behavior.
 */
package fr.lorveto.edoc

import fr.lorveto.edoc.infrastructure.android.EdocView

class EdocDetailController(val view: EdocView)

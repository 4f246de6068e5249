/*
 * Bundles a FormView with its SaveFormView so both travel together as one value.
 */
package fr.lorveto.cardupgrade.form

import fr.lorveto.cardupgrade.form.infrastructure.FormView
import fr.lorveto.cardupgrade.saveform.infrastructure.SaveFormView

class FormViewPair(val view: FormView, val saveFormView: SaveFormView)

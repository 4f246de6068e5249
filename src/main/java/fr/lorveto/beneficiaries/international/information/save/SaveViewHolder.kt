/*
 * Wraps a SaveInformationView and returns it unchanged from getView, adding no behaviour of its
 * own.
 */
package fr.lorveto.beneficiaries.international.information.save

import fr.lorveto.beneficiaries.international.information.save.infrastructure.SaveInformationView

class SaveViewHolder(private val view: SaveInformationView) {

    fun getView(): SaveInformationView {
        return view
    }
}

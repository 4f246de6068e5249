/*
 * Receives built selection fields from LoadSelectedListPresenter, with mandatory and optional
 * variants for both choices and countries, each paired with its list position. It can also receive
 * a plain label.
 */
package fr.lorveto.beneficiaries.international.information.loadselectedlistvalue.infrastucture

import fr.lorveto.beneficiaries.international.information.common.infrastruture.FormField.ChoiceField
import fr.lorveto.beneficiaries.international.information.common.infrastruture.FormField.CountryField

interface LoadSelectedListView {
    fun showSelectedChoice(choice: ChoiceField, position: Int)
    fun showSelectedCountry(country: CountryField, position: Int)
    fun showOptionalChoice(choice: ChoiceField, position: Int)
    fun showOptionalCountry(country: CountryField, position: Int)
    fun showLabel(label: String)
}

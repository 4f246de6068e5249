package fr.lorveto.beneficiaries.international.information.loadselectedlistvalue.infrastucture

import fr.lorveto.beneficiaries.international.information.common.infrastruture.FormField.Choice
import fr.lorveto.beneficiaries.international.information.common.infrastruture.FormField.Country

/**
 * Each callback pairs the rebuilt field with its row position in the form.
 */
interface LoadSelectedListView {
    fun showSelectedChoice(choice: Choice, position: Int)
    fun showSelectedCountry(country: Country, position: Int)
    fun showOptionalChoice(choice: Choice, position: Int)
    fun showOptionalCountry(country: Country, position: Int)
    fun showLabel(label: String)
}

/*
 * Keeps the available and selected option strings in two mutable lists that start empty.
 */
package fr.lorveto.beneficiaries.international.information.common.repository

class OptionSelection {

    val availableOptions : MutableList<String> = mutableListOf()
    val selectedOptions : MutableList<String> = mutableListOf()
}

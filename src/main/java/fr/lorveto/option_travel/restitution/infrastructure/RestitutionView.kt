/*
 * Contract the presenter drives to show or hide the option travel entry.
 */
package fr.lorveto.option_travel.restitution.infrastructure

interface RestitutionView {

    fun displayOptionTravelEntry()

    fun hideOptionTravelEntry()
}

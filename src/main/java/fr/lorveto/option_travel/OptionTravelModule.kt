/*
 * Supplies a fresh OptionTravelSelection repository on every call.
 */
package fr.lorveto.option_travel

import fr.lorveto.option_travel.init.repository.OptionTravelSelection

class OptionTravelModule {
    fun provideRepository(): OptionTravelSelection = OptionTravelSelection()
}

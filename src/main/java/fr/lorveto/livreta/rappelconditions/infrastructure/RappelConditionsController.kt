/*
 * Forwards UI events to the interactor: text edits go to present as dynamicUrl, and flag toggles
 * go to setReminderEnabled.
 */
package fr.lorveto.livreta.rappelconditions.infrastructure

import fr.lorveto.livreta.rappelconditions.interactor.RappelConditionsInteractor

class RappelConditionsController constructor(
        private val interactor: RappelConditionsInteractor
) {

    fun onTextChanged(text: String?) {
        interactor.present(dynamicUrl = text)
    }

    fun onFlagChanged(flag: Boolean) {
        interactor.setReminderEnabled(flag)
    }

}

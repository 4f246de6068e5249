/*
 * Picks the retail advisor icon resource from the session user's segment: the BPF icon when that
 * segment reports isBpf, otherwise 0.
 */
package fr.lorveto.android.common.contact.stockintrade

import fr.lorveto.android.common.AccountTitleStrings
import fr.lorveto.core.interactors.contact.ContactInteractor

class RetailAdvisorIconTransformer(private val contactsInteractor: ContactInteractor) {
    companion object {}

    fun getIconRes(): Int {
        return if (contactsInteractor.getSessionUserSegment().isBpf()) AccountTitleStrings.retailAdvisorBpfIcon else 0
    }
}

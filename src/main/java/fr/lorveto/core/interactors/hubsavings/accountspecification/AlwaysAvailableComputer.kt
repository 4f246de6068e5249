/*
 * Eligibility rule that treats every RawAccount as active, whatever its data holds.
 */
package fr.lorveto.core.interactors.hubsavings.accountspecification

import fr.lorveto.comptes.interactors.AccountEligibility
import fr.lorveto.shared.entity.account.RawAccount

class AlwaysAvailableComputer : AccountEligibility() {

    override fun isActive(data: RawAccount) = true
}

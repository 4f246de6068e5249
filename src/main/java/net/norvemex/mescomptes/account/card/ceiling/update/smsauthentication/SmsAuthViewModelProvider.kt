/*
 * Declares a single view model property that a dependency holder exposes to the waiting screen.
 */
package net.norvemex.mescomptes.account.card.ceiling.update.smsauthentication

import fr.lorveto.card.ceilings.update.smsauthentication.presentation.UpdateCeilingSmsAuthenticationViewModel

interface SmsAuthViewModelProvider {
    val viewModel: UpdateCeilingSmsAuthenticationViewModel
}

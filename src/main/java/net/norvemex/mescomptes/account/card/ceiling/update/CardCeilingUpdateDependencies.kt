/*
 * Declares the three providers that a card ceiling update flow needs: the SMS authentication
 * screen, the update screen's members injector and the waiting screen.
 */
package net.norvemex.mescomptes.account.card.ceiling.update

import net.norvemex.mescomptes.account.card.ceiling.update.smsauthentication.SmsAuthViewModelProvider
import net.norvemex.mescomptes.account.card.ceiling.update.waiting.WaitingViewModelProvider
import net.norvemex.mescomptes.accountlist.cards.ceiling.update.CardCeilingsUpdateMembersInjector

interface CardCeilingUpdateDependencies {
    val smsAuthenticationScreen: SmsAuthViewModelProvider

    val cardCeilingUpdateScreen: CardCeilingsUpdateMembersInjector

    val cardCeilingWaitingScreen: WaitingViewModelProvider
}

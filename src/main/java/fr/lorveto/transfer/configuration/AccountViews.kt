/*
 * Bundles the debit and credit account views so both can be passed around together as one object.
 */
package fr.lorveto.transfer.configuration

import fr.lorveto.transfer.configuration.parent.CreditAccountView
import fr.lorveto.transfer.configuration.parent.debitaccount.infrastructure.DebitAccountView

class AccountViews(
    val debitAccountView: DebitAccountView,
    val creditAccountView: CreditAccountView
)

/*
 * Holds an AccountSelectorView in one field so it can be passed around as one object.
 */
package fr.lorveto.transfer.configuration.accountselector

import fr.lorveto.transfer.configuration.accountselector.infrastructure.AccountSelectorView

class AccountSelectorHolder(val accountSelectorView: AccountSelectorView)

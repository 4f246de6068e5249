/*
 * Returns the account list view it was built with, unchanged, to whatever asks for it.
 */
package fr.lorveto.bourse.transactionnel.order.mask.module

import fr.lorveto.bourse.transactionnel.order.mask.infrastructure.chooseaccount.AccountListView

class ChooseAccountModule(val view: AccountListView) {

    fun provideChooseAccountView(): AccountListView = view
}

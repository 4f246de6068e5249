/*
 * Only holds the TransactionCheckView it is given and defines no methods.
 */
package fr.lorveto.shared.keypass.transactioncheck

import fr.lorveto.shared.keypass.transactioncheck.infrastructure.TransactionCheckView

class TransactionCheckPresenter(val view: TransactionCheckView) {
}

/*
 * Holds a TransactionCheckView instance so it can be passed around as one value.
 */
package fr.lorveto.keypass.rewrite.transactioncheck

class TransactionCheckViewProvider(val view: TransactionCheckView)

/*
 * Open Throwable subtype with no message, available for subclassing.
 */
package fr.lorveto.transfer.history.transferhistory.interactor

open class TransferHistoryException : Throwable()

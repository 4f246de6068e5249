/*
 * Repository failure raised when no usable debit account remains.
 */
package fr.lorveto.transfer.history.transferhistory.repository

class NoDebitAccountException : TransferHistoryRequestException("No debit account")

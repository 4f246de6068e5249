/*
 * Declares an empty interface, so implementing it requires no members.
 */
package fr.lorveto.transfer.beneficiary.add.repository.infobank

interface BankInfoContract {}

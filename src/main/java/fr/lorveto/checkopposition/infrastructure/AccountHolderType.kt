/*
 * Two holder kinds; the account list presenter picks one per account from the domain owner kind.
 */
package fr.lorveto.checkopposition.infrastructure

enum class AccountHolderType { SOLO, MULTIPLE }

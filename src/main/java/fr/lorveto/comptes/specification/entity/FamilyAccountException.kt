/*
 * Throwable that carries the AccountWithFamily it concerns for the catching code.
 */
package fr.lorveto.comptes.specification.entity

import fr.lorveto.comptes.entity.home.AccountWithFamily

class FamilyAccountException(val accountWithFamilly: AccountWithFamily) : Throwable()

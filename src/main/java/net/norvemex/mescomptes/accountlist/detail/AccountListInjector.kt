/*
 * Contract for supplying an AccountListFragment's dependencies through one inject call.
 */
package net.norvemex.mescomptes.accountlist.detail

interface AccountListInjector {

    fun inject(fragment: AccountListFragment)

}

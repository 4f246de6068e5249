/*
 * Presenter contract with a single entry point: selecting an account by id.
 */
package fr.lorveto.android.common.hubsavings.accountspecifications

interface AccountSpecificationsPresenter {
  fun selectAccount(accountId: String)
}

/*
 * Contract for loading one deposit's detail for a given account id and deposit index.
 */
package fr.lorveto.android.common.checkscan.deposit.detail

interface DepositDetailPresenter {

    fun loadDetail(accountId: String, depositIndex: Int)

}

/*
 * Entry point the screen calls to load one deposit's checks by id.
 */
package fr.lorveto.android.common.checkscan.deposit.detail.checks

interface ChecksPresenter {
    fun loadChecks(depositId: Int)
}

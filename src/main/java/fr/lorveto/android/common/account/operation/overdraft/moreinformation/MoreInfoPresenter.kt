/*
 * Entry point a screen calls to start loading the information content.
 */
package fr.lorveto.android.common.account.operation.overdraft.moreinformation

interface MoreInfoPresenter {
    fun load()
}

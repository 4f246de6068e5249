/*
 * Contract whose load and refresh drive the KeyPass status view.
 */
package fr.lorveto.android.common.keypass.status

interface StatusPresenter {

    fun load()

    fun refresh()

}

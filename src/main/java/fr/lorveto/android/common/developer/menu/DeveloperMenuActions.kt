/*
 * Actions the developer menu can trigger: a keyword search and a reload.
 */
package fr.lorveto.android.common.developer.menu

interface DeveloperMenuActions {
    fun search(searchWord: String)
    fun refresh()
}

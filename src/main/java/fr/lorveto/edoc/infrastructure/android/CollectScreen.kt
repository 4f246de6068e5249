/*
 * The two actions a collect screen accepts: loading a collect by id and toggling loading.
 */
package fr.lorveto.edoc.infrastructure.android

interface CollectScreen {
    fun loadCollect(idCollect: String)
    fun setLoading(isLoading: Boolean)
}

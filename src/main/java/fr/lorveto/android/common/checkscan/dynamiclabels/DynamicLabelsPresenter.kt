/*
 * Contract with a single trigger that starts label loading.
 */
package fr.lorveto.android.common.checkscan.dynamiclabels

interface DynamicLabelsPresenter {

    fun load()

}

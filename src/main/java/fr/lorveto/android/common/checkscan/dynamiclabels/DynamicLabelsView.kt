/*
 * View contract that receives two translated labels in one call.
 */
package fr.lorveto.android.common.checkscan.dynamiclabels

interface DynamicLabelsView {

    fun showLabels(firstLabel: String, secondLabel: String)

}

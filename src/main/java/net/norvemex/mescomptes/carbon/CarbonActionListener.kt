/*
 * Callback contract that receives a CarbonFootprintFragment for a carbon action.
 */
package net.norvemex.mescomptes.carbon

interface CarbonActionListener {
    fun onCarbonAction(fragment: CarbonFootprintFragment)
}

/*
 * Declares one method that receives an AtmScheduleFragment, the same shape as the inject(this)
 * call the fragment makes when attached.
 */
package net.norvemex.mescomptes.emergency.atmfinder.atmsummary.atmschedules

interface FragmentCallback{
    fun inject(fragment: AtmScheduleFragment)
}

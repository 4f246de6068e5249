/*
 * Declares one method, inject, taking an AtmFinderActivity.
 */
package net.norvemex.mescomptes.emergency.atmfinder

interface AtmFinderCallback {
    fun inject(atmFinderActivity: AtmFinderActivity)
}

/*
 * Declares a single attach hook that takes an AcceoHelpPageActivity.
 */
package net.norvemex.mescomptes.acceo

interface AcceoHelpPageAttacher {
    fun attach(activity: AcceoHelpPageActivity)
}

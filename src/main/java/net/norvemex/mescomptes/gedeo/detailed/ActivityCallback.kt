/*
 * Callback through which a detailed inquiry screen receives its activity.
 */
package net.norvemex.mescomptes.gedeo.detailed

interface ActivityCallback {
    fun onActivityAttached(activity: GedeoDetailedInquiryActivity)
}

/*
 * Lets a dependency graph supply an instance of GedeoInquiriesActivity with what it needs.
 */
package net.norvemex.mescomptes.gedeo.inquiry

interface GedeoInquiriesInjector {
    fun inject(activity: GedeoInquiriesActivity)
}

/*
 * Declares how a chart mode and security code become an image link.
 */
package com.melretix.cci.mobile.module.core.service.imaging

interface ImageURLHelper {
    fun getIdmsGraphLink(chartMode: String, securityCode: String): String
}

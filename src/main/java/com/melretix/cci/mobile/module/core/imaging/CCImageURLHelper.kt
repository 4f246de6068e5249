package com.melretix.cci.mobile.module.core.imaging

/**
 *
 * All methods used for preparing image URLs should be implemented here.
 *
 */
interface CCImageURLHelper {

    /**
     * Creates the full IDMS graph path.
     *
     * @param chartMode the desired chart mode
     * @param securityCode the security code
     * @param size the desired size of the image
     * @param timeSpan the desired timespan
     * @param securityCodeType the security code type
     * @return the full request path
     */
    fun getIdmsGraphLink(chartMode: String, securityCode: String, size: String, timeSpan: String, securityCodeType: Int): String
}

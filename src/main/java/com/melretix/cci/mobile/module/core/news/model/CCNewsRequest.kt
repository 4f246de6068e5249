/*
 * Builds the News feed URL from the configured base URL plus query parameters, and records whether
 * the last built URL asked for general or ISIN-specific news. Callers set the paging and ISIN
 * fields, then read url, which also resets channel and requestType as a side effect.
 */
package com.melretix.cci.mobile.module.core.news.model

import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider

/**
 * Represents the endpoint of backend provider of News data.
 * Responsible to construct a URL for FEED REQUEST
 *
 */
class CCNewsRequest {
    /**
     * Set only as a side effect of reading url, so it stays null until url has been read once.
     */
    var requestType: String? = null
        private set
    /**
     * "0" means the parameter is left out of the URL; the same sentinel applies to afterPubDate,
     * numFetch and isin.
     */
    var beforePubDate = "0"
    private var afterPubDate = "0"
    private var channel = ""
    var isin = "0"
    var isIsinNews: Boolean = false
    private var isNtv: Boolean = false
    private var numFetch = "0"

    fun setAfterPubDate(afterPubDate: String) {
        this.afterPubDate = afterPubDate
    }

    fun setNumFetch(numFetch: String) {
        this.numFetch = numFetch
    }

    val url: String
        get() {
            try {
                // Each read overwrites channel and requestType, defaulting to general news unless
                // the ISIN branch below changes the type.
                channel = CCNewsChannel.CHANNEL_NEWS
                requestType = REQTYPE_GENERALNEWS
                val constructedURL = StringBuilder(CCNewsChannel.getInstance().newsUrl)

                if (beforePubDate != "0") {
                    constructedURL.append("&beforePubDate=$beforePubDate")
                }
                if (afterPubDate != "0") {
                    constructedURL.append("&afterPubDate=$afterPubDate")
                }
                if (numFetch != "0") {
                    constructedURL.append("&numFetch=$numFetch")
                }
                // ISIN requests take a category instead of filters, e.g. isin "ABC" gives
                // "&category=ISIN_ABC"; with isin left at "0" the CAC_40_INDEX_ISIN constant is
                // used.
                if (isIsinNews) {
                    if (isin != "0") {
                        requestType = REQTYPE_SPECIFICNEWS
                        constructedURL.append("&category=ISIN_$isin")
                    } else {
                        requestType = REQTYPE_SPECIFICNEWS
                        constructedURL.append("&category=ISIN_" + CAC_40_INDEX_ISIN) // CAC 40 index ISIN number
                    }
                } else {
                    // Only non-ISIN requests add the preference-based filter list, and only when
                    // at least one filter is on.
                    if (CCNewsChannel.getInstance().filterString.isNotEmpty()) {
                        constructedURL.append("&filter=" + CCNewsChannel.getInstance().filterString)
                    }
                }
                LogProvider.logger.d("getUrl ", constructedURL.toString().replace(" ", ""))
                return constructedURL.toString()
            } catch (e: Exception) {
                LogProvider.logger.e(TAG,"Error",e)
                return ""
            }

        }

    companion object {
        private const val TAG = "CCNewsRequest"

        /**
         * Request types: general news feeds or news for a specific ISIN
         */
        const val REQTYPE_GENERALNEWS = "GENERALNEWS"
        private const val REQTYPE_SPECIFICNEWS = "SPECIFICNEWS"

        private const val CAC_40_INDEX_ISIN = "FR0003500008"

        const val CHANNEL_NTV_VIDEOS = "ntv-videos"
    }

}

/*
 * Exposes the News channel and filter settings kept in shared preferences and turns them into
 * request parameters and database query arguments. A channel or filter counts as active only when
 * its preference, compared without case, equals "on". The channel getters read the news and hopee
 * keys, and the filter string pairs preference titles with request parameters picked by the
 * selected OE. Settings are written by copying CCNewsModuleGlobal.channelSettings into
 * preferences, so that map must hold the wanted values before setChannelSettings runs.
 */
package com.melretix.cci.mobile.module.core.news.model

import android.content.Context
import com.melretix.cci.mobile.module.core.R
import com.melretix.cci.mobile.module.core.configuration.Config
import com.brataza.cci.tx.service.enums.OE
import com.melretix.cci.mobile.module.core.news.CCNewsModuleGlobal
import com.melretix.cci.mobile.module.core.utilities.ApplicationContextHolder
import com.melretix.service.persistence.SharedPreferenceUtils
import kotlin.jvm.JvmStatic

/**
 * Provides access to read, write and represent the channel settings of News.
 *
 *
 * There are 6 channels, demonstrated as constants for easy accessibility.
 *
 * This Singleton deals with 2 channels: NEWS and HOPEE.
 *
 */

object CCNewsChannel {


    const val CHANNEL_NEWS = "news"

    const val CHANNEL_HOPEE = "hopee"

    /**
     * Only the news and hopee keys are read by the getters below; the other channel names are
     * exposed as constants only.
     */
    const val CHANNEL_PODCAST = "podcast"

    const val CHANNEL_YOUTUBE = "youtube"

    const val CHANNEL_TWITTER = "twitter"

    const val CHANNEL_NTV_VIDEOS = "ntv-videos"

    /*news filters*/

    var mediaType = "all"

    /**
     * Evaluated once, when the object is first accessed, so Config and ApplicationContextHolder
     * must already be set up by then; a later OE change does not refresh it.
     */
    val filterTitles: Array<String> = if (Config.getInstance().selectedOE == OE.BDDF)
        ApplicationContextHolder.getInstance().applicationContext.resources.getStringArray(R.array.NEWS_FILTER_BDDF) else ApplicationContextHolder.getInstance().applicationContext.resources.getStringArray(R.array.NEWS_FILTER_BNL)

    /**
     * Joins non-empty entries with commas and no trailing comma, e.g. ["news", ""] gives "news"
     * and ["news", "hopee"] gives "news,hopee".
     */
    private fun commaSeparated(array: Array<String>): String {
        val sb = StringBuilder()
        for (str in array) {
            // empty entries stand for disabled channels and are skipped
            if (!str.isNullOrEmpty()) {
                sb.append(str).append(",")
            }
        }
        // Drops the trailing comma; with no entries appended the result is the empty string rather
        // than a lone comma.
        return if (sb.isNotEmpty())
            sb.substring(0, sb.length - 1)
        else
            ""
    }

    /**
     * Lets Java callers reach the singleton through a static getInstance().
     */
    @JvmStatic
    fun getInstance(): CCNewsChannel = this

    /**
     * @return - Channel string which is fitable for request.
     *         - Contains only active channels.
     */
    val channelForRequest: String
        get() {
            // Slot 0 holds news and slot 1 hopee; a channel whose preference is not "on" stays
            // empty and is dropped by commaSeparated, so both off yields "".
            val arr = arrayOf("", "")
            if (SharedPreferenceUtils.getPref(CHANNEL_NEWS).equals("on", ignoreCase = true)) {
                arr[0] = CHANNEL_NEWS
            }
            if (SharedPreferenceUtils.getPref(CHANNEL_HOPEE).equals("on", ignoreCase = true)) {
                arr[1] = CHANNEL_HOPEE
            }
            return commaSeparated(arr)
        }

    val channelSettingsForDB: Array<String>
        get() {
            // Unlike channelForRequest, the empty slots are kept, so callers always get two
            // entries with news at index 0 and hopee at index 1.
            val arr = arrayOf("", "")
            if (SharedPreferenceUtils.getPref(CHANNEL_NEWS).equals("on", ignoreCase = true)) {
                arr[0] = CHANNEL_NEWS
            }
            if (SharedPreferenceUtils.getPref(CHANNEL_HOPEE).equals("on", ignoreCase = true)) {
                arr[1] = CHANNEL_HOPEE
            }
            return arr
        }

    val channelSettingsForGettingLastPubDateFromDB: Array<String>
        get() {
            val arr = arrayOf("", "")
            if (SharedPreferenceUtils.getPref(CHANNEL_NEWS).equals("on", ignoreCase = true)) {
                arr[0] = CHANNEL_NEWS
            }
            if (SharedPreferenceUtils.getPref(CHANNEL_HOPEE).equals("on", ignoreCase = true)) {
                arr[1] = CHANNEL_HOPEE
            }
            return arr
        }

    /**
     * Passes the Config value through unchanged, so it can be null.
     */
    val newsUrl: String?
        get() = Config.getInstance().getNewsURL()

    /**
     * Comma separated request parameters of all filters switched on in the preferences
     */

    val filterString: String
        get() {
            val context: Context = ApplicationContextHolder.getInstance().applicationContext
            val titles: Array<String>
            val params: Array<String>
            // Titles serve as preference keys and params as the values sent; the two arrays are
            // matched by index, so each params array must be at least as long as its titles array.
            if (Config.getInstance().selectedOE == OE.BDDF) {
                titles = context.resources.getStringArray(R.array.NEWS_FILTER_BDDF)
                params = context.resources.getStringArray(R.array.NEWS_FILTER_BDDF_PARAM)
            } else {
                titles = context.resources.getStringArray(R.array.NEWS_FILTER_BNL)
                params = context.resources.getStringArray(R.array.NEWS_FILTER_BNL_PARAM)
            }
            val enabledFilters = ArrayList<String>()
            // A filter title whose preference is "on" contributes the parameter at the same index,
            // e.g. titles on at 0 and 2 give "params[0],params[2]".
            for (i in titles.indices) {
                if (SharedPreferenceUtils.getPref(titles[i]).equals("on", ignoreCase = true))
                    enabledFilters.add(params[i])
            }
            return commaSeparated(enabledFilters.toTypedArray())
        }

    /**
     * Set preferences for persistence usage
     */
    fun setChannelSettings() {
        // Every entry in the shared map is persisted, not just the news and hopee ones.
        for ((key, value) in CCNewsModuleGlobal.channelSettings) {
            SharedPreferenceUtils.setPref(key, value)
        }
    }

    /**
     * Switch the news and hopee channels on
     */
    fun setDefaultChannelSettings() {
        // Updates the in-memory map first so the following persist writes the same values it
        // holds.
        CCNewsModuleGlobal.channelSettings[CHANNEL_NEWS] = "on"
        CCNewsModuleGlobal.channelSettings[CHANNEL_HOPEE] = "on"
        setChannelSettings()
    }
}

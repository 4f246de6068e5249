/*
 * Holds the server address and app identity for one Fenrero connection and turns them into the
 * user info map that the client channel is built with. getUserInfoMap gathers device facts on its
 * first call and caches them in the instance, so later calls return the same map whatever context
 * is passed. The companion's requestMapping is a two-way map between request type names and their
 * model classes. It is shared by all instances and handed to the channel factory alongside the
 * URL.
 */
package com.melretix.service.fenrero.config

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import android.webkit.WebView
import com.melretix.cci.mobile.module.core.utilities.Language
import com.melretix.service.model.business.request.search.InstantSearchModel
import com.melretix.service.model.service.request.alert.AlertManagerRequest
import com.melretix.service.model.service.request.alert.DeviceRegisterRequest
import com.melretix.service.model.service.request.watchlist.Watchlist
import com.melretix.service.model.service.request.watchlist.WatchlistItem
import com.melretix.service.model.service.request.watchlist.WatchlistModel
import com.google.common.collect.HashBiMap

/**
 * Fenrero server config
 */
class CCIFenreroConfig(
    private val serviceURL: String,
    private val serverAppName: String,
    private val serverAppVersion: String,
    private val language: Language
) {

    /**
     * Null until the first getUserInfoMap call fills it.
     */
    private var userInfoMap: HashMap<String, String>? = null


    fun getServiceURL() = serviceURL

    @SuppressLint("NewApi")
    fun getUserInfoMap(context: Context): Map<String, String> {
        if (userInfoMap == null) {
            val androidId = Settings.System.getString(
                context.contentResolver,
                Settings.Secure.ANDROID_ID
            )
            // This WebView is created only to read the default user agent and is destroyed right
            // after.
            val webView = WebView(context)
            val userAgent = webView.settings.userAgentString
            webView.destroy()
            userInfoMap = HashMap<String, String>()
            userInfoMap?.apply {
                put(KEY_APP_NAME, serverAppName)
                put(KEY_APP_VERSION, serverAppVersion)
                put(KEY_DEVICE_ID, androidId)
                put(KEY_USER_AGENT, userAgent)
                put(KEY_DEVICE_TYPE, VALUE_DEVICE_TYPE)
                put(KEY_DEVICE_SYSTEM, VALUE_DEVICE_SYSTEM)
                // For example, on a device reporting SDK level 33 the value is "Android Level 33".
                put(
                    KEY_DEVICE_VERSION,
                    String.format("$VALUE_DEVICE_VERSION %d", Build.VERSION.SDK_INT)
                )
            }
        }
        // The branch above always assigns the map, so it is non-null here.
        return userInfoMap!!
    }

    override fun toString(): String {
        return "CCIFenreroConfig(serviceURL='$serviceURL', serverAppName='$serverAppName', " +
                "serverAppVersion='$serverAppVersion', language=$language)"
    }


    /**
     * Names of server requests; only three of them are also keys in requestMapping.
     */
    object RequestNames {
        const val ALERT_REQUEST = "AlertRequest"
        const val DEVICE_REG_REQUEST = "DeviceRegisterRequest"
        const val UPDATE_INSTANT_SEARCH = "updateIS"
        const val GET_DEFAULT_WATCH_LIST = "getDefaultWl"
        const val GET_STREAMING_QUOTE_INFO = "getStreamingQuoteInfo"
        const val SAML_UPDATION = "samlUpdation"
        const val UPDATE_LANGUAGE = "updateLanguage"
        const val UPDATE_STREAMING_QUOTE_INFO = "updateStreamingQuoteInfo"

    }

    companion object {
        private const val KEY_ANDROID_ID = "android_id"
        private const val KEY_APP_NAME = "appName"
        private const val KEY_APP_VERSION = "appVersion"
        private const val KEY_DEVICE_ID = "deviceId"
        private const val KEY_DEVICE_SYSTEM = "deviceSystem"
        private const val KEY_DEVICE_TYPE = "deviceType"
        private const val KEY_DEVICE_VERSION = "deviceVersion"
        private const val KEY_USER_AGENT = "userAgent"
        private const val WATCHLIST_MODEL = "WatchlistModel"
        private const val WATCHLIST = "Watchlist"
        private const val WATCHLIST_ITEM = "WatchlistItem"
        internal const val VALUE_DEVICE_TYPE = "Android"
        internal const val VALUE_DEVICE_SYSTEM = "Android OS"
        internal const val VALUE_DEVICE_VERSION = "Android Level"
        /**
         * Initial capacity for requestMapping, matching its six entries.
         */
        private const val requestTypeCount = 6
        /**
         * Being a bimap, it lets each class map to only one name, and putting a class already
         * present under another name throws, so every model class must be registered once.
         */
        val requestMapping = HashBiMap.create<String, Class<*>>(requestTypeCount).apply {
            put(WATCHLIST_MODEL, WatchlistModel::class.java)
            put(WATCHLIST, Watchlist::class.java)
            put(WATCHLIST_ITEM, WatchlistItem::class.java)
            put(RequestNames.ALERT_REQUEST, AlertManagerRequest::class.java)
            put(RequestNames.UPDATE_INSTANT_SEARCH, InstantSearchModel::class.java)
            put(RequestNames.DEVICE_REG_REQUEST, DeviceRegisterRequest::class.java)
        }
    }
}

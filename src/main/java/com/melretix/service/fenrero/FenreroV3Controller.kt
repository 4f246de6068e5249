/*
 * Keeps one shared client channel and one continuous query factory for the whole app. The public
 * initSettings first tears down any earlier state, then stores the given config and builds a fresh
 * channel. The channel comes from that config if there is one, otherwise from the bundled
 * properties files, and the current language is attached as user info. connect and disconnect act
 * only when the channel exists and its isConnected state calls for it. getContinuousQueryFactory
 * builds its factory lazily on top of the channel, so initSettings must run first, and setLanguage
 * must run before initSettings for the language to reach the server.
 */
package com.melretix.service.fenrero

import android.annotation.SuppressLint
import android.content.Context
import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider
import com.melretix.cci.mobile.module.core.utilities.Language
import com.melretix.service.fenrero.config.CCIFenreroConfig
import com.fenrero.android.network.clientchannel.ClientChannel
import com.fenrero.android.network.clientchannel.ClientChannelFactory
import com.fenrero.android.streamdata.ContinuousQueryFactory
import com.fenrero.android.streamdata.ContinuousQueryFactoryBuilder
import com.google.common.collect.ImmutableMap

@SuppressLint("NewApi", "WrongConstant")
object FenreroV3Controller {


    private val TAG: String = FenreroV3Controller::class.java.simpleName
    private const val CONF_SERVER = "confServer.properties"
    private const val MAPPING = "mapping.properties"
    private const val DATABASE_NAME = "testDB"
    private const val LANGUAGE = "language"
    private const val DEFAULT_LANGUAGE = "FR"
    /**
     * Read only when a channel is built, so changing it later does not update an existing channel.
     */
    internal var language: Language = Language.en
    internal var clientChannel: ClientChannel? = null
    private var cciFenreroConfig: CCIFenreroConfig? = null
    private var continuousQueryFactory: ContinuousQueryFactory? = null

    /**
     * in order to add user specific info while connecting
     */
    private fun addLanguageInfo() {
        // A null channel makes this a no-op; otherwise the map has one entry, the language name
        // under the language key.
        clientChannel?.addUserInfos(
            ImmutableMap.of(
                LANGUAGE,
                language?.toString() ?: DEFAULT_LANGUAGE
            )
        )
    }

    /**
     * Init client channel settings
     */
    private fun initClientChannel(context: Context) {
        if (clientChannel == null) {
            // With no config, the channel is built from the named properties files instead of from
            // a URL and device user info.
            clientChannel = if (cciFenreroConfig != null) {
                LogProvider.logger.d(TAG, "Connecting to $cciFenreroConfig")
                ClientChannelFactory.build(
                    cciFenreroConfig?.getServiceURL(),
                    cciFenreroConfig?.getUserInfoMap(context),
                    CCIFenreroConfig.requestMapping, context
                )
            } else {
                LogProvider.logger.d(TAG, "Connecting to $CONF_SERVER")
                ClientChannelFactory.build(CONF_SERVER, MAPPING, context)
            }
            addLanguageInfo()
        }
    }

    /**
     * Initialize streamData service
     */
    private fun initSettings(context: Context) {
        // This is set as a JVM-wide system property before the channel is built, so name lookups
        // prefer IPv4 addresses.
        System.setProperty("java.net.preferIPv6Addresses", "false")
        initClientChannel(context)

    }

    /**
     * Connect to the server channel once if it is not already connected
     */
    fun connect() {
        if (clientChannel != null && !clientChannel!!.isConnected) {
            clientChannel?.connect()
        }
    }

    /**
     * destroy the controller, close the continuous query factory
     */
    fun destroy() {
        LogProvider.logger.d(TAG, "Destroying Fenrero....")
        disconnect()
        // The reference is dropped even if the channel was never connected, so the next
        // initSettings always builds a new channel.
        clientChannel = null
        continuousQueryFactory?.apply {
            close()
            continuousQueryFactory = null
        }
        cciFenreroConfig = null
    }

    /**
     * disconnect from the server channel
     */
    fun disconnect() {
        if (clientChannel != null && clientChannel!!.isConnected) {
            clientChannel?.disconnect()
        }
    }


    /**
     * Returns the client channel, logging whether it has been initialized
     */
    fun getClientChannel(): ClientChannel? {
        if (clientChannel == null) {
            LogProvider.logger.e(TAG, "Client channel is null. Invoke initSettings first")
        } else {
            LogProvider.logger.i(TAG, "Client channel is already initialized")
        }
        return clientChannel
    }


    /**
     * get Continuous Query factory instance
     */
    @SuppressLint("NewApi")
    fun getContinuousQueryFactory(context: Context): ContinuousQueryFactory? {
        // Cached after the first call, so later calls ignore the context passed in.
        if (continuousQueryFactory == null) {
            continuousQueryFactory =
                ContinuousQueryFactoryBuilder.build(DATABASE_NAME, context, getClientChannel())
        }
        return continuousQueryFactory
    }

    /**
     * set language which is sent to the server via user info
     */
    fun setLanguage(language: Language) {
        FenreroV3Controller.language = language
    }

    /**
     * Init client channel with the given Fenrero config
     */
    fun initSettings(context: Context, fenreroConfig: CCIFenreroConfig? = null) {

        // Clearing first closes the old factory and drops the old channel and config, so the null
        // check in initClientChannel lets a new channel be built.
        destroy()
        cciFenreroConfig = fenreroConfig
        initSettings(context)
    }
}

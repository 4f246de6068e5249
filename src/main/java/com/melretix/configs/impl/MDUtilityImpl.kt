/*
 * Connects this app's market-data layer to the Fenrero client. It sets up or rebuilds the
 * connection through the connection facade and listens for local broadcasts about channel state
 * and client updates. It sends a SAML token, or an empty one for a visitor, as a "samlUpdation"
 * request, and reads the returned blacklist to set the streaming-quote status, the server
 * push-disabled flag and whether to disconnect. The usual order is: init() registers the
 * receivers, an opened session on a connected channel triggers requestSamlAndSendToFenrero(null)
 * on a new thread, and a successful SAML reply leads to initStreamingQuoteConfig(). The status
 * fields below are shared state, written from these callbacks and read by the next step.
 */
package com.melretix.configs.impl

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider
import com.melretix.cci.mobile.module.core.utilities.ApplicationContextHolder
import com.melretix.cci.mobile.module.core.utilities.Language
import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback
import com.melretix.cci.mobile.module.mdservice.callbacks.UpdateStreamingQuoteListener
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException
import com.melretix.cci.mobile.module.transaction.utils.saml.SamlHook
import com.melretix.configs.MDUtility
import com.melretix.configs.listeners.MDLoginStatusListener
import com.melretix.configs.listeners.SAMLRequestListener
import com.melretix.service.blacklist.CCIBlacklistCallback
import com.melretix.service.blacklist.model.CCIBlacklist
import com.melretix.service.factory.ServiceFactory
import com.melretix.service.model.StreamingQuoteStatus
import com.melretix.service.model.service.response.GetStreamingQuoteResponse
import com.melretix.service.model.service.response.StreamingQuoteUpdateResponse
import com.melretix.service.fenrero.config.CCIFenreroConfig
import com.melretix.service.fenrero.facade.FenreroConnectionFacade
import com.melretix.service.fenrero.facade.FenreroServiceFacade
import com.melretix.service.fenrero.factory.FenreroFacadeFactory
import com.fenrero.android.broadcast.ClientChannelIntent
import com.fenrero.android.broadcast.ClientUpdateIntent
import com.fenrero.android.log.Logger
import androidx.core.util.Preconditions

/**
 * Class for managing Common tasks for communication with Fenrero client.
 */
internal class MDUtilityImpl : MDUtility {

    /**
     * The connection facade is fetched once, when the object is built, while the service facade
     * below is fetched again from the factory on every access.
     */
    private val fenreroConnectionFacade: FenreroConnectionFacade = FenreroFacadeFactory.getFenreroConnectionFacade()

    private val fenreroServiceFacade: FenreroServiceFacade
        get() {
            return FenreroFacadeFactory.getFenreroServiceFacade()
        }

    /**
     * These defaults go into every CCIFenreroConfig built by initFenreroSettings(application,
     * mdUrl) and reInit(mdUrl), so a change only affects configs built afterwards.
     */
    override var appName: String = "fr.examplebank.android"
    override var appVersion: String = "1.0.1"
    override var language: Language = Language.en
    override var fenreroRequestResponseTimeout: Int = 30000
    override var jsonWebserviceTimeout: Int = 1200000
    override var fenreroPushDisabledOnClient: Boolean = true
    /**
     * Starts true but is overwritten after every SAML reply or error by
     * setPushDisabledFromServerConfig().
     */
    override var fenreroPushDisabledFromServer: Boolean = true
    override var samlHook: SamlHook? = null

    /**
     * Becomes true only when a non-empty SAML gets a data reply, and false when an empty SAML
     * does; the error path leaves it unchanged.
     */
    override var isPrivateFenreroConnected = false
    /**
     * Read by manageImmediateFenreroDisconnection() to decide whether the connection is kept after
     * a SAML exchange; nothing in this class assigns it.
     */
    override var loggedIn = false
    override var streamingQuoteEnabled = false
    /**
     * Stays UNKNOWN until the first SAML reply, and initStreamingQuoteConfig() only calls the
     * service when it is REGISTERED.
     */
    override var streamingQuoteStatus = StreamingQuoteStatus.UNKNOWN

    private val TAG = MDUtilityImpl::class.java.simpleName

    /**
     * A no-op default so that blacklistCallback always holds a usable object before a caller sets
     * its own.
     */
    private val emptyBlacklistCallback =
        object : CCIBlacklistCallback {
            override fun onBlacklistChanged(cciBlacklist: CCIBlacklist?) {}
            override fun onError(cciBlacklist: CCIBlacklist?) {}
        }

    override var blacklistCallback: CCIBlacklistCallback = emptyBlacklistCallback


    /**
     * BroadcastReceiver for receiving client update broadcasts.
     */
    private var clientUpdateReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(aContext: Context, aIntent: Intent) {
            // Preconditions.checkArgument throws IllegalArgumentException, with the intent in the
            // message, if anything other than a ClientUpdateIntent arrives.
            Preconditions.checkArgument(
                    aIntent is ClientUpdateIntent, "Unexpected intent type %s", aIntent)
            handleClientUpdate(aIntent as ClientUpdateIntent)
        }
    }

    /**
     * BroadcastReceiver for receiving client channel state changes.
     */
    private var clientChannelStateReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(aContext: Context, aIntent: Intent) {
            // Same type guard as the update receiver; init() registers this receiver only for the
            // channel state-changed action.
            Preconditions.checkArgument(
                    aIntent is ClientChannelIntent, "Unexpected intent type %s", aIntent)

            handleClientChannelStateChanged(aIntent as ClientChannelIntent)
        }
    }

    /**
     * Called when the state of the client channel changes. Once the session is opened on a
     * connected channel, the SAML is requested and sent to Fenrero.
     */
    private fun handleClientChannelStateChanged(aIntent: ClientChannelIntent) {
        Preconditions.checkNotNull(aIntent, "aIntent cannot be null")

        LogProvider.logger.d(TAG,
                StringBuilder("handleClientChannelStateChanged: called. ").append(aIntent.clientChannel)
                        .append(" state changed to ").append(aIntent.clientChannelState).toString())

        // Both conditions must hold. A connected channel in any state other than SESSION_OPENED,
        // or a null channel, is only logged and sends no SAML.
        if (aIntent.clientChannel != null && aIntent.clientChannel!!.isConnected) {
            if (aIntent.clientChannelState == ClientChannelIntent.ClientChannelState.SESSION_OPENED) {
                LogProvider.logger.d(TAG,
                        StringBuilder("Fenrero Channel State changed to : ").append(aIntent.clientChannelState).toString())
                // With a null listener no login result is reported to anyone, but the SAML reply
                // still updates the blacklist, the status fields and the disconnection decision.
                requestSamlAndSendToFenrero(null)
            }
        }

        // Extra infos are logged whatever the channel state was.
        val additionalInfos = aIntent.infos
        if (additionalInfos != null) {
            Logger.d(TAG, "Additional infos %s", additionalInfos)
        }
    }

    /**
     * Handle the receive of a client update using a [ClientUpdateIntent]. The details of the
     * update are read from the intent, nothing else is done with them.
     *
     * @param aIntent the aIntent received
     */
    private fun handleClientUpdate(aIntent: ClientUpdateIntent) {
        Preconditions.checkNotNull(aIntent, "aIntent cannot be null")
        val clientUpdateTitle = aIntent.title
        val clientUpdateMessage = aIntent.message
        val clientUpdateUrl = aIntent.url
        val mandatory = aIntent.isMandatory
    }

    /**
     * Gets the blacklist entry for streaming quote from blacklist utility and calls the getStreamingQuote
     * service if not available in blacklist and status is active/registered from server.
     */
    internal fun initStreamingQuoteConfig() {
        // If "streamingquote" is in the blacklist, the service is never called.
        val isAvailable = ServiceFactory.blacklistUtility.isPresentInBlacklist("streamingquote")
        // Reset first, so a blacklisted feature or a status other than REGISTERED leaves streaming
        // disabled. For example, status UNKNOWN gives false with no request.
        streamingQuoteEnabled = false
        if (!isAvailable && streamingQuoteStatus == StreamingQuoteStatus.REGISTERED) {
            ServiceFactory.getStreamingQuoteService().getStreamingQuote(object : RequestCallback<GetStreamingQuoteResponse> {
                override fun onError(exception: MarketDataServiceException?) {
                    LogProvider.logger.e(TAG, "getStreamingQuote onError: ", exception)
                }

                override fun onDataChanged(response: GetStreamingQuoteResponse?) {
                    // A null response or an onError keeps the false value set above.
                    if (response != null) {
                        streamingQuoteEnabled = response.isStreamingQuoteEnabled
                    }
                    LogProvider.logger.d(TAG,
                            StringBuilder("getStreamingQuote() got response. Enable status : ")
                                    .append(streamingQuoteEnabled).toString())
                }
            })
        }
    }

    private fun manageImmediateFenreroDisconnection() {
        // Called after each SAML reply or error. For example, a visitor exchange with loggedIn
        // false disconnects at once, while a logged-in user keeps the connection.
        if (!loggedIn) {
            fenreroConnectionFacade.disconnect()
        } else {
            LogProvider.logger.i(TAG, "manageImmediateFenreroDisconnection: user loggedIn")
        }
    }

    /**
     * Send SAML to MW server.
     * @param saml SAML to send, empty for a visitor
     * @param blacklistCallback CCIBlacklistCallback
     *
     * Note: This method is internal. Call [requestSamlAndSendToFenrero]
     * after setting the samlHook in [MDUtility].
     */
    internal fun sendSAMLInfoToFenreroServer(saml: String, blacklistCallback: CCIBlacklistCallback,
                                            samlRequestListener: SAMLRequestListener?) {

        // Only whether the token is empty is logged, never the token itself.
        LogProvider.logger.d(TAG, StringBuilder("sendSAMLInfoToFenreroServer: called. ").append(if (saml.isEmpty()) "saml is empty" else "saml is set").toString())

        val callback = object : RequestCallback<CCIBlacklist> {
            override fun onDataChanged(response: CCIBlacklist?) {
                // An empty SAML, the visitor case, gives false here even when the reply succeeds.
                isPrivateFenreroConnected = saml.isNotEmpty()
                // When response is null, getStatus receives null; what status that yields depends
                // on getStatus.
                streamingQuoteStatus = StreamingQuoteStatus.getStatus(response?.streamingQuoteStatus)
                val blacklistUtility = ServiceFactory.blacklistUtility
                if (response != null) {
                    // successful response
                    blacklistUtility.onBlacklistChanged(response)
                    // The push flag is read only after the blacklist utility has the new
                    // blacklist, so it reflects this reply.
                    setPushDisabledFromServerConfig()
                    samlRequestListener?.onSuccess()
                } else {
                    LogProvider.logger.d(TAG, "sendSAMLInfoToFenreroServer | onDataChanged: blacklist was null ")
                    // A null blacklist is reported to the utility and to the listener as an error,
                    // even though the request itself completed.
                    blacklistUtility.onBlacklistError()
                    setPushDisabledFromServerConfig()
                    samlRequestListener?.onError(MarketDataServiceException("blacklist was null after json processing"))
                }
                // Runs after the listener is notified, so its onSuccess or onError sees the
                // connection before any disconnect.
                manageImmediateFenreroDisconnection()
            }

            override fun onError(exception: MarketDataServiceException?) {
                LogProvider.logger.e(TAG, "sendSAMLInfoToFenreroServer | onError: SAML processing failed.", exception)
                // A failed request takes the same steps as a null blacklist: blacklist error, push
                // flag refresh, listener error, then the disconnection check.
                ServiceFactory.blacklistUtility.onBlacklistError()
                setPushDisabledFromServerConfig()
                samlRequestListener?.onError(exception)
                manageImmediateFenreroDisconnection()
            }
        }

        // Send the SAML to Fenrero, the blacklist comes back in the response
        fenreroServiceFacade.sendRequestMessage("samlUpdation", saml, CCIBlacklist::class.java, callback)
    }

    private fun setPushDisabledFromServerConfig() {
        // True only while "realtime.isDisabled" is present in the current blacklist.
        fenreroPushDisabledFromServer = ServiceFactory.blacklistUtility
                .isPresentInBlacklist("realtime.isDisabled")
    }

    override fun init() {
        // Posted to the main looper, so registration happens on the main thread whatever thread
        // calls init(), and it runs after init() has returned.
        Handler(Looper.getMainLooper()).post(
                object : Runnable {
                    override fun run() {
                        val context = ApplicationContextHolder.getInstance().applicationContext
                        LogProvider.logger.d(TAG, "run: Application Context : $context")
                        try {
                            // Unregistering first keeps repeated init() calls from registering the
                            // same receivers twice. Any exception is logged and registration still
                            // goes ahead.
                            if (clientChannelStateReceiver != null) {
                                LogProvider.logger.d(TAG, "run: unregistering stateReceiver")
                                LocalBroadcastManager.getInstance(context)
                                        .unregisterReceiver(clientChannelStateReceiver)
                            }
                            if (clientUpdateReceiver != null) {
                                LogProvider.logger.d(TAG, "run: unregistering updateReciever")
                                LocalBroadcastManager.getInstance(context)
                                        .unregisterReceiver(clientUpdateReceiver)
                            }

                        } catch (e: Exception) {
                            LogProvider.logger.e(TAG, "Error", e)
                        }

                        LogProvider.logger.d(TAG, "run: registering broadcast receivers")
                        // These action strings must match the ones the Fenrero client broadcasts
                        // locally, or neither receiver is ever called.
                        LocalBroadcastManager.getInstance(context)
                                .registerReceiver(
                                        clientChannelStateReceiver,
                                        IntentFilter("com.fenrero.android.network.clientchannel.ActionStateChanged"))

                        LocalBroadcastManager.getInstance(context)
                                .registerReceiver(
                                        clientUpdateReceiver,
                                        IntentFilter("com.fenrero.android.network.clientchannel.ActionClientUpdate"))
                        // Runs only after both receivers are registered.
                        ServiceFactory.registerRestartQueriesForOlderLogin()
                    }
                })
    }
    /**
     * Initialize the connection with fenrero
     */
    override fun initFenreroSettings(application: Application) {
        fenreroConnectionFacade.initFenrero(application)
    }

    override fun initFenreroSettings(application: Application, fenreroConfig: CCIFenreroConfig) {
        fenreroConnectionFacade.initFenrero(application, fenreroConfig)
    }

    /**
     * Initialize the connection with fenrero for the given market data url
     */
    override fun initFenreroSettings(application: Application, mdUrl: String) {
        // Uses the current appName, appVersion and language, so set them before calling.
        val fenreroConfig = CCIFenreroConfig(mdUrl, appName, appVersion, language)
        fenreroConnectionFacade.initFenrero(application, fenreroConfig)
    }

    /*
     * Reinitialize the fenrero
     */
    override fun reInit(mdUrl: String) {
        // Builds the same config as initFenreroSettings(application, mdUrl), but reinitializes the
        // connection using the application context from ApplicationContextHolder.
        val fenreroConfig = CCIFenreroConfig(mdUrl, appName, appVersion, language)
        LogProvider.logger.i(TAG, StringBuilder("Re-initialize fenrero with : ").append(fenreroConfig.toString()).toString())

        val context = ApplicationContextHolder.getInstance().applicationContext
        fenreroConnectionFacade.reInitFenrero(context, fenreroConfig)
    }

    /*
     * Reinitialize the fenrero
     */
    override fun reInitFenreroSettings(context: Context, fenreroConfig: CCIFenreroConfig?) {
        fenreroConnectionFacade.reInitFenrero(context, fenreroConfig)
    }

    override fun requestSamlAndSendToFenrero() {
        super.requestSamlAndSendToFenrero()
    }

    override fun sendEmptySamlToFenrero(){
        LogProvider.logger.d(TAG, "sendEmptySamlToFenrero: ")
        // The empty token marks a visitor. On success the streaming-quote config is recomputed
        // from the new status, and isPrivateFenreroConnected becomes false.
        sendSAMLInfoToFenreroServer("", blacklistCallback, object :
            SAMLRequestListener {
            override fun onSuccess() {
                LogProvider.logger.d(TAG, "onSuccess: user logged out. Now logged in as visitor.")
                initStreamingQuoteConfig()
            }

            override fun onError(exception: MarketDataServiceException?) {
                LogProvider.logger.e(TAG, "onError: logout failed.", exception)
            }
        })

    }

    override fun updateStreamingQuote(enable: Boolean, callback: UpdateStreamingQuoteListener){

        // The request goes through the streaming quote service, and the outcome reaches the caller
        // only through the listener.
        ServiceFactory.getStreamingQuoteService().updateStreamingQuote(enable, object : RequestCallback<StreamingQuoteUpdateResponse> {

            override fun onDataChanged(response: StreamingQuoteUpdateResponse?) {
                if (response != null) {
                    // Status code 0 is success; any other code is logged with its message and
                    // reported as onFail. A null response calls neither onSuccess nor onFail.
                    if (response.statusCode == 0) {
                        // The local flag changes only after the server accepts, so a failure
                        // leaves the earlier value.
                        streamingQuoteEnabled = enable
                        callback.onSuccess(enable)
                    } else {
                        LogProvider.logger.e(TAG, StringBuilder("updateStreamingQuote onDataChanged: request failed. ")
                                .append("Status code: ").append(response.statusCode).append(", Message: ").append(response.message).toString())
                        callback.onFail()
                    }
                }
            }

            override fun onError(exception: MarketDataServiceException?) {
                if(exception != null){
                    LogProvider.logger.e(TAG, "updateStreamingQuote onError: ", exception)
                }else{
                    LogProvider.logger.e(TAG, "updateStreamingQuote onError: unknown error")
                }
                callback.onFail()
            }
        })
    }


    /**
     * Send SAML to MW server.
     * @param loginStatusListener MDLoginStatusListener which will call back login success
     * for market data once a positive response is received from fenrero server interface regarding
     * saml updation
     */
    override fun requestSamlAndSendToFenrero(loginStatusListener: MDLoginStatusListener?) {
        LogProvider.logger.d(TAG, "requestSamlAndSendToFenrero: ")
        // Each call starts a new thread, so getting the token from the hook and sending it happen
        // off the caller's thread. Two calls send two independent requests.
        Thread(object : Runnable {
            override fun run() {
                // If the hook is missing or returns no token, an empty SAML is sent, and the reply
                // is handled as a visitor exchange.
                val saml =
                    samlHook?.samlToken ?: run {
                        LogProvider.logger.e(TAG, "requestSamlAndSendToFenrero: samlHook not set")
                        ""
                    }
                sendSAMLInfoToFenreroServer(saml, blacklistCallback, object : SAMLRequestListener {
                    override fun onSuccess() {
                        // Streaming config is started before the login listener is told of
                        // success, though its service call may finish later.
                        initStreamingQuoteConfig()
                        loginStatusListener?.onLoginSuccess()
                    }

                    override fun onError(exception: MarketDataServiceException?) {
                        // The message passed on may be null when the exception or its message is
                        // null.
                        loginStatusListener?.onLoginFail(exception?.message)
                    }
                })
            }
        }).start()
    }
}

/*
 * Declares the request side of the Fenrero client. It sends typed requests and builds continuous
 * query controllers from a query with named, positional or no parameters. The controllers can then
 * be started, stopped and given listeners, and message listeners are registered by message id.
 */
package com.melretix.service.fenrero.facade

import com.melretix.cci.mobile.module.core.utilities.Language
import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback
import com.fenrero.android.network.clientchannel.MessageListener
import com.fenrero.android.streamdata.ContinuousQueryController

import java.util.HashMap
import java.util.LinkedList

/**
 * Requests, continuous queries and message processors over the Fenrero channel; obtain it through
 * FenreroFacadeFactory.
 */
interface FenreroServiceFacade {

    fun setLanguage(language: Language)

    /**
     * responseClass fixes the type U that reaches callback, and U must be non-null; the callback
     * itself may be null.
     */
    fun <T, U : Any> sendRequestMessage(
        requestName: String,
        request: T,
        responseClass: Class<U>,
        callback: RequestCallback<U>?
    )

    /**
     * The result is nullable, so check it before passing it to startQuery, stopQuery or
     * addListener, which take only non-null controllers.
     */
    fun getQueryController(query: String): ContinuousQueryController?

    fun getQueryController(query: String, queryParameters: HashMap<String, *>?): ContinuousQueryController?

    fun getQueryController(query: String, positionalParameters: LinkedList<*>?): ContinuousQueryController?

    fun registerMessageProcessor(messageId: String, messageListener: MessageListener<String>)

    fun unregisterMessageProcessor(messageId: String, messageListener: MessageListener<String>)

    fun startQuery(controller: ContinuousQueryController)

    fun stopQuery(controller: ContinuousQueryController)

    /**
     * The callback argument is nullable in the signature.
     */
    fun addListener(controller: ContinuousQueryController, callback: ContinuousQueryController.Callback?)

}

package com.melretix.service.fenrero.facade

import android.content.Context

import com.melretix.service.fenrero.config.CCIFenreroConfig

/**
 * Connection lifecycle of the Fenrero client, kept apart from the request and query calls of
 * FenreroServiceFacade.
 */
interface FenreroConnectionFacade {

    fun connect()

    fun isChannelConnected(): Boolean

    fun destroy()

    fun disconnect()

    fun initFenrero(context: Context, fenreroConfig: CCIFenreroConfig? = null)

    fun reInitFenrero(context: Context, fenreroConfig: CCIFenreroConfig?)

}

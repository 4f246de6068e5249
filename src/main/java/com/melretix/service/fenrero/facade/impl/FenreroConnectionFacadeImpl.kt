package com.melretix.service.fenrero.facade.impl

import android.content.Context

import com.melretix.service.fenrero.FenreroV3Controller
import com.melretix.service.fenrero.config.CCIFenreroConfig
import com.melretix.service.fenrero.facade.FenreroConnectionFacade

/**
 * Stateless delegate: every call goes to the shared FenreroV3Controller, so several instances act
 * on one connection.
 */
internal open class FenreroConnectionFacadeImpl : FenreroConnectionFacade {

    override fun connect() {
        FenreroV3Controller.connect()
    }

    override fun destroy() {
        FenreroV3Controller.destroy()
    }

    override fun disconnect() {
        FenreroV3Controller.disconnect()
    }

    override fun initFenrero(context: Context, fenreroConfig: CCIFenreroConfig?) {
        FenreroV3Controller.initSettings(context, fenreroConfig)
    }

    override fun isChannelConnected(): Boolean {
        // A missing client channel counts as not connected, so this is false before initFenrero.
        return FenreroV3Controller.getClientChannel()?.isConnected ?: false
    }

    override fun reInitFenrero(context: Context, fenreroConfig: CCIFenreroConfig?) {
        // Destroy comes first so the new settings are applied to a fresh controller rather than
        // merged into the old one.
        FenreroV3Controller.destroy()
        FenreroV3Controller.initSettings(context, fenreroConfig)
    }
}

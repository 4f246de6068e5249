/*
 * Hands out the two Fenrero facades. The service facade comes from
 * FenreroServiceFacadeImpl.getDefault with the application context. Each connection facade is a
 * new, stateless instance that acts on the one shared FenreroV3Controller.
 */
package com.melretix.service.fenrero.factory

import com.melretix.cci.mobile.module.core.utilities.ApplicationContextHolder
import com.melretix.service.fenrero.facade.FenreroConnectionFacade
import com.melretix.service.fenrero.facade.FenreroServiceFacade
import com.melretix.service.fenrero.facade.impl.FenreroConnectionFacadeImpl
import com.melretix.service.fenrero.facade.impl.FenreroServiceFacadeImpl

object FenreroFacadeFactory {

    fun getFenreroServiceFacade(): FenreroServiceFacade {
        // Uses the application context, so no caller's context is passed on.
        val context = ApplicationContextHolder.getInstance().applicationContext
        return FenreroServiceFacadeImpl.getDefault(context)
    }

    fun getFenreroConnectionFacade(): FenreroConnectionFacade = FenreroConnectionFacadeImpl()

}

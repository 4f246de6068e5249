/*
 * Implements ServerInfoServiceProvider by passing the callback straight to ServerInfoController
 * and returning its Task; the class holds nothing but the controller and adds no logic of its own.
 */
package com.melretix.service.facade.impl

import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback
import com.melretix.cci.mobile.module.mdservice.task.Task
import com.melretix.service.facade.ServerInfoServiceProvider
import com.melretix.service.facade.impl.controller.ServerInfoController
import com.melretix.service.model.business.response.ServerInfoBM

class ServerInfoServiceImpl(private val controller: ServerInfoController) :
    ServerInfoServiceProvider {

    override fun getServerInfo(callback: RequestCallback<List<ServerInfoBM>>): Task =
        controller.getServerInfo(callback)

}

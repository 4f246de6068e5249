/*
 * Single-method interface requesting server information, delivered asynchronously as a list of
 * ServerInfoBM, with a Task returned to the caller.
 */
package com.melretix.service.facade

import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback
import com.melretix.cci.mobile.module.mdservice.task.Task
import com.melretix.service.model.business.response.ServerInfoBM

interface ServerInfoServiceProvider {
    fun getServerInfo(callback: RequestCallback<List<ServerInfoBM>>): Task
}

/*
 * Binds one continuous query controller and its callback to the subscribers sharing it; the
 * copy-on-write list allows changes while others iterate.
 */
package com.melretix.cci.mobile.module.mdservice.controller

import com.fenrero.android.streamdata.ContinuousQueryController

import java.util.concurrent.CopyOnWriteArrayList

data class QuerySubscribersControllerBinding(val queryController: ContinuousQueryController,
                                             val cqCallback: CQCallback,
                                             val querySubscribers: CopyOnWriteArrayList<QuerySubscriber>)

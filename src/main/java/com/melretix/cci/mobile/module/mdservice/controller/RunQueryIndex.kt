/*
 * Keeps running continuous queries by key, each bound to one controller, callback and subscriber
 * list. addQuery creates an entry seeded with its first subscriber, while subscribe and
 * unsubscribe change only an existing entry and do nothing for an unknown key.
 */
package com.melretix.cci.mobile.module.mdservice.controller

import com.fenrero.android.streamdata.ContinuousQueryController

import java.util.concurrent.CopyOnWriteArrayList

class RunQueryIndex {

    internal val queries: MutableMap<String, QuerySubscribersControllerBinding> = mutableMapOf()

    internal fun getCQCallback(key: String) = queries[key]?.cqCallback
    internal fun addQuery(key: String, queryController: ContinuousQueryController, callback: CQCallback, querySubscriber: QuerySubscriber) {
        // Replaces any existing entry for the key, dropping its subscribers.
        queries[key] = QuerySubscribersControllerBinding(
                queryController,
                callback,
                CopyOnWriteArrayList(mutableListOf(querySubscriber))
        )
    }

    internal fun subscribe(key: String, querySubscriber: QuerySubscriber) {
        queries[key]?.querySubscribers?.add(querySubscriber)
    }

    internal fun isNewQuery(key: String): Boolean = !queries.containsKey(key)

    internal fun unsubscribe(key: String, querySubscriber: QuerySubscriber) {
        // Removal matches by data-class equality, so an equal but distinct subscriber is removed
        // too; the entry stays even when its list empties.
        queries[key]?.querySubscribers?.remove(querySubscriber)
    }

    internal fun getAllQueryData() = queries.values
    internal fun getSubscribers(key: String): MutableList<QuerySubscriber>? = queries[key]?.querySubscribers
    internal fun getQueryController(key: String): ContinuousQueryController? = queries[key]?.queryController
    /**
     * An unknown key counts as empty.
     */
    internal fun isSubscriberListEmpty(key: String) = (queries[key]?.querySubscribers ?: emptyList<QuerySubscriber>()).isEmpty()
    internal fun isSubscribed(key: String, querySubscriber: QuerySubscriber) = (queries[key]?.querySubscribers
            ?: emptyList<QuerySubscriber>()).contains(querySubscriber)
    internal fun removeQuery(key: String) {
        queries.remove(key)
    }

    internal fun getSize() = queries.size
}

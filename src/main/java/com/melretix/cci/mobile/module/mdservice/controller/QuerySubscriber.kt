/*
 * Holds one caller's query, its optional positional or named parameters, the cursor callback and
 * delivery flags; as a data class, equality compares every field.
 */
package com.melretix.cci.mobile.module.mdservice.controller

import android.database.Cursor

import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback

import java.util.LinkedList

data class QuerySubscriber(
        val query: String,
        val listParams: LinkedList<String>?,
        val namedParams : HashMap<String,String>?,
        val callback: RequestCallback<Cursor>,
        val continuousUpdatesRequired: Boolean,
        val inSyncData: Boolean,
        var updateDelivered: Boolean = false)

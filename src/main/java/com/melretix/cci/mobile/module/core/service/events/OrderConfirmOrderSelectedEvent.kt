/*
 * Serializable data event that holds only a private sender string.
 */
package com.melretix.cci.mobile.module.core.service.events

import java.io.Serializable

data class OrderConfirmOrderSelectedEvent(
    private val sender: String
) : Serializable

/*
 * Receives a named event with a JSON payload sent from page JavaScript.
 */
package com.melretix.cbmd.widget.webapp

interface WebEventListener {

    fun onWebEvent(eventName: String, jsonData: String)

}

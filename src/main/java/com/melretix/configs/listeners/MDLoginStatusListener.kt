/*
 * Callback pair that reports either a failed login, with a possibly null message, or a successful
 * one.
 */
package com.melretix.configs.listeners

interface MDLoginStatusListener {

    fun onLoginFail(message: String?)

    fun onLoginSuccess()

}

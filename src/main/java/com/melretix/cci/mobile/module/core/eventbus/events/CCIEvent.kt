/*
 * Carries an event name and a Bundle payload; both are nullable and reassignable.
 */
package com.melretix.cci.mobile.module.core.eventbus.events

import android.os.Bundle

data class CCIEvent(var eventName: String?, var bundle: Bundle?)

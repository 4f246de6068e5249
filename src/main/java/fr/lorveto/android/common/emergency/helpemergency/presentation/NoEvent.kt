/*
 * Marker value the event flow holds while no event has been emitted.
 */
package fr.lorveto.android.common.emergency.helpemergency.presentation

object NoEvent

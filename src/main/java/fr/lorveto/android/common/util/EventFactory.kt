/*
 * Exposes the calendar-event builder and the icon-with-count drawable as @JvmStatic methods, so
 * Java callers reach the Context extension functions without Kotlin receiver syntax.
 */
package fr.lorveto.android.common.util

import android.content.Context
import android.graphics.drawable.Drawable

class EventFactory {
    companion object {
        @JvmStatic
        fun createCalendarEvent(context: Context, title: String, startTime: Long): CalendarEventBuilder {
            return context.buildCalendarEvent(title, startTime)
        }

        @JvmStatic
        fun createDrawable(context: Context, drawableRes: Int, count: String?): Drawable {
            return context.createDrawableFromView(drawableRes, count)
        }
    }
}

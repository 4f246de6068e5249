/*
 * Builds an edit intent for a new calendar event from a title and begin time, lets callers chain
 * an end time, location and description onto that same intent, and starts it only when some
 * activity can handle it.
 */
package fr.lorveto.android.common.util

import android.content.Context
import android.content.Intent
import android.provider.CalendarContract

class CalendarEventBuilder(private val context: Context, title: String, startTime: Long) {
    private val intent = Intent(Intent.ACTION_EDIT)
            .setData(CalendarContract.Events.CONTENT_URI)
            .setType("vnd.android.cursor.item/event")
            .putExtra(CalendarContract.Events.TITLE, title)
            .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startTime)

    fun launch() {
        // If no installed activity resolves the intent, launch does nothing and reports nothing.
        if (context.packageManager.queryIntentActivities(intent, 0).size > 0) {
            context.startActivity(intent)
        }
    }

    fun setEndTime(date: Long) = apply {
        intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, date)
    }

    fun setLocation(location: String) = apply {
        intent.putExtra(CalendarContract.Events.EVENT_LOCATION, location)
    }

    fun setDescription(subject: String) = apply {
        intent.putExtra(CalendarContract.Events.DESCRIPTION, subject)
    }
}

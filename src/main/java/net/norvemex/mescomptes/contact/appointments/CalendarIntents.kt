/*
 * Stateless helpers for handing an appointment to a calendar app. One builds an ACTION_EDIT intent
 * on the Events content URI that carries title, description, start, end and location extras; the
 * other asks PackageManager whether any activity resolves a given intent.
 */
package net.norvemex.mescomptes.contact.appointments

import android.content.Context
import android.content.Intent
import android.provider.CalendarContract

object CalendarIntents {

    @JvmStatic
    fun canHandleIntent(intent: Intent, context: Context): Boolean {
        // Flags 0 applies no filter such as MATCH_DEFAULT_ONLY; an empty result list gives false.
        return context.packageManager.queryIntentActivities(intent, 0).size > 0
    }

    @JvmStatic
    fun createCalendarEventIntent(calendarTitle: String?, subject: String?, startTime: Long,
                                  endTime: Long, location: String?): Intent {

        return Intent(Intent.ACTION_EDIT).run {
            data = CalendarContract.Events.CONTENT_URI
            type = "vnd.android.cursor.item/event"
            putExtra(CalendarContract.Events.TITLE, calendarTitle)
            putExtra(CalendarContract.Events.DESCRIPTION, subject)
            putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startTime)
            putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endTime)
            putExtra(CalendarContract.Events.EVENT_LOCATION, location)
        }
    }
}

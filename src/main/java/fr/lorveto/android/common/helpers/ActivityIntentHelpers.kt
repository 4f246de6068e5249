/*
 * Starts a list of intents as one synthetic task back stack; an empty list starts nothing.
 */
package fr.lorveto.android.common.helpers

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.TaskStackBuilder
import java.util.ArrayList

fun AppCompatActivity.startIntentsAsTaskStack(intents: ArrayList<Intent>) {
    val taskStackBuilder = TaskStackBuilder.create(this)

    if (intents.isNotEmpty()) {
        // Only the first intent brings its parent chain; the rest stack on top in list order.
        taskStackBuilder.addNextIntentWithParentStack(intents[0])
        intents.drop(1).forEach {
            taskStackBuilder.addNextIntent(it)
        }

        taskStackBuilder.startActivities()
    }
}

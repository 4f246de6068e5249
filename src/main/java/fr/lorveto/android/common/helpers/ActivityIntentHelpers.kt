package fr.lorveto.android.common.helpers

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.i1
import java.util.ArrayList

fun AppCompatActivity.startIntentsAsTaskStack(intents: ArrayList<Intent>) {
    val taskStackBuilder = i1.h(this)

    // An empty list does nothing: no builder call is made and no activity starts.
    if (intents.isNotEmpty()) {
        taskStackBuilder.c(intents[0])
        intents.forEach {
            taskStackBuilder.a(it)
        }

        taskStackBuilder.k()
    }
}

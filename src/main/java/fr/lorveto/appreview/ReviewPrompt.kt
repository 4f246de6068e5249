package fr.lorveto.appreview

import android.app.Activity

/**
 * Prompt the user for a rating within the app.
 */
interface ReviewPrompt {
    /**
     * Implementations decide themselves whether anything is shown.
     */
    fun launch(activity: Activity)
}

package fr.lorveto.shared.android.viewmodel

import androidx.lifecycle.ViewModel
import fr.lorveto.shared.android.analytics.AnalyticsTracker2
import fr.lorveto.shared.android.analytics.Form

/**
 * AnalyticsViewModel class that extends ViewModel and provides analytics tracking functionality.
 * This class serves as a base for analytics tracking, and other ViewModels can extend it to leverage its functionality.
 *
 * @param analyticsWrapper The AnalyticsTracker2 instance that provides the analytics tracking functionality.
 */
open class AnalyticsViewModel(
    private val analyticsWrapper: AnalyticsTracker2
) : ViewModel() {

    /**
     * Tracks a form event.
     *
     * @param form The Form object that represents the form to be tracked.
     */
    fun trackForm(form: Form) = analyticsWrapper.trackFormEnd(form)

    /**
     * Tracks a button click event.
     *
     * @param button The name of the button that was clicked.
     * @param details Additional details about the button click.
     * @param in The category the button click is tracked in.
     */
    fun trackButton(button: String, details: Map<String, String>? = null, `in`: String = "Bouton") =
        analyticsWrapper.trackButton(button, details, `in`)

    /**
     * Tracks a screen view event.
     *
     * @param in The category of the screen view.
     * @param screen The name of the screen.
     * @param tags Additional tags associated with the screen view.
     * @param form The Form object associated with the screen view, if any.
     */
    fun trackScreen(
        `in`: String,
        screen: String,
        tags: Map<String, String>? = null,
        form: Form? = null
    ) =
        analyticsWrapper.trackScreenView(`in`, screen, tags, form)
}

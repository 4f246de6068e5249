/*
 * Checks that ErrorViewController.create inserts exactly one hidden error layout into its parent,
 * and that showError reveals it with the model's title and message.
 */
package fr.lorveto.android.common

import android.view.View
import android.widget.FrameLayout
import fr.lorveto.shared.error.ErrorDisplayModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ErrorViewControllerTest {

    @Test
    fun `the error view is added to its parent hidden, then shows the error's title and message`() {
        val context = RuntimeEnvironment.getApplication()
        // The theme is set before create, so the layout is inflated under an AppCompat theme.
        context.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val parent = FrameLayout(context)

        val controller = ErrorViewController.create(parent)
        assertEquals(1, parent.childCount)
        assertEquals(View.GONE, controller.errorLayout.visibility)

        // Oups and the longer text are expected back as title and message; the first and last
        // constructor arguments are not checked.
        controller.showError(ErrorDisplayModel("E1", "Oups", "Le service est indisponible", null))
        assertEquals(View.VISIBLE, controller.errorLayout.visibility)
        assertEquals("Oups", controller.errorTitleTextView.text.toString())
        assertEquals("Le service est indisponible", controller.errorMessageTextView.text.toString())
    }
}

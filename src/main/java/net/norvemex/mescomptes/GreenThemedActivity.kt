/*
 * Injection must run before setTheme, and setTheme before super.onCreate, so that every view
 * inflated later uses the chosen theme.
 */
package net.norvemex.mescomptes

import android.os.Bundle
import javax.inject.Inject
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.main.ThemeResolver

/**
 * Authenticated activity that applies the theme given by the theme picker
 */
@Suppress("RedundantModalityModifier")
open class GreenThemedActivity : AuthenticatedActivity() {

    @Inject
    lateinit var themePicker: ThemeResolver

    override fun onCreate(savedInstanceState: Bundle?) {
        AppComponentHolder.component.injectGreenThemedActivity(this)
        setTheme(themePicker.mesComptesTheme())
        super.onCreate(savedInstanceState)
    }
}

/*
 * Checks which tabs the documents screen's view model exposes, depending on whether biometrics are
 * on in the session. tabTitles builds the view model over a proxied SessionStore and a do-nothing
 * analytics tracker. It reads the tab list from uiState straight after construction and turns each
 * title resource into its string. The test then compares the ordered titles for both session
 * states.
 */
package fr.lorveto.demat.docsstmts

import android.net.Uri
import fr.lorveto.demat.docsstmts.tabs.domain.TabsSessionInteractor
import fr.lorveto.demat.docsstmts.tabs.presentation.DocsStmtsTabsViewModel
import fr.lorveto.shared.android.analytics.AnalyticsReporter
import fr.lorveto.shared.android.analytics.AnalyticsTracker
import fr.lorveto.shared.android.analytics.AnalyticsTracker2
import fr.lorveto.shared.session.SessionStore
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy

/** The documents screen's tabs: recent documents, statements and contracts, with the advices tab only when biometrics are off. */
@RunWith(RobolectricTestRunner::class)
class DocsStmtsTabsTest {

    private val app = RuntimeEnvironment.getApplication()

    private fun tabTitles(biometrics: Boolean): List<String> {
        // The proxy answers only isBiometricEnabled, with the value under test. Any other
        // SessionStore call throws, so the test fails if the interactor starts reading more of the
        // session.
        val session = Proxy.newProxyInstance(SessionStore::class.java.classLoader, arrayOf(SessionStore::class.java)) { _, m, _ ->
            if (m.name == "isBiometricEnabled") biometrics else throw UnsupportedOperationException(m.name)
        } as SessionStore
        // Dispatchers.Unconfined runs the view model's coroutines in place on this thread, so the
        // tab list is already in uiState when the next lines read it.
        val tabs = DocsStmtsTabsViewModel(Dispatchers.Unconfined, TabsSessionInteractor(session), AnalyticsTracker2(object : AnalyticsTracker {
            override fun trackState(state: String?, map: Map<String, String>): Boolean = true
            override fun trackAction(action: String?, map: Map<String, String>) = true
            override fun appendVisitorId(url: Uri, actionInsideCallback: (String) -> Unit) {}
        }, AnalyticsReporter(fr.lorveto.shared.android.AnalyticsTracker(app))))
        return tabs.uiState.value.tabList.map { app.getString(it.titleRes) }
    }

    @Test
    fun `the advices tab is added last only when biometrics are off`() {
        // With biometrics on there are three tabs. Turning them off adds only "Avis", in last
        // place, and leaves the other three in the same order.
        assertEquals(listOf("Documents récents", "Relevés", "Contrats"), tabTitles(biometrics = true))
        assertEquals(listOf("Documents récents", "Relevés", "Contrats", "Avis"), tabTitles(biometrics = false))
    }
}

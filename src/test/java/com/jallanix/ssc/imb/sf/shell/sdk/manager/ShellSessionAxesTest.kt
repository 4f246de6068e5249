/*
 * Checks how the session manager handles the pipe-separated axes string. The first field is the
 * language, which becomes axesLanguage and is written to shared preferences under
 * LAST_LOGGED_IN_USER_LANGUAGE. An empty first field is filled from that remembered language. Each
 * test starts from empty shared preferences, so no language carries over between tests.
 */
package com.jallanix.ssc.imb.sf.shell.sdk.manager

import com.jallanix.ssc.imb.sf.shell.Shell
import com.jallanix.ssc.imb.sf.shell.sdk.manager.session.impl.SessionManagerApi
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job: the shell keeps the session's axes (language, channel, territory...) sent with each call, and the last user's language. */
@RunWith(RobolectricTestRunner::class)
class ShellSessionAxesTest {

    private val session get() = ManagerFactory.getInstance().sessionManager

    @Before
    fun setUp() {
        Shell.setApplicationContext(RuntimeEnvironment.getApplication())
        // Clearing shared preferences is what gives the third test its first-session condition:
        // with no remembered language, the English fallback is the value read.
        ManagerFactory.getInstance().storageManager.clearSharedPreference()
    }

    @Test
    fun theServersAxesAreKeptAndTheirLanguageRemembered() {
        session.setAxesValues("nl|MOB|BE|RETAIL|MOB|42|7")

        assertEquals("nl|MOB|BE|RETAIL|MOB|42|7", session.axesValues)
        assertEquals("nl", session.axesLanguage)
        assertEquals("nl", ManagerFactory.getInstance().storageManager
            .getFromSharedPreferences(SessionManagerApi.LAST_LOGGED_IN_USER_LANGUAGE, null))
    }

    @Test
    fun axesWithoutALanguageGetTheRememberedOne() {
        session.setAxesLanguage("fr")

        // The string starts with a pipe, so its language field is empty, and the "fr" set just
        // above is put in front of it.
        session.setAxesValues("|WEB|FR|PRIVATE|WEB|9|1")

        assertEquals("fr|WEB|FR|PRIVATE|WEB|9|1", session.axesValues)
    }

    @Test
    fun aFirstSessionWithNoLanguageFallsBackToEnglishAndRemembersIt() {
        assertEquals("en", SessionManagerApi().axesLanguage)
        assertEquals("en", ManagerFactory.getInstance().storageManager
            .getFromSharedPreferences(SessionManagerApi.LAST_LOGGED_IN_USER_LANGUAGE, null))
    }
}

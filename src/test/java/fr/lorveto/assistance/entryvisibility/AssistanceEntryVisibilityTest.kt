/*
 * Checks that AssistanceEntryVisibilityViewModel shows the assistance entry only while the
 * ROI_ASSISTANCE feature is on and the profile answers as a private customer's. The session is a
 * proxy whose isLocked returns the mutable `part` flag and counts each read. The same session
 * feeds both the FeatureFlipper and EntryVisibilityChecker. Each load sets `visible` to
 * EntryVisible or null.
 */
package fr.lorveto.assistance.entryvisibility

import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.session.SessionStore
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The contacts tab's assistance entry: shown to private customers while the assistance is switched on, and hidden again when it is not. */
@RunWith(RobolectricTestRunner::class)
class AssistanceEntryVisibilityTest {

    /**
     * Flipped between loads to switch the profile.
     */
    private var part = true
    private var sessionReads = 0
    // The store's isLocked answers whether the profile is a private customer's.
    private val session = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SessionStore::class.java)) { _, m, _ ->
        if (m.name == "isLocked") part.also { sessionReads++ } else throw UnsupportedOperationException(m.name)
    } as SessionStore
    /**
     * The source returns the defaults, so the feature state set below is what decides the flag.
     */
    private val flipper = FeatureFlipper(object : FeatureFlagSource {
        override fun getInt(feature: String, defaultValue: Int) = defaultValue
        override fun getBoolean(feature: String, defaultValue: Boolean) = defaultValue
    }, true, emptyList(), session).apply { setFeatureState(FeatureFlag.ROI_ASSISTANCE, 1) }
    private val entry = AssistanceEntryVisibilityViewModel(Dispatchers.Unconfined, EntryVisibilityChecker(flipper, session))

    @Test
    fun `a private customer sees the entry, which a professional one and a switched-off assistance hide again`() {
        entry.loadAssistanceEntryVisibility()
        assertEquals(EntryVisible, entry.visible.value)

        part = false
        entry.loadAssistanceEntryVisibility()
        // A hidden entry is a null value, not a separate state.
        assertEquals(null, entry.visible.value)

        part = true
        flipper.setFeatureState(FeatureFlag.ROI_ASSISTANCE, 0)
        entry.loadAssistanceEntryVisibility()
        assertEquals(null, entry.visible.value)
        // Three loads but only two profile reads, so one of the loads decides without asking the
        // profile.
        assertEquals(2, sessionReads)
    }
}

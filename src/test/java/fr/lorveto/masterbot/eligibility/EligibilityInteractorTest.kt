/*
 * Checks EligibilityInteractor with a real presenter and a real EligibilityInteractorDelegate.
 * Each delegate is built from a reflective SessionStore proxy, a FeatureFlipper over a source that
 * returns only defaults, and an application name. Every check appends "eligible" or "ineligible"
 * to `shown`, so one list records the outcomes of several delegates in order.
 */
package fr.lorveto.masterbot.eligibility

import fr.lorveto.masterbot.eligibility.infrastructure.EligibilityPresenter
import fr.lorveto.masterbot.eligibility.infrastructure.EligibilityView
import fr.lorveto.masterbot.eligibility.interactor.EligibilityInteractor
import fr.lorveto.masterbot.eligibility.interactor.EligibilityInteractorDelegate
import fr.lorveto.shared.entity.versioning.ApplicationName
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.session.SessionStore
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test

/** Whether the professional customers' chat assistant opens: its flag, a pro session and the MesComptes app. */
class EligibilityInteractorTest {

    private val shown = mutableListOf<String>()

    /**
     * A null flag leaves MASTERBOT_PRO unset; `pro` is what the session answers for
     * isBiometricEnabled.
     */
    private fun delegate(flag: Int?, pro: Boolean, app: ApplicationName = ApplicationName.MESCOMPTES): EligibilityInteractorDelegate {
        // The proxy answers only isBiometricEnabled and throws for any other method, so the test
        // fails if the delegate asks the session for anything else.
        val session = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SessionStore::class.java)) { _, m, _ ->
            if (m.name == "isBiometricEnabled") pro else throw UnsupportedOperationException(m.name)
        } as SessionStore
        // Both getters return the caller's default, so the only flag value set is the one from
        // setFeatureState.
        val flags = FeatureFlipper(object : FeatureFlagSource {
            override fun getInt(feature: String, defaultValue: Int) = defaultValue
            override fun getBoolean(feature: String, defaultValue: Boolean) = defaultValue
        }, true, emptyList(), session)
        flag?.let { flags.setFeatureState(FeatureFlag.MASTERBOT_PRO, it) }
        return EligibilityInteractorDelegate(app, flags, session)
    }

    private fun check(delegate: EligibilityInteractorDelegate) = EligibilityInteractor(EligibilityPresenter(object : EligibilityView {
        override fun showEligibleScreen() { shown += "eligible" }
        override fun showIneligibleScreen() { shown += "ineligible" }
    }), delegate).checkEligibility()

    @Test
    fun `a pro customer of MesComptes with the flag on reaches the assistant`() {
        check(delegate(1, true))

        assertEquals(listOf("eligible"), shown)
    }

    @Test
    fun `flag off, hidden flag, private customer or other app are turned away`() {
        // Four cases in order: flag 0, flag unset, non-pro session, other application name; each
        // must produce "ineligible".
        listOf(delegate(0, true), delegate(null, true), delegate(1, false), delegate(1, true, ApplicationName.HELLOBANK)).forEach { check(it) }

        assertEquals(List(4) { "ineligible" }, shown)
        // A hidden flag neither offers nor blocks the assistant; a switched-off one blocks it.
        assertEquals(listOf(false, false), delegate(null, true).run { listOf(isProAvailable(), isProBlocked()) })
        // Flag 0 makes the assistant both available and blocked, and eligibility still fails.
        assertEquals(listOf(true, true), delegate(0, true).run { listOf(isProAvailable(), isProBlocked()) })
    }
}

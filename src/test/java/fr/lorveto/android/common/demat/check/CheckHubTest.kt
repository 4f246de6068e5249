/*
 * Drives the cheque deposit hub presenter against a recording view, a feature flipper with chosen
 * flag states, and a session whose profile and demo mode are forced. The hub helper wires one
 * presenter per call. View calls are appended to shown, and each user the presenter saves is
 * appended to saved, so a later hub built from a saved user shows what the first one kept. Tests
 * load the hub first, then press entries, and compare the whole ordered trace.
 */
package fr.lorveto.android.common.demat.check

import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.entity.versioning.ApplicationName
import fr.lorveto.shared.error.ErrorDisplayModel
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.repository.FeatureFlagSource
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.shared.sessionOf
import fr.lorveto.shared.untouched
import fr.lorveto.user.repository.UserRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Proxy

/** The cheque deposit hub: which entries show (scan, deposit box, history, chequebook), the one-time onboarding, and each entry opened or refused. */
@RunWith(RobolectricTestRunner::class)
class CheckHubTest {

    /**
     * Holds one string per view call; showCheckHub is flattened to "title: entry, entry" with only
     * the displayed entries listed.
     */
    private val shown = mutableListOf<String>()
    /**
     * Holds the users passed to saveUser, which are used to check the onboarding flag and to seed
     * a later hub.
     */
    private val saved = mutableListOf<User>()

    private fun hub(segment: ProfileType, flags: Map<FeatureFlag, Int>, user: User = User("1", "M. Martin", null, segment), demo: Boolean = false): CheckHubPresenter {
        // A dynamic proxy over the segment's session answers getProfile with the given user and
        // isDemo with the demo argument. It forwards every other call to the base session, passing
        // an empty array when the call has no arguments.
        val session = sessionOf(segment).let { base ->
            Proxy.newProxyInstance(SessionStore::class.java.classLoader, arrayOf(SessionStore::class.java)) { _, m, a ->
                when (m.name) {
                    "getProfile" -> user
                    "isDemo" -> demo
                    else -> m.invoke(base, *(a ?: emptyArray()))
                }
            } as SessionStore
        }
        // The flag source returns each default int and false for every boolean, so only the states
        // set through setFeatureState below differ from the defaults.
        val flipper = FeatureFlipper(object : FeatureFlagSource {
            override fun getInt(feature: String, defaultValue: Int) = defaultValue
            override fun getBoolean(feature: String, defaultValue: Boolean) = false
        }, true, emptyList(), session).apply { flags.forEach { (flag, state) -> setFeatureState(flag, state) } }
        return CheckHubPresenter(object : CheckHubView {
            override fun showCheckHub(viewModel: CheckHubViewModel) {
                shown += listOf("scan" to viewModel.displayCheckScan, "box" to viewModel.displayScanBox, "history" to viewModel.displayScanHistory,
                    "chequebook" to viewModel.displayCheckOrder).filter { it.second }.joinToString(prefix = "${viewModel.title}: ") { it.first }
            }
            override fun showLoading() { shown += "onboarding" }
            override fun openScanHistory() { shown += "open history" }
            override fun showError(errorModel: ErrorDisplayModel) { shown += errorModel.message }
            override fun openScanBox() { shown += "open box" }
            override fun openScanCheck() { shown += "open scan" }
        }, flipper, object : UserRepository by untouched(UserRepository::class.java) {
            override fun saveUser(user: User) { saved += user }
        }, session, object : ErrorProvider by untouched(ErrorProvider::class.java) {
            // Refused entries show "not allowed" and the demo refusal shows "demo", so the trace
            // tells which refusal path was taken.
            override fun authenticationError() = ErrorDisplayModel("not allowed")
            override fun connectionError() = ErrorDisplayModel("demo")
        }, ApplicationName.MESCOMPTES, RuntimeEnvironment.getApplication().resources)
    }

    @Test
    fun `the hub shows the open entries, onboards once, and opens them`() {
        val user = User("1", "M. Martin", null, ProfileType.PART)
        val hub = hub(ProfileType.PART, mapOf(FeatureFlag.SCAN_CHECK to 1, FeatureFlag.SCAN_BOX to 0), user)
        hub.loadCheckHub()
        hub.onScanCheckClicked()
        hub.onScanBoxClicked()
        hub.onCheckOrderClicked()

        assertEquals(listOf("onboarding", "Remise de chèques en ligne: scan, history, chequebook", "open scan", "not allowed", "open history"), shown)
        // There is exactly one save, and it carries the onboarding flag switched off after the
        // single onboarding shown above.
        assertEquals(listOf(false), saved.map { it.shouldShowOnboardingCheckScan })

        shown.clear()
        // Seeding with the saved user brings no "onboarding" line, and with SCAN_BOX left unset
        // the box entry is listed too.
        hub(ProfileType.PART, mapOf(FeatureFlag.SCAN_CHECK to 1), saved.single()).loadCheckHub()
        assertEquals(listOf("Remise de chèques en ligne: scan, box, history, chequebook"), shown)
    }

    @Test
    fun `professionals, closed features and the demo get less`() {
        hub(ProfileType.PRO, mapOf(FeatureFlag.SCAN_CHECK to 0, FeatureFlag.SCAN_BOX to 0, FeatureFlag.CHECKBOOKS_ORDER to 0)).apply {
            loadCheckHub()
            // For a professional with every flag at 0, the title carries no entry and the
            // chequebook press is refused.
            onCheckOrderClicked()
        }
        // In demo mode a scan press is refused with the connection error model, even though
        // SCAN_CHECK is on.
        hub(ProfileType.PART, mapOf(FeatureFlag.SCAN_CHECK to 1), demo = true).onScanCheckClicked()

        // a disabled (not hidden) scan still gets its one-time onboarding
        assertEquals(listOf("onboarding", "Remise de chèques: ", "not allowed", "demo"), shown)
    }
}

/*
 * Feeds the verify password presenter built by PasswordModule a session store whose account is
 * read from the mutable `session` field. The view records every routing call as a line of text in
 * `shown`. Each test sets the session's security level or removes the session, routes screen
 * intents and a bundle through the presenter, then compares the recorded lines in call order.
 */
package fr.lorveto.shared.android.authentication.verifypassword

import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.SecurityLevel
import fr.lorveto.shared.entity.user.Session
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.shared.untouched
import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.password.PasswordModule
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Asking for the password before a protected screen (the app's verify password presenter, VerifyPasswordConfig's lists):
 * a customer not logged in by password is asked with the screen's own prompt, exempted screens and password sessions open directly.
 */
@RunWith(RobolectricTestRunner::class)
class PasswordCheckBeforeScreenTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Starts at FINGERPRINT level, not PASSWORD, so protected screens must ask for the password
     * unless a test changes it.
     */
    private var session: Session? = Session(User("0123456789", "M. Martin", null, ProfileType.PART), level = SecurityLevel.FINGERPRINT)
    private val store = object : SessionStore by untouched(SessionStore::class.java) {
        // A null session makes every account read throw SessionException, the case the last test
        // covers.
        override val account: Session get() = session ?: throw SessionStore.SessionException()
    }
    /**
     * The executor runs each task at once on the calling thread, so the view's calls are recorded
     * before the next line runs.
     */
    private val presenter = PasswordModule().createVerifyPasswordPresenter(store, { it.run() }, app.packageManager)

    private val shown = mutableListOf<String>()
    private val view = object : VerifyView by untouched(VerifyView::class.java) {
        override fun openIntent(target: Intent) { shown += "open ${target.component!!.shortClassName}" }
        // The title is resolved to its text, so expectations compare against resource strings. A
        // title call made without a title fails the test through the null assertion.
        override fun openIntentWithTitle(target: Intent, title: Int?) { shown += "password for ${target.component!!.shortClassName}, " + app.getString(title!!) }
        override fun openBundle(targetData: Bundle?) { shown += "open bundle" }
        override fun openBundleWithTitle(targetData: Bundle?, title: Int?) { shown += "password for bundle, " + app.getString(title!!) }
    }

    /**
     * shortClassName drops the package prefix, so a screen is recorded as, for example,
     * ".rib.RibDetailActivity".
     */
    private fun screen(name: String) = Intent().setComponent(ComponentName(app.packageName, name))

    @Test
    fun `a fingerprint session is asked for the password with the screen's prompt, an exempted screen opens directly`() {
        presenter.presentForNonPassword(screen("net.norvemex.mescomptes.rib.RibDetailActivity"), view)
        presenter.presentForNonPassword(screen("net.norvemex.mescomptes.webview.WebViewActivity"), view)
        // With a fingerprint session the bundle route also asks for the password, using the title
        // passed in here.
        presenter.routeToTarget(null, view, R.string.verify_password_description_client_id)

        assertEquals(listOf(
            "password for .rib.RibDetailActivity, " + app.getString(R.string.verify_password_description_rib),
            "open .webview.WebViewActivity",
            "password for bundle, " + app.getString(R.string.verify_password_description_client_id)), shown)
    }

    @Test
    fun `a password session opens the protected screen directly`() {
        // copy changes only the level and keeps the same user.
        session = session!!.copy(level = SecurityLevel.PASSWORD)
        presenter.presentForNonPassword(screen("net.norvemex.mescomptes.rib.RibDetailActivity"), view)
        presenter.routeToTarget(null, view, R.string.verify_password_description_client_id)

        assertEquals(listOf("open .rib.RibDetailActivity", "open bundle"), shown)
    }

    @Test
    fun `without a session a protected screen does not open`() {
        session = null
        presenter.presentForNonPassword(screen("net.norvemex.mescomptes.rib.RibDetailActivity"), view)
        presenter.presentForNonPassword(screen("net.norvemex.mescomptes.webview.WebViewActivity"), view)

        // The protected screen produces no view call at all, while the exempted screen still
        // opens.
        assertEquals(listOf("open .webview.WebViewActivity"), shown)
    }
}

package net.norvemex.mescomptes.cashback

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.entity.user.SecurityLevel
import fr.lorveto.shared.entity.user.Session
import fr.lorveto.shared.entity.user.User
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.entity.versioning.VersioningUrl
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.multiprofile.ScreenHostApplication
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * For the cashback screen tests: the app's main component started as the app does, for a private client, with the
 * cashback services of the versioning catalogue on a local server that answers [answers] by path (500 otherwise).
 */
class CashbackBank(vararg services: Pair<ServiceEndpoint, String>) {
    val answers = mutableMapOf<String, String>()
    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                answers[request.requestUrl!!.encodedPath]?.let { MockResponse().setBody(it) } ?: MockResponse().setResponseCode(500)
        }
        start()
    }

    init {
        val app = RuntimeEnvironment.getApplication() as ScreenHostApplication
        app.start()
        AppComponentHolder.component.sessionStore.profile = User("0123456789", "M. Martin", null, ProfileType.PART)
        // Signed in with the password, as the rubric's screens open one another only for a signed-in client.
        AppComponentHolder.component.sessionStore.setStatus(Session(AppComponentHolder.component.sessionStore.profile, level = SecurityLevel.PASSWORD))
        AppComponentHolder.component.getEndpointResolver().endpoints = (services.associate { (service, path) ->
            service to VersioningUrl(if (path.startsWith("/")) server.url(path).toString() else path)
        })
        try { Picasso.setSingletonInstance(Picasso.Builder(app).build()) } catch (alreadySet: IllegalStateException) { }
    }

    /** The paths and queries asked so far, in order. */
    fun asked(): List<String> = List(server.requestCount) { server.takeRequest().requestUrl!!.let { url ->
        url.encodedPath + (url.encodedQuery?.let { "?$it" } ?: "") } }

    fun stop() = server.shutdown()
}

fun awaitUntil(done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (!done() && System.currentTimeMillis() < deadline) {
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idle()
    }
}

/** A text as read out, its no-break spaces (French amounts and rates) as plain spaces. */
fun plain(text: CharSequence?) = text.toString().replace('\u202f', ' ').replace('\u00a0', ' ')

/** The next screen the app starts (screens open others through the password check, on the main thread). */
fun nextStarted(): Intent? {
    val app = RuntimeEnvironment.getApplication()
    awaitUntil { shadowOf(app).peekNextStartedActivity() != null }
    return shadowOf(app).nextStartedActivity
}

fun texts(view: View): List<String> = when (view) {
    is TextView -> listOf(plain(view.text)).filter { it.isNotBlank() }
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** Each row of a list, bound through the list's own adapter and view holders. */
@Suppress("UNCHECKED_CAST")
fun rowViews(activity: Activity, section: Int, list: Int): List<View> {
    val recycler = activity.findViewById<View>(section).findViewById<RecyclerView>(list)
    val adapter = recycler.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
    return (0 until adapter.itemCount).map { position ->
        adapter.onCreateViewHolder(FrameLayout(recycler.context), adapter.getItemViewType(position)).also { adapter.onBindViewHolder(it, position) }.itemView
    }
}

/** What each row of a list shows, its texts joined by " | ". */
fun rows(activity: Activity, section: Int, list: Int) = rowViews(activity, section, list).map { texts(it).joinToString(" | ") }

/** Taps the first view of [view] (itself included) that reacts to taps. */
fun tap(view: View): Boolean = if (view.hasOnClickListeners()) view.performClick()
    else view is ViewGroup && (0 until view.childCount).any { tap(view.getChildAt(it)) }

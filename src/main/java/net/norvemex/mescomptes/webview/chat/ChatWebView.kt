/*
 * Web view for the chat page, whose content is driven by an injected presenter rather than loaded
 * directly. The factory reads the title, endpoint, redirect intent and chat session id from the
 * launching intent, then constructs the view. It then injects the view through a component whose
 * chat module is built from the session id. loadContent passes the endpoint to that presenter, and
 * prepareView does no extra setup.
 */
package net.norvemex.mescomptes.webview.chat

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Parcelable
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import fr.lorveto.android.common.webview.WebViewCallback
import fr.lorveto.android.common.webview.WebViewCommands
import fr.lorveto.android.common.webview.WebViewUrl
import fr.lorveto.android.common.webview.chat.ChatCommunicationFactory
import fr.lorveto.shared.android.util.requireSerializableExtra
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import javax.inject.Inject
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.webview.BaseWebView2

class ChatWebView(
    root: View,
    title: String,
    url: ServiceEndpoint,
    viewCallback: WebViewCallback,
    redirect: Intent?,
    context: Context
) :
    BaseWebView2(root, title, WebViewUrl.UrlFromServiceCatalog(url), viewCallback, redirect, context) {

    companion object ChatViewFactory {

        @JvmStatic
        fun createChatView(
            activity: AppCompatActivity,
            view: View,
            intent: Intent,
            viewCallback: WebViewCallback
        ): ChatWebView {

            // -1 marks a missing title resource, in which case the title is an empty string
            // instead of a getString lookup.
            val titleRes = intent.getIntExtra("EXTRA_TITLE", -1)
            val title: String = if (titleRes != -1) activity.getString(titleRes) else ""

            // Unlike the title, the endpoint has no fallback value.
            val url = intent.requireSerializableExtra<ServiceEndpoint>("EXTRA_URL")

            // From API 33 the typed getter is used. Older releases use the deprecated untyped
            // getter, where the safe cast turns a non-Intent value into null.
            val redirect = if (Build.VERSION.SDK_INT >= 33) {
                intent.getParcelableExtra("EXTRA_REDIRECT_INTENT", Intent::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<Parcelable>("EXTRA_REDIRECT_INTENT") as? Intent
            }

            // May be null, and is passed unchanged to ChatCommunicationFactory.
            val chatbotUserId: String? = intent.getStringExtra("EXTRA_CHAT_USER_SESSION")

            val chatView = ChatWebView(view, title, url, viewCallback, redirect, activity)

            // Injection happens before the view is returned, so chatPresenter is set by the time
            // loadContent can run. The !! throws if no app component is held.
            ChatWebViewComponent.builder()
                .setAppComponent(AppComponentHolder.getComponent()!!)
                .setChatModule(ChatCommunicationFactory(chatbotUserId))
                .build()
                .inject(chatView)

            return chatView
        }
    }

    /**
     * Set only through injection. A ChatWebView built without createChatView leaves this
     * uninitialized, and loadContent would then throw.
     */
    @Inject
    lateinit var chatPresenter: WebViewCommands

    override fun prepareView() {

    }

    override fun loadContent() {
        chatPresenter.handleRequest(url)
    }
}

/**
 * Injects the chat web view's presenter (ChatWebViewComponent builds it).
 */
interface ChatWebViewInjector {

    fun inject(view: ChatWebView)
}

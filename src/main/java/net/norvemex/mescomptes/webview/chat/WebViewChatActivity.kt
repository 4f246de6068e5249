/*
 * Hosts the chat web view and serves as its ChatCallback. onCreate injects the presenter and value
 * holder through ChatComponent before the base setup. setupViewController forces the CHAT_OPEN
 * endpoint into the intent and builds the view through ChatWebView.createChatView. The activity is
 * placed in the value holder only between onStart and onStop. Back presses go to the controller
 * first, and page JavaScript can hand a closing reply to the presenter.
 */
package net.norvemex.mescomptes.webview.chat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.JavascriptInterface
import fr.lorveto.android.common.contact.chat.ChatCallback
import fr.lorveto.android.common.contact.chat.ChatView
import fr.lorveto.android.common.webview.BaseWebViewController
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.error.ErrorDisplayModel
import javax.inject.Inject
import net.norvemex.mescomptes.main.AppComponentHolder
import net.norvemex.mescomptes.webview.WebViewActivity

class WebViewChatActivity : WebViewActivity(), ChatCallback {

    companion object ChatIntentFactory {

        /**
         * Create the [Intent] to launch this [Activity]
         *
         * @param context the context to be passed to the [Intent]'s constructor
         *
         * @return the [Intent] to launch this [Activity]
         */
        fun createIntent(context: Context): Intent =
            Intent(context, WebViewChatActivity::class.java)
                .also { intent -> BaseWebViewController.putUrlExtras(intent, ServiceEndpoint.CHAT_OPEN, null) }

        /**
         * The session id is stored under the key that ChatWebView reads, and ends up in its
         * ChatCommunicationFactory. A null id is stored as is.
         */
        fun createIntentWithSession(context: Context, chatbotUserId: String?): Intent =
            Intent(context, WebViewChatActivity::class.java)
                .apply {
                    putExtra("EXTRA_CHAT_USER_SESSION", chatbotUserId)
                }.also { intent -> BaseWebViewController.putUrlExtras(intent, ServiceEndpoint.CHAT_OPEN, null) }
    }

    @Inject
    lateinit var presenter: ChatView

    /**
     * Holds this activity as the current ChatCallback while it is started, and null otherwise.
     */
    @Inject
    lateinit var viewDecorator: com.elnovex.executordecorator.ValueHolder<ChatCallback>

    override fun setupViewController() {
        // Written again here, so an intent that lacks these extras still opens CHAT_OPEN.
        BaseWebViewController.putUrlExtras(intent, ServiceEndpoint.CHAT_OPEN, null)

        val view = window.decorView
        this.viewController = ChatWebView.createChatView(this, view, intent, this)
        viewController.showPage()
    }

    override fun onBackPressed() {
        // Default back handling runs only when handleChatOpen returns false.
        if (!viewController.handleChatOpen())
            super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Fields are injected before super.onCreate, so they are set before any base-class setup
        // that runs there.
        ChatComponent.builder()
            .setAppComponent(AppComponentHolder.getComponent()!!)
            .build()
            .inject(this)

        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()

        viewDecorator.setValue(this)
    }

    override fun onStop() {
        // Cleared before super.onStop, so nothing reaches the activity through the holder once it
        // stops.
        viewDecorator.setValue(null)

        super.onStop()
    }

    override fun onError(errorDisplayModel: ErrorDisplayModel) {
        super.showErrorDialog(errorDisplayModel)
    }

    override fun end() {
        finish()
    }

    /**
     * Called by page JavaScript on a WebView background thread. The reply, possibly null, goes
     * straight to the presenter's showReply.
     */
    @JavascriptInterface
    @Suppress("UNUSED_PARAMETER", "unused")
    fun onCloseTalk(reply: String?) = presenter.showReply(reply)
}

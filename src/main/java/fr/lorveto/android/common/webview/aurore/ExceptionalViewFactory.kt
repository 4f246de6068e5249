package fr.lorveto.android.common.webview.aurore

import fr.lorveto.android.common.webview.WebViewCommands
import fr.lorveto.android.common.webview.WebViewFactory
import fr.lorveto.android.common.webview.exceptionalcommunication.ThreadedWebViewCallback
import java.util.concurrent.Executor

/**
 * Builds the Aurore presenter and wraps it so its commands run on the supplied executor.
 */
class ExceptionalViewFactory {
	fun create(factory: WebViewFactory, executor: Executor): WebViewCommands {
		return ThreadedWebViewCallback(executor, factory.createAurorePresenter())
	}
}

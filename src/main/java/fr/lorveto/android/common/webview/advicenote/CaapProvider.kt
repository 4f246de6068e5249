/*
 * Builds the command object for the advice-note web view by wrapping
 * factory.createCaapPresenter(caapId) in a ThreadedWebViewCallback that runs on the given
 * executor.
 */
package fr.lorveto.android.common.webview.advicenote

import fr.lorveto.android.common.webview.WebViewCommands
import fr.lorveto.android.common.webview.WebViewFactory
import fr.lorveto.android.common.webview.exceptionalcommunication.ThreadedWebViewCallback
import java.util.concurrent.Executor

class CaapProvider(val caapId: String) {
	fun create(factory: WebViewFactory, executor: Executor): WebViewCommands {
		return ThreadedWebViewCallback(executor, factory.createCaapPresenter(caapId))
	}
}

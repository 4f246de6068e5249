/*
 * Builds the command object for test screens by wrapping the factory's test presenter in a
 * ThreadedWebViewCallback; unlike the other arbitration factories, this one requires a non-null
 * executor.
 */
package fr.lorveto.android.common.webview.test

import fr.lorveto.android.common.webview.WebViewCommands
import fr.lorveto.android.common.webview.WebViewFactory
import fr.lorveto.android.common.webview.exceptionalcommunication.ThreadedWebViewCallback
import java.util.concurrent.Executor

class TestArbitrationFactory {
    fun createArbitration(factory: WebViewFactory, executor: Executor): WebViewCommands {
        return ThreadedWebViewCallback(executor, factory.createTestPresenter())
    }
}

/*
 * Builds the command object for the profile web view by wrapping the factory's default presenter
 * in an ExecutorBridge with the given executor, which may be null.
 */
package fr.lorveto.android.common.webview.profile

import fr.lorveto.android.common.webview.WebViewCommands
import fr.lorveto.android.common.webview.WebViewFactory
import fr.lorveto.android.common.webview.arbitration.ExecutorBridge
import java.util.concurrent.Executor

class ProfileArbitrationFactory {
    fun createArbitration(factory: WebViewFactory, executor: Executor?) : WebViewCommands {
        return ExecutorBridge(executor, factory.createDefaultPresenter())
    }
}

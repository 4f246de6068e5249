/*
 * Builds the command object for the telematique identifier web view by wrapping the factory's
 * default presenter in an ExecutorBridge with the given executor, which may be null.
 */
package fr.lorveto.android.common.webview.identifianttelematique

import fr.lorveto.android.common.webview.WebViewCommands
import fr.lorveto.android.common.webview.WebViewFactory
import fr.lorveto.android.common.webview.arbitration.ExecutorBridge
import java.util.concurrent.Executor

class TelematiqueArbitrationFactory {
    fun createArbitration(factory: WebViewFactory, executor: Executor?): WebViewCommands {
        return ExecutorBridge(executor, factory.createDefaultPresenter())
    }

}

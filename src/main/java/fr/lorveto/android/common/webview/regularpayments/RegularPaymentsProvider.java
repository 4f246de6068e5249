/*
 * Builds WebViewCommands by asking WebViewFactory for the presenter of the stored key and wrapping
 * it in ExecutorBridge with the given executor.
 */
package fr.lorveto.android.common.webview.regularpayments;

import fr.lorveto.android.common.webview.WebViewCommands;
import fr.lorveto.android.common.webview.WebViewFactory;
import fr.lorveto.android.common.webview.arbitration.ExecutorBridge;

import java.util.concurrent.Executor;

public class RegularPaymentsProvider {
    /**
     * The field is not final, so a key reassigned after construction is the one used by later
     * create calls.
     */
    public String key;
    public RegularPaymentsProvider(String key) {
        this.key = key;
    }
    public WebViewCommands create(WebViewFactory factory, Executor executor){
        return new ExecutorBridge(executor, factory.createRegularPaymentsPresenter(key));
    }
}

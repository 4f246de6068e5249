/*
 * Builds arbitration commands from a presenter that the WebViewFactory makes for the stored key,
 * wrapped in an ExecutorBridge bound to the given executor.
 */
package fr.lorveto.android.common.webview.arbitration;

import fr.lorveto.android.common.webview.WebViewCommands;
import fr.lorveto.android.common.webview.WebViewFactory;

import java.util.concurrent.Executor;

public class ArbitrationModule {

  /**
   * Public and mutable, and read only when createArbitration runs.
   */
  public String key;

  public ArbitrationModule(String key) {
    this.key = key;
  }

  public WebViewCommands createArbitration(WebViewFactory factory, Executor executor) {
    return new ExecutorBridge(executor, factory.createArbitrationPresenter(key));
  }
}

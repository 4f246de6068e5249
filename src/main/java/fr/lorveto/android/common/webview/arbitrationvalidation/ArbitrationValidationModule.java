/*
 * Builds arbitration validation commands by wrapping a factory-made presenter for the given editor
 * in a ValidationExecutorBridge. It holds no state; the editor is given on each call.
 */
package fr.lorveto.android.common.webview.arbitrationvalidation;

import fr.lorveto.android.common.webview.WebViewCommands;
import fr.lorveto.android.common.webview.WebViewFactory;
import fr.lorveto.core.interactors.recommendation.RecommendationEditor;

import java.util.concurrent.Executor;

public class ArbitrationValidationModule {
  public WebViewCommands createArbitrationValidation(WebViewFactory factory, Executor executor,
      RecommendationEditor editor) {
    return new ValidationExecutorBridge(executor, factory.createArbitrationValidationPresenter(
        editor));
  }
}

/*
 * Supplies arbitration validation WebViewCommands as a Dagger Factory. It differs from the plain
 * arbitration factory by also taking a RecommendationEditor. It pulls a module, a WebViewFactory,
 * an Executor and the editor from their providers. It then asks the module to build a presenter
 * tied to the editor, wrapped in a ValidationExecutorBridge.
 */
package fr.lorveto.android.common.webview.arbitrationvalidation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.android.common.webview.WebViewCommands;
import fr.lorveto.android.common.webview.WebViewFactory;
import fr.lorveto.core.interactors.recommendation.RecommendationEditor;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class ArbitrationValidationFactory implements Factory<WebViewCommands> {

  private final Provider<ArbitrationValidationModule> moduleProvider;
  private final Provider<WebViewFactory> factoryProvider;
  private final Provider<Executor> executorProvider;
  private final Provider<RecommendationEditor> recommendationEditorProvider;

  public ArbitrationValidationFactory(Provider<ArbitrationValidationModule> moduleProvider, Provider<WebViewFactory> factoryProvider, Provider<Executor> executorProvider, Provider<RecommendationEditor> recommendationEditorProvider) {
    this.moduleProvider = moduleProvider;
    this.factoryProvider = factoryProvider;
    this.executorProvider = executorProvider;
    this.recommendationEditorProvider = recommendationEditorProvider;
  }

  @Override
  public WebViewCommands get() {
    // All four providers are read again on every call, so each get() can pair a different editor
    // with a new presenter.
    return provideArbitrationValidation(moduleProvider.get(), factoryProvider.get(), executorProvider.get(), recommendationEditorProvider.get());
  }

  /**
   * The editor is passed through unchanged to the module. There it becomes the source of the
   * presenter's request parameters.
   */
  public static WebViewCommands provideArbitrationValidation(ArbitrationValidationModule module, WebViewFactory factory, Executor executor, RecommendationEditor recommendationEditor) {
    // A null result is passed to Preconditions.checkNotNullFromProvides instead of being returned as the binding.
    return Preconditions.checkNotNullFromProvides(module.createArbitrationValidation(factory, executor, recommendationEditor));
  }
}

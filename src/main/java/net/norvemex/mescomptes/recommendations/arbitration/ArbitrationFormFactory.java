package net.norvemex.mescomptes.recommendations.arbitration;

import com.elnovex.executordecorator.ValueHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.norvemex.mescomptes.recommendations.arbitration.form.ArbitrationFormView;

import javax.inject.Provider;

/**
 * Supplies the form view the presenter talks to: get() pulls a ValueHolder from formProvider and
 * asks the module for its decorated view, so callers receive the holder's wrapper rather than the
 * underlying view.
 */
public final class ArbitrationFormFactory implements Factory<ArbitrationFormView> {
  private final ArbitrationRecommendationModule module;

  private final Provider<ValueHolder<ArbitrationFormView>> formProvider;

  public ArbitrationFormFactory(ArbitrationRecommendationModule module,
      Provider<ValueHolder<ArbitrationFormView>> formProvider) {
    this.module = module;
    this.formProvider = formProvider;
  }

  @Override
  public ArbitrationFormView get() {
    return provideForm(module, formProvider.get());
  }

  public static ArbitrationFormView provideForm(ArbitrationRecommendationModule instance,
      ValueHolder<ArbitrationFormView> formProvider) {
    // checkNotNullFromProvides throws if getForm returns null, so a holder without a decorated
    // view fails at injection time.
    return Preconditions.checkNotNullFromProvides(instance.getForm(formProvider));
  }
}

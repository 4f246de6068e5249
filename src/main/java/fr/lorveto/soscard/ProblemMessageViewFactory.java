package fr.lorveto.soscard;

import dagger.internal.Factory;
import fr.lorveto.soscard.infrastructure.problemeidentifie.ProblemMessageView;

public final class ProblemMessageViewFactory implements Factory<ProblemMessageView> {
  private final SosCardModule module;

  public ProblemMessageViewFactory(SosCardModule module) {
    this.module = module;
  }

  /**
   * Takes the view from the module, so every call returns whatever module.createCardSosView() yields
   * at that moment.
   */
  public static ProblemMessageView provideProblemMessageView(SosCardModule module) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.createCardSosView());
  }

  @Override
  public ProblemMessageView get() {
    return provideProblemMessageView(module);
  }
}

package net.norvemex.mescomptes.fiabilisationemail.editemail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the step code string held by the module; every get() asks the module again.
 */
public final class EmailEditStringFactory implements Factory<String> {

  private final EmailEditStepCode module;

  public EmailEditStringFactory(EmailEditStepCode module) {
    this.module = module;
  }

  /**
   * The code read from the module goes through Preconditions.checkNotNullFromProvides before it is handed out.
   */
  public static String provideCode(EmailEditStepCode instance) {
    return Preconditions.checkNotNullFromProvides(instance.getCode());
  }

  @Override
  public String get() {
    return provideCode(module);
  }
}

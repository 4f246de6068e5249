/*
 * Builds the Step 1 controller by passing an executor and a Step1ControllerImpl to
 * Step1Providers.createController, and throws NullPointerException on a null result.
 */
package fr.lorveto.demat.subscription.step1;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.demat.subscription.step1.infrastructure.Step1Controller;
import fr.lorveto.demat.subscription.step1.infrastructure.Step1ControllerImpl;
import java.util.concurrent.Executor;

public final class Step1RepositoryFactory {
  /**
   * Both arguments are forwarded as given; createController decides how the executor and the
   * concrete controller are combined.
   */
  public static Step1Controller provideRepository(Executor executor,
      Step1ControllerImpl controller) {
    // The result of Step1Providers.createController is passed through Preconditions.checkNotNullFromProvides before it is
    // returned.
    return Preconditions.checkNotNullFromProvides(Step1Providers.createController(executor, controller));
  }
}

/*
 * Builds the confirmation-OK screen's injector on an app-wide MainComponent and fills a
 * KeypassRewriteTransactionConfirmationOkActivity from it. Builder.appComponent must be called
 * before build, which otherwise throws. Beyond that one reference the component keeps no state, so
 * each inject call reads its values through MainComponent at the time of the call.
 */
package net.norvemex.mescomptes.keypassrewrite.transaction.confirmation;

import dagger.internal.Preconditions;
import net.norvemex.mescomptes.main.MainComponent;

/**
 * The confirmation screen's component, built by hand on the app's MainComponent: the base activity's members, then
 * the theme resolver.
 */
public final class DaggerTransactionConfirmationComponent implements ConfirmationOkInjector {
  private final MainComponent mainComponent;

  private DaggerTransactionConfirmationComponent(MainComponent mainComponent) {
    this.mainComponent = mainComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void injectConfirmationOk(KeypassRewriteTransactionConfirmationOkActivity activity) {
    mainComponent.injectBaseActivity(activity);
    // themePicker gets the object MainComponent returns from getNavigator;
    // checkNotNullFromComponent throws a NullPointerException if that getter returns null.
    activity.themePicker = Preconditions.checkNotNullFromComponent(mainComponent.getNavigator());
  }

  public static final class Builder {
    private MainComponent mainComponent;

    private Builder() {
    }

    public Builder appComponent(MainComponent mainComponent) {
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }

    public ConfirmationOkInjector build() {
      Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      return new DaggerTransactionConfirmationComponent(mainComponent);
    }
  }
}

/*
 * Implements KoActivityComponent over a MainComponent and a KoActivityModule. getValidateViewModel
 * asks the module for a TransactionConfirmationViewModel built from MainComponent's resources and
 * versioning value, and inject fills a KeypassRewriteTransactionKoActivity. The builder requires
 * the MainComponent; the module is optional.
 */
package net.norvemex.mescomptes.keypassrewrite.transaction.refusal;

import dagger.internal.Preconditions;
import fr.lorveto.keypass.rewrite.viewmodel.transaction.validate.TransactionConfirmationViewModel;
import net.norvemex.mescomptes.main.MainComponent;

/**
 * KoActivityComponent built by hand on the app's MainComponent: the refusal screen's view model (KoActivityModule)
 * and the activity's members (the base activity's, then the theme resolver).
 */
public final class DaggerKoActivityComponent implements KoActivityComponent {
  private final MainComponent mainComponent;

  private final KoActivityModule koActivityModule;

  private DaggerKoActivityComponent(MainComponent mainComponent, KoActivityModule koActivityModule) {
    this.mainComponent = mainComponent;
    this.koActivityModule = koActivityModule;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public TransactionConfirmationViewModel getValidateViewModel() {
    // Nothing is cached here: the module constructs a new view model on every call, so two calls
    // return two separate instances.
    return koActivityModule.provideValidateViewModel(
        Preconditions.checkNotNullFromComponent(mainComponent.getResources()),
        Preconditions.checkNotNullFromComponent(mainComponent.getVersioning()));
  }

  @Override
  public void inject(KeypassRewriteTransactionKoActivity activity) {
    mainComponent.injectBaseActivity(activity);
    activity.themePicker = Preconditions.checkNotNullFromComponent(mainComponent.getNavigator());
  }

  public static final class Builder {
    private MainComponent mainComponent;

    private KoActivityModule koActivityModule;

    private Builder() {
    }

    public Builder appComponent(MainComponent mainComponent) {
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }

    public Builder koActivityModule(KoActivityModule koActivityModule) {
      this.koActivityModule = Preconditions.checkNotNull(koActivityModule);
      return this;
    }

    public KoActivityComponent build() {
      // If no module was set, a new KoActivityModule is used; that class has no fields, so the
      // default behaves like any module passed in.
      if (koActivityModule == null) {
        koActivityModule = new KoActivityModule();
      }
      // This check runs after the default module is filled in: a missing MainComponent throws
      // IllegalStateException here rather than at first use.
      Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      return new DaggerKoActivityComponent(mainComponent, koActivityModule);
    }
  }
}

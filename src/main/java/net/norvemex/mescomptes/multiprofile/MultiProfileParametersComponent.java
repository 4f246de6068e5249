/*
 * Supplies a MultiProfileParametersViewModel built on the app-wide MainComponent. The Builder
 * needs only mainComponent and produces MultiProfileParametersComponentImpl. Its getParameters
 * method assembles the view model from an IO dispatcher, a new DateFormatter and an interactor
 * that wraps a users helper. Each call to getParameters builds the whole graph anew.
 */
package net.norvemex.mescomptes.multiprofile;

import dagger.internal.Preconditions;
import fr.lorveto.multiprofile.MultiProfileUsersHelper;
import fr.lorveto.multiprofile.parameters.MultiProfileParametersInteractor;
import fr.lorveto.multiprofile.parameters.MultiProfileParametersViewModel;
import fr.lorveto.shared.android.formatter.DateFormatter;
import net.norvemex.mescomptes.main.MainComponent;

public final class MultiProfileParametersComponent {
  public static Builder builder() {
    // Uses the same null-argument pattern as the other builders: the MultiProfileSentinel
    // constructor ignores its argument.
    return new Builder(null);
  }

  public static final class Builder {
    public MainComponent mainComponent;

    public Builder() {
    }

    public Builder(MultiProfileSentinel sentinel) {
      this();
    }

    public Builder setMainComponent(MainComponent mainComponent) {
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }

    public ParametersProvider build() {
      Preconditions.checkBuilderRequirement(mainComponent, MainComponent.class);
      // The null fills the MultiProfilePlaceholder parameter, which the constructor discards.
      return new MultiProfileParametersComponentImpl(mainComponent, null);
    }
  }

  public static final class MultiProfileParametersComponentImpl implements ParametersProvider {
    public final MainComponent mainComponent;

    public final MultiProfileParametersComponentImpl self = this;

    public MultiProfileParametersComponentImpl(MainComponent mainComponent) {

      this.mainComponent = mainComponent;
    }

    public MultiProfileParametersComponentImpl(MainComponent mainComponent, MultiProfilePlaceholder placeholder) {
      this(mainComponent);
    }

    @Override
    public MultiProfileParametersViewModel getParameters() {
      return new MultiProfileParametersViewModel(Preconditions.checkNotNullFromComponent(mainComponent.getIoDispatcher()), new DateFormatter(), parametersHelper());
    }

    public final MultiProfileParametersInteractor parametersHelper() {
      // getUserRepository is called here and again in multiProfileHelper, so the interactor and
      // the helper each receive whatever the component returns on separate calls.
      return new MultiProfileParametersInteractor(Preconditions.checkNotNullFromComponent(mainComponent.getUserRepository()), multiProfileHelper());
    }

    public final MultiProfileUsersHelper multiProfileHelper() {
      return new MultiProfileUsersHelper(Preconditions.checkNotNullFromComponent(mainComponent.getUserRepository()), Preconditions.checkNotNullFromComponent(mainComponent.getSessionStore()));
    }
  }
}

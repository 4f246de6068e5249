/*
 * Static setters that write dependencies straight into a BeneficiaryListFragment's fields, so
 * those fields must stay visible to this package.
 * DaggerBeneficiaryListComponent.injectBeneficiaryList calls each setter once per fragment. The
 * setter names do not line up with the fields they fill.
 */
package net.norvemex.mescomptes.transfer.beneficiary.list;

import fr.lorveto.shared.featureflipper.FeatureFlipper;
import fr.lorveto.transfer.beneficiary.list.infrastructure.BeneficiaryListLauncher;
import fr.lorveto.transfer.beneficiary.list.infrastructure.BeneficiaryListView;
import fr.lorveto.transfer.beneficiary.list.infrastructure.PayLibQuickAccessPresenter;
import fr.lorveto.transfer.beneficiary.list.infrastructure.PayLibQuickAccessView;

public final class BeneficiaryListInjections {
  public static void setFeatureFlipper(BeneficiaryListFragment instance,
      FeatureFlipper featureFlipper) {
    instance.featureFlipper = featureFlipper;
  }

  public static void setPresenter(BeneficiaryListFragment instance,
      PayLibQuickAccessPresenter paylibQuickAccessPresenter) {
    instance.paylibQuickAccessPresenter = paylibQuickAccessPresenter;
  }

  /**
   * Stores the quick-access view holder, the same instance the component gives the quick-access
   * presenter.
   */
  public static void setViewProvider(BeneficiaryListFragment instance,
      com.elnovex.executordecorator.ValueHolder<PayLibQuickAccessView> paylibQuickAccessViewDecorator) {
    instance.paylibQuickAccessViewDecorator = paylibQuickAccessViewDecorator;
  }

  /**
   * Despite its name, this stores the BeneficiaryListLauncher in the fragment's presenter field.
   */
  public static void setInteractor(BeneficiaryListFragment instance,
      BeneficiaryListLauncher presenter) {
    instance.presenter = presenter;
  }

  /**
   * Stores the list-view holder in the fragment's viewDecorator field; the launcher's view also
   * comes from this holder.
   */
  public static void setPresenterProvider(BeneficiaryListFragment instance,
      com.elnovex.executordecorator.ValueHolder<BeneficiaryListView> viewDecorator) {
    instance.viewDecorator = viewDecorator;
  }
}

/*
 * Writes the presenter and the advance detail holder straight into the fragment's fields.
 * FragmentComponentImpl.injectFields calls setExecutor first and then setPresenter, as its last
 * two steps.
 */
package net.norvemex.mescomptes.lifeinsurance.advance;

import fr.lorveto.android.common.lifeinsurance.advance.AdvanceDetailPresenter;
import fr.lorveto.android.common.lifeinsurance.advance.AdvanceDetailView;

/**
 * Sets the injected fields of {@link LifeInsuranceAdvanceFragment}.
 */
public final class FragmentFieldInjector {
  public static void setPresenter(LifeInsuranceAdvanceFragment target,
      AdvanceDetailPresenter management) {
    target.presenter = management;
  }

  public static void setExecutor(LifeInsuranceAdvanceFragment target,
      com.elnovex.executordecorator.ValueHolder<AdvanceDetailView> management) {
    // Overwrites the field without any check, so passing null clears it.
    target.executorPresenter = management;
  }
}

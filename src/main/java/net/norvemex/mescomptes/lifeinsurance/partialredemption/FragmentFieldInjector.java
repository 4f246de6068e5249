/*
 * Writes the presenter and the shared view holder straight into the fragment's public fields. The
 * component calls setDecoratedPresenter before setPresenter, but neither method depends on the
 * other or checks for null.
 */
package net.norvemex.mescomptes.lifeinsurance.partialredemption;

import fr.lorveto.android.common.lifeinsurance.partialredemption.PartialRedemptionCallback;
import fr.lorveto.android.common.lifeinsurance.partialredemption.PartialRedemptionView;

/**
 * Sets the injected fields of {@link LifeInsurancePartialRedemptionFragment}.
 */
public final class FragmentFieldInjector {

    public static void setPresenter(LifeInsurancePartialRedemptionFragment fragment, PartialRedemptionCallback presenter) {
        fragment.presenter = presenter;
    }

    public static void setDecoratedPresenter(LifeInsurancePartialRedemptionFragment fragment,  com.elnovex.executordecorator.ValueHolder<PartialRedemptionView> decoratedPresenter) {
        fragment.decoratedPresenter = decoratedPresenter;
    }
}

/*
 * Creates a new OperationLabelPresenter around the given FeatureFlipper on every call.
 */
package fr.lorveto.android.common.account.operation;

import fr.lorveto.shared.featureflipper.FeatureFlipper;

public class OperationFactory {

    public OperationLabelPresenter create(FeatureFlipper featureFlipper) {
        return new OperationLabelPresenter(featureFlipper);
    }
}

/*
 * View contract for the movement list, receiving either the rows or one of two kinds of mapped
 * error.
 */
package fr.lorveto.android.common.lifeinsurance.movement;

import fr.lorveto.android.common.lifeinsurance.displaymodel.LifeInsuranceMovementDisplayModel;
import fr.lorveto.shared.error.ErrorDisplayModel;

import java.util.List;

public interface MovementView {
    void showMovements(List<LifeInsuranceMovementDisplayModel> movementDisplayModels);
    void showError(ErrorDisplayModel error);
    void showFailure(ErrorDisplayModel error);
}

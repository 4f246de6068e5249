/*
 * Callback interface the advances presenter reports to, with either a list of formatted movements
 * or a mapped error; ExecutorAdvanceView implements it to move calls onto the main thread
 * executor.
 */
package fr.lorveto.android.common.lifeinsurance.advance;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import fr.lorveto.android.common.lifeinsurance.displaymodel.LifeInsuranceAdvanceMovementDisplayModel;
import fr.lorveto.shared.error.ErrorDisplayModel;

/**
 * View for all the advances for a contract.
 */
public interface AdvanceView {

    void showAdvances(List<LifeInsuranceAdvanceMovementDisplayModel> advances);

    void showError(@NotNull ErrorDisplayModel error);

}

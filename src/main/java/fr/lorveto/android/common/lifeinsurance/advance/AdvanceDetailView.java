package fr.lorveto.android.common.lifeinsurance.advance;

import org.jetbrains.annotations.NotNull;

import fr.lorveto.android.common.lifeinsurance.displaymodel.LifeInsuranceAdvanceDisplayModel;
import fr.lorveto.shared.error.ErrorDisplayModel;

/**
 * View for the detail of a single advance.
 */
public interface AdvanceDetailView {

    /**
     * Called once the advance has loaded and been formatted.
     */
    void showDetail(LifeInsuranceAdvanceDisplayModel model);

    /**
     * Shown when loading the advance fails.
     */
    void showError(@NotNull ErrorDisplayModel error);

    /**
     * Shown for errors specific to the advance.
     */
    void showFailure(@NotNull ErrorDisplayModel error);

}

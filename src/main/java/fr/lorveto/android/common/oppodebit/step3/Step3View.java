/*
 * Display calls for step three: an error, or the detail model for the step.
 */
package fr.lorveto.android.common.oppodebit.step3;

import fr.lorveto.android.common.oppodebit.viewModel.OpposedDebitStep3ViewModel;
import fr.lorveto.shared.error.ErrorDisplayModel;

public interface Step3View {
    void showError(ErrorDisplayModel error);

    void showDetails(OpposedDebitStep3ViewModel opposedDebitStep3ViewModel);

}

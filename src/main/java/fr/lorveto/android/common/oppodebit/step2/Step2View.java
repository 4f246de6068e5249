/*
 * Display calls for step two: show the account model, show an error that must not be null, hide
 * loading, and show the ready state.
 */
package fr.lorveto.android.common.oppodebit.step2;

import fr.lorveto.android.common.oppodebit.viewModel.OpposedDebitStep2ViewModel;
import fr.lorveto.shared.error.ErrorDisplayModel;
import org.jetbrains.annotations.NotNull;

public interface Step2View {
    void showAccount(final OpposedDebitStep2ViewModel account);

    void showError(@NotNull ErrorDisplayModel error);

    void hideLoading();

    void showReady();

}

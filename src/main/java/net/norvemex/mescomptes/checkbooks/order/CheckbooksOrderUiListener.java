/*
 * Loading and error callbacks for the view; showError() is annotated to require a non-null display
 * model.
 */
package net.norvemex.mescomptes.checkbooks.order;

import fr.lorveto.shared.error.ErrorDisplayModel;

import org.jetbrains.annotations.NotNull;

public interface CheckbooksOrderUiListener{

    void showLoading();

    void showError(@NotNull ErrorDisplayModel e);

    void hideLoading();
}

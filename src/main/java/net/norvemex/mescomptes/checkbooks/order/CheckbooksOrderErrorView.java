package net.norvemex.mescomptes.checkbooks.order;

import fr.lorveto.shared.error.ErrorDisplayModel;

import org.jetbrains.annotations.NotNull;

/**
 * The error page of the checkbook order flow (CheckbooksOrderActivity's override).
 */
public interface CheckbooksOrderErrorView {

    void showError(@NotNull ErrorDisplayModel errorModel);
}

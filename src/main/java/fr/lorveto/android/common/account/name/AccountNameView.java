/*
 * Callbacks for the rename screen: an error, the original and current names once loaded, and the
 * name after a successful rename.
 */
package fr.lorveto.android.common.account.name;

import fr.lorveto.shared.error.ErrorDisplayModel;

import org.jetbrains.annotations.NotNull;

public interface AccountNameView {
    void showError(@NotNull ErrorDisplayModel message);

    void showAccountName(String originalName, String accountName);

    void showRenameSuccess(String accountName);
}

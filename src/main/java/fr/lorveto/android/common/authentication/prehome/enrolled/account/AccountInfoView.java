/*
 * Screen side of account loading: reload ends each attempt with one of these, V1 data via
 * showAccountInfo, V2 balances via showBalance, a missing offline record via showNotFound.
 */
package fr.lorveto.android.common.authentication.prehome.enrolled.account;

import fr.lorveto.android.common.authentication.prehome.displayModel.PreHomeAccountInfoDisplayModel;
import fr.lorveto.android.common.authentication.prehome.displayModel.PreHomeAccountInfoV2DisplayModel;
import fr.lorveto.shared.error.ErrorDisplayModel;

public interface AccountInfoView {
    void showError(ErrorDisplayModel error);

    void showAccountInfo(PreHomeAccountInfoDisplayModel model);

    void showBalance(PreHomeAccountInfoV2DisplayModel model);

    void showNotFound(String message);
}

/*
 * Display callbacks for the enrolled user's info area: a weather model, an error message, an empty
 * state and a details model.
 */
package fr.lorveto.android.common.authentication.prehome.enrolled.userinfo;

import fr.lorveto.android.common.authentication.prehome.displayModel.PreHomeEnrolledUserInfoDisplayModel;
import fr.lorveto.android.common.authentication.prehome.displayModel.PreHomeWeatherDisplayModel;

public interface UserInfoView {
    void showUserInfo(PreHomeWeatherDisplayModel weatherDisplayModel);

    void showError(String message);

    void showEmpty();

    void showDetails(PreHomeEnrolledUserInfoDisplayModel userInfo);
}

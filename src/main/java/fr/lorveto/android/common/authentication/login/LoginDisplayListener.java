/*
 * Single callback that receives an AuthDisplayModel to render.
 */
package fr.lorveto.android.common.authentication.login;

import fr.lorveto.android.common.authentication.displayModel.AuthDisplayModel;

public interface LoginDisplayListener {
    void showDisplayModel(AuthDisplayModel displayModel);
}

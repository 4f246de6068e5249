/*
 * Single command asking for user info to be loaded again.
 */
package fr.lorveto.android.common.authentication.prehome.enrolled.userinfo;

public interface UserInfoAction {
    void refresh();
}

/*
 * Commands the user-list screen: initial load, selecting a user, refreshing.
 */
package fr.lorveto.android.common.authentication.prehome.userList;

public interface UserListPresenter {

    void load();

    void selectUser(String identifier);

    void refresh();
}

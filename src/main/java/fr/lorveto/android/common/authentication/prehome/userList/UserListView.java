/*
 * Screen callbacks for the user list: items, empty state, header name, the selected user, and a
 * generic error.
 */
package fr.lorveto.android.common.authentication.prehome.userList;

import fr.lorveto.android.common.authentication.prehome.displayModel.MultiProfileListDisplayModel;
import fr.lorveto.shared.entity.user.User;

public interface UserListView {

    void showUserItems(MultiProfileListDisplayModel model);

    void showEmptyState();

    void showUserName(String name);

    void showSelectedUser(User user);

    void showError();
}

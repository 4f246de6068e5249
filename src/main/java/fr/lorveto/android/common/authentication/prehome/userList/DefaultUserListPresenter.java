/*
 * Drives a user-picker screen: it reads users from UserInteractor, keeps one selected user, and
 * pushes a name, the selected user, list items or error and empty states to UserListView. load
 * resolves the selection first, falling back to the most recent user, and then renders the list.
 * refresh clears the selection before loading, so the fallback is looked up again. selectUser
 * replaces the selection by identifier. Each list item is marked by comparing it with the
 * selection, so the selection has to be resolved before the items are built.
 */
package fr.lorveto.android.common.authentication.prehome.userList;

import fr.lorveto.android.common.authentication.prehome.displayModel.MultiProfileDisplayModel;
import fr.lorveto.android.common.authentication.prehome.displayModel.MultiProfileListDisplayModel;
import fr.lorveto.android.common.profile.ProfileDisplayModelMapper;
import fr.lorveto.core.interactors.UserInteractor;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.entity.user.User;
import fr.lorveto.shared.network.exception.NetworkException;
import fr.lorveto.user.exception.UserException;

import java.util.ArrayList;
import java.util.List;

public class DefaultUserListPresenter implements UserListPresenter {

    private final UserInteractor interactor;
    private final UserListView view;
    private final ProfileDisplayModelMapper profile;
    private final DateFormatter formatter;
    /**
     * Null means nothing is selected yet. getCurrentUser fills it on first use and refresh resets
     * it to null.
     */
    private User currentUser = null;

    public DefaultUserListPresenter(UserInteractor userInteractor, UserListView view, ProfileDisplayModelMapper profile, DateFormatter formatter) {
        this.interactor = userInteractor;
        this.view = view;
        this.profile = profile;
        this.formatter = formatter;
    }

    public void load() {
        try {
            // An empty list shows a blank name and an error instead of a selection. The list step
            // below still runs and shows the empty state.
            if (interactor.getUsers().isEmpty()) {
                view.showUserName("");
                view.showError();
            } else {
                view.showSelectedUser(getCurrentUser());
            }
        } catch (NetworkException exception) {
            view.showUserName("");
            view.showError();
        }
        // Runs after the try block whichever branch was taken, including after a caught
        // NetworkException, so the list is redrawn even when the header shows an error.
        showUserList();
    }

    @Override
    public void selectUser(String identifier) {
        try {
            User user = interactor.getUser(identifier);
            // Stored before the view calls so that later list renders mark this user as selected.
            currentUser = user;
            view.showUserName(user.getIdentifier());
            view.showSelectedUser(user);
        } catch (UserException exception) {
            view.showUserName("");
            view.showError();
        }
    }

    @Override
    public void refresh() {
        // Clearing first makes load fall back to getMostRecentUser again instead of keeping the
        // previous choice.
        clearCurrentUser();
        load();
    }

    public void clearCurrentUser(){
        currentUser = null;
    }

    public void showUserList() {
        try {
            List<User> users = interactor.getUsers();
            if (users.isEmpty()) {
                view.showEmptyState();
            } else {
                // When nothing is selected, getCurrentUser also fetches the most recent user here
                // and pushes its name.
                view.showUserItems(buildDisplayModel(users, getCurrentUser()));
            }
        } catch (NetworkException exception) {
            view.showEmptyState();
        }
    }

    private MultiProfileListDisplayModel buildDisplayModel(List<User> users, User currentUser) {
        // The flag is true only below six users: 5 users gives true, and 6 or more gives false.
        return new MultiProfileListDisplayModel(
                users.size() < 6,
                buildUserItems(users, currentUser));
    }

    private List<MultiProfileDisplayModel> buildUserItems(List<User> users, User currentUser) {
        List<MultiProfileDisplayModel> userItems = new ArrayList<>();
        for (User user : users) {
            // An item is marked selected when its identifier string-equals the current user's.
            // With users A and B and B selected, only B's item gets true.
            userItems.add(new MultiProfileDisplayModel(
                    profile.createDisplayModel(user),
                    user.getIdentifier().equals(currentUser.getIdentifier()),
                    user.getSegment().isPro(),
                    formatter.formatDateWithHourMinuteNullable(user.getLastVisit())));
        }
        return userItems;
    }

    // Falls back to the most recent user when none has been selected yet.
    private User getCurrentUser() throws UserException {
        if (currentUser == null) {
            User user = interactor.getMostRecentUser();
            currentUser = user;
            // The name is pushed only when the fallback is picked, because selectUser pushes it
            // itself.
            view.showUserName(user.getIdentifier());
        }
        return currentUser;
    }
}

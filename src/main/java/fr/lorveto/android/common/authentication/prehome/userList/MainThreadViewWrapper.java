package fr.lorveto.android.common.authentication.prehome.userList;

import fr.lorveto.android.common.authentication.prehome.displayModel.MultiProfileListDisplayModel;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.shared.entity.user.User;

/**
 * The user list view as the presenter sees it (declared nowhere; written from UserListModule.provideViewWrapper,
 * its caller, as the other executor decorators of the pre-home are): every call is posted on the main thread and
 * reaches the attached view when it runs, or nobody once the view is detached.
 */
public final class MainThreadViewWrapper implements UserListView, com.elnovex.executordecorator.ValueHolder<UserListView> {
    private final MainThreadExecutor executor;

    private UserListView view;

    public MainThreadViewWrapper(MainThreadExecutor executor) {
        this.executor = executor;
    }

    @Override
    public UserListView getDecorated() {
        return this;
    }

    @Override
    public void setValue(UserListView value) {
        view = value;
    }

    @Override
    public void showUserItems(final MultiProfileListDisplayModel model) {
        executor.execute(() -> {
            if (view != null) {
                view.showUserItems(model);
            }
        });
    }

    @Override
    public void showEmptyState() {
        executor.execute(() -> {
            if (view != null) {
                view.showEmptyState();
            }
        });
    }

    @Override
    public void showUserName(final String name) {
        executor.execute(() -> {
            if (view != null) {
                view.showUserName(name);
            }
        });
    }

    @Override
    public void showSelectedUser(final User user) {
        executor.execute(() -> {
            if (view != null) {
                view.showSelectedUser(user);
            }
        });
    }

    @Override
    public void showError() {
        executor.execute(() -> {
            if (view != null) {
                view.showError();
            }
        });
    }
}

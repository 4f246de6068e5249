/*
 * Wires the user-list screen. The view given to the presenter is whatever the main-thread wrapper
 * exposes through getDecorated. The presenter is a DefaultUserListPresenter wrapped in
 * ExecutorUserListPresenter, so its calls run on the injected executor.
 */
package fr.lorveto.android.common.authentication.prehome.userList;

import fr.lorveto.android.common.profile.ProfileDisplayModelMapper;
import fr.lorveto.core.interactors.UserInteractor;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.shared.android.formatter.DateFormatter;

import java.util.concurrent.Executor;

public class UserListModule {

    public UserListView provideView(com.elnovex.executordecorator.ValueHolder<UserListView> view) {
        return view.getDecorated();
    }

    /**
     * Each call builds a new MainThreadViewWrapper around the main-thread executor.
     */
    public com.elnovex.executordecorator.ValueHolder<UserListView> provideViewWrapper(MainThreadExecutor executor) {
        return new MainThreadViewWrapper(executor);
    }

    public UserListPresenter providePresenter(Executor executor, UserInteractor userInteractor, UserListView view, ProfileDisplayModelMapper profile, DateFormatter formatter) {
        // Each call builds a new presenter pair, each with its own selection state.
        return new ExecutorUserListPresenter(executor, new DefaultUserListPresenter(userInteractor, view, profile, formatter));
    }
}

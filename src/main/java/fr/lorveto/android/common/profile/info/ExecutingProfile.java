package fr.lorveto.android.common.profile.info;

import fr.lorveto.android.common.profile.ProfileStatusView;
import fr.lorveto.android.common.profile.displaymodel.ProfileDisplayModel;
import fr.lorveto.android.common.profile.displaymodel.ProfileTransferDisplayModel;
import fr.lorveto.shared.entity.versioning.ServiceEndpoint;
import fr.lorveto.shared.error.ErrorDisplayModel;

import java.util.concurrent.Executor;

// Forwards view calls on the executor to the current view, if one is set.
public final class ExecutingProfile implements ProfileStatusView, com.elnovex.executordecorator.ValueHolder<ProfileStatusView> {

    public final Executor executor;
    /**
     * Not final and not volatile: it is set through setValue() and read on the executor, so it should be
     * set from the executor's thread.
     */
    public ProfileStatusView delegate;

    public ExecutingProfile(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void showProfileDetails(final ProfileDisplayModel profileDisplayModel) {

        executor.execute(new Runnable() {
            @Override
            public void run() {
                // A null view is skipped silently, so updates sent before setValue() or after setValue(null) are
                // lost.
                if (delegate != null) {
                    delegate.showProfileDetails(profileDisplayModel);
                }
            }
        });
    }

    @Override
    public void showError(final ErrorDisplayModel errorDisplayModel) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showError(errorDisplayModel);
                }
            }
        });
    }

    @Override
    public void showDisplayInfo(final ProfileTransferDisplayModel displayModel) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.showDisplayInfo(displayModel);
                }
            }
        });
    }

    @Override
    public void openProfilePage(final ServiceEndpoint state) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.openProfilePage(state);
                }
            }
        });
    }

    @Override
    public ProfileStatusView getDecorated() {
        return this;
    }

    @Override
    public void setValue(ProfileStatusView instance) {
        this.delegate = instance;
    }
}

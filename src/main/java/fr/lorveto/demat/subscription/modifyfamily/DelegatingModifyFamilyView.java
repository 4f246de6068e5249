/*
 * Sits between the modify-family logic and the screen: every show call is posted to the executor,
 * and when its task runs it forwards to whichever view setValue last attached. The delegate field
 * is read inside each task, not when the call is made. Attaching or replacing the view after a
 * call but before its task runs therefore changes which view receives it. getDecorated hands back
 * this object, so code asking for the decorated view talks to the wrapper.
 */
package fr.lorveto.demat.subscription.modifyfamily;

import fr.lorveto.demat.shared.viewmodel.UserAccountsViewModel;
import fr.lorveto.demat.subscription.modifyfamily.infrastructure.ModifyFamilyView;
import fr.lorveto.shared.error.ErrorDisplayModel;
import com.elnovex.executordecorator.ValueHolder;

import java.util.List;
import java.util.concurrent.Executor;

/** Forwards view calls on the executor to the attached view, if any. */
public final class DelegatingModifyFamilyView implements ModifyFamilyView, ValueHolder<ModifyFamilyView> {

    /**
     * Not final and null until setValue is called. Every show call checks it when its task runs, so calls
     * made while no view is attached are dropped rather than replayed.
     */
    public ModifyFamilyView delegate;

    /**
     * Receives every show call; the order in which the view sees them is the order in which this
     * executor runs the tasks.
     */
    public final Executor executor;

    public DelegatingModifyFamilyView(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void showValidationError() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // The null check runs at task time, so a validation error shown before any view is
                // attached is silently lost.
                if (delegate != null) delegate.showValidationError();
            }
        });
    }

    @Override
    public void showDeactivationNotice() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) delegate.showDeactivationNotice();
            }
        });
    }

    @Override
    public void showActivationNotice() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) delegate.showActivationNotice();
            }
        });
    }

    @Override
    public void showError(final ErrorDisplayModel errorDisplayModel) {
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                // errorDisplayModel is final so the anonymous Runnable can capture it; the view
                // later receives this same object, not a copy.
                if (delegate != null) delegate.showError(errorDisplayModel);
            }
        });
    }

    @Override
    public ModifyFamilyView getDecorated() {
        // Returns the wrapper rather than delegate, so callers keep routing through the executor
        // even after a view is attached.
        return this;
    }

    @Override
    public void setValue(ModifyFamilyView delegate) {
        // Passing null detaches the view; show tasks still waiting on the executor then find no
        // delegate and do nothing.
        this.delegate = delegate;
    }

    @Override
    public void showUserAccounts(final List<UserAccountsViewModel> userAccounts) {
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                // The list is passed through by reference, so the view sees its contents as they
                // stand when the task runs, not when showUserAccounts was called.
                if (delegate != null) delegate.showUserAccounts(userAccounts);
            }
        });
    }

    @Override
    public void showValidationSuccess() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) delegate.showValidationSuccess();
            }
        });
    }
}

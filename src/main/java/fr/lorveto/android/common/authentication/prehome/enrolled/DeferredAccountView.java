/*
 * Stands in for the account view before the real one exists. Every AccountInfoView call is queued
 * on the executor and forwarded to whichever delegate was set through setValue(). The same object
 * also serves as the ValueHolder that the injector hands out. EnrolledModule builds it with a
 * MainThreadExecutor, so calls made from any thread reach the view through that executor.
 */
package fr.lorveto.android.common.authentication.prehome.enrolled;

import com.elnovex.executordecorator.ValueHolder;
import fr.lorveto.android.common.authentication.prehome.displayModel.PreHomeAccountInfoDisplayModel;
import fr.lorveto.android.common.authentication.prehome.displayModel.PreHomeAccountInfoV2DisplayModel;
import fr.lorveto.android.common.authentication.prehome.enrolled.account.AccountInfoView;
import fr.lorveto.shared.error.ErrorDisplayModel;

import java.util.concurrent.Executor;

public final class DeferredAccountView implements AccountInfoView, ValueHolder<AccountInfoView> {
    public final Executor executor;
    /**
     * Set through setValue(); null means detached, and calls made then are dropped.
     */
    public AccountInfoView delegate;

    public DeferredAccountView(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void showAccountInfo(final PreHomeAccountInfoDisplayModel accountInfo) {
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                // The null check runs when the task executes, not when the call is made. A view
                // attached in between still receives the call; a view detached in between does
                // not.
                if (DeferredAccountView.this.delegate != null) {
                    DeferredAccountView.this.delegate.showAccountInfo(accountInfo);
                }
            }
        });
    }

    @Override
    public void showBalance(final PreHomeAccountInfoV2DisplayModel balancePfmDto) {
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                if (DeferredAccountView.this.delegate != null) {
                    DeferredAccountView.this.delegate.showBalance(balancePfmDto);
                }
            }
        });
    }

    @Override
    public void showNotFound(final String content) {
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                if (DeferredAccountView.this.delegate != null) {
                    DeferredAccountView.this.delegate.showNotFound(content);
                }
            }
        });
    }

    @Override
    public void showError(final ErrorDisplayModel error) {
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                if (DeferredAccountView.this.delegate != null) {
                    DeferredAccountView.this.delegate.showError(error);
                }
            }
        });
    }

    @Override
    public AccountInfoView getDecorated() {
        return this;
    }

    @Override
    public void setValue(AccountInfoView value) {
        this.delegate = value;
    }
}

/*
 * Serves as both the MoreInfoView that results are sent to and the holder where the real view is
 * set. Each showMoreInfo or showError is queued on the executor, and the delegate is read inside
 * the task, so whichever view is attached when the task runs receives it; with none attached the
 * call is dropped.
 */
package net.norvemex.mescomptes.account.overdraft;

import java.util.List;
import java.util.concurrent.Executor;

import fr.lorveto.android.common.account.operation.overdraft.moreinformation.MoreInfoContentViewModel;
import fr.lorveto.android.common.account.operation.overdraft.moreinformation.MoreInfoView;
import fr.lorveto.shared.error.ErrorDisplayModel;

// Forwards view calls on the executor to the currently attached view, if any.
public final class MoreInformationRelay implements MoreInfoView, com.elnovex.executordecorator.ValueHolder<MoreInfoView>{

    /**
     * Null until setValue attaches a view, and set back to null to detach it.
     */
    public MoreInfoView delegate;

    /**
     * Runs every forwarded call, including the null check on delegate.
     */
    public final Executor executor;

    public MoreInformationRelay( Executor executor ){
        this.executor = executor;
    }

    @Override
    public void showMoreInfo( final List<MoreInfoContentViewModel> contents ) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Checked when the task runs rather than when the call is made, so a view detached
                // after queuing is skipped.
                if( delegate != null ){
                    delegate.showMoreInfo( contents );
                }
            }
        });
    }

    @Override
    public void showError(final ErrorDisplayModel error) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if( delegate != null ){
                    delegate.showError( error );
                }
            }
        });
    }

    @Override
    public MoreInfoView getDecorated(){
        // Returns the relay itself, not the attached view, so callers keep the queued,
        // null-checked path.
        return this;
    }

    @Override
    public void setValue( MoreInfoView p ){
        // Passing null detaches the view; calls that run after that are dropped.
        delegate = p;
    }
}

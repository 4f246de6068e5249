/*
 * Wires the added-number screen. The presenter is wrapped in ExecutorAddedLoader so that load runs
 * on the given executor. The view side is a new ExecutorAddedView on the main-thread executor, and
 * its holder unwraps to that same wrapper.
 */
package fr.lorveto.android.common.phonenumber.added;

import com.elnovex.executordecorator.ValueHolder;
import fr.lorveto.shared.android.MainThreadExecutor;

import java.util.concurrent.Executor;

public class AddedPhoneNumberModule {

    public AddedLoader providePresenter(Executor executor, PhoneNumberInfoPresenter presenter) {
        return new ExecutorAddedLoader(executor, presenter);
    }

    public PhoneNumberInfoView unwrapPresenter(ValueHolder<PhoneNumberInfoView> presenter) {
        return presenter.getDecorated();
    }

    public ValueHolder<PhoneNumberInfoView> providePresenterProvider(MainThreadExecutor executor) {
        return new ExecutorAddedView(executor);
    }

}

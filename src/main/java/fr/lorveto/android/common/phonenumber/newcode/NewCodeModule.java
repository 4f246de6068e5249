/*
 * Wires the new-code screen. providePresenter builds PhoneNumberPresenterImpl over the view,
 * interactor, mapper and error provider, and wraps it in ExecutorNewCodeLoader so that load and
 * confirm run on the executor. providePresenterProvider creates an ExecutorNewCodeView on the
 * main-thread executor. unwrapPresenter returns the holder's decorated view, and provideLoader
 * hands the presenter to a PhoneNumberFragmentView.
 */
package fr.lorveto.android.common.phonenumber.newcode;

import com.elnovex.executordecorator.ValueHolder;
import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.interactors.phonenumber.PhoneNumberInteractor;
import fr.lorveto.android.common.phonenumber.PhoneNumberMapper;
import fr.lorveto.shared.android.MainThreadExecutor;

import java.util.concurrent.Executor;

public class NewCodeModule {

    public PhoneNumberPresenter providePresenter(Executor executor, PhoneNumberView phoneNumberView, PhoneNumberInteractor interactor,
                                                 PhoneNumberMapper mapper, ErrorProvider errorProvider) {
        return new ExecutorNewCodeLoader(executor, new PhoneNumberPresenterImpl(phoneNumberView, interactor, mapper, errorProvider));
    }

    public PhoneNumberView unwrapPresenter(ValueHolder<PhoneNumberView> presenter) {
        return presenter.getDecorated();
    }

    public PhoneNumberFragmentView provideLoader(PhoneNumberPresenter presenter) {
        return new PhoneNumberFragmentView(presenter);
    }

	public ValueHolder<PhoneNumberView> providePresenterProvider(MainThreadExecutor executor) {
		return new ExecutorNewCodeView(executor);
	}
}

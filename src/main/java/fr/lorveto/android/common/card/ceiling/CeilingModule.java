/*
 * Provider methods for the card ceiling feature. createListener builds the presenter and puts an
 * ExecutorCeilingListener in front of it. createDecorator makes a CeilingViewDecorator on the
 * MainThreadExecutor, and provideView returns its getDecorated(), which is the decorator itself.
 * The presenter therefore writes to a view that forwards through that executor to whichever screen
 * setValue attached.
 */
package fr.lorveto.android.common.card.ceiling;

import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.interactors.card.CardCeilingInteractor;
import fr.lorveto.core.repository.card.ceiling.CardCeilingConfigurer;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.shared.android.formatter.DateFormatter;
import java.util.concurrent.Executor;

public class CeilingModule {

	public CeilingListener createListener(Executor executor, CardCeilingView view, CardCeilingInteractor interactor, ErrorProvider errorMapper, DateFormatter formatter, CeilingStrings strings) {
		CardCeilingPresenter presenter = new CardCeilingPresenter(interactor, view, errorMapper, formatter, strings);
		return new ExecutorCeilingListener(executor, presenter);
	}

	public CardCeilingView provideView(com.elnovex.executordecorator.ValueHolder<CardCeilingView> decorator) {
		return decorator.getDecorated();
	}

	public com.elnovex.executordecorator.ValueHolder<CardCeilingView> createDecorator(MainThreadExecutor executor) {
		return new CeilingViewDecorator(executor);
	}

	public CardCeilingInteractor createInteractor(CardCeilingConfigurer configurer) {
		return new CardCeilingInteractor(configurer);
	}
}

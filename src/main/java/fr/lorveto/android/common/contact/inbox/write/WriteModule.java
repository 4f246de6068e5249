/*
 * Builds the parts of the write-message screen. It creates the send interactor, a presenter
 * wrapped so each call runs on the supplied executor, and a view decorator bound to the
 * main-thread executor. The decorator's getDecorated result is the WriteView that the presenter
 * receives. Presenter calls therefore hop onto one executor, and the presenter's view calls hop
 * back to the main thread through ExecutorWriteView.
 */
package fr.lorveto.android.common.contact.inbox.write;

import android.content.res.Resources;

import fr.lorveto.android.common.helpers.FileSizeFormatter;
import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.interactors.contact.MessageDetailInteractor;
import fr.lorveto.core.interactors.contact.MessageWriteInteractor;
import fr.lorveto.core.repository.contact.ContactConfigurationRepository;
import fr.lorveto.core.repository.contact.ContactRemovalRepository;
import fr.lorveto.core.repository.contact.ContactStatusRepository;
import fr.lorveto.core.repository.contact.ContactStoreRepository;
import fr.lorveto.shared.android.MainThreadExecutor;
import fr.lorveto.shared.entity.versioning.ApplicationName;
import fr.lorveto.shared.featureflipper.FeatureFlipper;

import java.util.concurrent.Executor;

public class WriteModule {

    public MessageWriteInteractor createSendInteractor(
            final ContactStatusRepository contactStatusRepository,
            final ContactStoreRepository contactStoreRepository,
            final ContactConfigurationRepository contactConfigurationRepository,
            final ContactRemovalRepository contactRemovalRepository) {
        // A new interactor on each call.
        return new MessageWriteInteractor(contactStatusRepository, contactStoreRepository, contactConfigurationRepository, contactRemovalRepository);
    }

    public WritePresenter createWritePresenter(
            final Executor executor,
            WriteView view,
            MessageWriteInteractor interactor,
            MessageDetailInteractor messageDetailInteractor,
            ErrorProvider errorMapper,
            FileSizeFormatter fileSizeFormatter,
            Resources resources,
            WriteFormState writeFormState,
            ApplicationName applicationName,
            FeatureFlipper featureFlipper) {
        // The inner WriteMessagePresenter receives the view as passed; only the outer wrapper uses
        // the executor.
        return new ExecutorWritePresenter(executor, new WriteMessagePresenter(view, interactor, messageDetailInteractor,
                errorMapper, fileSizeFormatter, resources, writeFormState, applicationName, featureFlipper));
    }

    public WriteView createWriteView(com.elnovex.executordecorator.ValueHolder<WriteView> view) {
        // Returns the decorator itself; the real view must be attached through setValue before calls
        // reach it.
        return view.getDecorated();
    }

    // View
    public com.elnovex.executordecorator.ValueHolder<WriteView> createWriteViewDecorator(MainThreadExecutor mainThreadExecutor) {
        // Builds a new decorator on each call; its delegate stays null until setValue.
        return new ExecutorWriteView(mainThreadExecutor);
    }
}

/*
 * Loads the month-grouped inbox after checking the session and feature flags. A successful load
 * goes to a caller-supplied InboxResultListener; a refused or failed load goes to the InboxView as
 * an error or a close. buildItems then flattens a month-keyed message map into one list of header
 * rows and message rows for display.
 */
package fr.lorveto.android.common.contact.inbox;

import android.content.res.Resources;

import fr.lorveto.android.common.StringResources;
import fr.lorveto.android.common.contact.viewmodel.InboxMessageViewModel;
import fr.lorveto.android.common.contact.viewmodel.InboxMonthViewModel;
import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.entity.contact.Message;
import fr.lorveto.core.entity.contact.MessageType;
import fr.lorveto.core.interactors.contact.GroupedByMonthInbox;
import fr.lorveto.core.interactors.contact.InboxInteractor;
import fr.lorveto.core.interactors.contact.NoAdvisorMessagesException;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.entity.user.ProfileType;
import fr.lorveto.shared.featureflipper.FeatureFlag;
import fr.lorveto.shared.featureflipper.FeatureFlipper;
import fr.lorveto.shared.network.exception.BnpNetworkException;
import fr.lorveto.shared.session.SessionStore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class InboxPresenter {

    /**
     * Receives the errors and the close signal; successful results bypass it and go to the
     * listener.
     */
    public final InboxView view;
    public final InboxInteractor interactor;
    public final DateFormatter formatter;

    public final ErrorProvider errorMapper;
    public final FeatureFlipper featureFlipper;
    public final Resources resources;
    public final SessionStore session;

    public InboxPresenter(final InboxView view, final InboxInteractor interactor, final DateFormatter formatter,
                   final ErrorProvider errorMapper, final FeatureFlipper featureFlipper,
                   final Resources resources, final SessionStore session) {
        this.view = view;
        this.interactor = interactor;
        this.formatter = formatter;
        this.errorMapper = errorMapper;
        this.featureFlipper = featureFlipper;
        this.resources = resources;
        this.session = session;
    }

    public void loadReceived(final InboxResultListener resultListener) {
        // The received folder, unlike other folders, makes loadMessages refresh the inbox instead
        // of reading the month-grouped copy.
        loadMessages(resultListener, InboxRepositoryModule.MessageFolder.RECEIVED);
    }

    /**
     * The checks run in a fixed order and only the first failing one is reported, so a demo
     * session never reaches the flag checks.
     */
    public void loadMessages(final InboxResultListener resultListener, final InboxRepositoryModule.MessageFolder messageFolder) {
        // A true isDemo() leads to the connection error and no load; the condition is not
        // negated.
        if (session.isDemo()) {
            view.showError(errorMapper.connectionError());
        } else if (!featureFlipper.isEnabled(FeatureFlag.INBOX)) {
            // When the INBOX flag is off, the load is refused for every segment.
            view.showError(errorMapper.authenticationError());
        } else if (!featureFlipper.isEnabled(FeatureFlag.INBOX_EI_PRO)
                && session.getSegment() == ProfileType.PRO) {
            // Only the PRO segment also needs INBOX_EI_PRO; other segments skip this check.
            view.showError(errorMapper.authenticationError());
        } else {

            try {
                // RECEIVED calls refreshInbox; any other folder, which here means SENT, calls
                // getInboxByMonth.
                final GroupedByMonthInbox inbox = messageFolder == InboxRepositoryModule.MessageFolder.RECEIVED ?
                        interactor.refreshInbox() : interactor.getInboxByMonth();
                resultListener.onResult(inbox);
            } catch (NoAdvisorMessagesException noAdvisorMessages) {
                // Having no advisor messages closes the view instead of showing an error, and the
                // listener is never called.
                view.onClosed();
            } catch (BnpNetworkException networkException) {
                // Network failures are mapped to a displayable error; any other exception
                // propagates to the caller.
                view.showError(errorMapper.toError(networkException));

            }
        }
    }

    /**
     * Rows follow the map's keySet iteration order, with each month header placed before that
     * month's messages. For example, two months holding 2 and 1 messages give 5 rows: header,
     * message, message, header, message.
     */
    public List<ViewTypeResolver> buildItems(Map<org.threeten.bp.LocalDate, List<Message>> messagesByMonth) {
        final List<ViewTypeResolver> viewModels = new ArrayList<>();
        for (final org.threeten.bp.LocalDate date : messagesByMonth.keySet()) {
            viewModels.add(new InboxMonthViewModel(formatter.formatFullYearMonthText(date)));
            for (final Message message : messagesByMonth.get(date)) {
                // The read label is chosen from resources by isReadByMe, the account flag is true
                // only for MessageType.ACCOUNT, and the attachment label is an empty string when
                // there is no attachment.
                viewModels.add(new InboxMessageViewModel(
                        message.getSender(),
                        message.getSubject(),
                        formatter.formatSmallDate(message.getReceptionDate()),
                        message.isReadByMe() ? resources.getString(StringResources.message_read) : resources.getString(StringResources.message_unread),
                        formatter.formatLongDate(message.getReceptionDate()),
                        message.getId(),
                        message.getHasAttachment(),
                        message.isReadByMe(),
                        message.isReadByAdvisor(),
                        message.getMessageType() == MessageType.ACCOUNT,
                        message.getHasAttachment() ? resources.getString(fr.lorveto.shared.android.StringResources.attachment_present) : ""));
            }
        }
        return viewModels;
    }
}

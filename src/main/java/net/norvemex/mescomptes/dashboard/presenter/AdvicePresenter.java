/*
 * Turns a NoteWidget into a NoteWidgetDisplayModel by choosing a title, text resources, colours,
 * images, a service endpoint and an optional action from the widget's subtype. Each value starts
 * at a default, and each switch branch overrides only what its subtype needs. The title is
 * resolved to a string at once, while the other values stay as resource ids for the view. On
 * tablets the strategy and experts notes point at tablet-specific endpoints.
 */
package net.norvemex.mescomptes.dashboard.presenter;

import android.content.res.Resources;

import androidx.core.util.Pair;

import fr.lorveto.core.entity.widget.NoteWidget;
import fr.lorveto.core.interactors.advice.AdviceInteractor;
import fr.lorveto.core.interactors.advice.AdviceNotFoundException;
import fr.lorveto.shared.android.managers.DeviceInfoManager;
import fr.lorveto.shared.entity.versioning.ServiceEndpoint;
import fr.lorveto.shared.session.SessionStore;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.dashboard.displaymodel.DashboardWidgetDisplayModel;

/**
 * Presenter for the various BPF advice notes
 */
public class AdvicePresenter extends WidgetPresenter<NoteWidget> {

    public final Resources resources;
    public final AdviceInteractor adviceInteractor;
    public final SessionStore session;
    public final DeviceInfoManager appManager;

    public AdvicePresenter(Resources resources,
                           AdviceInteractor adviceInteractor,
                           SessionStore session,
                           DeviceInfoManager appManager) {
        super(NoteWidget.class);
        this.resources = resources;
        this.adviceInteractor = adviceInteractor;
        this.session = session;
        this.appManager = appManager;
    }

    @Override
    public DashboardWidgetDisplayModel createDisplayModel(NoteWidget widget) {
        // Defaults before the switch: a note shows the temporary message in the BPF text colour,
        // with no description, button, background colour, images, endpoint or action. Branches
        // that set colorText to null drop that colour.
        String title;
        Integer descriptionRes = null;
        Integer messageRes = R.string.widget_temporary_message;
        Integer buttonRes = null;
        Integer colorText = R.color.textBPFWidget;
        Integer colorBack = null;
        Integer imageTop = null;
        Integer imageBack = null;
        ServiceEndpoint expertCall = null;
        Pair action = null;

        // Subtypes without a case fall to default and get an empty title with every optional value
        // null.
        switch (widget.getSubtype()) {
            case MAG:
                title = resources.getString(R.string.widget_mag_title);
                descriptionRes = R.string.widget_mag_description;
                colorText = null;
                break;
            case CLUB:
                title = resources.getString(R.string.widget_club_title);
                descriptionRes = R.string.widget_club_description;
                colorText = null;
                break;
            // This is the only subtype with a button, and it also clears the message.
            case SUBSCRIPTION:
                title = resources.getString(R.string.advice_receive_communications);
                descriptionRes = R.string.widget_subscription_description;
                buttonRes = R.string.widget_subscription_button;
                imageBack = R.drawable.bg_widget_subscription;
                expertCall = ServiceEndpoint.BPF_SUBSCRIPTIONS;
                messageRes = null;
                break;
            case STRATEGY:
                title = resources.getString(R.string.advice_strategic_orientation);
                descriptionRes = R.string.widget_strategy_description;
                messageRes = R.string.widget_strategy_message;
                colorBack = R.color.backgroundStrategyWidget;
                expertCall = appManager.isTablet() ? ServiceEndpoint.BPF_ADVICE_NOTE_TAB : ServiceEndpoint.BPF_ADVICE_NOTE;
                // The action pairs the subtype with the advice title, which is read from the
                // interactor each time the model is built.
                action = new Pair<>(NoteWidget.NoteSubtype.STRATEGY, adviceInteractor.getAdviceTitle());
                break;
            case WEALTH:
                descriptionRes = R.string.widget_wealth_description;
                title = resources.getString(R.string.advice_emag);
                messageRes = R.string.widget_wealth_message;
                colorText = null;
                imageTop = R.drawable.bg_widget_wealth;
                expertCall = ServiceEndpoint.WEALTH;
                break;
            case EXPERTS:
                title = resources.getString(R.string.advice_strategic_investment_videos);
                descriptionRes = R.string.widget_experts_description;
                messageRes = R.string.widget_experts_message;
                imageBack = R.drawable.bg_widget_experts;
                expertCall = appManager.isTablet() ? ServiceEndpoint.BPF_VIDEO_EXPERT_TAB : ServiceEndpoint.BPF_VIDEO_EXPERT;
                // If the interactor finds no first advice item, the experts note is still built,
                // only without an action.
                try {
                    action = new Pair<>(NoteWidget.NoteSubtype.EXPERTS, adviceInteractor.getFirstAdviceItem());
                } catch (AdviceNotFoundException ignored) {
                    // initialized to null
                }
                break;
            // Apart from the title, this branch resets the values that had defaults; the colour,
            // image, endpoint and action values are still null from their declarations.
            default:
                title = "";
                descriptionRes = null;
                messageRes = null;
                buttonRes = null;
                colorText = null;
                break;
        }

        // The argument order must match the NoteWidgetDisplayModel constructor, since several
        // neighbouring parameters are all Integer and a swap would still compile.
        return new DashboardWidgetDisplayModel.NoteWidgetDisplayModel(
                title,
                descriptionRes,
                messageRes,
                buttonRes,
                colorText,
                colorBack,
                imageTop,
                imageBack,
                expertCall,
                action
        );
    }
}

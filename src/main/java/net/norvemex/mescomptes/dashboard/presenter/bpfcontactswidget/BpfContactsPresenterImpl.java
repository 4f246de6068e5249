/*
 * Fetches the validated advisor for the BPF profile, turns it into a display model for the
 * contacts widget and hands it to the view listener. loadContacts does all the work in one pass:
 * it reads the advisor, builds the name and agency strings through Resources, prepares the raw and
 * formatted phone, then calls onWidgetSelected. A BnpNetworkException instead makes it call
 * onRefreshRequested, and every other failure propagates to the caller. The four collaborators
 * come from the constructor.
 */
package net.norvemex.mescomptes.dashboard.presenter.bpfcontactswidget;

import android.content.res.Resources;

import fr.lorveto.android.common.formatter.PhoneNumberFormatter;
import fr.lorveto.core.entity.contact.FullAdvisor;
import fr.lorveto.core.interactors.contact.ContactInteractor;
import fr.lorveto.shared.entity.user.ProfileType;
import fr.lorveto.shared.network.exception.BnpNetworkException;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.dashboard.displaymodel.DashboardWidgetDisplayModel.BPFContactsWidgetAdvisorDisplayModel;
import net.norvemex.mescomptes.dashboard.displaymodel.DisplayListener;

public class BpfContactsPresenterImpl implements BpfContactsPresenter {

    public DisplayListener view;
    public ContactInteractor contactInteractor;
    public PhoneNumberFormatter contactFormatter;
    public Resources resources;

    public BpfContactsPresenterImpl(ContactInteractor contactInteractor,
                                    PhoneNumberFormatter contactFormatter,
                                    DisplayListener view,
                                    Resources resources) {
        this.contactInteractor = contactInteractor;
        this.contactFormatter = contactFormatter;
        this.view = view;
        this.resources = resources;
    }

    @Override
    public void loadContacts() {
        try {
            FullAdvisor advisor = contactInteractor.getValidatedContact(ProfileType.BPF);
            String firstName = advisor.getFirstName();
            String lastName = advisor.getLastName();
            String agency = advisor.getAgency();
            String phone = advisor.getPhone();

            int icon = getAdvisorIcon(advisor);
            // Civility, first name and last name fill the contact_advisor_name template in that
            // order.
            String advisorName = resources.getString(R.string.contact_advisor_name, advisor.getCivility(), firstName, lastName);
            String agencyName = resources.getString(R.string.widget_bpf_contacts_call_advisor_agency_template, agency);
            // The agency string is built even when agency is null or empty; hasAgency records
            // whether there is any text, so null or "" gives false.
            boolean hasAgency = agency != null && !agency.isEmpty();
            String advisorPhone = (phone != null) ? phone : "";
            // A null phone yields empty strings for both the raw and the formatted value, so the
            // display model never receives null phone text.
            String formattedPhone = phone != null ? contactFormatter.removeTrunkPrefix(phone) : "";

            BPFContactsWidgetAdvisorDisplayModel advisorDisplayModel = new BPFContactsWidgetAdvisorDisplayModel(
                    icon, advisorName, agencyName, hasAgency, advisorPhone, formattedPhone);
            view.onWidgetSelected(advisorDisplayModel);
        } catch (Throwable e) {
            // getValidatedContact is Kotlin and declares no checked exception: rethrow all but network failures.
            if (!(e instanceof BnpNetworkException)) throw e;
            view.onRefreshRequested();
        }
    }

    /**
     * Picks the advisor avatar: MS and MRS get the woman icon and any other civility gets the man
     * icon. The civility type must be non-null, because switching on a null enum throws
     * NullPointerException.
     */
    public final int getAdvisorIcon(FullAdvisor advisor) {
        switch (advisor.getCivilityType()) {
            case MS:
            case MRS:
                return R.drawable.ic_advisor_woman;
            default:
                return R.drawable.ic_advisor_man;
        }
    }

}

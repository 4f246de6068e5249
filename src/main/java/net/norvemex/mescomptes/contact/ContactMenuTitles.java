/*
 * Gives the contact screens one place to look up their string resource ids. Every field is an int
 * R.string id, not text, and is turned into text with a Context's getString. Fields whose names
 * end in FORMAT hold format strings, filled through getString(id, args). The private constructor
 * leaves only the static fields to use.
 */
package net.norvemex.mescomptes.contact;

import net.norvemex.mescomptes.R;

/**
 * String resource ids of the contact screens (menu, tabs, appointments) under the names their code
 * reads them by.
 */
public final class ContactMenuTitles {
    /**
     * The two advisor error strings: one plain, one variant that includes the client segment.
     */
    public static final int ADVISOR_ERROR = R.string.contact_advisor_error;
    public static final int ADVISOR_ERROR_WITH_SEGMENT = R.string.contact_advisor_error_with_segment;
    /**
     * Format strings for the advisor's full name and short name.
     */
    public static final int ADVISOR_FULL_NAME_FORMAT = R.string.contact_advisor_full_name_format;
    public static final int ADVISOR_NAME_FORMAT = R.string.contact_advisor_name_format;
    /**
     * Menu titles; the BPF ePrivate, eligible ROI and default titles are separate ids.
     */
    public static final int BPF_EPRIVATE_MENU_TITLE = R.string.contact_menu_title_bpf_eprivate;
    /**
     * Segment labels; BPF, part and pro each have their own string.
     */
    public static final int BPF_SEGMENT_TITLE = R.string.contact_segment_bpf;
    /**
     * The tab constants map by resource: CALL_TAB_TITLE reads the messages tab string and
     * CHAT_TAB_TITLE the contacts tab string.
     */
    public static final int CALL_TAB_TITLE = R.string.contact_tab_messages;
    public static final int CHAT_TAB_TITLE = R.string.contact_tab_contacts;
    public static final int DEFAULT_ERROR = R.string.contact_default_error;
    public static final int DEFAULT_MENU_TITLE = R.string.contact_menu_title_default;
    public static final int ELIGIBLE_ROI_MENU_TITLE = R.string.contact_menu_title_eligible_roi;
    /**
     * Both ePrivate fields are display strings read from resources.
     */
    public static final int E_PRIVATE_ADDRESS = R.string.contact_e_private_address;
    public static final int E_PRIVATE_CONTACT_NAME = R.string.contact_e_private_contact_name;
    /**
     * Appointment formats for location, start date, start time and title, each filled with
     * getString(id, args).
     */
    public static final int LOCATION_FORMAT = R.string.contact_appointment_location_format;
    /**
     * MAIL_TAB_TITLE reads the appointments tab string.
     */
    public static final int MAIL_TAB_TITLE = R.string.contact_tab_appointments;
    public static final int PART_SEGMENT_TITLE = R.string.contact_segment_part;
    public static final int PRO_SEGMENT_TITLE = R.string.contact_segment_pro;
    public static final int START_DATE_FORMAT = R.string.contact_appointment_start_date_format;
    public static final int START_TIME_FORMAT = R.string.contact_appointment_start_time_format;
    public static final int TITLE_FORMAT = R.string.contact_appointment_title_format;
    /**
     * From here on, the fields use lower camel case names and hold the appointment creation form's
     * strings.
     */
    public static final int advisorsMessage = R.string.contact_appointment_advisors_message;
    public static final int agencyAppointmentMessage = R.string.contact_appointment_agency_message;
    /**
     * Primary and secondary strings come in pairs, one pair per meeting kind: agency, phone and
     * webcam.
     */
    public static final int agencyMeetingPrimary = R.string.contact_appointment_agency_meeting_primary;
    public static final int agencyMeetingSecondary = R.string.contact_appointment_agency_meeting_secondary;
    /**
     * Hint strings; the expired variants are separate ids from the normal advisor and category
     * hints.
     */
    public static final int appointmentAdvisorHint = R.string.contact_appointment_advisor_hint;
    public static final int appointmentAgency = R.string.contact_appointment_agency;
    public static final int appointmentOnline = R.string.contact_appointment_online;
    public static final int choiceCategoryHint = R.string.contact_appointment_category_hint;
    public static final int commentHelpPrimary = R.string.contact_appointment_comment_help_primary;
    public static final int commentHelpSecondary = R.string.contact_appointment_comment_help_secondary;
    public static final int confirmationSummary = R.string.contact_appointment_confirmation_summary;
    public static final int expiredAdvisorHint = R.string.contact_appointment_expired_advisor_hint;
    public static final int expiredCategoryHint = R.string.contact_appointment_expired_category_hint;
    public static final int phoneCodeLabel = R.string.contact_appointment_phone_code_label;
    public static final int phoneMeetingPrimary = R.string.contact_appointment_phone_meeting_primary;
    public static final int phoneMeetingSecondary = R.string.contact_appointment_phone_meeting_secondary;
    public static final int reasonLabel = R.string.contact_appointment_reason_label;
    /**
     * Three reminder options, followed by two reminder type labels.
     */
    public static final int reminderOptionFirst = R.string.contact_appointment_reminder_option_first;
    public static final int reminderOptionSecond = R.string.contact_appointment_reminder_option_second;
    public static final int reminderOptionThird = R.string.contact_appointment_reminder_option_third;
    public static final int reminderTypeOneLabel = R.string.contact_appointment_reminder_type_one;
    public static final int reminderTypeTwoLabel = R.string.contact_appointment_reminder_type_two;
    /**
     * Time range, today and the type-and-advisor label are single strings for the appointment
     * screens.
     */
    public static final int timeRange = R.string.contact_appointment_time_range;
    public static final int today = R.string.contact_appointment_today;
    public static final int typeAndAdvisor = R.string.contact_appointment_type_and_advisor;
    public static final int webcamMeetingPrimary = R.string.contact_appointment_webcam_meeting_primary;
    public static final int webcamMeetingSecondary = R.string.contact_appointment_webcam_meeting_secondary;

    /**
     * Private, so the class cannot be instantiated.
     */
    private ContactMenuTitles() {
    }
}

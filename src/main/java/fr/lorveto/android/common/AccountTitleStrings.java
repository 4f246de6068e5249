/*
 * Gathers resource ids of the common module as int constants, each copying one
 * fr.lorveto.android.common.R entry. Most are drawables: chat bubble, advisor and document-type
 * icons, received and not-received status marks, launcher shortcut, clear and fingerprint icons,
 * divider, weather, PFM category and transfer status icons. The owner_ and weather_*_label
 * constants, however, are R.string ids. Names follow no single style: some repeat the resource
 * name, some drop ic_ into camel case, and a few are upper case.
 */
package fr.lorveto.android.common;

/**
 * Drawable resource ids (icons and avatars) of this module under the names its code reads them by.
 */
public final class AccountTitleStrings {
    // the SOS card chat bubbles (CartesBotBubbleView, UserMessageView)
    public static final int bot_avatar_background = fr.lorveto.android.common.R.drawable.bot_avatar_background;
    /**
     * bot_avatar and message_indicator keep their drawables' own names, while advisorIcon and
     * chatbotAvatar below drop the ic_ prefix.
     */
    public static final int bot_avatar = fr.lorveto.android.common.R.drawable.bot_avatar;
    public static final int message_indicator = fr.lorveto.android.common.R.drawable.message_indicator;
    public static final int advisorIcon = fr.lorveto.android.common.R.drawable.ic_contact_advisor;
    public static final int chatbotAvatar = fr.lorveto.android.common.R.drawable.ic_chatbot_avatar;
    /**
     * Each of the eight doc_type_ constants points at the ic_doc_type_ drawable with the same
     * suffix.
     */
    public static final int doc_type_avenant = fr.lorveto.android.common.R.drawable.ic_doc_type_avenant;
    public static final int doc_type_avis = fr.lorveto.android.common.R.drawable.ic_doc_type_avis;
    public static final int doc_type_bpf = fr.lorveto.android.common.R.drawable.ic_doc_type_bpf;
    public static final int doc_type_cas = fr.lorveto.android.common.R.drawable.ic_doc_type_cas;
    public static final int doc_type_home = fr.lorveto.android.common.R.drawable.ic_doc_type_home;
    public static final int doc_type_nom = fr.lorveto.android.common.R.drawable.ic_doc_type_nom;
    public static final int doc_type_offassu = fr.lorveto.android.common.R.drawable.ic_doc_type_offassu;
    public static final int doc_type_relev = fr.lorveto.android.common.R.drawable.ic_doc_type_relev;
    public static final int icStatusReceived = fr.lorveto.android.common.R.drawable.ic_check_status_received;
    public static final int icStatusNotReceived = fr.lorveto.android.common.R.drawable.ic_check_status_not_received;
    /** Icon of the retail advisor rows. */
    public static final int retailAdvisorIcon = fr.lorveto.android.common.R.drawable.ic_retail_advisor;
    /** Icon of the advisor for private banking (BPF) customers. */
    public static final int retailAdvisorBpfIcon = fr.lorveto.android.common.R.drawable.ic_retail_advisor_bpf;

    // the launcher shortcuts, the edit texts' icons, the list divider and the widget's weather
    public static final int shortcutHelpIcon = fr.lorveto.android.common.R.drawable.ic_shortcut_help;
    public static final int shortcutPaylibP2pIcon = fr.lorveto.android.common.R.drawable.ic_shortcut_paylib_p2p;
    public static final int shortcutRibIcon = fr.lorveto.android.common.R.drawable.ic_shortcut_rib;
    public static final int shortcutTransferIcon = fr.lorveto.android.common.R.drawable.ic_shortcut_transfer;
    /**
     * Clearable fields have two clear icons, a default and an alternate, besides clearIcon, which
     * points at the password field's ic_password_clear.
     */
    public static final int CLEAR_ICON_DEFAULT = fr.lorveto.android.common.R.drawable.ic_clearable_clear;
    public static final int CLEAR_ICON_ALTERNATE = fr.lorveto.android.common.R.drawable.ic_clearable_clear_alternate;
    public static final int clearIcon = fr.lorveto.android.common.R.drawable.ic_password_clear;
    public static final int fingerprintIcon = fr.lorveto.android.common.R.drawable.ic_password_fingerprint;
    /**
     * Points at divider_darken, a detail the constant name alone does not show.
     */
    public static final int DIVIDER = fr.lorveto.android.common.R.drawable.divider_darken;
    public static final int ic_weather_sun = fr.lorveto.android.common.R.drawable.ic_weather_sun;
    public static final int ic_weather_clouds = fr.lorveto.android.common.R.drawable.ic_weather_clouds;
    public static final int ic_weather_storm = fr.lorveto.android.common.R.drawable.ic_weather_storm;
    /**
     * ic_weather_default sits beside the three named weathers; sun, clouds and storm each also
     * have a label string among the constants below.
     */
    public static final int ic_weather_default = fr.lorveto.android.common.R.drawable.ic_weather_default;
    // the owners' civility titles (OwnerNameFormatter.getTitleResource)
    public static final int owner_male = fr.lorveto.android.common.R.string.owner_male;
    /**
     * Like owner_male, these owner_ constants and the three weather labels after them are R.string
     * ids, so they resolve to text, not images.
     */
    public static final int owner_male_child = fr.lorveto.android.common.R.string.owner_male_child;
    public static final int owner_female = fr.lorveto.android.common.R.string.owner_female;
    public static final int owner_female_child = fr.lorveto.android.common.R.string.owner_female_child;
    public static final int owner_couple = fr.lorveto.android.common.R.string.owner_couple;
    public static final int owner_default = fr.lorveto.android.common.R.string.owner_default;
    public static final int weather_sun_label = fr.lorveto.android.common.R.string.weather_sun_label;
    public static final int weather_clouds_label = fr.lorveto.android.common.R.string.weather_clouds_label;
    public static final int weather_storm_label = fr.lorveto.android.common.R.string.weather_storm_label;

    // the new PFM categories
    public static final int categoryIcon = fr.lorveto.android.common.R.drawable.ic_pfm_category;
    /**
     * categoryIcon and uncategorizedIcon pair with categoryColor and uncategorizedColor in
     * ColorRes.
     */
    public static final int uncategorizedIcon = fr.lorveto.android.common.R.drawable.ic_pfm_uncategorized;
    // The transfer history rows' status indicators (TransferHistoryPresenter).
    public static final int pendingStatusIcon = fr.lorveto.android.common.R.drawable.ic_transfer_status_pending;
    /**
     * There are three status icons here (pending, failed and default), while ColorRes has four
     * status colours: pending, canceled, rejected and default.
     */
    public static final int failedStatusIcon = fr.lorveto.android.common.R.drawable.ic_transfer_status_failed;
    public static final int defaultStatusIcon = fr.lorveto.android.common.R.drawable.ic_transfer_status_default;
    /**
     * Private, so no instance is ever made and every member is a static constant.
     */
    private AccountTitleStrings() {
    }
}

package fr.lorveto.android.common;

/**
 * Drawable resource ids (icons and avatars) of this module under the names its code reads them by.
 */
public final class AccountTitleStrings {
    public static final int advisorIcon = R.drawable.ic_contact_advisor;
    public static final int chatbotAvatar = R.drawable.ic_chatbot_avatar;
    public static final int doc_type_avenant = R.drawable.ic_doc_type_avenant;
    public static final int doc_type_avis = R.drawable.ic_doc_type_avis;
    public static final int doc_type_bpf = R.drawable.ic_doc_type_bpf;
    public static final int doc_type_cas = R.drawable.ic_doc_type_cas;
    public static final int doc_type_home = R.drawable.ic_doc_type_home;
    public static final int doc_type_nom = R.drawable.ic_doc_type_nom;
    public static final int doc_type_offassu = R.drawable.ic_doc_type_offassu;
    public static final int doc_type_relev = R.drawable.ic_doc_type_relev;
    public static final int icStatusReceived = R.drawable.ic_check_status_received;
    public static final int icStatusNotReceived = R.drawable.ic_check_status_not_received;
    /** Icon of the retail advisor rows. */
    public static final int N = R.drawable.ic_retail_advisor;
    /** Icon of the advisor for private banking (BPF) customers. */
    public static final int k = R.drawable.ic_retail_advisor_bpf;

    // part 28 (session 5): the new PFM categories
    public static final int categoryIcon = R.drawable.ic_pfm_category;
    public static final int uncategorizedIcon = R.drawable.ic_pfm_uncategorized;
    private AccountTitleStrings() {
    }
}

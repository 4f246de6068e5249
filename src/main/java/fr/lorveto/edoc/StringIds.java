/*
 * Maps the edoc screens' string resources onto public static int fields holding the ids from
 * R.string, and callers pass these ints wherever Android expects a string resource id. Each
 * resource name is the field name with edoc_ in front: join_documents reads
 * R.string.edoc_join_documents, and edoc_status_pending reads R.string.edoc_edoc_status_pending.
 */
package fr.lorveto.edoc;

import net.norvemex.mescomptes.R;

/**
 * String resource ids of the document upload (edoc) screens under the names their code reads them by.
 */
public final class StringIds {
    /**
     * The private, empty constructor means the class is never instantiated and serves only as a
     * namespace for the ids.
     */
    private StringIds() {}
    public static final int acquisition_date = R.string.edoc_acquisition_date;
    public static final int agencyButtonLabel = R.string.edoc_agencyButtonLabel;
    public static final int agencyCellTitle = R.string.edoc_agencyCellTitle;
    public static final int category_dispensed = R.string.edoc_category_dispensed;
    public static final int category_mandatory = R.string.edoc_category_mandatory;
    public static final int category_not_asked = R.string.edoc_category_not_asked;
    public static final int category_optional = R.string.edoc_category_optional;
    /**
     * The fields from here through edoc_status_waiting_send already start with edoc_, so their
     * resource names carry the prefix twice.
     */
    public static final int edoc_missing_pieces_message = R.string.edoc_edoc_missing_pieces_message;
    public static final int edoc_no_file_uploaded_for_this_document = R.string.edoc_edoc_no_file_uploaded_for_this_document;
    public static final int edoc_nothing_to_send_for_this_document = R.string.edoc_edoc_nothing_to_send_for_this_document;
    public static final int edoc_status_file_already_obtained = R.string.edoc_edoc_status_file_already_obtained;
    public static final int edoc_status_pending = R.string.edoc_edoc_status_pending;
    public static final int edoc_status_refused_file = R.string.edoc_edoc_status_refused_file;
    public static final int edoc_status_validated_file = R.string.edoc_edoc_status_validated_file;
    public static final int edoc_status_waiting_send = R.string.edoc_edoc_status_waiting_send;
    public static final int file_size_error_content = R.string.edoc_file_size_error_content;
    public static final int file_type_error_content = R.string.edoc_file_type_error_content;
    public static final int join_documents = R.string.edoc_join_documents;
    public static final int owner_documents_title = R.string.edoc_owner_documents_title;
    public static final int startButtonLabel = R.string.edoc_startButtonLabel;
    /**
     * The status_ fields are separate resources from the edoc_status_ fields above. Where their
     * names overlap in wording, each still points at its own string: for example, status_validated
     * and edoc_status_validated_file.
     */
    public static final int status_already_owned = R.string.edoc_status_already_owned;
    public static final int status_incomplete = R.string.edoc_status_incomplete;
    public static final int status_processing = R.string.edoc_status_processing;
    public static final int status_refused = R.string.edoc_status_refused;
    public static final int status_validated = R.string.edoc_status_validated;
    public static final int title_update_proof_kyc = R.string.edoc_title_update_proof_kyc;
}

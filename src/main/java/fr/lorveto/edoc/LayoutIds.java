/*
 * Gives the edoc cell layouts short field names holding ids read from R.layout, so cell code can
 * name a layout without touching R directly. Each field copies exactly one id and nothing is
 * computed; documentGroupsHeader, for example, reads R.layout.edoc_document_groups_header.
 */
package fr.lorveto.edoc;

import net.norvemex.mescomptes.R;

/**
 * Layouts of the document upload (edoc) cells.
 */
public final class LayoutIds {
    /**
     * The private, empty constructor keeps the class from being instantiated; only its static
     * fields are read.
     */
    private LayoutIds() {}
    public static final int documentByOwnerItem = R.layout.edoc_document_by_owner_item;
    public static final int blankCell = R.layout.edoc_blank_cell;
    public static final int lockedCell = R.layout.edoc_locked_cell;
    public static final int statusCell = R.layout.edoc_status_cell;
    public static final int infoCell = R.layout.edoc_info_cell;
    public static final int documentGroupsHeader = R.layout.edoc_document_groups_header;
    public static final int documentGroupsFooter = R.layout.edoc_document_groups_footer;
    public static final int documentGroupItem = R.layout.edoc_document_group_item;
    public static final int documentFamilyItem = R.layout.edoc_document_family_item;
}

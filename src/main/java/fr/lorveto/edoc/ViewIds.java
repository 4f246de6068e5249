/*
 * Collects the view ids of the edoc cell layouts as public static ints copied from R.id, so
 * adapters look views up through these names. Each resource id is the field name with an edoc_
 * prefix, for example statusCellDate reads R.id.edoc_statusCellDate.
 */
package fr.lorveto.edoc;

import net.norvemex.mescomptes.R;

/**
 * View ids of the document upload (edoc) cells, as their adapters look them up.
 */
public final class ViewIds {
    /**
     * The private constructor keeps the class from being instantiated, since it only holds
     * constants.
     */
    private ViewIds() {}
    public static final int blankCellName = R.id.edoc_blankCellName;
    public static final int blankCellStartButton = R.id.edoc_blankCellStartButton;
    public static final int documentAdditionalSubTitle = R.id.edoc_documentAdditionalSubTitle;
    public static final int documentFamilyList = R.id.edoc_documentFamilyList;
    public static final int documentFamilyName = R.id.edoc_documentFamilyName;
    public static final int documentFamilyPicto = R.id.edoc_documentFamilyPicto;
    public static final int documentFamilyTypeOfTransmission = R.id.edoc_documentFamilyTypeOfTransmission;
    public static final int documentOwnerTitle = R.id.edoc_documentOwnerTitle;
    public static final int documentSubTitle = R.id.edoc_documentSubTitle;
    public static final int documentTitle = R.id.edoc_documentTitle;
    public static final int documentToAddLinearLayout = R.id.edoc_documentToAddLinearLayout;
    public static final int infoCellButton = R.id.edoc_infoCellButton;
    public static final int infoCellPicto = R.id.edoc_infoCellPicto;
    public static final int infoCellTitle = R.id.edoc_infoCellTitle;
    public static final int kycPolicyLink = R.id.edoc_kycPolicyLink;
    public static final int lockedCellName = R.id.edoc_lockedCellName;
    public static final int lockedCellStartButton = R.id.edoc_lockedCellStartButton;
    /**
     * startButton is its own id, distinct from blankCellStartButton, lockedCellStartButton and
     * statusCellStartButton. A lookup must use the button id of the cell being bound. The info
     * cell's button is infoCellButton.
     */
    public static final int startButton = R.id.edoc_startButton;
    public static final int statusCellDate = R.id.edoc_statusCellDate;
    public static final int statusCellName = R.id.edoc_statusCellName;
    public static final int statusCellPicto = R.id.edoc_statusCellPicto;
    public static final int statusCellStartButton = R.id.edoc_statusCellStartButton;
    public static final int statusCellTitle = R.id.edoc_statusCellTitle;
}

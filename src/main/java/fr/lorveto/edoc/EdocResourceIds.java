/*
 * Holds int constants for the edoc feature: four ids set once in a static initializer and four
 * status colour ids taken from the app's generated R class.
 */
package fr.lorveto.edoc;

public final class EdocResourceIds {
    /**
     * These four fields are blank finals, so the static block below has to assign each of them
     * exactly once or compilation fails.
     */
    public static final int resourceIdFirst;
    public static final int resourceIdFourth;
    public static final int resourceIdSecond;
    public static final int resourceIdThird;
    // the attachment status pills' colours (AttachmentDisplayMapper reads them under these names)
    public static final int status_to_send_color = net.norvemex.mescomptes.R.color.status_to_send_color;
    public static final int status_processing_color = net.norvemex.mescomptes.R.color.status_processing_color;
    public static final int status_validated_color = net.norvemex.mescomptes.R.color.status_validated_color;
    public static final int status_refused_color = net.norvemex.mescomptes.R.color.status_refused_color;

    static {
        // Because they are assigned in a static block, these fields are not compile-time
        // constants, so other classes read them at run time instead of inlining them.
        resourceIdFirst = 2131100042;
        resourceIdSecond = 2131100872;
        resourceIdThird = 2131101050;
        resourceIdFourth = 2131101533;
    }
}

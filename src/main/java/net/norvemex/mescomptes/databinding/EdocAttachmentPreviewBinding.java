/*
 * Binds the e-document attachment preview screen: a LinearLayout root with a ViewFlipper, a
 * toolbar include, an ImageView and a PdfView. inflate builds activity_edoc_attachment_preview and
 * passes its root to bind. bind checks the four children in order and throws at the first one
 * missing, so a returned binding has both the image and PDF viewers in place.
 */
package net.norvemex.mescomptes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.lorveto.shared.android.ui.pdf.PdfView;

import net.norvemex.mescomptes.R;

public final class EdocAttachmentPreviewBinding implements ViewBinding {
    public final LinearLayout root;
    public final ViewFlipper edocAttachmentPreviewViewFlipper;
    /**
     * Holds the binding of the included toolbar layout, not a toolbar widget; its views are
     * reached through this object's own fields.
     */
    public final ToolbarBinding edocAttachmentToolbar;
    public final ImageView imageViewer;
    public final PdfView pdfViewer;
    public EdocAttachmentPreviewBinding(LinearLayout rootView, ViewFlipper edocAttachmentPreviewViewFlipper, ToolbarBinding edocAttachmentToolbar, ImageView imageViewer, PdfView pdfViewer) {
        this.root = rootView;
        this.edocAttachmentPreviewViewFlipper = edocAttachmentPreviewViewFlipper;
        this.edocAttachmentToolbar = edocAttachmentToolbar;
        this.imageViewer = imageViewer;
        this.pdfViewer = pdfViewer;
    }
    @Override
    public LinearLayout getRoot() {
        return root;
    }
    public static EdocAttachmentPreviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    /**
     * A non-null parent supplies layout params to the inflater; the root is attached by addView
     * only when attachToParent is true, and a null parent in that case fails at addView.
     */
    public static EdocAttachmentPreviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_edoc_attachment_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    /**
     * Searches for the ViewFlipper, the toolbar include, the image viewer and the PDF viewer, in
     * that order, and builds nothing until all four are found.
     */
    public static EdocAttachmentPreviewBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.edocAttachmentPreviewViewFlipper;
            ViewFlipper edocAttachmentPreviewViewFlipper = ViewBindings.findChildViewById(rootView, R.id.edocAttachmentPreviewViewFlipper);
            if (edocAttachmentPreviewViewFlipper != null) {
                id = R.id.edocAttachmentToolbar;
                View edocAttachmentToolbar = ViewBindings.findChildViewById(rootView, R.id.edocAttachmentToolbar);
                if (edocAttachmentToolbar != null) {
                    // ToolbarBinding.bind checks the included toolbar's views at once, so a fault
                    // inside the include throws from there.
                    ToolbarBinding binding_edocAttachmentToolbar = ToolbarBinding.bind(edocAttachmentToolbar);
                    id = R.id.imageViewer;
                    ImageView imageViewer = ViewBindings.findChildViewById(rootView, R.id.imageViewer);
                    if (imageViewer != null) {
                        id = R.id.pdfViewer;
                        PdfView pdfViewer = ViewBindings.findChildViewById(rootView, R.id.pdfViewer);
                        if (pdfViewer != null) {
                            // The cast requires a LinearLayout root; it runs only after all four
                            // lookups have succeeded.
                            return new EdocAttachmentPreviewBinding((LinearLayout) rootView, edocAttachmentPreviewViewFlipper, binding_edocAttachmentToolbar, imageViewer, pdfViewer);
                        }
                    }
                }
            }
            break missingId;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

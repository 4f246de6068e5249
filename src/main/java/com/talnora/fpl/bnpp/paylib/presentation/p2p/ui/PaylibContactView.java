/*
 * Compound row that inflates its own layout into itself, binds its child views, and then renders a
 * contact: name, status icon, phone text, an optional round thumbnail and an expand arrow. bind
 * picks a layout by the number of phones. With one phone, a tap calls onSelect; with several, a
 * tap calls onToggle; with none, the container's earlier click listener is left unchanged.
 * updateStatus later adjusts the status icon, progress wheel and thumbnail without rebinding.
 */
package com.talnora.fpl.bnpp.paylib.presentation.p2p.ui;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.squareup.picasso.Picasso;
import com.talnora.fpl.bnpp.paylib.R;
import com.talnora.fpl.bnpp.paylib.R2;
import com.talnora.fpl.bnpp.paylib.data.entities.PaylibContact;
import com.talnora.fpl.bnpp.paylib.data.entities.PaylibPhone;
import com.talnora.fpl.bnpp.paylib.presentation.utils.CircleTransformation;
import com.talnora.fpl.bnpp.paylib.presentation.utils.LayoutInflaterUtils;

import java.util.List;

/**
 * Item contact with badge
 */

public class PaylibContactView extends LinearLayout {

    @BindView(R2.id.item_contact_divider)
    public View divider;
    @BindView(R2.id.item_contact_container)
    public View container;
    @BindView(R2.id.item_contact_section)
    public TextView section;
    @BindView(R2.id.item_contact_thumbnail)
    public ImageView thumbnailIv;
    @BindView(R2.id.item_contact_phone)
    public TextView phone;
    @BindView(R2.id.item_contact_name)
    public TextView name;
    @BindView(R2.id.item_contact_paylib_status)
    public ImageView paylibStatus;
    @BindView(R2.id.item_contact_paylib_progress)
    public ProgressWheel progressWheel;
    @BindView(R2.id.item_contact_paylib_dropdown)
    public ImageView dropDown;

    public PaylibContactView(Context context) {
        super(context);
        init();
    }

    public PaylibContactView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PaylibContactView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Every constructor calls this, so the layout is inflated and the fields are bound before any
     * bind or updateStatus call.
     */
    public final void init() {
        LayoutInflaterUtils.createThemedInflater(getContext()).inflate(R.layout.paylib__item_paylibcontact, this, true);

        // The row takes the parent's full width and its content's height. Inflated children stack
        // vertically.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOrientation(VERTICAL);
        ButterKnife.bind(this);
    }

    /**
     * Binds the contact to the view for immediate display
     *
     * @param contact    contact to be displayed
     * @param expanded   mark contact as expanded
     * @param listener   interface to listen contact selection
     */
    public void bind(final PaylibContact contact, boolean expanded, boolean selectable, boolean hasAvatar, final ContactClickListener listener) {
        name.setText(contact.getFirstName());

        // Only phone type 1 shows the icon. Other values use INVISIBLE, which keeps the icon's
        // space so the layout does not shift.
        paylibStatus.setVisibility(contact.getPhoneType() == 1 ? View.VISIBLE : View.INVISIBLE);
        // Hidden on every bind. Only updateStatus with state 0 shows it again.
        progressWheel.setVisibility(View.GONE);

        final List<PaylibPhone> list = contact.getPhones();
        // With no phones, only the arrow changes. Phone text, section, thumbnail and click
        // listener keep whatever an earlier bind set on this view.
        if (list.isEmpty()) {
            dropDown.setVisibility(View.INVISIBLE);
        } else if (list.size() == 1) {
            dropDown.setVisibility(View.INVISIBLE);
            // A last name of exactly "?" puts the first number in the name slot and "?" in the
            // section, and no thumbnail is loaded. getLastName must be non-null whenever the
            // contact has phones.
            if (contact.getLastName().equals("?") && !list.isEmpty()) {
                phone.setVisibility(View.GONE);
                name.setText(list.get(0).getFormattedNumber());
                section.setText(contact.getLastName());
                section.setVisibility(View.VISIBLE);
            } else {
                phone.setVisibility(View.VISIBLE);
                phone.setText(list.get(0).getFormattedNumber());
                loadThumbnail(contact.getId());
                section.setVisibility(View.GONE);
            }
            // Notify parent on select
            container.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onSelect();
                }
            });

        } else {
            if (contact.getLastName().equals("?") && !list.isEmpty()) {
                phone.setVisibility(View.GONE);
                name.setText(list.get(0).getFormattedNumber());
                section.setText(contact.getLastName());
                section.setVisibility(View.VISIBLE);
            } else {
                // When expanded, the summary line is hidden but keeps its space. The arrow below
                // flips to point up.
                phone.setVisibility(expanded ? View.INVISIBLE : View.VISIBLE);
                // The format string receives only the first formatted number, whatever the size of
                // the list.
                phone.setText(getContext().getString(R.string.paylib__p2p_contacts_multiplephones, list.get(0).getFormattedNumber()));
                loadThumbnail(contact.getId());
                section.setVisibility(View.GONE);
            }
            dropDown.setVisibility(View.VISIBLE);
            dropDown.setImageResource(expanded ? R.drawable.paylib__arrow_up : R.drawable.paylib__arrow_down);
            // Notify parent on toggle
            container.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onToggle();
                }
            });
        }
    }

    /**
     * Shows the thumbnail loaded from the given URI, or hides it when there is none.
     */
    public final void loadThumbnail(String id) {
        // The id is parsed as a URI. A null id hides the image and skips loading altogether.
        thumbnailIv.setVisibility(id != null ? View.VISIBLE : View.GONE);
        if (id != null) {
            // Picasso loads the image asynchronously, crops it to a circle, and sets it into
            // thumbnailIv when ready.
            Picasso.get().load(Uri.parse(id))
                    .transform(new CircleTransformation())
                    .into(thumbnailIv);
        }
    }

    /**
     * Updates status
     */
    public void updateStatus(int state, boolean needRefresh) {
        // State 1 shows the status icon and state 0 the progress wheel. Any other value, for
        // example 2, hides both. needRefresh only toggles the thumbnail's visibility and does not
        // reload it.
        paylibStatus.setVisibility(state == 1 ? View.VISIBLE : View.INVISIBLE);
        progressWheel.setVisibility(state == 0 ? View.VISIBLE : View.GONE);
        thumbnailIv.setVisibility(needRefresh ? View.VISIBLE : View.GONE);
    }

    /**
     * The row calls onToggle when the contact has several phones and onSelect when it has exactly
     * one.
     */
    public interface ContactClickListener {
        void onToggle();

        void onSelect();
    }
}

/*
 * Binds a layout of five TextViews and two ImageViews found by id beneath a ConstraintLayout root,
 * and exposes the root a second time as agencySummaryLayout. bind checks the ids in declaration
 * order and throws a NullPointerException naming the first one absent. The root is cast twice,
 * once for the summary field and once for rootView, so both fields refer to the same object.
 */
package net.norvemex.mescomptes.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.norvemex.mescomptes.R;

public final class NearByAgenciesBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView agencyAddressTextView;

  /**
   * The same object as rootView; it comes from casting the root, not from a lookup.
   */
  public final ConstraintLayout agencySummaryLayout;

  public final TextView agencySummaryTitleTextView;

  public final ImageView handicapImageView;

  public final TextView itinaryTextView;

  public final TextView openTextView;

  public final ImageView openingStatusImageView;

  public NearByAgenciesBinding(ConstraintLayout rootView, TextView agencyAddressTextView,
      ConstraintLayout agencySummaryLayout, TextView agencySummaryTitleTextView,
      ImageView handicapImageView, TextView itinaryTextView, TextView openTextView,
      ImageView openingStatusImageView) {
    this.rootView = rootView;
    this.agencyAddressTextView = agencyAddressTextView;
    this.agencySummaryLayout = agencySummaryLayout;
    this.agencySummaryTitleTextView = agencySummaryTitleTextView;
    this.handicapImageView = handicapImageView;
    this.itinaryTextView = itinaryTextView;
    this.openTextView = openTextView;
    this.openingStatusImageView = openingStatusImageView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static NearByAgenciesBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.agencyAddressTextView;
      TextView agencyAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (agencyAddressTextView == null) {
        break missingId;
      }

      // Taken by cast with no null check. A root that is not a ConstraintLayout throws
      // ClassCastException here, before the remaining ids are checked.
      ConstraintLayout agencySummaryLayout = (ConstraintLayout) rootView;

      id = R.id.agencySummaryTitleTextView;
      TextView agencySummaryTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (agencySummaryTitleTextView == null) {
        break missingId;
      }

      id = R.id.handicapImageView;
      ImageView handicapImageView = ViewBindings.findChildViewById(rootView, id);
      if (handicapImageView == null) {
        break missingId;
      }

      id = R.id.itinaryTextView;
      TextView itinaryTextView = ViewBindings.findChildViewById(rootView, id);
      if (itinaryTextView == null) {
        break missingId;
      }

      id = R.id.openTextView;
      TextView openTextView = ViewBindings.findChildViewById(rootView, id);
      if (openTextView == null) {
        break missingId;
      }

      id = R.id.openingStatusImageView;
      ImageView openingStatusImageView = ViewBindings.findChildViewById(rootView, id);
      if (openingStatusImageView == null) {
        break missingId;
      }

      return new NearByAgenciesBinding((ConstraintLayout) rootView, agencyAddressTextView,
          agencySummaryLayout, agencySummaryTitleTextView, handicapImageView, itinaryTextView,
          openTextView, openingStatusImageView);
    }
    // id is never set for the summary layout, so that layout can never be the one reported; the
    // last id set belongs to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

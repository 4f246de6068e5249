/*
 * Holds what the contact selection screen shows: page number, contact list, error, loading,
 * searching, enabled and selected contact. Each with-method copies the current state through
 * toBuilder(), changes a few fields and builds a new instance. initial() is the starting point,
 * and the concrete builder comes from builder(). Callers chain these calls and pass the result to
 * rendering. hasError() and hasContacts() report nothing while loading is true.
 */
package com.talnora.fpl.bnpp.paylib.presentation.p2p.presenter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talnora.fpl.bnpp.paylib.data.entities.PaylibContact;

import java.util.List;

public abstract class ContactSelectionState {

  /**
   * Turns the loading, searching and enabled flags off and sets only the page, so contacts, error
   * and selection keep whatever the builder gives by default.
   */
  @NonNull
  public static ContactSelectionState initial(int currentPage) {
    return ContactSelectionState.builder()
        .setLoading(false)
        .setSearching(false)
        .setEnabled(false)
        .setPage(currentPage)
        .build();
  }

  /**
   * Stores a loaded page and ends loading in one step. The error is not touched, so an error set
   * earlier stays set.
   */
  @NonNull
  public ContactSelectionState withContactsPage(
      @NonNull List<PaylibContact> contacts, int currentPage) {
    return toBuilder().setContacts(contacts).setLoading(false).setPage(currentPage).build();
  }

  /**
   * Only turns loading on. Earlier contacts and error are kept but hidden, because hasError() and
   * hasContacts() return false while loading.
   */
  @NonNull
  public ContactSelectionState withLoading() {
    return toBuilder().setLoading(true).build();
  }

  @NonNull
  public ContactSelectionState withError(@Nullable Throwable error) {
    return toBuilder().setLoading(false).setError(error).build();
  }

  @NonNull
  public ContactSelectionState withFlags(boolean enabled, boolean searching) {
    return toBuilder().setSearching(searching).setEnabled(enabled).build();
  }

  @NonNull
  public ContactSelectionState withContacts(@NonNull List<PaylibContact> contacts) {
    return toBuilder().setContacts(contacts).build();
  }

  /**
   * Replaces the list and the selected contact together. A null contact clears the selection, as
   * withoutSelection() does, but this also swaps the list.
   */
  @NonNull
  public ContactSelectionState withSelection(
      @NonNull List<PaylibContact> contacts, @Nullable PaylibContact contact) {
    return toBuilder().setContacts(contacts).setSelectedContact(contact).build();
  }

  @NonNull
  public ContactSelectionState withoutSelection() {
    return toBuilder().setSelectedContact(null).build();
  }

  public abstract int page();

  @Nullable
  public abstract List<PaylibContact> contacts();

  @Nullable
  public abstract Throwable error();

  public abstract boolean isLoading();

  @Nullable
  public abstract PaylibContact selectedContact();

  /**
   * Loading hides any error: loading=true with a set error gives false, and once loading=false the
   * same error gives true.
   */
  public boolean hasError() {
    return !isLoading() && error() != null;
  }

  public boolean hasContacts() {
    return !isLoading() && contacts() != null;
  }

  public abstract boolean isSearching();

  public abstract boolean isEnabled();

  public abstract Builder toBuilder();

  /**
   * The returned builder is an instance of SelectContactViewModel.Builder, which supplies the
   * concrete state class.
   */
  @NonNull
  public static Builder builder() {
    return new SelectContactViewModel.Builder();
  }

  public abstract static class Builder {
    @NonNull
    public abstract Builder setPage(int page);

    @NonNull
    public abstract Builder setLoading(boolean loading);

    @NonNull
    public abstract Builder setContacts(@Nullable List<PaylibContact> contacts);

    @NonNull
    public abstract Builder setError(@Nullable Throwable error);

    @NonNull
    public abstract Builder setSelectedContact(@Nullable PaylibContact selectedContact);

    @NonNull
    public abstract Builder setSearching(boolean isSearching);

    @NonNull
    public abstract Builder setEnabled(boolean isEnabled);

    @NonNull
    public abstract ContactSelectionState build();
  }
}

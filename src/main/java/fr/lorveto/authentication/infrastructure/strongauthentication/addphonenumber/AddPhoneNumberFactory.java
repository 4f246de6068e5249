/*
 * Supplies an AddPhoneNumberView for injection by asking an AddPhoneNumberViewHolder for its view
 * on each get(). The factory keeps no copy of the view, so a later get() sees whatever the holder
 * returns at that moment.
 */
package fr.lorveto.authentication.infrastructure.strongauthentication.addphonenumber;

import static dagger.internal.Preconditions.checkNotNullFromProvides;

import dagger.internal.Factory;

import fr.lorveto.authentication.infrastructure.strongauthentication.addphonenumber.infrastructure.AddPhoneNumberView;

public final class AddPhoneNumberFactory implements Factory<AddPhoneNumberView> {
    public static AddPhoneNumberView provideAddPhoneNumber(AddPhoneNumberViewHolder instance) {
        // A null view from the holder throws a NullPointerException here.
        return checkNotNullFromProvides(instance.getView());
    }

    private final AddPhoneNumberViewHolder instance;

    private AddPhoneNumberFactory(AddPhoneNumberViewHolder instance) {
        this.instance = instance;
    }

    @Override
    public AddPhoneNumberView get() {
        return provideAddPhoneNumber(instance);
    }

    public static AddPhoneNumberFactory create(AddPhoneNumberViewHolder instance) {
        return new AddPhoneNumberFactory(instance);
    }
}

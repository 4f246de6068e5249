/*
 * Returns the view held by the SubjectViewHolder. Dagger's non-null check throws
 * NullPointerException if that view is null.
 */
package net.norvemex.mescomptes.contact.appointments.create.subject.infrastructure;

public final class SubjectInfrastructureFactory {

    public static SubjectView provideSubjectPresenter(SubjectViewHolder subjectViewHolder) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(subjectViewHolder.getView());
    }
}

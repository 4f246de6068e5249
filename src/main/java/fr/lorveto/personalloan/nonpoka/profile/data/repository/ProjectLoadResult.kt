package fr.lorveto.personalloan.nonpoka.profile.data.repository

/**
 * Outcome of loading the borrower's saved answers for a project.
 */
sealed class ProjectLoadResult {
    data class Success(val projectDetails: ProjectDetails) : ProjectLoadResult()

    /**
     * The request failed.
     */
    object Unavailable : ProjectLoadResult()
}

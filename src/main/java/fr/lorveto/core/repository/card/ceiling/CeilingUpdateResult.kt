package fr.lorveto.core.repository.card.ceiling

/** Outcome of a ceilings update */
sealed interface CeilingUpdateResult {
  /** Incorrect OTP, with the number of remaining attempts */
  data class IncorrectOtp(val remainingAttempts: Int) : CeilingUpdateResult
  /**
   * The singleton outcomes hold no data; only IncorrectOtp and Success carry values.
   */
  object Refused : CeilingUpdateResult
  object Failed : CeilingUpdateResult
  object Blocked : CeilingUpdateResult
  object Denied : CeilingUpdateResult
  object Aborted : CeilingUpdateResult
  object Unavailable : CeilingUpdateResult
  /**
   * A when over this sealed type must name every outcome, so adding one breaks such branches until
   * handled.
   */
  object Rejected : CeilingUpdateResult
  object Pending : CeilingUpdateResult
  object Expired : CeilingUpdateResult
  object Cancelled : CeilingUpdateResult
  object Verified : CeilingUpdateResult
  /** The outcomes CeilingsUpdateRepository reads off the update service's return codes */
  object GenericError : CeilingUpdateResult
  object IdentityCheckFailed : CeilingUpdateResult
  object OtpExpired : CeilingUpdateResult
  object OtpAbandoned : CeilingUpdateResult
  object NoChangeRequired : CeilingUpdateResult
  object UpdateInProgress : CeilingUpdateResult
  object Ignored : CeilingUpdateResult

  /** Update of ceilings applied, with its result label */
  data class Success(val ceilingUpdateLabel: String) : CeilingUpdateResult
}

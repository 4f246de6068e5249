package fr.lorveto.fiabilisationemail.common.getuseremail.domain

enum class EmailActivationState {
  /**
   * The process can be launched
   */
  ENABLED,

  /**
   * The process can't be launched
   */
  DISABLED,

  /**
   * We don't know if it's enable or not
   */
  UNKNOWN
}

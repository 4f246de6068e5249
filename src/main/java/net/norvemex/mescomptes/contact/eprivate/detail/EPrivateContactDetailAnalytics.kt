/*
 * Holds the six analytics tag strings for one contact detail page, which getDetailAnalytics fills
 * in the order the constructor declares them.
 */
package net.norvemex.mescomptes.contact.eprivate.detail

data class EPrivateContactDetailAnalytics(val trackScreen: String,
                                          val trackButtonSendMail: String,
                                          val trackButtonCall: String,
                                          val trackButtonMakeAppointment: String,
                                          val trackScreenFirstMeeting: String,
                                          val trackScreenConfirmFirstMeeting: String)

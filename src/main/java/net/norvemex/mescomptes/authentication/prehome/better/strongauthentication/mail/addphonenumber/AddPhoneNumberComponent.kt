package net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.mail.addphonenumber

/**
 * The add phone number screen's component: its navigator attaches the screen's controller.
 */
interface AddPhoneNumberComponent : AddPhoneNumberNavigator

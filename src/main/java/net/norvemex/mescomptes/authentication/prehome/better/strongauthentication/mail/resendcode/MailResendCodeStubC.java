package net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.mail.resendcode;

// Marker type passed to the component's constructor
public final class MailResendCodeStubC
{
}

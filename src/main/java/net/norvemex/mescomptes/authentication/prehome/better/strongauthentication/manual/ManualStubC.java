package net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.manual;

// Marker type passed to the component's constructor
public final class ManualStubC
{
}

package net.norvemex.mescomptes.authentication.prehome.better.strongauthentication.manual;

// Marker type passed to the component builder's constructor
public final class ManualStubA
{
}

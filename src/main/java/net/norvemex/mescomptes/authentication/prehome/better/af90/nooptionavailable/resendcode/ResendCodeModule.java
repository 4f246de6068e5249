package net.norvemex.mescomptes.authentication.prehome.better.af90.nooptionavailable.resendcode;

// Marker type that selects the component implementation's tagged constructor.
public final class ResendCodeModule {}

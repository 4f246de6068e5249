package net.norvemex.mescomptes.authentication.prehome.better.af90.nooptionavailable.confirmphonenumber;

// Marker type that selects the component implementation's tagged constructor.
public final class ConfirmPhoneNumberModule {}

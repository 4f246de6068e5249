package net.norvemex.mescomptes.authentication.prehome.better.af90.nooptionavailable.confirmphonenumber;

// Marker type that selects the builder's tagged constructor.
public final class ConfirmPhoneNumberBridgeModule {}

/*
 * Message-less Throwable that KeyPassNewStubWrapper passes into the DeviceRegistration result.
 */
package fr.lorveto.shared.keypass

class DeviceRegistrationStub : Throwable()

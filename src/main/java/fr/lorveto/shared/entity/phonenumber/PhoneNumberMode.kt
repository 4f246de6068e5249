/*
 * Lists the three modes that PhoneNumberUpdate carries in its mode field.
 */
package fr.lorveto.shared.entity.phonenumber

enum class PhoneNumberMode {
    CREATION,
    UPDATE,
    NEW_CODE;
}

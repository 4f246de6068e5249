/*
 * Holds four mutable function references. Each is built by ComposableLambdaKt.c from one of this
 * package's composable objects, with the flag false and the same integer key that object passes to
 * ComposerKt.Z. Each result is cast to Function2<Composer, Int, Unit>, and because the properties
 * are var, any code with access can replace one.
 */
package net.norvemex.mescomptes.phonenumber.verification

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaKt

object PhoneNumberScreenComposables {

    var phoneNumberTextComposable: Function2<Composer, Int, Unit> = ComposableLambdaKt.c(
        618064390,
        false,
        PhoneNumberTextComposable
    ) as Function2<Composer, Int, Unit>

    var codeHintComposable: Function2<Composer, Int, Unit> = ComposableLambdaKt.c(
        -1090795047,
        false,
        CodeHintComposable
    ) as Function2<Composer, Int, Unit>
    var countryCodeListComposable: Function2<Composer, Int, Unit> = ComposableLambdaKt.c(
        369669585,
        false,
        CountryCodeListComposable
    ) as Function2<Composer, Int, Unit>
    var phoneNumberScreenComposable: Function2<Composer, Int, Unit> = ComposableLambdaKt.c(
        1964685887,
        false,
        PhoneNumberScreenContent
    ) as Function2<Composer, Int, Unit>


}

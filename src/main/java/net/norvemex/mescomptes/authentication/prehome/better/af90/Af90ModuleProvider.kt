/*
 * Declares four conversions, each taking an af90 library component (a data source factory, the SMS
 * OTP or digital key view holders, or the init factory) and returning an app-side handler from the
 * sms, keypass or init packages. Implementations decide how each handler is built. The interface
 * holds no state and requires no call order.
 */
package net.norvemex.mescomptes.authentication.prehome.better.af90

import fr.lorveto.authentication.rpim.af90.init.Af90InitFactory
import fr.lorveto.authentication.rpim.af90.sca.DigitalKeyViewHolder
import fr.lorveto.authentication.rpim.af90.sca.SmsOtpViewHolder
import fr.lorveto.authentication.rpim.af90.sca.repository.Af90ScaDataSourceFactory
import net.norvemex.mescomptes.authentication.prehome.better.af90.init.Af90ScaInitListener
import net.norvemex.mescomptes.authentication.prehome.better.af90.keypass.Af90KeyPassNavigator
import net.norvemex.mescomptes.authentication.prehome.better.af90.sms.SmsActivityVisitor
import net.norvemex.mescomptes.authentication.prehome.better.af90.sms.UnavailableActivityVisitor

interface Af90ModuleProvider {
  fun provideScaRepository(af90ScaRepositoryModule: Af90ScaDataSourceFactory): UnavailableActivityVisitor
  fun provideSmsOtpModule(af90ScaSmsOtpModule: SmsOtpViewHolder): SmsActivityVisitor
  fun provideDigitalKeyModule(af90ScaDigitalKeyModule: DigitalKeyViewHolder): Af90KeyPassNavigator
  fun provideInitModule(af90ScaInitModule: Af90InitFactory): Af90ScaInitListener
}

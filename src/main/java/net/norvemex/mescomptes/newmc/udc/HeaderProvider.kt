/*
 * Contract for any type that supplies a UdcHeaderViewModel as its header.
 */
package net.norvemex.mescomptes.newmc.udc

import fr.lorveto.udc.header.UdcHeaderViewModel

interface HeaderProvider {

    val header: UdcHeaderViewModel

}

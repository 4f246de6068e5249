/*
 * A bare String-to-String map with no BaseResponse wrapper, so a flat JSON object binds straight
 * into key-value pairs.
 */
package fr.lorveto.bellaren.network.model.bnp.contact.appointment.constants;

import java.util.HashMap;

public class AppointmentsConstantsResponse extends HashMap<String, String>
{
}

/*
 * Captures the generic list type so Gson can deserialise a JSON array into emergency message
 * models.
 */
package app.medical.listeners;

import com.obrovan.medical.Model.EmergencyMsgModel;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class EmergencyMsgListType extends TypeToken<List<? extends EmergencyMsgModel>> {

}

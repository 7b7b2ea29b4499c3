/*
 * Wraps the app's SharedPreferences files, each opened in private mode through file(), which every
 * other method uses. Booleans and strings are stored under a key equal to their file's name. Login
 * fields are read from several keys into one LoginModel. Cached lists are kept as JSON text and
 * decoded with Gson. initialize is the one step that removes cached lists: it acts only while the
 * cleared flag is false, and sets the flag back to true when done. Several public methods just
 * delegate to another one, so two names reach the same file.
 */
package app.alert.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obrovan.medical.Model.LoginModel;
import com.obrovan.medical.Model.MedicalFacilitiesSpModel;
import com.obrovan.medical.Model.MedicalOrgByDistrictSpModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Reads and writes the app's preference files. Each file holds one key of the same name, except
 * the login file. preferences and sharedPreferences point at the file read last.
 */
public final class AppPreferences {
    public Context context;
    public SharedPreferences preferences;
    public SharedPreferences sharedPreferences;

    public AppPreferences(Context context) {
        this.context = context;
    }

    /**
     * Returns the opened file from the assignment itself, so a caller can chain edit() or a getter
     * directly onto it.
     */
    private SharedPreferences file(String name) {
        return this.preferences = this.context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * The name serves as both the file name and the key inside it, so each such flag lives alone
     * in its own file.
     */
    private void putBoolean(String name, boolean value) {
        file(name).edit().putBoolean(name, value).apply();
    }

    /**
     * Once after an update was offered, the cached lists are dropped so that they are loaded again.
     */
    public void initialize() {
        // A missing flag reads as true, so only an explicit false stored under this key clears
        // anything. After the five clears the flag is set to true, so a second call does nothing.
        if (!file("isCleared_preferences").getBoolean("isCleared_preferences", true)) {
            file("district_preferences").edit().clear().apply();
            file("last_district_load_time").edit().clear().apply();
            file("foodType_preferences").edit().clear().apply();
            file("last_foodtype_load_time").edit().clear().apply();
            file("disease_preferences").edit().clear().apply();
            putBoolean("isCleared_preferences", true);
        }
    }

    public void onUpToDate() {
        initialize();
    }

    public void setFirstRun(boolean enabled) {
        setEmergencyAlert(enabled);
    }

    public void setNotificationsEnabled(boolean enabled) {
        setEmergencyNotificationEnabled(enabled);
    }

    public void setEmergencyAlert(boolean enabled) {
        putBoolean("emergency_alert_notification_setting", enabled);
    }

    public void setEmergencyNotificationEnabled(boolean enabled) {
        putBoolean("emergency_notification_setting", enabled);
    }

    /**
     * True when the user lets emergency alerts open the alert screen.
     */
    public boolean getIsNotificationEnabled(Map<String, String> payload) {
        return file("emergency_alert_notification_setting").getBoolean("emergency_alert_notification_setting", false);
    }

    public void saveLocation(String location) {
        file("last_active_location").edit().putString("last_active_location", location).apply();
    }

    public String getLastActiveLocation() {
        return file("last_active_location").getString("last_active_location", null);
    }

    public LoginModel getLoginModel() {
        SharedPreferences login = file("lakhpati_login");
        // Each missing key falls back to a default: null for eId and uName, 0 for uDetailId, empty
        // strings for token and rToken, and -1 for medicalOrgId.
        LoginModel loginModel = new LoginModel(login.getString("eId", null), login.getInt("uDetailId", 0),
                login.getString("uName", null), login.getString("token", ""), login.getString("rToken", ""));
        loginModel.setMedicalOrgId(login.getInt("medicalOrgId", -1));
        return loginModel;
    }

    public LoginModel getLoginPreferences() {
        return getLoginModel();
    }

    public void clear() {
        // Only the login file is emptied; cached lists and settings survive this call.
        file("lakhpati_login").edit().clear().apply();
    }

    public List<MedicalOrgByDistrictSpModel> getDistricts() {
        String json = file("district_preferences").getString("district_preferences", "");
        // The anonymous TypeToken subclass keeps the element type of the list, which a plain class
        // literal would lose to erasure.
        return new Gson().fromJson(json, new TypeToken<List<MedicalOrgByDistrictSpModel>>() {
        }.getType());
    }

    public List<MedicalOrgByDistrictSpModel> getMedicalOrgList() {
        return getDistricts();
    }

    public ArrayList<MedicalFacilitiesSpModel> getPopularServices() {
        String json = file("popular_services_preferences").getString("popular_services_preferences", "");
        return new Gson().fromJson(json, new MedicalFacilitiesTypeToken(this).getType());
    }
}

package app.alert.data;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.network.api.UserApi;
import app.medical.network.ServiceLocator;

import com.auth0.android.jwt.JWT;
import com.google.gson.GsonBuilder;
import com.obrovan.medical.Model.LoginModel;
import com.obrovan.medical.Model.RefreshRequest;
import com.obrovan.medical.Model.ReturnModel;
import com.obrovan.medical.Model.UserDetailViewModel;
import com.obrovan.medical.R;

import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AppUtils {

    /**
     * The patterns are tried in order. The last one accepts a bare id made of letters, digits and
     * hyphens.
     */
    public static final String[] videoIdPatterns = new String[]{"\\?vi?=([^&]*)", "watch\\?.*v=([^&]*)", "(?:embed|vi?)/([^/?]*)", "^([A-Za-z0-9\\-]*)"};
    /**
     * Keeps refresh calls from overlapping. A call made while one is running returns without ever
     * calling back.
     */
    public static boolean isRefreshing = false; // Locks call state of refresh token

    /**
     * Returns true when no time was recorded, when the stored time fails to parse, or when the
     * hour count is above reloadHours.
     */
    public static boolean isUpdateDue(Context context, int reloadHours, ConfigType configType) {
        boolean isUpdateDue = false;
        String lastLoadTime = "";
        // Any other config type leaves the time empty, so the update counts as due.
        switch (configType) {
            case District:
                SharedPreferences summaryLoadTime = context.getSharedPreferences("last_district_load_time", Context.MODE_PRIVATE);
                lastLoadTime = summaryLoadTime.getString("last_district_load_time", "");
                break;
            case FoodType:
                SharedPreferences foodTypeLoadTime = context.getSharedPreferences("last_foodtype_load_time", Context.MODE_PRIVATE);
                lastLoadTime = foodTypeLoadTime.getString("last_foodtype_load_time", "");
                break;
            case Update:
                SharedPreferences lastUpdateLoadTime = context.getSharedPreferences("last_update_load_time", Context.MODE_PRIVATE);
                lastLoadTime = lastUpdateLoadTime.getString("last_update_load_time", "");
                break;
            default:
                break;
        }
        if (TextUtils.isEmpty(lastLoadTime)) {
            isUpdateDue = true;
        } else {
            // Both times are read with the same pattern and default locale. A stored string in
            // another format goes to the catch and counts as due.
            SimpleDateFormat sdf = new SimpleDateFormat(context.getString(R.string.date_pattern_dmyhmss), Locale.getDefault());

            Date currentDate = null;
            try {
                currentDate = sdf.parse(getCurrentDateTime(context));
                Date summaryDate = sdf.parse(lastLoadTime);

                long currentTime = currentDate.getTime() - summaryDate.getTime();

                // Example: 93,780,000 ms gives days 1 and hours 2. Only hours is compared, so a
                // gap counts in whole hours, its days included.
                int days = (int) (currentTime / (1000 * 60 * 60 * 24));
                int hours = (int) ((currentTime - (1000 * 60 * 60 * 24 * days)) / (1000 * 60 * 60));
                int min = (int) (currentTime - (1000 * 60 * 60 * 24 * days) - (1000 * 60 * 60 * hours)) / (1000 * 60);

                if (days * 24 + hours > reloadHours) {
                    isUpdateDue = true;
                }
            } catch (ParseException e) {
                isUpdateDue = true;
            }
        }
        return isUpdateDue;
    }

    /**
     * The token carries one leading character before its Base64 body, and that character is
     * dropped before decoding. An empty token throws here.
     */
    public static LoginModel saveUserSession(UserDetailViewModel userInfo, Context context) {
        byte[] decoded = Base64.decode(userInfo.getToken().substring(1), Base64.DEFAULT);
        String accessToken = new String(decoded, StandardCharsets.UTF_8);

        // The decoded text is parsed as a JWT, and its claims fill both the returned model and the
        // login preferences.
        JWT parser = new JWT(accessToken);

        int userDetailId = parser.getClaim("UserDetailId").asInt();
        String eMail = parser.getClaim("EmailId").asString();
        String name = parser.getClaim("DisplayName").asString();
        String rToken = parser.getClaim("RefreshToken").asString();
        int mId = parser.getClaim("MedicalOrgId").asInt();

        Date iat = parser.getIssuedAt();

        LoginModel userInfoModel = new LoginModel();
        userInfoModel.setUserDetailId(userDetailId);
        userInfoModel.setDisplayName(name);
        userInfoModel.setEmailId(eMail);
        userInfoModel.setToken(accessToken);
        userInfoModel.setRefreshToken(rToken);
        userInfoModel.setIssueAt(iat);
        userInfoModel.setMedicalOrgId(mId);

        // Saved with a Bearer prefix, so anything reading "token" gets the header form.
        String format = "Bearer " + accessToken;
        SharedPreferences.Editor spLogin = context.getSharedPreferences("lakhpati_login", Context.MODE_PRIVATE).edit();
        spLogin.putString("uName", name);
        spLogin.putInt("uDetailId", userDetailId);
        spLogin.putString("eId", eMail);
        spLogin.putString("token", format);
        spLogin.putString("rToken", rToken);
        spLogin.putInt("medicalOrgId", mId);
        // apply() writes asynchronously, so the model is returned before the write finishes.
        spLogin.apply();

        return userInfoModel;
    }

    /**
     * Writes JSON that fromJson and fromJsonList read back, with dates in the same format.
     */
    public static String toJson(Object src) {
        GsonBuilder builder = new GsonBuilder();
        builder.setDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        return builder.create().toJson(src);
    }

    public static <T> List<T> fromJsonList(Type type, String json) {
        GsonBuilder builder = new GsonBuilder();
        // Dates are parsed as local date-times without a zone or fractional seconds.
        builder.setDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        return builder.create().fromJson(json, type);
    }

    public static <T> T fromJson(Class<T> classObj, String json) {
        GsonBuilder builder = new GsonBuilder();
        builder.setDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        Object dataToBind = builder.create().fromJson(json, (Type) classObj);
        // Primitive classes are swapped for their wrappers because Class.cast on a primitive class
        // fails for any non-null value.
        if (classObj == int.class) {
            classObj = (Class<T>) Integer.class;
        } else if (classObj == float.class) {
            classObj = (Class<T>) Float.class;
        } else if (classObj == byte.class) {
            classObj = (Class<T>) Byte.class;
        } else if (classObj == double.class) {
            classObj = (Class<T>) Double.class;
        } else if (classObj == long.class) {
            classObj = (Class<T>) Long.class;
        } else if (classObj == char.class) {
            classObj = (Class<T>) Character.class;
        } else if (classObj == boolean.class) {
            classObj = (Class<T>) Boolean.class;
        } else if (classObj == short.class) {
            classObj = (Class<T>) Short.class;
        } else if (classObj == void.class) {
            classObj = (Class<T>) Void.class;
        }
        return classObj.cast(dataToBind);
    }

    /**
     * Only one refresh runs at a time. isRefreshing is cleared on every response path and on
     * failure.
     */
    public static void refreshToken(final Context context, UserApi objContext, final RefreshCallback refreshCallback) {
        if (isRefreshing) {
            return;
        }
        isRefreshing = true;
        // A null api falls back to a service created through ServiceLocator.
        UserApi api = (objContext == null) ? ServiceLocator.getInstance().create(UserApi.class) : objContext;
        final AppPreferences prefs = new AppPreferences(context);
        final LoginModel loggedUser = prefs.getLoginModel();
        RefreshRequest Request = new RefreshRequest();
        Request.setAccessToken(loggedUser.getToken());
        Request.setRefreshToken(loggedUser.getRefreshToken());
        // The current access token is sent both as the call argument and in the request body.
        Call<ReturnModel> call = api.refresh(loggedUser.getToken(), Request);

        call.enqueue(new Callback<ReturnModel>() {
            @Override
            public void onResponse(Call<ReturnModel> call, Response<ReturnModel> response) {
                // A missing body or an unsuccessful result clears the stored preferences before
                // failure is reported.
                if (response.body() == null) {
                    prefs.clear();
                    refreshCallback.onRefreshFailed();
                } else {
                    if (response.body().isSuccess()) {
                        // The return data holds JSON for a RefreshRequest. Its new access token
                        // must have the same one-character prefix that saveUserSession removes.
                        RefreshRequest tokenBind = (RefreshRequest) fromJson(RefreshRequest.class, response.body().getReturnData());
                        UserDetailViewModel userInfo = new UserDetailViewModel();
                        userInfo.setToken(tokenBind.getAccessToken());
                        saveUserSession(userInfo, context);
                        refreshCallback.onRefreshSucceeded();
                    } else {
                        prefs.clear();
                        refreshCallback.onRefreshFailed();
                    }
                }
                // This is cleared only after the callback runs, so a refresh started from inside
                // onRefreshSucceeded or onRefreshFailed here returns at once.
                isRefreshing = false;
            }

            @Override
            public void onFailure(Call<ReturnModel> call, Throwable t) {
                isRefreshing = false;
                prefs.clear();
                refreshCallback.onRefreshFailed();
            }
        });
    }

    /**
     * The response counts as unauthorized if either the HTTP status or the body's own status code
     * is 401.
     */
    public static boolean isUnauthorized(Response<ReturnModel> response) {
        return response.code() == 401 || (response.body() != null && response.body().getStatusCode() == 401);
    }

    /**
     * Reads the system display metrics, so no context is needed; the value is in pixels.
     */
    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static String getCurrentDateTime(Context context) {
        Calendar cal = Calendar.getInstance();
        Date Cdate = cal.getTime();
        // Must use the same pattern as isUpdateDue so the stored string can be parsed back.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(context.getString(R.string.date_pattern_dmyhmss), Locale.getDefault());
        return simpleDateFormat.format(Cdate);
    }

    /**
     * Hides Virtual Keyboard Given Activity.
     *
     * @param activity From this activity Virtual Keyboard will be hidden
     */
    public static void hideKeyboard(Activity activity) {
        int hideFlag = 0;
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View currentFocus = activity.getCurrentFocus();
        // With no focused view a new view is used. Its window token is null, so the keyboard is
        // left as it is.
        if (currentFocus == null) {
            currentFocus = new View(activity);
        }
        inputManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), hideFlag);
    }

    public static Boolean isLocationEnabled(Context context) {
        // LocationManager.isLocationEnabled is available from Android P.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            return locationManager.isLocationEnabled();
        }
        // Before Android P the location mode setting tells whether location is on
        int locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_OFF);
        return locationMode != Settings.Secure.LOCATION_MODE_OFF;
    }
}

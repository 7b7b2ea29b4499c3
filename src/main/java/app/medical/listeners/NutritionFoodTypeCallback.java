package app.medical.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.ProgressBar;

import app.resource.ids.ViewIds;
import app.alert.data.AppUtils;

import com.obrovan.medical.Activities.NutritionActivity;
import com.obrovan.medical.Model.ReturnModel;
import com.obrovan.medical.R;

import e.f.a.c.y.u;
import e.f.c.k_2;

import java.lang.reflect.Type;
import java.util.List;

import m.r.c.h_2;

import p.b;
import p.d;
import p.d0;

/**
 * Handles the food type request, falling back to values cached by an earlier success.
 */
public final class NutritionFoodTypeCallback implements d<ReturnModel> {
    public final NutritionActivity activity;

    @Override
    public void a(b<ReturnModel> call, Throwable t) {
        if (call == null) {
            h_2.a("call");
            throw null;
        }
        if (t == null) {
            h_2.a("t");
            throw null;
        }
        ProgressBar progressBar = (ProgressBar)this.activity.findViewCached(ViewIds.my_progressBar);
        h_2.a(progressBar, "my_progressBar");
        u.c(progressBar);
        // u.a on the context decides between the no-internet message and trying cached nutrition.
        // The server error shows only when loadCachedNutrition returns false.
        if (!u.a((Context)this.activity)) {
            this.activity.showNoInternetMessage();
        } else if (!NutritionActivity.loadCachedNutrition(this.activity)) {
            String message = activity.getString(R.string.error_server_not_available);
            h_2.a((Object)message, "getString(R.string.error_server_not_available)");
            u.a(message, this.activity, false, 1, 0, 8);
        }

    }

    @Override
    public void a(b<ReturnModel> call, d0<ReturnModel> response) {
        if (call == null) {
            h_2.a("call");
            throw null;
        }
        if (response == null) {
            h_2.a("response");
            throw null;
        }
        ProgressBar progressBar = (ProgressBar)this.activity.findViewCached(ViewIds.my_progressBar);
        h_2.a(progressBar, "my_progressBar");
        u.c(progressBar);
        ReturnModel body = (ReturnModel)response.b;
        // A missing body shows the server error without trying any cache.
        if (body == null) {
            String message = activity.getString(R.string.error_server_not_available);
            h_2.a(message, "getString(R.string.error_server_not_available)");
            u.a(message, this.activity, false, 1, 0, 8);
            return;
        }
        if (body.isSuccess()) {
            // The list type comes from FoodTypeListToken, so entries are read as
            // ConfigChoiceModel.
            Type type= (new FoodTypeListToken()).b;
            List foodTypes= (List) AppUtils.fromJsonList(type, body.getReturnData());
            NutritionActivity nutritionActivity = this.activity;
            h_2.a(foodTypes, "foodTypes");
            nutritionActivity.populateFoodTypes(foodTypes);
            Context context = (Context)this.activity;
            String PREFS_NAME= "foodType_preferences";
            // Mode 0 is private to the app. The same name serves as both the file and the key.
            // apply writes to disk asynchronously, though later reads in this process see the
            // value at once.
            SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, 0).edit();
            editor.putString(PREFS_NAME, (new k_2()).a((Object) foodTypes));
            editor.apply();
            // The load time goes in its own preferences file, "last_foodtype_load_time", under a
            // key of the same name.
            String loadTime = AppUtils.getCurrentDateTime(context);
            SharedPreferences.Editor loadTimeEditor = context.getSharedPreferences("last_foodtype_load_time", 0).edit();
            loadTimeEditor.putString("last_foodtype_load_time", loadTime);
            loadTimeEditor.apply();
        } else {
            // An unsuccessful result first tries the cached food types. The server's message
            // appears only when that returns false and the message is non-null.
            if (!this.activity.loadCachedFoodTypes()) {
                ReturnModel returnModel = (ReturnModel)response.b;
                if (returnModel != null) {
                    String message= returnModel.getMessage();
                    if (message != null) {
                        u.a(message, this.activity, false, 1, 0, 8);
                    }
                }
            }

        }

    }

    public NutritionFoodTypeCallback(NutritionActivity activity) {
        this.activity = activity;
    }
}

/*
 * Retrofit callback for the food-type list request of NutritionActivity. Each outcome first hides
 * the progress bar. A successful ReturnModel is parsed into ConfigChoiceModel items through
 * FoodTypeListToken, handed to populateFoodTypes, and cached as JSON in shared preferences along
 * with the load time. A transport failure tries loadCachedNutrition, while an unsuccessful reply
 * tries loadCachedFoodTypes before any message is shown.
 */
package app.medical.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.ProgressBar;

import app.resource.ids.ViewIds;
import app.alert.data.AppUtils;

import com.obrovan.medical.Activities.NutritionActivity;
import com.obrovan.medical.Model.ReturnModel;
import com.obrovan.medical.R;

import app.util.ViewUtils;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class NutritionFoodTypeCallback implements Callback<ReturnModel> {
    public final NutritionActivity activity;

    @Override
    public void onFailure(Call<ReturnModel> call, Throwable t) {
        if (call == null) {
            Intrinsics.checkNotNullParameter(call, "call");
            throw null;
        }
        if (t == null) {
            Intrinsics.checkNotNullParameter(t, "t");
            throw null;
        }
        ProgressBar progressBar = (ProgressBar)this.activity.findViewCached(ViewIds.my_progressBar);
        Intrinsics.checkNotNullExpressionValue(progressBar, "my_progressBar");
        ViewUtils.hide(progressBar);
        // Without network, the activity's no-internet message is shown and no cache is tried. With
        // network, the server error appears only when loadCachedNutrition returns false.
        if (!ViewUtils.isNetworkAvailable((Context)this.activity)) {
            this.activity.showNoInternetMessage();
        } else if (!NutritionActivity.loadCachedNutrition(this.activity)) {
            String message = activity.getString(R.string.error_server_not_available);
            Intrinsics.checkNotNullExpressionValue((Object)message, "getString(R.string.error_server_not_available)");
            ViewUtils.showMessage(message, this.activity, false, 1);
        }

    }

    @Override
    public void onResponse(Call<ReturnModel> call, Response<ReturnModel> response) {
        if (call == null) {
            Intrinsics.checkNotNullParameter(call, "call");
            throw null;
        }
        if (response == null) {
            Intrinsics.checkNotNullParameter(response, "response");
            throw null;
        }
        ProgressBar progressBar = (ProgressBar)this.activity.findViewCached(ViewIds.my_progressBar);
        Intrinsics.checkNotNullExpressionValue(progressBar, "my_progressBar");
        ViewUtils.hide(progressBar);
        // A null body, which Retrofit returns for a non-2xx status, shows the server-unavailable
        // message and skips both parsing and the cache.
        ReturnModel body = (ReturnModel)response.body();
        if (body == null) {
            String message = activity.getString(R.string.error_server_not_available);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.error_server_not_available)");
            ViewUtils.showMessage(message, this.activity, false, 1);
            return;
        }
        if (body.isSuccess()) {
            Type type= (new FoodTypeListToken()).getType();
            // fromJsonList parses getReturnData with the captured list type. Intrinsics rejects a
            // null result before populateFoodTypes runs.
            List foodTypes= (List) AppUtils.fromJsonList(type, body.getReturnData());
            NutritionActivity nutritionActivity = this.activity;
            Intrinsics.checkNotNullExpressionValue(foodTypes, "foodTypes");
            nutritionActivity.populateFoodTypes(foodTypes);
            Context context = (Context)this.activity;
            // The same string serves as both the preferences file name and the key. Mode 0 is
            // MODE_PRIVATE.
            String PREFS_NAME= "foodType_preferences";
            SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, 0).edit();
            editor.putString(PREFS_NAME, (new Gson()).toJson((Object) foodTypes));
            // apply updates the in-memory preferences at once and writes to disk in the
            // background.
            editor.apply();
            // The load time goes to its own preferences file, last_foodtype_load_time, under a key
            // of the same name.
            String loadTime = AppUtils.getCurrentDateTime(context);
            SharedPreferences.Editor loadTimeEditor = context.getSharedPreferences("last_foodtype_load_time", 0).edit();
            loadTimeEditor.putString("last_foodtype_load_time", loadTime);
            loadTimeEditor.apply();
        } else {
            // The server's message is shown only when loadCachedFoodTypes returns false and both
            // the re-read body and its message are non-null.
            if (!this.activity.loadCachedFoodTypes()) {
                ReturnModel returnModel = (ReturnModel)response.body();
                if (returnModel != null) {
                    String message= returnModel.getMessage();
                    if (message != null) {
                        ViewUtils.showMessage(message, this.activity, false, 1);
                    }
                }
            }

        }

    }

    public NutritionFoodTypeCallback(NutritionActivity activity) {
        this.activity = activity;
    }
}

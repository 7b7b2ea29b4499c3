package app.medical.network;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the one Retrofit instance of the app, built on first use. The base URL is read from the
 * system property medical.baseUrl.
 */
public final class ServiceLocator {

    private static Retrofit retrofit;

    private ServiceLocator() {
    }

    public static synchronized Retrofit getInstance() {
        if (retrofit == null) {
            GsonBuilder builder = new GsonBuilder();
            builder.setDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            // Callbacks are posted to the main thread.
            Handler handler = new Handler(Looper.getMainLooper());
            retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("medical.baseUrl", "http://localhost:8080/"))
                    .client(new OkHttpClient())
                    .addConverterFactory(GsonConverterFactory.create(builder.create()))
                    .callbackExecutor(handler::post)
                    .build();
        }
        return retrofit;
    }

    public static Retrofit getClient() {
        return getInstance();
    }

    public static Retrofit getRetrofit() {
        return getInstance();
    }

    public static Retrofit getRetrofitInstance() {
        return getInstance();
    }
}

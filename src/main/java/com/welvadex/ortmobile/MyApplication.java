/*
 * Holds app-wide state and builds shared services when the process starts. onCreate stores the
 * instance, builds the Dagger component, a Retrofit client whose HTTP layer reacts to 401
 * responses, the API service, default preferences, the Realm default configuration and Paper
 * storage. The logged-in user, auth token, menu options and notifications live in plain fields
 * shared with any caller of getInstance or getApp. A 401 from any call made through this client
 * posts a toast, clears session data in DataManager and here, and sends the user to the login
 * screen.
 */
package com.welvadex.ortmobile;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.welvadex.ortmobile.database.OrtMigration;
import com.welvadex.ortmobile.io.ApiInterface;
import com.welvadex.ortmobile.io.data.DataNotificacion;
import com.welvadex.ortmobile.io.data.UserData;
import com.welvadex.ortmobile.managers.DataManager;
import com.welvadex.ortmobile.ui.login.ActividadLogin;
import com.welvadex.ortmobile.ui.menu.DatosMenuItem;

import io.paperdb.Paper;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmMigration;

import java.lang.reflect.Type;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import org.joda.time.DateTime;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MyApplication extends Application {
    /**
     * Set in onCreate, so getInstance() returns null for anything running before the Application
     * is created.
     */
    private static MyApplication app;
    private AppComponent component;
    private ApiInterface retroService;
    private ArrayList<DataNotificacion> notifications;
    private Retrofit retroClient;
    private SharedPreferences sp;
    private UserData user;
    private String authToken;
    private ArrayList<DatosMenuItem> availableMenuOptions;

    public static MyApplication getInstance() {
        return MyApplication.app;
    }

    public ApiInterface getRetroService() {
        return retroService;
    }

    public Retrofit getRetroClient() {
        return retroClient;
    }

    public SharedPreferences getSp() {
        return sp;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        MyApplication.app = this;
        // AppModule gets this instance, so the component's application and Context bindings come
        // from it.
        this.component = DaggerAppComponent.builder().appModule(new AppModule(this)).build();
        CookieManager cookieManager = new CookieManager();
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // Request bodies and headers carry credentials and tokens; log them only in debug builds
        loggingInterceptor.setLevel(BuildConfig.DEBUG ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        Locale.setDefault(Locale.getDefault());
        // Plain java.util.Date fields use the day-first pattern, while Joda DateTime fields are
        // built from the raw JSON string through the DateTime constructor, which parses ISO-style
        // text.
        final Gson gson = new GsonBuilder().setDateFormat("dd/MM/yyyy HH:mm:ss").registerTypeAdapter(DateTime.class, new JsonDeserializer<DateTime>() {
            public DateTime deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                return new DateTime(json.getAsString());
            }
        }).create();
        // All three timeouts are 90 seconds. Interceptors run in the order added, so logging wraps
        // the 401 check and sees the same response it passes on.
        this.retroClient = new Retrofit.Builder().baseUrl(BuildConfig.API_BASE_URL).addConverterFactory(GsonConverterFactory.create(gson)).client(new OkHttpClient.Builder().readTimeout(90L, TimeUnit.SECONDS).writeTimeout(90L, TimeUnit.SECONDS).connectTimeout(90L, TimeUnit.SECONDS).addInterceptor(loggingInterceptor).addInterceptor(chain -> {
            Request request = chain.request();
            Response response = chain.proceed(request);

            // The response is still returned unchanged after the session is reset, so the caller's
            // callback receives the 401 as well.
            if (response.code() == 401) {
                handleUnauthorized();
            }

            return response;
        }).build()).build();
        new Retrofit.Builder().baseUrl(BuildConfig.API_BASE_URL).addConverterFactory(GsonConverterFactory.create()).build();
        // The service is built from retroClient, so its calls use the Gson setup, timeouts and 401
        // handling above.
        this.retroService = this.retroClient.create(ApiInterface.class);
        this.sp = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        Realm.init(this);
        RealmMigration migration = new OrtMigration();
        // Realm opens this named file at schema version 1 by default; OrtMigration runs when the
        // stored schema is older than that version.
        RealmConfiguration config = new RealmConfiguration.Builder().name("ort_realm.realm").schemaVersion(1).migration(migration).build();
        Realm.setDefaultConfiguration(config);
        // Starts empty so getAvailableMenuOptions() never returns null until a caller sets null.
        availableMenuOptions = new ArrayList<>();
        Paper.init(this);
    }

    /**
     * Realm.init runs again on each call. The cast succeeds only while the manifest registers this
     * class as the application.
     */
    public static MyApplication getApp(Context context) {
        Realm.init(context);
        return (MyApplication) context.getApplicationContext();
    }

    public AppComponent getComponent() {
        return this.component;
    }

    public UserData getUserData() {
        return this.user;
    }

    public void setUser(UserData user) {
        this.user = user;
    }

    public void setAuthToken(String token) {
        this.authToken = token;
    }

    public String getAuthToken() {
        return this.authToken;
    }

    public ArrayList<DatosMenuItem> getAvailableMenuOptions() {
        return availableMenuOptions;
    }

    public void setAvailableMenuOptions(ArrayList<DatosMenuItem> availableMenuOptions) {
        this.availableMenuOptions = availableMenuOptions;
    }

    public ArrayList<DataNotificacion> getNotifications() {
        return notifications;
    }

    public void setNotifications(ArrayList<DataNotificacion> notifications) {
        this.notifications = notifications;
    }

    private void handleUnauthorized() {
        // Interceptors run on OkHttp's threads, which have no Looper, so the toast is posted to
        // the main thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getApplicationContext(), "Sesión expirada", Toast.LENGTH_LONG).show();
            }
        });

        // Limpiar datos de sesión
        resetearSesion(false);
    }

    /**
     * Passing true clears the session but stays on the current screen; passing false also restarts
     * at login. getInstance() is this same object once onCreate has run.
     */
    public void resetearSesion(boolean cambioUsuarioId) {
        DataManager.setUserId(null);
        DataManager.setUserDocument(null);
        DataManager.setUserFullName(null);
        DataManager.setUserRoles(null);
        DataManager.setUserProfilePic(null);
        DataManager.setUserToken(null);
        DataManager.setNotificationCount(0);

        getInstance().setUser(null);
        getInstance().setAuthToken(null);


        if (!cambioUsuarioId) {
            redirigirLogin();
        }
    }

    private void redirigirLogin() {
        Intent intent = new Intent(getApplicationContext(), ActividadLogin.class);
        // NEW_TASK is required to start an activity from the application Context, and CLEAR_TASK
        // drops the existing back stack so Back cannot return to screens of the ended session.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        getApplicationContext().startActivity(intent);
    }


}

/*
 * Drives the login screen. onCreate first reads fromLogout: if it is set, it calls Api.logout and
 * resets the session; otherwise a stored token for a non-visitor goes straight to the menu. The
 * login button sends the fields to Api.login. onSuccess turns the user's role flags into an
 * '@'-joined string, stores the user in DataManager and MyApplication, updates the Firebase token
 * and then calls showUserMenu. showUserMenu, also used by the visitor link, merges each role's
 * string-array of item names, matches them with items parsed from an XML asset and opens
 * ActividadMenu.
 */
package com.welvadex.ortmobile.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.welvadex.ortmobile.MyApplication;
import com.welvadex.ortmobile.R;
import com.welvadex.ortmobile.io.Api;
import com.welvadex.ortmobile.io.data.UserData;
import com.welvadex.ortmobile.io.response.BaseResponse;
import com.welvadex.ortmobile.io.response.ResponseActualizacionToken;
import com.welvadex.ortmobile.io.response.ResponseLogin;
import com.welvadex.ortmobile.managers.DataManager;
import com.welvadex.ortmobile.ui.common._ActividadBase;
import com.welvadex.ortmobile.ui.linkexterno.ActividadLinkExterno;
import com.welvadex.ortmobile.ui.menu.ActividadMenu;
import com.welvadex.ortmobile.ui.menu.DatosMenuItem;
import com.welvadex.ortmobile.utils.Constantes;
import com.welvadex.ortmobile.utils.Utilidades;

import java.io.IOException;
import java.io.InputStream;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

// This class represents the Login page of this application, the first page to be displayed when a user needs to log in
// It calls to the login API endpoint and saves the user's data, then redirects to ActividadMenu
public class ActividadLogin extends _ActividadBase implements Api.ApiCallback<ResponseLogin>, _ActividadBase.PermissionCallback {

    /**
     * Set from the launching intent in onCreate; true means this screen was opened to log the user
     * out.
     */
    private boolean fromLogout = false;
    private EditText etUsername, etPassword;
    private Button btnNext;
    private TextView tvForgotPassword, tvVisitor;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        Log.d("ORT_M", "--------------------------------------");
        Log.d("ORT_M", "User roles: " + DataManager.getUserRoles());
        Log.d("ORT_M", "User fullname: " + DataManager.getUserFullName());

        Log.d("ORT_M", "User guest: " + DataManager.getUserGuest());

        fromLogout = this.getIntent().getBooleanExtra("fromLogout", false);

        // On logout, the server call's outcome only decides whether an error toast appears;
        // success and failure both reset the session.
        if (fromLogout) {
            showLoader();
            Api.logout(DataManager.getUserToken(), new Api.ApiCallback<BaseResponse>() {
                @Override
                public void onSuccess(BaseResponse response) throws SQLException {
                    hideLoader();

                    if (!response.getResultado().equals("exito")) {
                        Toast.makeText(getBaseContext(), R.string.error, Toast.LENGTH_LONG).show();
                    }

                    MyApplication.getInstance().resetearSesion(true);
                }

                @Override
                public void onError(String message) {
                    hideLoader();
                    Toast.makeText(getBaseContext(), R.string.error, Toast.LENGTH_SHORT).show();
                    MyApplication.getInstance().resetearSesion(true);
                }
            });
        } else if (DataManager.getUserToken() != null) {
            if (!DataManager.getUserRoles().contains("Visitante")) {
                showLoader();
                DataManager.setUserGuest(false);
                showUserMenu(DataManager.getUserRoles());
            }
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.actividad_login;
    }

    @Override
    protected int getToolbarRes() {
        return R.id.toolbar;
    }

    @Override
    protected void initViews() {
        etUsername = findViewById(R.id.etUsername);
        etPassword = findViewById(R.id.etPassword);
        tvForgotPassword = findViewById(R.id.tvForgotPassword);
        tvVisitor = findViewById(R.id.tvVisitor);

        btnNext = findViewById(R.id.btnNext);

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doLogin();
            }
        });

        tvVisitor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Visitor access sets DataManager to a guest with no name, the single role
                // Visitante and no notifications, then builds the menu from that role's array.
                DataManager.setUserGuest(true);
                DataManager.setUserFullName("");
                DataManager.setUserRoles("Visitante");
                DataManager.setNotificationCount(0);
                showUserMenu("Visitante");
            }
        });

        tvForgotPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getBaseContext(), ActividadLinkExterno.class);
                intent.putExtra("extra_external_link_title", getResources().getString(R.string.olvide_contrasenia));
                intent.putExtra("extra_external_link_url", "https://portal.example/app/vLogin.html#/?p=1");

                // The link screen reads these two extras as its title and the page to load.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() throws SQLException {
        // The result goes to onPermissionResult, which does nothing, so the screen works the same
        // whether or not the permissions are granted.
        getPermission(this, Constantes.PERMISSION_REQUEST, true, true, false, true, true, true, true, true);
    }

    private void doLogin() {
        // The loader is shown before the check, so the empty-field branch must hide it again.
        // matches("") is true only for empty text, so a username of spaces is still sent.
        showLoader();

        if (etUsername.getText().toString().matches("") || etPassword.getText().toString().matches("")) {
            Toast.makeText(getBaseContext(), R.string.incomplete_fields, Toast.LENGTH_LONG).show();
            hideLoader();
        }
        else {
            // Passes this activity as the callback, so the reply arrives in onSuccess or onError,
            // which either hide the loader or hand over to showUserMenu.
            Api.login(String.valueOf(etUsername.getText()), String.valueOf(etPassword.getText()), this);
        }
    }

    private void showUserMenu(String roles) {
        ArrayList<DatosMenuItem> userMenu = new ArrayList<>();

        // Roles come as one string joined by '@', for example "Alumno@Docente". Each part,
        // lowercased, must name a string-array resource such as alumno that lists that role's menu
        // item names.
        String[] userRoles = roles.split("@");
        ArrayList<String> availableMenuItems = new ArrayList<>();

        for (int i = 0; i < userRoles.length; i++) {
            String[] arrayItemsMenu = getResources().getStringArray(getBaseContext().getResources().getIdentifier(userRoles[i].toLowerCase(), "array", getBaseContext().getPackageName()));

            for (int j = 0; j < arrayItemsMenu.length; j++) {
                // Names already added by an earlier role are skipped, so shared items appear once;
                // libreta is added only when getHabilitadoPasarLista is true.
                if (!availableMenuItems.contains(arrayItemsMenu[j].toLowerCase())) {
                    if (arrayItemsMenu[j].equalsIgnoreCase("libreta")) {
                        if (DataManager.getHabilitadoPasarLista())
                            availableMenuItems.add(arrayItemsMenu[j].toLowerCase());
                    } else  {
                        availableMenuItems.add(arrayItemsMenu[j].toLowerCase());
                    }

                }
            }
        }

        try {
            // Each available name must match a name in the parsed asset, and the sort uses
            // DatosMenuItem's own ordering.
            Map<String, DatosMenuItem> menuItemsData = parseXML();

            for (int k = 0; k < availableMenuItems.size(); k++)
                userMenu.add(menuItemsData.get(availableMenuItems.get(k)));

            Collections.sort(userMenu);
        } catch (Exception e) {
            Toast.makeText(getBaseContext(), R.string.error, Toast.LENGTH_LONG).show();
        }
        // The list is stored on the application object even when building it failed, and the menu
        // screen is opened either way.
        MyApplication.getInstance().setAvailableMenuOptions(userMenu);

        Intent mainMenuIntent = new Intent(getBaseContext(), ActividadMenu.class);
        // CLEAR_TOP removes the activities above an existing ActividadMenu in the task instead of
        // stacking a second one.
        mainMenuIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        hideLoader();
        startActivity(mainMenuIntent);
    }

    private Map<String, DatosMenuItem> parseXML() {
        Map<String, DatosMenuItem> menuItemsMap = new HashMap<>();
        // try-with-resources closes the asset stream. XML or read errors are only logged and leave
        // the map empty, so the later name lookups find nothing.
        try (InputStream inputStream = getAssets().open("menu_item_data_objects.xml")) {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            XmlPullParser parser = factory.newPullParser();

            // With namespace processing off, getName returns tag names exactly as written.
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            parser.setInput(inputStream, null);

            menuItemsMap = processParsing(parser);
        } catch (XmlPullParserException e) {
            Log.e("XML_ERROR", e.getMessage());
        } catch (IOException e) {
            Log.e("XML_ERROR", e.getMessage());
        }

        return menuItemsMap;
    }

    /**
     * Walks the pull events once: each menuItem start tag begins a new DatosMenuItem, and the
     * child tags that follow fill it, so child tags must sit inside a menuItem. Tags not listed
     * are ignored, and nextText moves the parser to the child's end tag before next() continues.
     */
    private Map<String, DatosMenuItem> processParsing(XmlPullParser parser) throws IOException, XmlPullParserException {
        Map<String, DatosMenuItem> menuItemsMap = new HashMap<>();

        DatosMenuItem currentMenuItem = null;

        int eventType = parser.getEventType();

        while (eventType != XmlPullParser.END_DOCUMENT) {
            String name = null;
            switch (eventType) {
                case XmlPullParser.START_DOCUMENT:
                    break;

                case XmlPullParser.START_TAG:
                    name = parser.getName();

                    if ("menuItem".equals(name)) {
                        currentMenuItem = new DatosMenuItem();
                    } else {
                        switch (name) {
                            case "name":
                                String objName = parser.nextText();
                                // The item is keyed by the exact name text, while showUserMenu
                                // looks names up lowercased, so names in the asset must be
                                // lowercase to be found.
                                menuItemsMap.put(objName, currentMenuItem);
                                currentMenuItem.setName(objName);
                                break;
                            case "class":
                                currentMenuItem.setClassName(parser.nextText());
                                break;
                            case "icon":
                                // Resolves the drawable by name; an unknown name gives 0.
                                currentMenuItem.setIcon(getBaseContext().getResources().getIdentifier(parser.nextText(), "drawable", getBaseContext().getPackageName()));
                                break;
                            case "title":
                                currentMenuItem.setTitle(parser.nextText());
                                break;
                            case "link":
                                currentMenuItem.setUrl(parser.nextText());
                                break;
                            case "order":
                                // parseInt throws NumberFormatException for non-numeric text.
                                // parseXML does not catch it, so it reaches showUserMenu's catch
                                // and shows the error toast.
                                currentMenuItem.setOrder(Integer.parseInt(parser.nextText()));
                                break;
                            case "isNotification":
                                // Only the exact text "true" sets the flag; "True" or " true"
                                // leave it false.
                                currentMenuItem.setNotification(parser.nextText().equals("true"));
                                break;
                        }
                    }
                    break;

            }
            eventType = parser.next();
        }

        return menuItemsMap;
    }

    @Override
    public void onSuccess(ResponseLogin response) throws SQLException {
        if (response.getResultado().equals("exito")) {
            DataManager.setUserGuest(false);

            UserData userData = response.getDatos().getUsuario();

            String userRoles = "";

            if (userData.isAlumno())
                userRoles += "Alumno";

            if (userData.isFuncionario()) {
                if (userData.isAlumno())
                    userRoles += "@";

                userRoles += "Funcionario";
            }

            if (userData.isDocente()) {
                if (userData.isAlumno() || userData.isFuncionario())
                    userRoles += "@";

                userRoles += "Docente";
            }

            // userRoles still points at the starting literal only when no flag was set, because
            // each += makes a new string. So this reference test is false exactly when the user
            // has none of the three roles, and that user gets the invalid-credentials toast.
            if (userRoles != "") {
                String fullNameFormatted = userData.getPrimerNombre() + " " + userData.getPrimerApellido();

                // Crashlytics reports are tagged with the person code from here on.
                FirebaseCrashlytics.getInstance().setUserId(userData.getCodigoPersona());

                DataManager.setUserId(userData.getCodigoPersona());
                DataManager.setUserFullName(fullNameFormatted);
                DataManager.setUserFirstName(userData.getPrimerNombre());
                DataManager.setUserLastName(userData.getPrimerApellido());
                DataManager.setUserSecondLastName(userData.getSegundoApellido());
                DataManager.setUserRoles(userRoles);
                DataManager.setUserProfilePic(userData.getFoto());
                DataManager.setUserToken(userData.getToken());
                DataManager.setUserDocument(userData.getDocumento());


                DataManager.setNotificationCount(response.getDatos().getUsuario().getCantidadNotificacionesNoLeidas());
                DataManager.setHabilitadoPasarLista(response.getDatos().getUsuario().isHabilitadoPasarLista());
                MyApplication.getInstance().setUser(response.getDatos().getUsuario());
                MyApplication.getInstance().setAuthToken(response.getDatos().getToken());

                // Effectively final copy so the anonymous callback below can use it.
                String finalUserRoles = userRoles;

                // The menu opens only after the Firebase token update succeeds. If it fails, or
                // the response has no token, the user stays here with the loader hidden, although
                // the user data above is already stored.
                if (response.getDatos().getToken() != null) {
                    Api.actualizarToken(response.getDatos().getToken(), DataManager.getFirebaseToken(), new Api.ApiCallback<ResponseActualizacionToken>() {
                        @Override
                        public void onSuccess(ResponseActualizacionToken response) throws SQLException {
                            Log.e("UpdateToken", "Firebase token actualizado correctamente");
                            showUserMenu(finalUserRoles);

                        }

                        @Override
                        public void onError(String mensajeError) {
                            hideLoader();
                            Toast.makeText(getBaseContext(), R.string.error, Toast.LENGTH_LONG).show();
                            Log.e("UpdateToken", "Falló la actualización del token de Firebase");
                        }
                    });
                } else {
                    hideLoader();
                    if (!Utilidades.isNetworkAvailable(getApplicationContext())) {
                        Toast.makeText(getBaseContext(), R.string.no_internet, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getBaseContext(), R.string.error, Toast.LENGTH_SHORT).show();

                    }
                }
            } else {
                hideLoader();
                Toast.makeText(getBaseContext(), R.string.invalid_credentials, Toast.LENGTH_LONG).show();
            }
        } else {
            hideLoader();
            Toast.makeText(getBaseContext(), R.string.invalid_credentials, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onError(String mensajeError) {
        // Shows the no-internet message when the device is offline, otherwise the API's own error
        // text.
        hideLoader();
        // noInternet
        if (!Utilidades.isNetworkAvailable(getApplicationContext())) {
            Toast.makeText(getBaseContext(), R.string.no_internet, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getBaseContext(), mensajeError, Toast.LENGTH_LONG).show();

        }
    }

    @Override
    protected boolean hasToolbar() {
        return true;
    }

    @Override
    public void onPermissionResult(int code, boolean permissionGranted) {

    }
}

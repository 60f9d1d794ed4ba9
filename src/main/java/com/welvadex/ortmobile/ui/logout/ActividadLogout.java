/*
 * Ends the user's session. When the screen's data is initialized it shows a loader and sends the
 * stored token to the logout request, passing itself as the callback. On a reply whose result is
 * "exito" it clears the user data kept in DataManager and on the application instance, then opens
 * the login screen and closes itself. Any other reply, or a failed request, hides the loader and
 * shows a toast with the generic error string, leaving the session as it was.
 */
package com.welvadex.ortmobile.ui.logout;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.welvadex.ortmobile.MyApplication;
import com.welvadex.ortmobile.R;
import com.welvadex.ortmobile.io.Api;
import com.welvadex.ortmobile.io.response.BaseResponse;
import com.welvadex.ortmobile.managers.DataManager;
import com.welvadex.ortmobile.ui.common._ActividadBase;
import com.welvadex.ortmobile.ui.login.ActividadLogin;

import java.sql.SQLException;

public class ActividadLogout extends _ActividadBase implements Api.ApiCallback<BaseResponse> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The request is sent as soon as data is initialized, and the loader stays up until one of the
     * callbacks hides it.
     */
    @Override
    protected void initData() throws SQLException {

        showLoader();

        Api.logout(DataManager.getUserToken(), this);
    }

    @Override
    public void onSuccess(BaseResponse resultado) throws SQLException {
        // Only the exact string "exito" counts as success; anything else keeps every stored user
        // value.
        if(resultado.getResultado().equals("exito")) {
            DataManager.setUserFullName(null);
            DataManager.setUserRoles(null);
            DataManager.setUserProfilePic(null);
            DataManager.setUserToken(null);
            DataManager.setNotificationCount(0);
            MyApplication.getInstance().setUser(null);
            MyApplication.getInstance().setAuthToken(null);

            Intent loginIntent = new Intent(getBaseContext(), ActividadLogin.class);
            // The login replaces the whole task, so back cannot return to the session's screens.
            loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            hideLoader();
            startActivity(loginIntent);
            finish();
        }
        else
        {
            hideLoader();
            Toast.makeText(getBaseContext(), R.string.error,Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onError(String message) {
        hideLoader();
        // A transport or server failure shows a generic error, and the user stays logged in.
        Toast.makeText(getBaseContext(), R.string.error,Toast.LENGTH_SHORT).show();
    }

    @Override
    protected int getContentView() {
        // Reuses the menu layout, but initViews binds none of its views.
        return R.layout.actividad_menu;
    }

    @Override
    protected int getToolbarRes() {
        return R.id.toolbar;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected boolean hasToolbar() {
        return true;
    }
}

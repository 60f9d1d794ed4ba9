/*
 * Shows the main menu: a list of the options the application instance reports as available, plus a
 * header with the user's photo, name and roles. Guest users get no header and a back arrow
 * instead. Each time the screen resumes for a non-guest, it fetches the unread notification count,
 * stores it in DataManager and redraws the list.
 */
package com.welvadex.ortmobile.ui.menu;

import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.welvadex.ortmobile.MyApplication;
import com.welvadex.ortmobile.R;
import com.welvadex.ortmobile.io.Api;
import com.welvadex.ortmobile.io.response.ResponseObtenerCantidadNotificacioneNoLeidas;
import com.welvadex.ortmobile.managers.DataManager;
import com.welvadex.ortmobile.ui.adapters.AdaptadorListaMenu;
import com.welvadex.ortmobile.ui.common._ActividadBase;

import java.sql.SQLException;

public class ActividadMenu extends _ActividadBase implements View.OnClickListener {

    private RecyclerView mRecyclerView;
    private AdaptadorListaMenu adapterList;
    private LinearLayoutManager mLayoutManager;
    private ImageView ivUserPhoto;
    private ImageView iv_btn_back;
    private TextView tvUserProfile;
    private TextView tvUsername;
    private RelativeLayout rlUserInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentView() {
        return R.layout.actividad_menu;
    }

    @Override
    protected int getToolbarRes() {
        return R.id.toolbar;
    }

    /**
     * initData uses the list and the header views bound here, so they must be bound before it
     * runs.
     */
    @Override
    protected void initViews() {
        mLayoutManager = new LinearLayoutManager(getBaseContext());
        ivUserPhoto = findViewById(R.id.ivUserPhoto);
        iv_btn_back = findViewById(R.id.iv_btn_back);
        tvUsername = findViewById(R.id.tvUsername);
        tvUserProfile = findViewById(R.id.tvUserProfile);
        mRecyclerView = findViewById(R.id.RecyclerViewMenu);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        rlUserInfo = findViewById(R.id.rlUserInfo);
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected void initData() throws SQLException {

        // The adapter is built once with the options as they are now; onResume later redraws this
        // same adapter rather than creating a new one.
        adapterList = new AdaptadorListaMenu(this, MyApplication.getInstance().getAvailableMenuOptions());
        mRecyclerView.setAdapter(adapterList);

        // The same options serve both photo loads: the default profile drawable shows while
        // loading, and the image is cropped to a circle.
        final RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.profile);
        options.circleCrop();



        // Guests have no profile, so the header is hidden and the back arrow shown; registered
        // users get the opposite.
        if(!DataManager.getUserGuest()){

            // The stored picture is a Base64 string, decoded to bytes before Glide loads it; with
            // no stored picture the default drawable is loaded directly.
            if(DataManager.getUserProfilePic() != null) {
                Glide.with(getBaseContext()).load(Base64.decode(DataManager.getUserProfilePic(), Base64.DEFAULT)).apply(options).into(ivUserPhoto);
            }
            else {
                Glide.with(getBaseContext()).load(R.drawable.profile).apply(options).into(ivUserPhoto);
            }
            tvUsername.setText(DataManager.getUserFullName());
            tvUserProfile.setText(DataManager.getUserRolesText());

            rlUserInfo.setVisibility(View.VISIBLE);
            iv_btn_back.setVisibility(View.GONE);
        }else{
            rlUserInfo.setVisibility(View.GONE);
            iv_btn_back.setVisibility(View.VISIBLE);
        }

        // The listener is set in both cases, though the arrow is visible only to guests.
        iv_btn_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if(view.getId()==R.id.iv_btn_back){
            onBackPressed();
        }
    }

    /**
     * Runs on every return to the screen, not just the first, so the count is fetched again each
     * time the user comes back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if(!DataManager.getUserGuest()) {
            showLoader();

            Api.obtenerCantidadNotificacionesNoLeidas(DataManager.getUserToken(), new Api.ApiCallback<ResponseObtenerCantidadNotificacioneNoLeidas>() {
                @Override
                public void onSuccess(ResponseObtenerCantidadNotificacioneNoLeidas resultado) throws SQLException {
                    hideLoader();
                    // The count is stored first, then every row is rebound with
                    // notifyDataSetChanged.
                    DataManager.setNotificationCount(resultado.getDatos().getCantidad());
                    adapterList.notifyDataSetChanged();
                }

                @Override
                public void onError(String message) {
                    hideLoader();
                    // On failure the server's message is shown as is, and the previously stored
                    // count stays.
                    Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                    Log.e("ORT_API",message);
                }
            });
        }
    }
}

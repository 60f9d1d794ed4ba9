/*
 * Shows one notification in full. It reads the notification id and its list position from the
 * launching intent, requests the detail with the user's token, and fills the title, a formatted
 * date and an HTML body in a web view. Going back, by the system key or the on-screen arrow,
 * returns both values to the caller with the result code UPDATE_NOTIFICATION_STATUS so the caller
 * can update that row.
 */
package com.welvadex.ortmobile.ui.notificaciones;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.welvadex.ortmobile.R;
import com.welvadex.ortmobile.io.Api;
import com.welvadex.ortmobile.io.response.ResponseObtenerDetalleNotificacion;
import com.welvadex.ortmobile.managers.DataManager;
import com.welvadex.ortmobile.ui.common._ActividadBase;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ActividadDetalleNotificacion extends _ActividadBase implements View.OnClickListener {

    /**
     * Sent as the result code, not a request code, so the caller has to compare it against
     * resultCode.
     */
    public static final int UPDATE_NOTIFICATION_STATUS = 1001;
    private LinearLayoutManager mLayoutManager;
    private TextView tvTitle;
    private ImageView iv_btn_back;
    private WebView wvBody;
    private TextView tvDate;
    private TextView tvNotificationTitle;
    private int notificationPosition;
    private int notificationId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentView() {
        return R.layout.actividad_detalle_notificacion;
    }

    @Override
    protected int getToolbarRes() {
        return R.id.toolbar;
    }

    @Override
    protected void initViews() {
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        tvTitle = findViewById(R.id.tvTitle);
        iv_btn_back = findViewById(R.id.iv_btn_back);
        wvBody = findViewById(R.id.webNavigator);
        tvDate = findViewById(R.id.tvDate);
        tvNotificationTitle = findViewById(R.id.tvNotificationTitle);
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected void initData() throws SQLException {

        tvTitle.setText(getResources().getString(R.string.detailsTitle));
        // Both extras default to 0 when missing, so a launch without them asks for notification id
        // 0 and reports position 0 back.
        notificationId = getIntent().getIntExtra("notificationId", 0);
        notificationPosition = getIntent().getIntExtra("notificationPosition", 0);

        iv_btn_back.setOnClickListener(this);

        // The loader stays until either callback hides it; both do so before anything else.
        showLoader();

        Api.obtenerDetalleNotificacion(DataManager.getUserToken(), notificationId,new Api.ApiCallback<ResponseObtenerDetalleNotificacion>() {
            @Override
            public void onSuccess(ResponseObtenerDetalleNotificacion resultado) throws SQLException {
                hideLoader();
                if(resultado.getResultado().equals("exito")) {
                    tvNotificationTitle.setText(resultado.getDatos().getNotificacion().getTitulo());
                    try {
                        // The server date is parsed as ISO 8601 with milliseconds and a zone (the
                        // X pattern accepts Z or an offset), using the US locale so parsing does
                        // not depend on the device, then shown in Spanish as day, "de", full month
                        // name, a dash, 24-hour time and "hs".
                        SimpleDateFormat displayFormat = new SimpleDateFormat("d 'de' MMMM '-' HH:mm 'hs'", new Locale("es", "ES"));
                        SimpleDateFormat parseFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSX", Locale.US);
                        // getFecha() is turned into text first; if that text does not match the
                        // pattern, parse throws and the catch below only logs it, leaving the date
                        // view as it was.
                        Date date = parseFormat.parse(resultado.getDatos().getNotificacion().getFecha().toString());
                        tvDate.setText(displayFormat.format(date));
                    }
                    catch (Exception e)
                    {
                        Log.e("Date format",e.getMessage());
                    }
                    // The body is loaded as an HTML string with the stated MIME type and encoding.
                    wvBody.loadData(resultado.getDatos().getNotificacion().getBody(), "text/html", "UTF-8");
                    wvBody.getSettings().setJavaScriptEnabled(true);
                }
                else
                {
                    // A non-success reply shows a fixed message and logs the server's own message.
                    Toast.makeText(getBaseContext(), "Ocurrió un error al obtener el detalle de la notificación",Toast.LENGTH_SHORT).show();
                    Log.e("ORT_API",resultado.getMensaje());
                }
            }

            @Override
            public void onError(String message) {
                hideLoader();
                Toast.makeText(getBaseContext(), "Ocurrió un error al obtener el detalle de la notificación",Toast.LENGTH_SHORT).show();
                Log.e("ORT_API",message);
            }
        });
    }

    @Override
    public void onClick(View view) {
        if(view.getId()==R.id.iv_btn_back){
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        // Every exit, including the on-screen back button, goes through here so the caller always
        // gets the position and id back.
        Intent returnIntent = new Intent();
        returnIntent.putExtra("notificationPosition",notificationPosition);
        returnIntent.putExtra("notificationId",notificationId);
        setResult(UPDATE_NOTIFICATION_STATUS,returnIntent);
        finish();
        overridePendingTransitionExit();
    }
}

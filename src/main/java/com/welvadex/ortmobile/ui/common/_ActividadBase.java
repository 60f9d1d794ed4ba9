package com.welvadex.ortmobile.ui.common;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.HandlerThread;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.welvadex.ortmobile.R;
import com.welvadex.ortmobile.managers.PermissionManager;
import com.welvadex.ortmobile.ui.dialogos.DialogoCargando;
import com.welvadex.ortmobile.utils.Constantes;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Implementación base para una actividad.
 * <p>
 * Contiene la funcionalidad básica comunes a todas las actividades.
 * <p>
 * Contiene el método abstracto necesario para obtener el recurso a usar en el layout, el cual
 * es necesario en las clases hijas.
 */
public abstract class _ActividadBase extends AppCompatActivity
{

    /**
     * Every activity gets the same process-wide DialogoCargando. Its dialog is static, so showing
     * it from one activity replaces the dialog reference held for any other.
     */
    protected DialogoCargando loading;
    /**
     * Set by getPermission and read in onRequestPermissionsResult. Only one request can be
     * pending: calling getPermission again before the result arrives replaces the earlier
     * callback. onRequestPermissionsResult drops the result when this is not set.
     */
    private PermissionCallback listener;
    private HandlerThread handlerThread;

    /**
     * Interface para informar del resultado al solicitar permisos al sistema.
     */
    public interface PermissionCallback
    {
        /**
         * idResultGranted echoes the request code passed to getPermission. statusGranted is true
         * only when every requested permission was granted, or when nothing had to be asked.
         */
        void onPermissionResult(int idResultGranted, boolean statusGranted);
    }

    //region Ciclo de vida
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Taken before preLoadData, so subclass hooks can already reach the loader.
        loading = DialogoCargando.getInstance();

        // Reservado para interceptar el flujo de inicialización
        // IMPORTANTE: No manejar vistas en esta función, ya que luego se cargan las vistas con "initViews"
        preLoadData();

        // Runs before setContentView, because a theme only affects views inflated after it is set.
        if (hideStatusBar())
        {
            // Aplica el tema sin barra de acción
            getWindow().getContext().setTheme(R.style.AppTheme_NoActionBar);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
            {
                // Lets content extend under the status bar while keeping the layout insets stable.
                // These flags need API 16 or newer.
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        }

        // Si la marca para cambiar la barra de estados está habilitada
        if (changeStatusBarColor())
        {
            // Si es un SDK igual o superior al Lolipop
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            {
                // Obtiene la ventana actual
                Window window = getWindow();

                // Without this flag the window does not draw the system bar background, and
                // setStatusBarColor has no visible effect.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

                // Se configura el color del estado de la barra
                window.setStatusBarColor(Color.WHITE);
            }
        }

        // Configura el contenido de la vista utilizando el contenido requerido
        setContentView(getContentView());

        // Runs after setContentView, so containers declared in the layout already exist.
        initFragment();

        // Se detalla la lógica respectiva
        // Si tiene la cabecera, se define su enfoque con su recurso
        if (hasToolbar())
        {
            // getToolbarRes must name a Toolbar in the layout from getContentView. If the lookup
            // returns null, that null reaches toolbar.setNavigationIcon when hasBackButton is
            // true.
            Toolbar toolbar = findViewById(getToolbarRes());
            setSupportActionBar(toolbar);

            if (hasBackButton())
            {
                if (getSupportActionBar() != null)
                {
                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                    toolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.ic_back));
                    // Routes the arrow to onBackPressed, so it behaves like the system back key,
                    // including any subclass override.
                    toolbar.setNavigationOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            onBackPressed();
                        }
                    });
                }
            }

            if (getSupportActionBar() != null)
            {
                // A non-zero getTitleRes takes precedence. getTitleStr is used only when it is 0.
                // If both keep their defaults, the title is left as it is.
                if (getTitleRes() == 0)
                {
                    if (getTitleStr() != null)
                    {
                        getSupportActionBar().setTitle(getTitleStr());
                    }
                }
                else
                {
                    getSupportActionBar().setTitle(getTitleRes());
                }
            }
        }

        // Inicializa las vistas con la configuración respectiva
        initViews();

        // Inicializa las fuentes
        initFonts();

        // Inicializa los datos necesarios
        try
        {
            // A SQLException is printed and shown as an error, and onCreate continues with
            // whatever data was loaded.
            initData();
        }
        catch (SQLException e)
        {
            e.printStackTrace();
            Toast.makeText(this, R.string.error, Toast.LENGTH_LONG).show();
        }

        // The thread is quit in onDestroy, so it ends with the screen.
        handlerThread = new HandlerThread("content_observer");
        handlerThread.start();
    }

    /**
     * Al sobreescribir esta función, se obtiene el control necesario para interceptar la información previa a la
     * correspondiente inicialización.
     * <p>
     * IMPORTANTE: No tener en cuenta datos resultantes de la vista, ya que en este punto aún no existe la necesidad de
     * inicializarlos en la vista.
     */
    protected void preLoadData()
    {
    }

    /**
     * Each flag selects a permission group. Only permissions not already held are requested. If
     * askForPermission is false, or nothing is missing, the callback fires synchronously with true
     * and no system dialog appears.
     */
    protected void getPermission(PermissionCallback listener, int idResult, boolean perm_camera, boolean perm_external_storage, boolean perm_mic, boolean perm_location, boolean perm_phone_state, boolean perm_internet, boolean perm_call, boolean perm_notifications)
    {
        this.listener = listener;
        if (PermissionManager.askForPermission())
        {
            List<String> permisos = new ArrayList<>();

            if (perm_camera && !PermissionManager.hasCameraPermission())
            {
                permisos.add(Manifest.permission.CAMERA);
            }
            if (perm_mic && !PermissionManager.hasRecordAudioPermission())
            {
                permisos.add(Manifest.permission.RECORD_AUDIO);
            }
            if (perm_location && !PermissionManager.hasLocationPermission())
            {
                // Location always asks for fine and coarse together.
                permisos.add(Manifest.permission.ACCESS_FINE_LOCATION);
                permisos.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            }
            if (perm_phone_state && !PermissionManager.hasPhoneStatePermission())
            {
                permisos.add(Manifest.permission.READ_PHONE_STATE);
            }
            if (perm_internet && !PermissionManager.hasInternetPermission())
            {
                permisos.add(Manifest.permission.INTERNET);
            }
            if (perm_external_storage && !PermissionManager.hasStoragePermission())
            {
                // From API 33, storage access is requested as three media permissions instead of
                // READ_EXTERNAL_STORAGE.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                {
                    permisos.add(Manifest.permission.READ_MEDIA_IMAGES);
                    permisos.add(Manifest.permission.READ_MEDIA_VIDEO);
                    permisos.add(Manifest.permission.READ_MEDIA_AUDIO);
                }
                else
                {
                    permisos.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                }
            }
            if (perm_call && !PermissionManager.hasCallPermission())
            {
                permisos.add(Manifest.permission.CALL_PHONE);
            }
            // POST_NOTIFICATIONS is only requested on API 33 and above. Below that it is never
            // added, so it counts as granted.
            if (perm_notifications && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED)
            {
                permisos.add(Manifest.permission.POST_NOTIFICATIONS);
            }

            if (permisos.size() > 0)
            {
                // idResult is the request code that comes back in onRequestPermissionsResult.
                ActivityCompat.requestPermissions(this, permisos.toArray(new String[permisos.size()]), idResult);
            }
            else
            {
                listener.onPermissionResult(idResult, true);
            }
        }
        else
        {
            listener.onPermissionResult(idResult, true);
        }
    }

    @Override
    public void onRequestPermissionsResult(int idResult, @NonNull String[] permissionsRequested, @NonNull int[] permissionResults)
    {
        // The first denied entry shows the settings dialog and reports false once; later entries
        // are not examined. An empty results array, as delivered when the request is interrupted,
        // reports false. A screen recreated while the request was open has no listener, and its
        // result is dropped.
        if (listener == null)
        {
            return;
        }
        for (int result : permissionResults)
        {
            if (result != PackageManager.PERMISSION_GRANTED)
            {
                AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
                alertBuilder.setTitle(R.string.title_alert);
                alertBuilder.setMessage(R.string.msg_permission);
                alertBuilder.setPositiveButton(R.string.btn_settings, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        // Opens this app's system details page, so the user can grant the denied
                        // permission by hand.
                        Intent i = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()));
                        i.addCategory(Intent.CATEGORY_DEFAULT);
                        i.setFlags(0);
                        startActivityForResult(i, Constantes.PERMISSION_REQUEST);
                    }
                });
                alertBuilder.show();

                // Reported right away, without waiting for the user to answer the dialog.
                listener.onPermissionResult(idResult, false);
                return;
            }
        }

        listener.onPermissionResult(idResult, permissionResults.length > 0);
    }

    public DialogoCargando getLoading()
    {
        return loading;
    }

    /**
     * Animación de inicio de activity.
     */
    protected void overridePendingTransitionEnter()
    {
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    /**
     * Animación al salir del activity.
     */
    protected void overridePendingTransitionExit()
    {
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        handlerThread.quitSafely();
    }

    /**
     * Interface para especificar el contenido de la vista.
     *
     * @return Recurso necesario para autorellenar el contenido del activity.
     */
    protected abstract int getContentView();

    /**
     * Carga del fragment
     */
    protected void initFragment()
    {
    }

    /**
     * Obtiene el título a usar.
     *
     * @return Texto a usar en el título.
     */
    protected String getTitleStr()
    {
        return null;
    }

    /**
     * Obtiene el identificador del texto a usar en el título.
     *
     * @return Id del texto. (Por defecto, regresa <b>0</b>).
     */
    protected int getTitleRes()
    {
        return 0;
    }


    protected abstract int getToolbarRes();

    /**
     * Sobreescribir el método para inicializar adecuadamente los elementos/controles de la vista.
     */
    protected abstract void initViews();

    protected abstract boolean hasToolbar();

    protected boolean hasBackButton()
    {
        return false;
    }

    /**
     * Sobreescribir el método para inicializar adecuadamente las fuentes que se usarán en los elementos/controles de la vista.
     */
    protected void initFonts()
    {
    }

    /**
     * Sobreescribir el método para inicializar adecuadamente los datos que se usarán en la vista.
     */
    protected abstract void initData() throws SQLException;

    /**
     * Método para definir si se cambiará el color del estado de fondo de la barra de notificaciones.
     *
     * @return <b>True</b>, si se requiere el cambio. <b>False</b> de lo contrario.
     */
    protected boolean changeStatusBarColor()
    {
        return false;
    }

    protected boolean hideStatusBar()
    {
        return false;
    }
    //endregion

    //region Loading

    /**
     * Muestra el cuadro de diálogo simple de carga.
     */
    public void showLoader()
    {
        // Skipped while already showing, so repeated calls do not stack dialogs. The dialog is
        // built on this activity.
        if (loading != null && !loading.isShowing())
        {
            loading.showDialog(this);
        }
    }

    /**
     * Oculta del cuadro de diálogo simple de carga.
     */
    public void hideLoader()
    {
        // Does nothing when no loader is showing.
        if (loading != null)
        {
            if (loading.isShowing())
            {
                loading.dismissDialog();
            }
        }
    }
    //endregion
}

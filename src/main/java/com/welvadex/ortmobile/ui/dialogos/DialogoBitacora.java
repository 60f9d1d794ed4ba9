/*
 * Lets the user edit and save a text for one dictado and date in a non-cancelable dialog, and
 * sends it with Api.actualizarTextoBitacora. One shared instance keeps the activity, id and date
 * from the latest showDialog call, and actualizarTexto reads them on save, so showDialog must run
 * first. The dialog closes only after a confirmed cancel or a save answered with "exito", and the
 * activity's loader stays up while the request runs.
 */
package com.welvadex.ortmobile.ui.dialogos;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.welvadex.ortmobile.R;
import com.welvadex.ortmobile.io.Api;
import com.welvadex.ortmobile.io.response.ResponseActualizacionTextoBitacora;
import com.welvadex.ortmobile.managers.DataManager;
import com.welvadex.ortmobile.ui.common._ActividadBase;
import com.welvadex.ortmobile.utils.Constantes;

import java.sql.SQLException;
import java.util.Date;

public class DialogoBitacora {
    /**
     * Static, so it always points at the dialog built by the latest showDialog call, and
     * dismissDialog and isShowing act on that one only.
     */
    private static Dialog dialog;
    private ImageButton btnGuardarBitacora, btnCancelar;
    private static DialogoBitacora instance;
    private EditText etBitacora;
    private Date fecha;
    private int idDictado;
    private _ActividadBase activity;

    /**
     * Creates the shared instance on the first call; later calls return the same object, so its
     * fields carry over between dialogs.
     */
    public static DialogoBitacora getInstance() {
        if (instance == null) {
            instance = new DialogoBitacora();
        }
        return instance;
    }

    public void showDialog(final Context context, _ActividadBase activity, int idDictado, Date fecha, final String texto){
        try{
            dialog = new Dialog(context);



            this.activity = activity;
            this.idDictado = idDictado;
            this.fecha = fecha;


            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // requestWindowFeature has to come before setContentView, because the framework
            // rejects a feature request once content is set.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialogo_bitacora);
            dialog.setCancelable(false);

            etBitacora = dialog.findViewById(R.id.etBitacora);
            InputFilter[] filterArray = new InputFilter[1];
            // The length filter also applies to the setText call below, so an existing text longer
            // than TAMANIO_MAX_BITACORA is cut to that length when the dialog opens.
            filterArray[0] = new InputFilter.LengthFilter(Constantes.TAMANIO_MAX_BITACORA);
            etBitacora.setFilters(filterArray);

            btnGuardarBitacora = dialog.findViewById(R.id.btnGuardarBitacora);
            btnCancelar = dialog.findViewById(R.id.btnCancelar);

            btnGuardarBitacora.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    actualizarTexto();
                }
            });

            btnCancelar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mostrarDialogoSeguro(context, dialog);
                }
            });

            etBitacora.setText(texto);


            dialog.show();
        }
        catch(Exception ex){
            ex.printStackTrace();
        }
    }



    private void mostrarDialogoSeguro(Context context, Dialog dialog) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setTitle(R.string.title_alert);
        builder.setMessage(R.string.confirma_dismiss);
        builder.setCancelable(false);
        // Inside these listeners "dialog" is the confirmation alert and not the method parameter.
        // "No" cancels only the alert and leaves the editor open, while "si" goes through
        // dismissDialog, which closes the shared editor dialog.
        builder.setPositiveButton(R.string.si, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dismissDialog();
            }
        });
        builder.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });

        builder.show();
    }


    public void dismissDialog(){
        try{
            if(dialog != null){
                if(dialog.isShowing()){
                    dialog.dismiss();
                }
            }
        }
        catch(Exception ex){
            ex.printStackTrace();
        }
    }

    public boolean isShowing(){
        if(dialog != null){
            return dialog.isShowing();
        }
        else{
            return false;
        }
    }
    private void actualizarTexto() {
        activity.showLoader();
        Api.actualizarTextoBitacora(DataManager.getUserToken(), idDictado, fecha, String.valueOf(etBitacora.getText()), new Api.ApiCallback<ResponseActualizacionTextoBitacora>() {
            @Override
            public void onSuccess(ResponseActualizacionTextoBitacora response) throws SQLException {
                activity.hideLoader();
                // Only a result exactly equal to "exito" closes the dialog. Any other result or an
                // error keeps it open with the typed text so the user can retry, and the server
                // message is logged.
                if(response.getResultado().equals("exito")){
                    dialog.dismiss();
                }
                else{
                    Toast.makeText(activity, "Ocurrió un error al actualizar la bitácora", Toast.LENGTH_LONG).show();
                    Log.e("ORT_API", response.getMensaje());
                }
            }

            @Override
            public void onError(String error) {
                activity.hideLoader();
                Toast.makeText(activity, "Ocurrió un error al actualizar la bitácora", Toast.LENGTH_LONG).show();
                Log.e("ORT_API", error);
            }
        });
    }
}

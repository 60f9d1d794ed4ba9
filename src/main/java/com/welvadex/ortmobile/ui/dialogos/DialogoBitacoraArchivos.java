/*
 * Shows a cancelable dialog with a grid of the files attached to a dictado's log for a date, and
 * lets the user pick another file with the system content picker. One shared instance keeps the
 * list, adapter and grid from the latest showDialog, so agregarArchivoData and eliminarArchivo
 * work only after showDialog has run. The picked file comes back to the activity that was passed
 * in, not to this class, and each add or remove rebinds the list to the grid.
 */
package com.welvadex.ortmobile.ui.dialogos;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.welvadex.ortmobile.R;
import com.welvadex.ortmobile.io.data.DataArchivoBitacora;
import com.welvadex.ortmobile.ui.adapters.AdaptadorArchivos;
import com.welvadex.ortmobile.ui.common._ActividadBase;
import com.welvadex.ortmobile.ui.components.ExpandableHeightGridView;
import com.welvadex.ortmobile.utils.Constantes;

import java.util.ArrayList;
import java.util.Date;

public class DialogoBitacoraArchivos {

    /**
     * Static, so it always refers to the dialog built by the latest showDialog call.
     */
    private static Dialog dialog;
    private static DialogoBitacoraArchivos instance;
    private ArrayList<DataArchivoBitacora> archivosBitacora;
    private AdaptadorArchivos adaptadorArchivos;
    private ExpandableHeightGridView gridArchivos;
    private Button btnAdjuntar;
    private Date fecha;
    private int idDictado;
    private _ActividadBase actividadBase;

    public static DialogoBitacoraArchivos getInstance(){
        if(instance == null){
            instance = new DialogoBitacoraArchivos();
        }
        return instance;
    }

    public void showDialog(final Context context, _ActividadBase actividadBase, int idDictado, Date fecha, ArrayList<DataArchivoBitacora> archivosBitacora){
        try{
            dialog = new Dialog(context);

            this.actividadBase = actividadBase;
            this.idDictado = idDictado;
            this.fecha = fecha;

            if(archivosBitacora == null){
                this.archivosBitacora = new ArrayList<>();
            }
            else{
                // The caller's list is kept by reference, so later adds and removes here also
                // change that list.
                this.archivosBitacora = archivosBitacora;
            }

            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialogo_bitacora_archivos);
            dialog.setCancelable(true);

            gridArchivos = dialog.findViewById(R.id.gridArchivos);
            btnAdjuntar = dialog.findViewById(R.id.btnAdjuntar);

            adaptadorArchivos = new AdaptadorArchivos(context, actividadBase);

            btnAdjuntar.setOnClickListener(new View.OnClickListener() {
                @Override
                   public void onClick(View v) {
                    adjuntarArchivo();
                }
            });

            // When the dialog opens, the adapter receives the entries. agregarArchivoData and
            // eliminarArchivo later point it at this class's list itself.
            adaptadorArchivos.archivos.addAll(this.archivosBitacora);
            adaptadorArchivos.notifyDataSetChanged();

            gridArchivos.setAdapter(adaptadorArchivos);
            gridArchivos.setExpanded(true);
            gridArchivos.refreshDrawableState();

            dialog.show();
        }
        catch(Exception ex){
            ex.printStackTrace();
        }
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

    private void adjuntarArchivo() {

        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.setType("*/*");

        // Started on the activity, so the chosen file arrives in that activity's onActivityResult
        // under CODIGO_ADJUNTAR_ARCHIVO.
        actividadBase.startActivityForResult(i, Constantes.CODIGO_ADJUNTAR_ARCHIVO);
    }

    public void agregarArchivoData(DataArchivoBitacora archivoBitacora) {

        // Needs an earlier showDialog call, because the list, adapter and grid are set there.
        this.archivosBitacora.add(archivoBitacora);
        adaptadorArchivos.archivos = this.archivosBitacora;
        adaptadorArchivos.notifyDataSetChanged();
        gridArchivos.setAdapter(adaptadorArchivos);
        gridArchivos.setExpanded(true);
        gridArchivos.refreshDrawableState();
    }

    public void eliminarArchivo(DataArchivoBitacora bitacora) {
        // Uses equals and removes only the first matching entry. An entry that is not in the list
        // leaves it unchanged, and the grid is still refreshed.
        this.archivosBitacora.remove(bitacora);
        adaptadorArchivos.archivos = this.archivosBitacora;
        adaptadorArchivos.notifyDataSetChanged();
        gridArchivos.setAdapter(adaptadorArchivos);
        gridArchivos.setExpanded(true);
        gridArchivos.refreshDrawableState();
    }
}

/*
 * Shows a title-less loading dialog on a transparent background and closes it on request, through
 * one shared instance.
 */
package com.welvadex.ortmobile.ui.dialogos;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.welvadex.ortmobile.R;

/**
 * Ventana para mostrar la información de carga.
 *
 */
public class DialogoCargando {

    /**
     * Replaced on each showDialog call, so dismissDialog and isShowing act only on the latest one.
     * The base activity's showLoader checks isShowing first, so a visible loader is not replaced.
     */
    private static Dialog dialog;
    private static DialogoCargando instance;

    public static DialogoCargando getInstance(){
        if(instance == null){
            instance = new DialogoCargando();
        }
        return instance;
    }

    public void showDialog(Context context){
        try{

            dialog = new Dialog(context);

            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialogo_cargando);
            // The user can't close it with back or a touch outside it, so only dismissDialog
            // closes it.
            dialog.setCancelable(false);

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
}

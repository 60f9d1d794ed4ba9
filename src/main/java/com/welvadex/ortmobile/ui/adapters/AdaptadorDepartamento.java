/*
 * Backs a dropdown whose first entry is a placeholder: that entry is drawn grey and cannot be
 * chosen, while every other entry is drawn black and enabled.
 */
package com.welvadex.ortmobile.ui.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.welvadex.ortmobile.io.data.ObjDepartamento;

import java.util.List;

public class AdaptadorDepartamento extends ArrayAdapter<ObjDepartamento> {

    public AdaptadorDepartamento(Context context, int textViewResourceId, List<ObjDepartamento> objects) {
        super(context, textViewResourceId, objects);
    }


    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View view = super.getDropDownView(position, convertView, parent);
        // Assumes the row layout passed to the constructor is a TextView; any other root view
        // throws ClassCastException here.
        TextView tv = (TextView) view;
        if (position == 0) {
            //Color de la primera opcion (placeholder)
            tv.setTextColor(Color.GRAY);
        } else {
            //Color de un item normal.
            tv.setTextColor(Color.BLACK);
        }
        return view;
    }

    @Override
    public boolean isEnabled(int position) {
        // Returns false for position 0 alone.
        if(position != 0){
            return true;
        }
        return false;
    }
}

/*
 * Spinner adapter whose first entry serves as an unselectable prompt. Position 0 is disabled and
 * shown gray in the drop-down, and every other entry is enabled and black.
 */
package com.welvadex.ortmobile.ui.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class AdaptadorTurno extends ArrayAdapter<String> {
    public AdaptadorTurno(Context context, int resource, String[] items) {
        super(context, resource, items);
    }

    @Override
    public boolean isEnabled(int position){
        if(position == 0)
        {
            return false;
        }
        else {
            return true;
        }
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View view = super.getDropDownView(position, convertView, parent);
        // The cast requires the layout passed as resource to be a bare TextView.
        TextView tv = (TextView) view;
        // Both colors are set because drop-down views are recycled between positions.
        if(position == 0){
            tv.setTextColor(Color.GRAY);
        }
        else {
            tv.setTextColor(Color.BLACK);
        }
        return view;
    }
}

/*
 * Supplies rows for a ListView of attendance records. Each row shows a record's final date and its
 * attendance text, colored by whether the attendance code is 0. getView inflates a row only when
 * no recycled view is offered. It keeps the row's holder in the view tag, so reused rows skip the
 * view lookups.
 */
package com.welvadex.ortmobile.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welvadex.ortmobile.R;
import com.welvadex.ortmobile.io.data.DataAsistencia;

import java.util.ArrayList;

public class AdaptadorListaAsistencia extends BaseAdapter {
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Replaced by the constructor's list. The count and the rows read it directly, so changes show
     * after the ListView is told the data changed.
     */
    public ArrayList<DataAsistencia> asistencias = new ArrayList<>();

    public AdaptadorListaAsistencia(ArrayList<DataAsistencia> asistencias, Context context) {
        inflater = LayoutInflater.from(context);
        this.asistencias = asistencias;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return asistencias.size();
    }

    @Override
    public DataAsistencia getItem(int position) {
        return asistencias.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0L;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        AsistenciaHolder holder;

        final DataAsistencia dataAsistencia = getItem(position);

        // A null convertView means there is no row to reuse. The new holder is stored as the tag,
        // which the else branch reads back.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.layout_asistencias_item, parent, false);

            holder = new AsistenciaHolder(convertView);

            holder.txtFechaAsistencia = convertView.findViewById(R.id.txtFechaAsistencia);
            holder.txtAsistencia = convertView.findViewById(R.id.txtAsistencia);

            convertView.setTag(holder);
        } else {
            holder = (AsistenciaHolder)convertView.getTag();
        }

        // Code 0 uses the btnAusente color and every other code the iconoMenu color. Both branches
        // set a color, so a reused row never keeps the previous one.
        if(dataAsistencia.getAsistencia() == 0) {
            holder.txtAsistencia.setTextColor(mContext.getResources().getColor(R.color.btnAusente));
        } else {
            holder.txtAsistencia.setTextColor(mContext.getResources().getColor(R.color.iconoMenu));
        }

        holder.txtFechaAsistencia.setText(dataAsistencia.getFechaFinal());
        holder.txtAsistencia.setText(dataAsistencia.getAsistenciaAsString());

        return convertView;
    }

    /**
     * Holds the two text views of one row. Its constructor binds them by id from the row view.
     */
    public class AsistenciaHolder extends ViewHolder {
        @BindView(R.id.txtFechaAsistencia)
        TextView txtFechaAsistencia;

        @BindView(R.id.txtAsistencia)
        TextView txtAsistencia;

        public AsistenciaHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View view) {
            super(view);
        }
    }
}

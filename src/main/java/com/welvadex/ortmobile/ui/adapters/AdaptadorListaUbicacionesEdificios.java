/*
 * Shows building locations in a RecyclerView, one card per DataUbicacionEdificio with its name and
 * address, in the order given. Tapping a card asks the Google Maps app to start navigation to the
 * building's coordinates. Nothing happens if that app cannot handle the request.
 */
package com.welvadex.ortmobile.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welvadex.ortmobile.R;
import com.welvadex.ortmobile.io.data.DataUbicacionEdificio;

import java.util.ArrayList;

public class AdaptadorListaUbicacionesEdificios extends RecyclerView.Adapter<AdaptadorListaUbicacionesEdificios.ViewHolder> {

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    private final Context context;
    private ArrayList<DataUbicacionEdificio> mDataSet;

    private int mExpandedPosition = -1;
    private int previousExpandedPosition = -1;

    /**
     * Static, so one listener is shared by every instance of this adapter. Setting it on any
     * instance replaces it for all of them.
     */
    private static MyClickListener myClickListener;

    public AdaptadorListaUbicacionesEdificios(Context context, ArrayList<DataUbicacionEdificio> mDataSet) {
        this.context = context;
        this.mDataSet = mDataSet;
    }

    // Crea nuevas views (invocado por el layout manager)
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tarjeta_ubicacion_edificio, parent, false);
        // Every holder is a NotificationHolder, which the cast in onBindViewHolder depends on.
        return new NotificationHolder(view);
    }

    // Reemplaza el contenido de una view (invocado por el layout manager)
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        NotificationHolder notificationHolder = (NotificationHolder) holder;

        final DataUbicacionEdificio dataUbicacionEdificio = mDataSet.get(position);

        notificationHolder.tvLocation.setText(dataUbicacionEdificio.getNombreEdificio());
        notificationHolder.tvAddress.setText(dataUbicacionEdificio.getDireccion());

        // Replaces the listener set in the holder's constructor, so a bound card's tap starts
        // navigation instead of reaching MyClickListener.
        notificationHolder.rlContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Abrir Google Maps
                Uri gmmIntentUri = Uri.parse("google.navigation:q="+ dataUbicacionEdificio.getLatitud()+ "," + dataUbicacionEdificio.getLongitud());
                // With latitude 1.5 and longitude -2.25 printed as plain numbers, the URI is
                // google.navigation:q=1.5,-2.25.
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                mapIntent.setPackage("com.google.android.apps.maps");
                // A new task is required when an activity is started from a context that is not an
                // Activity.
                mapIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                // resolveActivity returns null when no activity in the Maps package can handle the
                // intent. The tap is then ignored instead of throwing ActivityNotFoundException.
                if (mapIntent.resolveActivity(context.getPackageManager()) != null) {
                    context.startActivity(mapIntent);
                }
            }
        });
    }

    public void setOnItemClickListener(MyClickListener myClickListener) {
        this.myClickListener = myClickListener;
    }

    public class NotificationHolder extends ViewHolder implements View.OnClickListener {

        @BindView(R.id.tvLocation)
        TextView tvLocation;

        @BindView(R.id.tvAddress)
        TextView tvAddress;

        @BindView(R.id.rlContainer)
        RelativeLayout rlContainer;

        boolean extraVisible = false;

        public NotificationHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            rlContainer.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Throws on a null reference if no listener has been set on any instance.
            myClickListener.onItemClick(getAdapterPosition(), view);
        }
    }

    // Retorna el tamaño del mDataSet
    @Override
    public int getItemCount() {
        return mDataSet != null ? mDataSet.size() : 0;
    }
}

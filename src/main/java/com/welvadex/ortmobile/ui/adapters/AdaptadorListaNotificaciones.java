/*
 * Feeds a RecyclerView with notification cards, kept in DataNotificacion's natural order after
 * each change to the list. Binding a row picks the icon, background and title color from the read
 * flag, and turns the ISO timestamp into a Spanish date label. Tapping a card starts the detail
 * screen for a result. When that result is handed to onActivityResult, the matching item is marked
 * read and the list is redrawn.
 */
package com.welvadex.ortmobile.ui.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welvadex.ortmobile.R;
import com.welvadex.ortmobile.io.data.DataNotificacion;
import com.welvadex.ortmobile.ui.notificaciones.ActividadDetalleNotificacion;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

public class AdaptadorListaNotificaciones extends RecyclerView.Adapter<AdaptadorListaNotificaciones.ViewHolder> {

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    private final Context context;
    /**
     * Shared with the caller, not copied: sorting, additions and removals here change the caller's
     * list too.
     */
    private ArrayList<DataNotificacion> mDataSet;

    /**
     * -1 stands for no expanded row. No valid position equals it.
     */
    private int mExpandedPosition = -1;
    private int previousExpandedPosition = -1;

    private MyClickListener myClickListener;

    public AdaptadorListaNotificaciones(Context context, ArrayList<DataNotificacion> mDataSet) {
        this.context = context;
        this.mDataSet = mDataSet;
        // Requires DataNotificacion to be Comparable. The list is reordered in place.
        Collections.sort(this.mDataSet);
    }

    // Crea nuevas views (invocado por el layout manager)
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tarjeta_notifcacion, parent, false);
        // Every holder is a NotificationHolder, which lets onBindViewHolder cast without checking.
        return new NotificationHolder(view);
    }

    // Reemplaza el contenido de una view (invocado por el layout manager)
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        NotificationHolder notificationHolder = (NotificationHolder) holder;

        final DataNotificacion dataNotificacion = mDataSet.get(position);

        // Drawables are resolved by name at runtime, so a name that does not exist gives id 0
        // rather than a build error.
        if (dataNotificacion.isLeido()) {
            notificationHolder.ivIcon.setImageResource(
                    context.getResources().getIdentifier("ic_leido", "drawable", context.getPackageName())
            );
        } else {
            notificationHolder.ivIcon.setImageResource(
                    context.getResources().getIdentifier("ic_correo", "drawable", context.getPackageName())
            );
        }

        try {
            // The parser reads an ISO-8601 timestamp with milliseconds and a zone designator such
            // as Z. The formatter prints the day, the Spanish month name and 24-hour time in the
            // device's default time zone.
            SimpleDateFormat parser = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSX", Locale.US);
            SimpleDateFormat formatter = new SimpleDateFormat("d 'de' MMMM '-' HH:mm 'hs'", new Locale("es","ES"));
            Date date = parser.parse(dataNotificacion.getFecha().toString());
            notificationHolder.tvDate.setText(formatter.format(date));
        }
        catch(Exception e){
            // Any failure, including an unparsable or null date, leaves the label empty instead of
            // keeping text from a recycled row.
            notificationHolder.tvDate.setText("");
            Log.e("Date format",e.getMessage());
        }

        notificationHolder.tvTitle.setText(dataNotificacion.getTitulo());

        notificationHolder.leida = dataNotificacion.isLeido();

        final boolean isExpanded = position==mExpandedPosition;
        notificationHolder.itemView.setActivated(isExpanded);

        if (isExpanded)
            previousExpandedPosition = position;

        // This replaces the listener the holder set in its constructor. Once a row is bound, a tap
        // opens the detail screen and does not reach MyClickListener.
        notificationHolder.notificationContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent notificationDetailActivity =
                        new Intent(context, ActividadDetalleNotificacion.class);
                // The context given to the constructor must be an Activity, or the cast that
                // starts the detail screen throws.
                notificationDetailActivity.putExtra("notificationId", dataNotificacion.getId());
                // The detail screen sends the id back, and onActivityResult marks that item as
                // read wherever it is by then.
                notificationDetailActivity.putExtra("notificationPosition", position);
                ((Activity)context).startActivityForResult(notificationDetailActivity, 1001);
            }
        });

        // Both branches set every styled property, so a recycled holder never keeps its previous
        // item's look. Read rows hide ivIcon, show ivIconRead and use the read title color.
        if(dataNotificacion.isLeido()){
            notificationHolder.rlContainer.setBackgroundResource(
                    context.getResources().getIdentifier("cardview_notifications_body_read", "drawable", context.getPackageName())
            );
            notificationHolder.ivIcon.setVisibility(View.INVISIBLE);
            notificationHolder.ivIconRead.setVisibility(View.VISIBLE);
            notificationHolder.tvTitle.setTextColor(context.getColor(R.color.tituloNotificacionLeida));
        } else {
            notificationHolder.rlContainer.setBackgroundResource(
                    context.getResources().getIdentifier("cardview_notifications_body", "drawable", context.getPackageName())
            );
            notificationHolder.ivIcon.setVisibility(View.VISIBLE);
            notificationHolder.ivIconRead.setVisibility(View.INVISIBLE);
            notificationHolder.tvTitle.setTextColor(context.getColor(R.color.tituloNotificacion));
        }
    }

    /**
     * Only the holder's own onClick uses this listener. It must be set before such a click
     * arrives, or that call fails on a null reference.
     */
    public void setOnItemClickListener(MyClickListener myClickListener) {
        this.myClickListener = myClickListener;
    }

    public class NotificationHolder extends ViewHolder implements View.OnClickListener {

        @BindView(R.id.tvDate)
        TextView tvDate;

        @BindView(R.id.ivIcon)
        ImageView ivIcon;

        @BindView(R.id.ivIconRead)
        ImageView ivIconRead;

        @BindView(R.id.tvTitle)
        TextView tvTitle;

        @BindView(R.id.rlContainer)
        RelativeLayout rlContainer;

        @BindView(R.id.notificationContainer)
        FrameLayout notificationContainer;

        /**
         * Copy of the item's read flag, refreshed on every bind.
         */
        public boolean leida = false;

        public NotificationHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            notificationContainer.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the item's position
            // is pending an update, so the listener can receive -1.
            myClickListener.onItemClick(getAdapterPosition(), view);
        }
    }

    /**
     * The requestCode and resultCode are not checked. The item with the returned id is marked as
     * read.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // data must not be null. A missing extra yields 0. Matching is by id over the whole list,
        // so every item with that id is marked, wherever sorting has moved it.
        int id = data.getIntExtra("notificationId", 0);
        mDataSet.forEach(n -> { if (n.getId() == id) n.setLeido(true); });
        // A full redraw reruns onBindViewHolder, which restyles the marked rows as read.
        notifyDataSetChanged();
    }

    // Retorna el tamaño del mDataSet
    @Override
    public int getItemCount() {
        return mDataSet != null ? mDataSet.size() : 0;
    }

    /**
     * Positions follow the sorted order, the same indices the rows are bound with.
     */
    public DataNotificacion getNotification(int position) {
        return mDataSet.get(position);
    }

    public void setNotifications(ArrayList<DataNotificacion> listaDataNotificacion){
        // The new list is adopted by reference and sorted in place. No notify call is made here,
        // so the caller decides when the rows redraw.
        mDataSet = listaDataNotificacion;
        Collections.sort(mDataSet);
    }

    public void addNotifications(ArrayList<DataNotificacion> listaDataNotificacion) {
        listaDataNotificacion.forEach(notification -> {
            // Presence is judged by DataNotificacion.equals, so items already present are skipped.
            // Each addition requests a full redraw, and the sort runs once after the loop.
            if(!mDataSet.contains(notification)) {
                mDataSet.add(notification);
                notifyDataSetChanged();
            }
        });
        Collections.sort(mDataSet);
    }

    public ArrayList<DataNotificacion> getLista(){
        // Returns the live list, so a caller's changes alter what the adapter shows.
        return mDataSet;
    }

    public ArrayList<DataNotificacion> removeNotification(DataNotificacion notification){
        // Removes the first element equal to the argument, if there is one. No redraw is
        // requested, and the returned list is the adapter's own.
        mDataSet.remove(notification);
        Collections.sort(mDataSet);
        return mDataSet;
    }
}

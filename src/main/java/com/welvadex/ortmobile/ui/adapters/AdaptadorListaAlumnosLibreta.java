/*
 * Feeds a RecyclerView with one card per student and lets the user record each student's
 * attendance. onBindViewHolder fills a card from the DataAlumno at that position and loads the
 * photo through Glide. It shows the attendance code (0 for the no-attend button, 1 presencial, 2
 * online) on a badge and three toggle buttons. Taps write the new code back into that same
 * DataAlumno object. Which buttons and counters appear depends on tipoDictado, and whether the
 * buttons respond depends on editable; both are read at bind time. applyFilter narrows the shown
 * list and resetFilter restores it from originalDataSet.
 */
package com.welvadex.ortmobile.ui.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.welvadex.ortmobile.R;
import com.welvadex.ortmobile.io.data.DataAlumno;
import com.welvadex.ortmobile.ui.libreta.ActividadDetalleLibreta;
import com.welvadex.ortmobile.utils.Constantes;

import java.util.ArrayList;

public class AdaptadorListaAlumnosLibreta extends RecyclerView.Adapter<AdaptadorListaAlumnosLibreta.ViewHolder> {

    /**
     * Read in onBindViewHolder and copied into the detail Intent. Changing it affects only cards
     * bound afterwards.
     */
    private boolean editable = false;
    private final Context context;

    /**
     * Layout mode used by setButtonsVisibility. 1 shows only in-person controls, 2 only online
     * ones, and any other value, including the default 0, shows both.
     */
    private int tipoDictado;

    /**
     * List currently displayed: either the same list as originalDataSet or a filtered copy built
     * by applyFilter. Positions given to the adapter refer to this list.
     */
    private ArrayList<DataAlumno> mDataSet;
    /**
     * Unfiltered list that every filter starts from. It shares its DataAlumno objects with
     * mDataSet, so attendance set on a filtered card is kept after the filter is cleared.
     */
    private ArrayList<DataAlumno> originalDataSet;

    public AdaptadorListaAlumnosLibreta(Context context, ArrayList<DataAlumno> mDataSet) {
        this.context = context;
        this.mDataSet = mDataSet;
        // Both fields start as the very same list, so no filter is active.
        this.originalDataSet = mDataSet;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class MenuItemHolder extends ViewHolder {
        @BindView(R.id.ivFotoPerfil)
        ImageView ivFotoPerfil;

        @BindView(R.id.ivBadgeAusente)
        ImageView ivBadgeAusente;

        @BindView(R.id.tvCodigoPersona)
        TextView tvCodigoPersona;

        @BindView(R.id.tvNombre)
        TextView tvNombre;

        @BindView(R.id.tvPresenteValor)
        TextView tvPresenteValor;

        @BindView(R.id.tvOnlineValor)
        TextView tvOnlineValor;

        @BindView(R.id.noAsisteButton)
        TextView btnNoAsiste;

        @BindView(R.id.onlineButton)
        TextView btnOnline;

        @BindView(R.id.presencialButon)
        TextView btnPresencial;

        @BindView(R.id.tvAusenteValor)
        TextView tvAusenteValor;

        @BindView(R.id.contenedorAlumno)
        FrameLayout contenedorAlumno;

        @BindView(R.id.tvOnline)
        TextView tvOnline;

        @BindView(R.id.tvPresente)
        TextView tvPresente;

        public MenuItemHolder(View v) {
            super(v);
            ButterKnife.bind(this,v);
        }
    }

    @Override public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tarjeta_alumno_libreta, parent, false);
        // Every row uses the same card layout, so viewType is ignored and the cast in
        // onBindViewHolder always succeeds.
        return new MenuItemHolder(view);
    }

    /**
     * Establece los datos f&iacute;sicos de la vista
     * con base al puesto en el cual se encuentra el objeto
     */
    @Override public void onBindViewHolder(final ViewHolder holder, int position) {
        final MenuItemHolder itemHolder = ((MenuItemHolder) holder);
        final DataAlumno da = mDataSet.get(position);
        RequestOptions options = new RequestOptions();
        // The same round, unanimated look applies both to a real photo and to the default image.
        options.circleCrop();
        options.dontAnimate();

        if (da.getFoto() != null) {
            // The photo arrives as Base64 text. decode throws IllegalArgumentException if the text
            // is not valid Base64.
            byte[] decodedString = Base64.decode(da.getFoto(), Base64.DEFAULT);

            Glide.with(context)
                    .load(decodedString)
                    .apply(options)
                    .into(itemHolder.ivFotoPerfil);
        } else {
            Glide.with(context)
                    .load(R.drawable.profile)
                    .apply(options)
                    .into(itemHolder.ivFotoPerfil);
        }

        itemHolder.tvCodigoPersona.setText(String.valueOf(da.getCodigoPersona()));
        // Surnames come first: primer apellido Perez, segundo Gomez and nombre Ana give "Perez
        // Gomez, Ana". A null part prints as "null".
        itemHolder.tvNombre.setText(String .format("%s %s, %s", da.getPrimerApellido(), da.getSegundoApellido(), da.getPrimerNombre()));
        itemHolder.tvAusenteValor.setText(String.valueOf(da.getTotalAusencias()));
        itemHolder.tvPresenteValor.setText(String.valueOf(da.getTotalPresencias()));
        itemHolder.tvOnlineValor.setText(String.valueOf(da.getTotalPresenciasOnline()));

        // While editable is false the three buttons are disabled, so taps never reach the
        // listeners set below and the card cannot change the attendance.
        itemHolder.btnNoAsiste.setEnabled(editable);
        itemHolder.btnOnline.setEnabled(editable);
        itemHolder.btnPresencial.setEnabled(editable);

        // Tapping the photo opens the detail screen with this student and the current mode flags.
        // context must be an Activity, because it is cast to one and the result returns to it
        // under CODIGO_ACTUALIZACION_ASISTENCIA.
        itemHolder.ivFotoPerfil.setOnClickListener(v -> {
            Intent i = new Intent(context, ActividadDetalleLibreta.class);
            i.putExtra("datosAlumno", da);
            i.putExtra("tipoDictado", tipoDictado);
            i.putExtra("alumnoEditable", editable);
            ((Activity) context).startActivityForResult(i, Constantes.CODIGO_ACTUALIZACION_ASISTENCIA);
        });


        // Rebuilds the card's state from the stored code, which matters because holders are
        // reused. Each case sets the badge and activates exactly one button. A code outside 0 to 2
        // changes neither.
        if(da.getAsistencia() == 0){
            itemHolder.ivBadgeAusente.setImageResource(R.drawable.ic_notificaciones_badge_stroke_r);
            enableNoAsiste(itemHolder);
        }else if(da.getAsistencia() == 1){
            itemHolder.ivBadgeAusente.setImageResource(R.drawable.ic_notificaciones_badge_stroke_v);
            enablePresencial(itemHolder);
        }else if(da.getAsistencia() == 2){
            itemHolder.ivBadgeAusente.setImageResource(R.drawable.ic_notificaciones_badge_stroke_a);
            enableOnline(itemHolder);
        }

        //Mostrar u ocultar botones segun el tipo de dictado
        setButtonsVisibility(itemHolder);

        // Each button listener captures this position's DataAlumno and holder. It stores the new
        // code in the model, so a later rebind shows the same choice, then updates the buttons and
        // the badge.
        itemHolder.btnNoAsiste.setOnClickListener(v -> {
            da.setAsistencia(0);
            enableNoAsiste(itemHolder);
            itemHolder.ivBadgeAusente.setImageResource(R.drawable.ic_notificaciones_badge_stroke_r);
        });

        itemHolder.btnPresencial.setOnClickListener(v -> {
            da.setAsistencia(1);
            enablePresencial(itemHolder);
            itemHolder.ivBadgeAusente.setImageResource(R.drawable.ic_notificaciones_badge_stroke_v);
        });

        itemHolder.btnOnline.setOnClickListener(v -> {
            enableOnline(itemHolder);
            da.setAsistencia(2);
            itemHolder.ivBadgeAusente.setImageResource(R.drawable.ic_notificaciones_badge_stroke_a);
        });
    }

    /**
     * The three enable methods leave exactly one button activated: the one matching the attendance
     * code. The activated state is what marks the chosen button.
     */
    public void enableNoAsiste(MenuItemHolder itemHolder){
        itemHolder.btnNoAsiste.setActivated(true);
        itemHolder.btnPresencial.setActivated(false);
        itemHolder.btnOnline.setActivated(false);
    }

    public void enablePresencial(MenuItemHolder itemHolder){
        itemHolder.btnPresencial.setActivated(true);
        itemHolder.btnNoAsiste.setActivated(false);
        itemHolder.btnOnline.setActivated(false);
    }

    public void enableOnline(MenuItemHolder itemHolder){
        itemHolder.btnOnline.setActivated(true);
        itemHolder.btnPresencial.setActivated(false);
        itemHolder.btnNoAsiste.setActivated(false);
    }

    /**
     * Must run after the counters are filled. In the mixed mode the presence counter gets " /"
     * appended, so 5 in person reads "5 /". Its text was set fresh earlier in the same bind, so
     * the suffix is added once per bind.
     */
    public void setButtonsVisibility(MenuItemHolder itemHolder){
        switch (tipoDictado){
            case 1:
                itemHolder.btnPresencial.setVisibility(View.VISIBLE);
                itemHolder.btnOnline.setVisibility(View.GONE);

                itemHolder.tvPresente.setVisibility(View.VISIBLE);
                itemHolder.tvPresenteValor.setVisibility(View.VISIBLE);
                itemHolder.tvOnline.setVisibility(View.GONE);
                itemHolder.tvOnlineValor.setVisibility(View.GONE);
                break;
            case 2:
                itemHolder.btnPresencial.setVisibility(View.GONE);
                itemHolder.btnOnline.setVisibility(View.VISIBLE);

                itemHolder.tvPresente.setVisibility(View.GONE);
                itemHolder.tvPresenteValor.setVisibility(View.GONE);

                itemHolder.tvOnline.setVisibility(View.VISIBLE);
                itemHolder.tvOnlineValor.setVisibility(View.VISIBLE);
                break;
            default:
                itemHolder.btnPresencial.setVisibility(View.VISIBLE);
                itemHolder.btnOnline.setVisibility(View.VISIBLE);
                itemHolder.tvPresenteValor.setText(itemHolder.tvPresenteValor.getText() + " /");
                itemHolder.tvPresente.setVisibility(View.VISIBLE);
                itemHolder.tvPresenteValor.setVisibility(View.VISIBLE);
                itemHolder.tvOnline.setVisibility(View.VISIBLE);
                itemHolder.tvOnlineValor.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Shows the full list again and redraws every card.
     */
    public void resetFilter(){
        mDataSet = originalDataSet;
        notifyDataSetChanged();
    }

    /**
     * filtro must not be null. Names match by substring with case ignored, on first name and first
     * surname only; the person code matches as a plain substring. For example, "an" matches Ana
     * and Juan, and "12" matches code 3124. An empty filter shows the full list. A match builds a
     * new list, so originalDataSet is never changed.
     */
    public void applyFilter(String filtro) {
        if (!filtro.equals("")) {
            ArrayList<DataAlumno> lista = new ArrayList<>();

            originalDataSet.forEach(alumno -> {
                if (alumno.getPrimerNombre().toLowerCase().contains(filtro.toLowerCase())
                        || alumno.getPrimerApellido().toLowerCase().contains(filtro.toLowerCase())
                        || String.valueOf(alumno.getCodigoPersona()).contains(filtro)) {
                    lista.add(alumno);
                }
            });

            mDataSet = lista;
        } else {
            mDataSet = originalDataSet;
        }

        notifyDataSetChanged();
    }

    /**
     * Cuenta todos los items del RecyclerView
     */
    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        if (mDataSet != null) {
            return mDataSet.size();
        }
        return 0;
    }

    /**
     * The position refers to the displayed, possibly filtered, list, not to originalDataSet.
     */
    public DataAlumno getAlumno(int position) {
        return mDataSet.get(position);
    }

    public DataAlumno getAlumno(DataAlumno da) {
        // Searches by person code in the displayed list only, so a student hidden by the filter
        // gives null. If codes repeat, the first match wins.
        return mDataSet.stream().filter(alumno -> alumno.getCodigoPersona() == da.getCodigoPersona()).findFirst().orElse(null);
    }

    public ArrayList<DataAlumno> getLista() {
        // Returns the live displayed list, not a copy.
        return mDataSet;
    }

    public void setAlumnos(ArrayList<DataAlumno> alumnos){
        // Replaces both lists and clears any filter, but does not notify the RecyclerView; the
        // caller must refresh it.
        this.originalDataSet = alumnos;
        this.mDataSet = alumnos;
    }

    public void setTipoDictado(int tipoDictado) {
        // Takes effect on cards bound after this call.
        this.tipoDictado = tipoDictado;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }
}

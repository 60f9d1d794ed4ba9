/*
 * Builds the main menu as a RecyclerView of cards, each drawn from a DatosMenuItem: an icon, a
 * title and, for notification items, a counter from DataManager. Tapping a card resolves a screen
 * class from the item's class name under the ui package and starts that screen. The "salir" item
 * starts it while clearing the task. The "wifi" item instead asks for confirmation and then tries
 * to join a WPA network. Any failure while a tap is handled ends in a short error toast.
 */
package com.welvadex.ortmobile.ui.adapters;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welvadex.ortmobile.R;
import com.welvadex.ortmobile.managers.ConnectionManager;
import com.welvadex.ortmobile.managers.DataManager;
import com.welvadex.ortmobile.ui.menu.DatosMenuItem;

import java.util.ArrayList;

public class AdaptadorListaMenu extends RecyclerView.Adapter<AdaptadorListaMenu.ViewHolder> {

    private final Context context;

    private ArrayList<DatosMenuItem> mDataSet;
    /**
     * Static, so one listener is shared by every instance of this adapter.
     */
    private static MyClickListener myClickListener;

    public AdaptadorListaMenu(Context context, ArrayList<DatosMenuItem> dataSet) {
        this.context = context;
        this.mDataSet = dataSet;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View v) {
            super(v);
        }

    }

    public class MenuItemHolder extends ViewHolder implements View.OnClickListener{
        @BindView(R.id.ivIcon)
        ImageView ivIcon;

        @BindView(R.id.tvTitle)
        TextView tvTitle;

        @BindView(R.id.btnNotificationBadge)
        Button btnNotificationBadge;

        @BindView(R.id.ivBadge)
        ImageView ivBadge;

        @BindView(R.id.menuContainer)
        FrameLayout menuContainer;

        public MenuItemHolder(View v) {
            super(v);
            ButterKnife.bind(this,v);

            menuContainer.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition gives the item's current position, which can differ from the
            // position it was bound at.
            myClickListener.onItemClick(getAdapterPosition(),v);
        }
    }

    /**
     * Crea la vista de cada elemento del menu
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tarjeta_item_menu, parent, false);
        return new MenuItemHolder(view);
    }

    /**
     * Establece los datos f&iacute;sicos de la vista
     * con base al puesto en el cual se encuentra el objeto
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        MenuItemHolder itemHolder = ((MenuItemHolder) holder);
        final DatosMenuItem datosMenuItem = mDataSet .get(position);

        itemHolder.ivIcon.setImageResource(datosMenuItem.getIcon());
        itemHolder.tvTitle.setText(datosMenuItem.getTitle());

        //Verificar si tiene carga las notificaciones
        if (datosMenuItem.isNotification()) {
            itemHolder.btnNotificationBadge.setVisibility(View.VISIBLE);
            // The counter shows the count even when it is 0. The separate dot appears only for a
            // positive count.
            itemHolder.btnNotificationBadge.setText(String.valueOf(DataManager.getNotificationCount()));

            if(DataManager.getNotificationCount() > 0)
                itemHolder.ivBadge.setVisibility(View.VISIBLE);
            else
                itemHolder.ivBadge.setVisibility(View.GONE);
        } else {
            // Items without notifications hide both, which resets reused cards that last showed a
            // notification item.
            itemHolder.btnNotificationBadge.setVisibility(View.GONE);
            itemHolder.ivBadge.setVisibility(View.GONE);
        }

        itemHolder.menuContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    //Obtener clase a lanzar mediante el nombre configurado
                    Class c = Class.forName("com.welvadex.ortmobile.ui." + datosMenuItem.getClassName());

                    Intent i = new Intent(context, c);
                    i.putExtra("extra_external_link_title", datosMenuItem.getTitle());
                    i.putExtra("extra_external_link_url", datosMenuItem.getUrl());

                    // Lets the start work when context is not an Activity, since starting an
                    // activity from outside an Activity needs a new task.
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    // getName() must not be null, or the resulting exception ends in the error
                    // toast below.
                    if(datosMenuItem.getName().equals("salir")){
                        // Clearing the task removes every screen behind the started one, and the
                        // launch is marked with fromLogout.
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        i.putExtra("fromLogout", true);
                        context.startActivity(i);
                    }else if(datosMenuItem.getName().equals("wifi")){

                        new AlertDialog.Builder(context)
                                .setTitle(R.string.titulo_confirma_conexion)
                                .setMessage(R.string.confirma_conexion)
                                .setIcon(android.R.drawable.ic_dialog_alert)
                                .setPositiveButton(R.string.si, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {

                                        // Runs only once the user confirms. The network name comes
                                        // from a string resource, and a false result is reported
                                        // in a toast.
                                        ConnectionManager conManager = new ConnectionManager(context);

                                        if(!conManager.ConnectToNetworkWPA(context.getResources().getString(R.string.nombre_conexion)))
                                            Toast.makeText(context, "No se pudo establecer la conexi\u00f3n", Toast.LENGTH_SHORT).show();
                                    }})
                                .setNegativeButton(R.string.no, null).show();

                    }else {
                        context.startActivity(i);
                    }
                } catch (Exception exception) {
                    // Catches anything thrown while preparing or starting the launch, such as an
                    // unknown class name or no matching activity. The dialog's button handler runs
                    // later, outside this block.
                    Toast.makeText(context, R.string.error, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Cuenta todos los items del RecyclerView
     */
    @Override
    public int getItemCount() {
        if (mDataSet != null) {
            return mDataSet.size();
        }
        return 0;
    }

    public void setOnItemClickListener(MyClickListener clickListener) {
        // Assigns the static field, so the listener set last on any adapter instance is the one
        // every instance uses.
        AdaptadorListaMenu.myClickListener = clickListener;
    }
}

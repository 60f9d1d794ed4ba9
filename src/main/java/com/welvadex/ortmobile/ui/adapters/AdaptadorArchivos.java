/*
 * Feeds a logbook's attached files into a list view, one row per file, named by its id and
 * extension. Each row has a delete area and a top area. The delete area asks for confirmation,
 * calls the server delete and then hands the file to the files dialog. The top area downloads the
 * file's base64 content, writes it under the public Pictures folder and opens it. Both network
 * paths show the base activity's loader before the call, hide it in either callback, and report
 * failures with a toast and a log line.
 */
package com.welvadex.ortmobile.ui.adapters;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welvadex.ortmobile.R;
import com.welvadex.ortmobile.io.Api;
import com.welvadex.ortmobile.io.data.DataArchivoBitacora;
import com.welvadex.ortmobile.io.response.ResponseEliminarArchivoBitacora;
import com.welvadex.ortmobile.io.response.ResponseObtenerArchivoBitacoraPorId;
import com.welvadex.ortmobile.managers.DataManager;
import com.welvadex.ortmobile.ui.common._ActividadBase;
import com.welvadex.ortmobile.ui.dialogos.DialogoBitacoraArchivos;
import com.welvadex.ortmobile.utils.Utilidades;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;

public class AdaptadorArchivos extends BaseAdapter {

    private LayoutInflater inflater;
    /**
     * Public and filled by callers; getCount and getItem read it directly, so getItem throws for
     * any position outside its size.
     */
    public ArrayList<DataArchivoBitacora> archivos = new ArrayList<>();
    private Context mContext;
    /**
     * Supplies showLoader and hideLoader around each server call.
     */
    private _ActividadBase actividadBase;

    public AdaptadorArchivos(Context context,_ActividadBase base) {
        this.inflater = LayoutInflater.from(context);
        this.mContext = context;
        actividadBase = base;
    }

    @Override
    public int getCount() {
        return archivos.size();
    }

    @Override
    public DataArchivoBitacora getItem(int position) {
        return archivos.get(position);
    }

    /**
     * Every row reports id 0, whatever its position.
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }


    /**
     * A row's views and click listeners are set up only when a new row is inflated. A recycled row
     * has its file name text refreshed, and the listeners read the row's current file from the
     * views' tags.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ArchivoHolder holder;
        final DataArchivoBitacora archivo = getItem(position);
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.layout_celda_archivo, parent, false);

            holder = new ArchivoHolder(convertView);
            holder.txtNombreArchivo = convertView.findViewById(R.id.txtNombreArchivo);
            holder.rlEliminarArchivo = convertView.findViewById(R.id.rlEliminarArchivo);
            holder.rlTop = convertView.findViewById(R.id.rlTop);
            holder.ivIconoArchivo = convertView.findViewById(R.id.ivIconoArchivo);

            holder.rlEliminarArchivo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Read when the click happens, then captured for the positive button; choosing
                    // no leaves the file untouched.
                    final DataArchivoBitacora archivo = (DataArchivoBitacora) view.getTag();
                    new AlertDialog.Builder(mContext)
                            .setTitle(R.string.titulo_confirma_eliminacion)
                            .setMessage(R.string.confirma_eliminacion)
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .setPositiveButton(R.string.si, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    eliminarArchivo(archivo);
                                }
                            })
                            .setNegativeButton(R.string.no, null)
                            .show();
                }
            });

            holder.rlTop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final DataArchivoBitacora archivo = (DataArchivoBitacora) view.getTag();
                    actividadBase.showLoader();
                    // Requests the file's content from the server by its id and the current user
                    // token.
                    Api.obtenerArchivoBitacoraPorId(DataManager.getUserToken(), archivo.getIdArchivoBitacoraDictado(), new Api.ApiCallback<ResponseObtenerArchivoBitacoraPorId>() {
                        @Override
                        public void onSuccess(ResponseObtenerArchivoBitacoraPorId responseObtenerArchivoBitacoraPorId) throws SQLException {
                            // The loader is hidden before the write and open steps, so they run
                            // with no loader showing.
                            actividadBase.hideLoader();
                            // Any exception here, such as a null link in the response chain or a
                            // failure inside the write or open helpers, ends in the download toast
                            // instead of propagating.
                            try{
                                String data = responseObtenerArchivoBitacoraPorId.getDatos().getArchivo().getBlobArchivoBitacoraDictado();
                                // The name comes from the id and extension, for example id 42 and
                                // extension pdf give 42.pdf, so fetching the same file again
                                // targets the same path.
                                File imageFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),archivo.getIdArchivoBitacoraDictado()+"."+archivo.getExtension());
                                Utilidades.escribirArchivoBase64(mContext, Uri.fromFile(imageFile),data);
                                Utilidades.abrirArchivo(mContext, imageFile);
                            }catch (Exception e){
                                Toast.makeText(mContext,"Ocurrió un error al descargar el archivo",Toast.LENGTH_SHORT).show();
                                Log.e("ORT_FILES",e.getMessage());
                            }
                        }

                        @Override
                        public void onError(String error) {
                            // The loader is hidden on failure too, so a failed request does not
                            // leave it showing.
                            actividadBase.hideLoader();
                            Toast.makeText(mContext,"Ocurrió un error al obtener el archivo",Toast.LENGTH_SHORT).show();
                            Log.e("ORT_API",error);
                        }
                    });
                }
            });

            convertView.setTag(holder);
        } else {
            holder = (ArchivoHolder) convertView.getTag();
        }
        // Set on every call, not only on inflation; without this a recycled row's delete or open
        // would act on the file it showed before.
        holder.rlEliminarArchivo.setTag(archivo);
        holder.rlTop.setTag(archivo);
        holder.txtNombreArchivo.setText(archivo.getIdArchivoBitacoraDictado()+"."+archivo.getExtension());
        return convertView;
    }

    /**
     * The file is handed to the files dialog instance only after a successful server delete; on
     * error nothing is handed over and a toast is shown instead.
     */
    private void eliminarArchivo(DataArchivoBitacora archivoBitacora) {

        actividadBase.showLoader();
        Api.bitacoraEliminarArchivo(DataManager.getUserToken(), archivoBitacora.getIdArchivoBitacoraDictado(), new Api.ApiCallback<ResponseEliminarArchivoBitacora>() {
            @Override
            public void onSuccess(ResponseEliminarArchivoBitacora response) throws SQLException {
                actividadBase.hideLoader();
                DialogoBitacoraArchivos.getInstance().eliminarArchivo(archivoBitacora);
            }

            @Override
            public void onError(String error) {
                actividadBase.hideLoader();
                Toast.makeText(mContext,"Ocurrió un error al eliminar el archivo",Toast.LENGTH_SHORT).show();
                Log.e("ORT_API",error);
            }
        });
    }

    /**
     * ButterKnife.bind fills the four annotated fields from the row view through the generated
     * binding class.
     */
    public class ArchivoHolder extends ViewHolder {

        @BindView(R.id.txtNombreArchivo) TextView txtNombreArchivo;
        @BindView(R.id.rlEliminarArchivo) RelativeLayout rlEliminarArchivo;
        @BindView(R.id.ivIconoArchivo) ImageView ivIconoArchivo;
        @BindView(R.id.rlTop) RelativeLayout rlTop;

        public ArchivoHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Only forwards the row view to RecyclerView.ViewHolder, which gives the holder its itemView
     * reference.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }

    }
}

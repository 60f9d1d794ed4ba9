/*
 * Gson deserializes the JSON member "datos" into a DataAdjuntarArchivoBitacora held alongside
 * whatever BaseResponse carries; getDatos returns that reference as is, or null if the member was
 * missing.
 */
package com.welvadex.ortmobile.io.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welvadex.ortmobile.io.data.DataAdjuntarArchivoBitacora;

public class ResponseAdjuntarArchivoBitacora extends BaseResponse {

    @SerializedName("datos")
    @Expose
    private DataAdjuntarArchivoBitacora datos;

    public DataAdjuntarArchivoBitacora getDatos() {
        return datos;
    }

    public void setDatos(DataAdjuntarArchivoBitacora datos) {
        this.datos = datos;
    }
}

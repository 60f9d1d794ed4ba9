/*
 * Carries a DataDetalleArchivoBitacora payload that Gson maps from the "datos" member on top of
 * BaseResponse; getDatos returns null if the JSON omitted that member.
 */
package com.welvadex.ortmobile.io.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welvadex.ortmobile.io.data.DataDetalleArchivoBitacora;

public class ResponseObtenerArchivoBitacoraPorId extends BaseResponse {

    @SerializedName("datos")
    @Expose
    private DataDetalleArchivoBitacora datos;

    public DataDetalleArchivoBitacora getDatos() {
        return datos;
    }

    public void setDatos(DataDetalleArchivoBitacora datos) {
        this.datos = datos;
    }
}

/*
 * Holds a DataBitacoraDictadoPorFecha payload that Gson binds from "datos" on top of BaseResponse;
 * setDatos stores the given reference directly, without copying or validation.
 */
package com.welvadex.ortmobile.io.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welvadex.ortmobile.io.data.DataBitacoraDictadoPorFecha;

public class ResponseObtenerBitacoraDictadoPorFecha extends BaseResponse {

    @SerializedName("datos")
    @Expose
    private DataBitacoraDictadoPorFecha datos;

    public DataBitacoraDictadoPorFecha getDatos() {
        return datos;
    }

    public void setDatos(DataBitacoraDictadoPorFecha datos) {
        this.datos = datos;
    }
}

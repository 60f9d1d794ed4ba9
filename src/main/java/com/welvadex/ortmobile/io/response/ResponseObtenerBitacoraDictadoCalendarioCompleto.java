/*
 * Response whose only own field is a DataBitacoraDictadoCalendarioCompleto, filled by Gson from
 * the JSON key "datos"; plain accessors expose it, and it stays null when that key is absent.
 */
package com.welvadex.ortmobile.io.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welvadex.ortmobile.io.data.DataBitacoraDictadoCalendarioCompleto;

public class ResponseObtenerBitacoraDictadoCalendarioCompleto extends BaseResponse {

    @SerializedName("datos")
    @Expose
    private DataBitacoraDictadoCalendarioCompleto datos;

    public DataBitacoraDictadoCalendarioCompleto getDatos() {
        return datos;
    }

    public void setDatos(DataBitacoraDictadoCalendarioCompleto datos) {
        this.datos = datos;
    }
}

/*
 * Response carrying a ListaDepartamentos object that Gson binds from the "datos" JSON member; the
 * accessors neither copy nor validate it, so null passes through.
 */
package com.welvadex.ortmobile.io.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welvadex.ortmobile.io.data.ListaDepartamentos;

public class ResponseObtenerDepartamentos extends BaseResponse {

    @SerializedName("datos")
    @Expose
    private ListaDepartamentos datos;

    public ListaDepartamentos getDatos() {
        return datos;
    }

    public void setDatos(ListaDepartamentos datos) {
        this.datos = datos;
    }
}

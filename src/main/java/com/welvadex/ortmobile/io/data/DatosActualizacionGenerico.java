/*
 * Carries the boolean found under the JSON key "resultado" in an update response. A missing key
 * leaves it false, the Java default.
 */
package com.welvadex.ortmobile.io.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DatosActualizacionGenerico implements Serializable {

    @SerializedName("resultado")
    @Expose
    private boolean resultado;

    public boolean isResultado() {
        return resultado;
    }

    public void setResultado(boolean resultado) {
        this.resultado = resultado;
    }



}

package com.welvadex.ortmobile.io.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One teacher of a dictado, inside its "ColDocentes" list.
 */
public class ColDocente implements Serializable {

    /**
     * Reads 0 when the JSON omits CodigoPersona, since Gson leaves the primitive at its default.
     */
    @SerializedName("CodigoPersona")
    @Expose
    private int codigoPersona;

    public int getCodigoPersona() {
        return codigoPersona;
    }
}

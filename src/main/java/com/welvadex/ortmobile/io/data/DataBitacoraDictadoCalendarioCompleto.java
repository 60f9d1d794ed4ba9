package com.welvadex.ortmobile.io.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The course export: a spreadsheet file, Base64-encoded, under the "archivo" key.
 */
public class DataBitacoraDictadoCalendarioCompleto implements Serializable {

    /**
     * Lowercase key, unlike the capitalised keys of the other data classes; null when absent.
     */
    @SerializedName("archivo")
    @Expose
    private String archivo;

    public String getArchivo() {
        return archivo;
    }
}

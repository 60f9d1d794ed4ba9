/*
 * Holds the dates found under the JSON key "fechas" as Joda DateTime values.
 */
package com.welvadex.ortmobile.io.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import org.joda.time.DateTime;

public class DataFechasDictado implements Serializable {

    @SerializedName("fechas")
    @Expose
    private ArrayList<DateTime> fechas;

    public ArrayList<DateTime> getFechas() {
        return fechas;
    }

    public void setFechas(ArrayList<DateTime> fechas) {
        this.fechas = fechas;
    }


}

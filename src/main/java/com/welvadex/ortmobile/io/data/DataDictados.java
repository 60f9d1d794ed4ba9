/*
 * Wraps the list of DataDictado entries found under the JSON key "dictados". Gson can map that
 * response object, and Java serialization can pass it along as one object.
 */
package com.welvadex.ortmobile.io.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * ClassName: DataDictados
 * Description: Model Dictados
 */

public class DataDictados implements Serializable {


    @SerializedName("dictados")
    @Expose
    private ArrayList<DataDictado> dictados;

    public ArrayList<DataDictado> getDictados() {
        return dictados;
    }

    public void setDictados(ArrayList<DataDictado> dictados) {
        this.dictados = dictados;
    }



}

/*
 * Wraps the departments found under the JSON key "departamentos" as ObjDepartamento entries.
 */
package com.welvadex.ortmobile.io.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ListaDepartamentos implements Serializable {

    @SerializedName("departamentos")
    @Expose
    ArrayList<ObjDepartamento> departamentos = new ArrayList<>();

    public ArrayList<ObjDepartamento> getDepartamentos() {
        return departamentos;
    }

    public void setDepartamentos(ArrayList<ObjDepartamento> departamentos) {
        this.departamentos = departamentos;
    }


}

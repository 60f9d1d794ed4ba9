/*
 * Pairs a user id with that user's favorite DataDictado entries. It has no Gson annotations and is
 * kept as a Serializable object.
 */
package com.welvadex.ortmobile.io.data;

import java.io.Serializable;
import java.util.ArrayList;

public class ObjFavoritoGuardado implements Serializable {


    private String userID = "";
    private ArrayList<DataDictado> favoritos = new ArrayList<>();

    public ObjFavoritoGuardado() {
        this.favoritos = new ArrayList<>();
    }

    public ObjFavoritoGuardado(String userID) {
        this.userID = userID;
    }

    public ObjFavoritoGuardado(String userID, ArrayList<DataDictado> favoritos) {
        this.userID = userID;
        // Stores the given list itself, so later changes to it show in this object, and a null
        // argument is kept as null.
        this.favoritos = favoritos;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public ArrayList<DataDictado> getFavoritos() {
        return favoritos;
    }

    public void setFavoritos(ArrayList<DataDictado> favoritos) {
        this.favoritos = favoritos;
    }

    @Override
    public String toString() {
        // Embeds the list's own toString, so each DataDictado appears as its own toString renders
        // it.
        return "ObjFavoritoGuardado{" +
                "userID='" + userID + '\'' +
                ", favoritos=" + favoritos +
                '}';
    }
}

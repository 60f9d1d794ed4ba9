/*
 * Keeps each user's favorite dictados in Paper storage as one list of records saved under the
 * FAVORITOS key, each record tied to a user id. Saving reads the whole list, updates the matching
 * record's favorites or appends the new record, and writes the full list back. Reading looks up
 * the record for a user id and falls back to a fresh, unsaved record.
 */
package com.welvadex.ortmobile.ui.utils;

import com.welvadex.ortmobile.io.data.DataDictado;
import com.welvadex.ortmobile.io.data.ObjFavoritoGuardado;

import io.paperdb.Paper;

import java.util.ArrayList;

public class FavoritosSaver {

    static final String FAVORITOS = "FAVORITOS";

    public static void guardarFavoritos(ObjFavoritoGuardado favoritosGuardado){
        ArrayList<ObjFavoritoGuardado> registroGuardados = obtenerRegistroGuardados();
        //Si existe reemplaza si no crea el registro
        if (existInArray(registroGuardados, favoritosGuardado.getUserID())) {
            for(ObjFavoritoGuardado registro : registroGuardados){
                if(registro.getUserID().equals(favoritosGuardado.getUserID())) {
                    registro.setFavoritos(favoritosGuardado.getFavoritos());
                }
            }
        } else {
            registroGuardados.add(favoritosGuardado);
        }
        Paper.book().write(FAVORITOS, registroGuardados);
    }

    public static ArrayList<DataDictado> getSavedFavoritos(String userId){
        return buscarOCrearRegistroPorUserId(userId).getFavoritos();
    }

    public static ArrayList<ObjFavoritoGuardado> obtenerRegistroGuardados(){
        // Returns an empty list when the key has never been written.
        return Paper.book().read(FAVORITOS, new ArrayList<>());
    }

    /**
     * The fallback record is not written, so it persists only once passed to guardarFavoritos.
     */
    public static ObjFavoritoGuardado buscarOCrearRegistroPorUserId(String userId){
        ObjFavoritoGuardado result = new ObjFavoritoGuardado(userId);
        ArrayList<ObjFavoritoGuardado> registroGuardados = obtenerRegistroGuardados();
        for(ObjFavoritoGuardado registro : registroGuardados){
            if(registro.getUserID().equals(userId)){
                result = registro;
                break;
            }
        }
        return result;
    }

    public static boolean existInArray(ArrayList<ObjFavoritoGuardado> favoritosGuardados, String userId) {
        boolean val = false;
        for (ObjFavoritoGuardado registro : favoritosGuardados) {
            if (registro.getUserID().equals(userId)) {
                val = true;
                break;
            }
        }
        return val;
    }

}

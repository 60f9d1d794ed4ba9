package com.welvadex.ortmobile.ui.utils;

import com.welvadex.ortmobile.io.data.DataDictado;
import com.welvadex.ortmobile.io.data.ObjFavoritoGuardado;

import io.paperdb.Paper;

import java.util.ArrayList;

/**
 * Keeps one favourites record per user id, all stored as a single list under the FAVORITOS key.
 */
public class FavoritosSaver {

    static final String FAVORITOS = "FAVORITOS";

    /**
     * Reads the whole list, changes it and writes it all back; the last write wins if two calls
     * overlap.
     */
    public static void guardarFavoritos(ObjFavoritoGuardado favoritosGuardado){
        ArrayList<ObjFavoritoGuardado> registroGuardados = obtenerRegistroGuardados();
        //Si existe reemplaza si no crea el registro
        if (existInArray(registroGuardados, favoritosGuardado.getUserID())) {
            for(ObjFavoritoGuardado favoritos : registroGuardados){
                if(favoritos.getUserID().equals(favoritosGuardado.getUserID())) {
                    // Updates every record with the same user id, so duplicates stay in step.
                    favoritos.setFavoritos(favoritosGuardado.getFavoritos());
                }
            }
        } else {
            registroGuardados.add(favoritosGuardado);
        }
        Paper.book().write(FAVORITOS, registroGuardados);
    }

    public static ArrayList<DataDictado> getSavedFavoritos(String key){
        // A user with no record gets an empty new record that is not written to storage.
        ObjFavoritoGuardado result = buscaroCrearRegistroPorUserId(key);
        return result.getFavoritos();
    }

    public static ArrayList<ObjFavoritoGuardado> obtenerRegistroGuardados(){
        // Gives an empty list when nothing has been saved yet.
        return Paper.book().read(FAVORITOS, new ArrayList<>());
    }

    public static ObjFavoritoGuardado buscaroCrearRegistroPorUserId(String userId){
        ObjFavoritoGuardado result = new ObjFavoritoGuardado(userId);
        ArrayList<ObjFavoritoGuardado> registroGuardados = obtenerRegistroGuardados();
        for(ObjFavoritoGuardado favoritos: registroGuardados){
            if(favoritos.getUserID().equals(userId)){
                // First match wins; later records with the same id are ignored.
                result = favoritos;
                break;
            }
        }
        return result;
    }

    public static boolean existInArray(ArrayList<ObjFavoritoGuardado> favoritosGuardados, String keyFavorito) {
        boolean val = false;
        for (ObjFavoritoGuardado favoritos : favoritosGuardados) {
            if (favoritos.getUserID().equals(keyFavorito)) {
                val = true;
                break;
            }
        }
        return val;
    }

}

/*
 * Keeps the full list of DataDictado entries and a filtered list, both as LiveData, along with the
 * filter values the screen sets through the setters. Calling filter() builds one predicate from
 * whichever values are set, applies it to items and posts the matches to filterItems.
 * saveSelectedFavorito uses an entry's isFav flag to update the current user's stored favourites,
 * then saves the record again.
 */
package com.welvadex.ortmobile.ui.libreta;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.welvadex.ortmobile.io.data.DataDictado;
import com.welvadex.ortmobile.io.data.ObjDepartamento;
import com.welvadex.ortmobile.io.data.ObjFavoritoGuardado;
import com.welvadex.ortmobile.managers.DataManager;
import com.welvadex.ortmobile.ui.utils.FavoritosSaver;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class BusquedaFavoritosViewModel extends ViewModel {

    public MutableLiveData<ArrayList<DataDictado>> items = new MutableLiveData<>(new ArrayList<>());
    public MutableLiveData<ArrayList<DataDictado>> filterItems = new MutableLiveData<>(new ArrayList<>());

    public String dictado, codigo;
    public ObjDepartamento departamentoSeleccionado;
    public String turnoSeleccionado;


    /**
     * Starts from a predicate that accepts everything and ANDs on one test per filter value. A
     * null department, or a null or empty string, leaves that test out, so with nothing set every
     * item passes.
     */
    public ArrayList<DataDictado> filterList(){

        Predicate<DataDictado> predicado = dictado -> true;

        //Departamento
        if (this.getDepartamentoSeleccionado() != null) {
            predicado = predicado.and(dictado -> dictado.getIdDepartamento() == this.getDepartamentoSeleccionado().getIdDepartamento()  );
        }

        //turno
        if (this.getTurnoSeleccionado() != null && ! this.getTurnoSeleccionado().isEmpty()) {
            predicado = predicado.and(dictado -> {
                // Case-insensitive exact match: a selected turno of "NOCHE" keeps entries whose
                // turno name is "Noche".
                return dictado.getObjTurno().getNombreTurno().toLowerCase(Locale.ROOT).equals(this.getTurnoSeleccionado().toLowerCase(Locale.ROOT));
            } );
        }

        //dictado
        if (this.getDictado() != null && !this.getDictado().isEmpty()) {
            // Substring match on the id as text: "12" keeps ids 12, 512 and 1203.
            predicado = predicado.and(dictado -> String.valueOf(dictado.getIdDictado()).contains(this.getDictado()));
        }

        //codigo
        if (this.getCodigo() != null && !this.getCodigo().isEmpty()) {
            // Keeps an entry when at least one of its docentes has a codigoPersona whose text
            // contains the typed code; an entry with no docentes never matches.
            predicado = predicado.and(dictado -> dictado.getColDocentes().stream().anyMatch(docente -> String.valueOf(docente.getCodigoPersona()).contains(this.getCodigo())));
        }

        return this.filterByPredicates(predicado, items.getValue());

    }


    private ArrayList<DataDictado> filterByPredicates(Predicate<DataDictado> predicado, ArrayList<DataDictado> items) {
        return (ArrayList<DataDictado> ) filter(predicado, items);
    }

    /**
     * Returns a new list of the elements that pass, in their original order; the given list is not
     * changed.
     */
    public <T> List<T> filter(final Predicate<T> predicado, final List<T> lista) {
        return lista.stream()
                .filter(predicado)
                .collect(Collectors.toList());


    }

    public void filter(){
        // postValue lets this run off the main thread. Observers get the value later on the main
        // thread, and if several posts land before then, only the last is delivered.
        this.filterItems.postValue(this.filterList());
    }

    public String getDictado() {
        return dictado;
    }

    public void setDictado(String dictado) {
        this.dictado = dictado;
    }

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public ObjDepartamento getDepartamentoSeleccionado() {
        return departamentoSeleccionado;
    }

    public void setDepartamentoSeleccionado(ObjDepartamento departamentoSeleccionado) {
        this.departamentoSeleccionado = departamentoSeleccionado;
    }

    public String getTurnoSeleccionado() {
        return turnoSeleccionado;
    }

    public void setTurnoSeleccionado(String turnoSeleccionado) {
        this.turnoSeleccionado = turnoSeleccionado;
    }

    public MutableLiveData<ArrayList<DataDictado>> getItems() {
        return items;
    }

    public void setItems(MutableLiveData<ArrayList<DataDictado>> items) {
        this.items = items;
    }

    public MutableLiveData<ArrayList<DataDictado>> getFilterItems() {
        return filterItems;
    }

    public void setFilterItems(MutableLiveData<ArrayList<DataDictado>> filterItems) {
        this.filterItems = filterItems;
    }

    /**
     * An isFav entry is appended as given; otherwise every saved entry with the same id is
     * removed, so removing an id that is not saved does nothing.
     */
    public void saveSelectedFavorito(DataDictado dictado){

        String usuario = DataManager.getUserId();
        ObjFavoritoGuardado registro = FavoritosSaver.buscarOCrearRegistroPorUserId(usuario);
        // Sets the user id on the record whether it was found or just created.
        registro.setUserID(usuario);
        ArrayList<DataDictado> favoritos= registro.getFavoritos();
        if(dictado.isFav())
            favoritos.add(dictado);
        else
            favoritos.removeIf(favorito -> dictado.getIdDictado() ==favorito.getIdDictado() );
        registro.setFavoritos(favoritos);
        FavoritosSaver.guardarFavoritos(registro);
    }
}

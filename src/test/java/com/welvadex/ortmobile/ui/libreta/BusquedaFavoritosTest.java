/*
 * Tests the course search screen used to pick favourites. It lists courses and combines filters
 * for department, shift, course id and teacher. A starred course moves to the top and is saved per
 * user through FavoritosSaver. The chosen course goes back to the attendance book, which switches
 * to it. Only the staff user sees the star. Rows are read by binding the RecyclerView's adapter
 * directly, so filas reflects the adapter's current list.
 */
package com.welvadex.ortmobile.ui.libreta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welvadex.ortmobile.PruebaApp;
import com.welvadex.ortmobile.R;
import com.welvadex.ortmobile.io.data.DataDictado;
import com.welvadex.ortmobile.io.data.ObjFavoritoGuardado;
import com.welvadex.ortmobile.ui.adapters.AdaptadorFavoritos;
import com.welvadex.ortmobile.ui.dialogos.DialogoCargando;
import com.welvadex.ortmobile.ui.utils.FavoritosSaver;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.List;

public class BusquedaFavoritosTest extends PruebaApp {

    /** Paper keeps its book (and its folder) across tests in one JVM: each test starts with none. */
    @Before
    public void sinFavoritos() {
        Paper.book().destroy();
    }

    /** Taps the book's star and opens the search screen from the intent it starts, loaded. */
    private static BusquedaFavoritosActivity abrirBusqueda(ActividadLibreta libreta, Intent[] pedido) {
        libreta.findViewById(R.id.ivFav).performClick();
        // The array acts as an out-parameter, letting the caller answer the book with the same
        // request intent.
        pedido[0] = shadowOf(libreta).getNextStartedActivityForResult().intent;
        BusquedaFavoritosActivity busqueda = Robolectric.buildActivity(BusquedaFavoritosActivity.class, pedido[0]).setup().get();
        Spinner turnos = busqueda.findViewById(R.id.spTurno);
        // Waits until loading ends and the shift spinner shows a selection, so the list and
        // filters are in place.
        esperar(() -> !DialogoCargando.getInstance().isShowing() && turnos.getSelectedView() != null);
        return busqueda;
    }

    /** The row shown at a position of the course list, bound by its adapter. */
    private static View fila(BusquedaFavoritosActivity busqueda, int posicion) {
        RecyclerView lista = busqueda.findViewById(R.id.recFavorito);
        // A fresh holder of view type 0 bound to the position gives the row without laying out the
        // RecyclerView.
        RecyclerView.ViewHolder holder = lista.getAdapter().createViewHolder(lista, 0);
        lista.getAdapter().bindViewHolder(holder, posicion);
        return holder.itemView;
    }

    /** The rows' course names in order, a star after each favourite. */
    private static List<String> filas(BusquedaFavoritosActivity busqueda) {
        // Idling first applies adapter updates and filter results posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> nombres = new ArrayList<>();
        int total = busqueda.<RecyclerView>findViewById(R.id.recFavorito).getAdapter().getItemCount();
        for (int i = 0; i < total; i++) {
            View f = fila(busqueda, i);
            // A favourite is recognised by the star view's selected state.
            nombres.add(((TextView) f.findViewById(R.id.labelFav)).getText() + (f.findViewById(R.id.favIcon).isSelected() ? "*" : ""));
        }
        return nombres;
    }

    @Test
    public void elFuncionarioMarcaUnFavoritoYEligeElDictadoParaLaLibreta() {
        ActividadLibreta libreta = abrirLibreta("3001", "funcionario123");
        assertEquals(View.VISIBLE, libreta.findViewById(R.id.ivFav).getVisibility());
        Intent[] pedido = new Intent[1];
        BusquedaFavoritosActivity busqueda = abrirBusqueda(libreta, pedido);
        assertEquals(List.of("Programación II", "Base de Datos I", "Matemática Discreta", "Sistemas Operativos"), filas(busqueda));

        // Starring the third row moves Matemática Discreta to the top, and user 3001's saved list
        // holds course 3.
        fila(busqueda, 2).findViewById(R.id.favIcon).performClick();
        assertEquals(List.of("Matemática Discreta*", "Programación II", "Base de Datos I", "Sistemas Operativos"), filas(busqueda));
        assertEquals(3, FavoritosSaver.getSavedFavoritos("3001").get(0).getIdDictado());

        // Clicking the first row, now course 3, finishes the search with result 1005 and the
        // course in the datoDictado extra.
        fila(busqueda, 0).findViewById(R.id.favContainer).performClick();
        assertTrue(busqueda.isFinishing());
        assertEquals(1005, shadowOf(busqueda).getResultCode());
        Intent resultado = shadowOf(busqueda).getResultIntent();
        assertEquals(3, ((DataDictado) resultado.getSerializableExtra("datoDictado")).getIdDictado());

        // Fed back to the book with the original request intent.
        shadowOf(libreta).receiveResult(pedido[0], 1005, resultado);
        esperar(() -> !DialogoCargando.getInstance().isShowing());
        Spinner dictados = libreta.findViewById(R.id.spDictado);
        assertEquals(3, ((DataDictado) dictados.getSelectedItem()).getIdDictado());
        // Course 3 takes both kinds of attendance and is closed for changes.
        assertEquals(View.VISIBLE, libreta.findViewById(R.id.onlineButton).getVisibility());
        assertFalse(libreta.findViewById(R.id.btnEnviar).isEnabled());
    }

    @Test
    public void losFiltrosDeDepartamentoTurnoDictadoYDocenteSeSuman() {
        ActividadLibreta libreta = abrirLibreta("3001", "funcionario123");
        BusquedaFavoritosActivity busqueda = abrirBusqueda(libreta, new Intent[1]);
        Spinner departamentos = busqueda.findViewById(R.id.spEscuela);
        Spinner turnos = busqueda.findViewById(R.id.spTurno);
        EditText dictado = busqueda.findViewById(R.id.etDictado);
        EditText docente = busqueda.findViewById(R.id.etDocente);

        // Department position 1 keeps two courses; adding shift position 3 leaves none; removing
        // the department leaves Base de Datos I.
        departamentos.setSelection(1);
        assertEquals(List.of("Programación II", "Sistemas Operativos"), filas(busqueda));
        turnos.setSelection(3);
        assertEquals(List.of(), filas(busqueda));
        departamentos.setSelection(0);
        assertEquals(List.of("Base de Datos I"), filas(busqueda));
        turnos.setSelection(0);

        // The teacher filter takes a user number; 2001 combined with course id 4 keeps only
        // Sistemas Operativos.
        docente.setText("3001");
        assertEquals(List.of("Base de Datos I", "Matemática Discreta"), filas(busqueda));
        docente.setText("2002");
        assertEquals(List.of("Matemática Discreta", "Sistemas Operativos"), filas(busqueda));
        dictado.setText("4");
        assertEquals(List.of("Sistemas Operativos"), filas(busqueda));
        docente.setText("");
        dictado.setText("");
        // Clearing both text fields restores all four courses.
        assertEquals(4, filas(busqueda).size());

        // The list's own filter, by course id: the rows show the courses it keeps.
        AdaptadorFavoritos adaptador = (AdaptadorFavoritos) busqueda.<RecyclerView>findViewById(R.id.recFavorito).getAdapter();
        // The adapter filters asynchronously, so the test waits for one item.
        adaptador.getFilter().filter("4");
        esperar(() -> adaptador.getItemCount() == 1);
        assertEquals(List.of("Sistemas Operativos"), filas(busqueda));
    }

    @Test
    public void losFavoritosSonDeCadaUsuarioYQuedanGuardados() {
        // Another user's favourite is saved first, so 3001's list must start without stars.
        DataDictado deOtro = new DataDictado();
        deOtro.setIdDictado(2);
        ArrayList<DataDictado> favoritosDeOtro = new ArrayList<>(List.of(deOtro));
        ActividadLibreta libreta = abrirLibreta("3001", "funcionario123");
        FavoritosSaver.guardarFavoritos(new ObjFavoritoGuardado("2001", favoritosDeOtro));

        BusquedaFavoritosActivity busqueda = abrirBusqueda(libreta, new Intent[1]);
        assertEquals(List.of("Programación II", "Base de Datos I", "Matemática Discreta", "Sistemas Operativos"), filas(busqueda));
        // Starring reorders the list, so each tap at a fixed position may hit a different course;
        // in the end only Matemática Discreta is starred.
        fila(busqueda, 3).findViewById(R.id.favIcon).performClick();
        fila(busqueda, 3).findViewById(R.id.favIcon).performClick();
        fila(busqueda, 0).findViewById(R.id.favIcon).performClick();

        // A new search screen reads the saved favourites back, and user 2001's list still has its
        // one entry.
        BusquedaFavoritosActivity otra = abrirBusqueda(libreta, new Intent[1]);
        assertEquals(List.of("Matemática Discreta*", "Programación II", "Base de Datos I", "Sistemas Operativos"), filas(otra));
        assertEquals(1, FavoritosSaver.getSavedFavoritos("2001").size());
    }

    @Test
    public void elDocenteNoVeLaEstrella() {
        // The teacher's book hides the star.
        ActividadLibreta delDocente = abrirLibreta("2001", "docente123");
        assertEquals(View.GONE, delDocente.findViewById(R.id.ivFav).getVisibility());
    }
}

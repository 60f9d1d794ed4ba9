/*
 * Connects the search screen's list, two text fields and two spinners to the activity's fields,
 * and later clears them. The constructor looks up each view by id under the given root and fails
 * if one is missing or of another type. unbind nulls those fields and its own target, so a second
 * unbind throws.
 */
package com.welvadex.ortmobile.ui.libreta;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvadex.ortmobile.R;

public class BusquedaFavoritosActivity_ViewBinding implements Unbinder {
  private BusquedaFavoritosActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's layout must already be set when
   * this runs.
   */
  public BusquedaFavoritosActivity_ViewBinding(BusquedaFavoritosActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BusquedaFavoritosActivity_ViewBinding(BusquedaFavoritosActivity target, View source) {
    this.target = target;

    target.recFavoritos = Utils.findRequiredViewAsType(source, R.id.recFavorito, "field 'recFavoritos'", RecyclerView.class);
    target.etDictado = Utils.findRequiredViewAsType(source, R.id.etDictado, "field 'etDictado'", EditText.class);
    target.etDocente = Utils.findRequiredViewAsType(source, R.id.etDocente, "field 'etDocente'", EditText.class);
    target.spTurno = Utils.findRequiredViewAsType(source, R.id.spTurno, "field 'spTurno'", Spinner.class);
    target.spEscuela = Utils.findRequiredViewAsType(source, R.id.spEscuela, "field 'spEscuela'", Spinner.class);
  }

  @Override
  public void unbind() {
    BusquedaFavoritosActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recFavoritos = null;
    target.etDictado = null;
    target.etDocente = null;
    target.spTurno = null;
    target.spEscuela = null;
  }
}

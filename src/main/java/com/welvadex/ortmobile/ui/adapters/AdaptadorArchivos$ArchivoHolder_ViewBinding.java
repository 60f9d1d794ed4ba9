/*
 * Holds the view lookups for one file row holder: the constructor fills the holder's four view
 * fields from the row view, and unbind clears them so the holder no longer references those views.
 */
package com.welvadex.ortmobile.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvadex.ortmobile.R;

public class AdaptadorArchivos$ArchivoHolder_ViewBinding implements Unbinder {
  private AdaptadorArchivos.ArchivoHolder target;

  /**
   * Each lookup requires a view with that id and type in source; if it is missing or of another
   * type, the error names the quoted field.
   */
  public AdaptadorArchivos$ArchivoHolder_ViewBinding(AdaptadorArchivos.ArchivoHolder target, View source) {
    this.target = target;

    target.rlEliminarArchivo = Utils.findRequiredViewAsType(source, R.id.rlEliminarArchivo, "field 'rlEliminarArchivo'", RelativeLayout.class);
    target.ivIconoArchivo = Utils.findRequiredViewAsType(source, R.id.ivIconoArchivo, "field 'ivIconoArchivo'", ImageView.class);
    target.txtNombreArchivo = Utils.findRequiredViewAsType(source, R.id.txtNombreArchivo, "field 'txtNombreArchivo'", TextView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rlTop, "field 'rlTop'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AdaptadorArchivos.ArchivoHolder target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlEliminarArchivo = null;
    target.ivIconoArchivo = null;
    target.txtNombreArchivo = null;
    target.rlTop = null;
  }
}

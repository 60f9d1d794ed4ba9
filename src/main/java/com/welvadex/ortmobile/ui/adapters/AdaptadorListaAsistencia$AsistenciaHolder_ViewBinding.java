/*
 * Connects an AsistenciaHolder to the date and attendance text views of a list row, and unbind()
 * releases them again.
 */
package com.welvadex.ortmobile.ui.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvadex.ortmobile.R;

public class AdaptadorListaAsistencia$AsistenciaHolder_ViewBinding implements Unbinder {
  private AdaptadorListaAsistencia.AsistenciaHolder target;

  public AdaptadorListaAsistencia$AsistenciaHolder_ViewBinding(
      AdaptadorListaAsistencia.AsistenciaHolder target, View source) {
    this.target = target;

    // Throws if the row lacks either id or the view found is not a TextView.
    target.txtFechaAsistencia = Utils.findRequiredViewAsType(source, R.id.txtFechaAsistencia, "field 'txtFechaAsistencia'", TextView.class);
    target.txtAsistencia = Utils.findRequiredViewAsType(source, R.id.txtAsistencia, "field 'txtAsistencia'", TextView.class);
  }

  @Override
  public void unbind() {
    AdaptadorListaAsistencia.AsistenciaHolder target = this.target;
    // A second unbind call throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtFechaAsistencia = null;
    target.txtAsistencia = null;
  }
}

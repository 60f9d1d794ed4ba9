/*
 * Connects a MenuItemHolder of the student list to its row views, and later releases them. The
 * constructor finds each of the thirteen views by id under the given row view and stores it in the
 * matching holder field. unbind() drops the holder and sets those same fields to null. A holder is
 * bound once, and unbind may run only once.
 */
package com.welvadex.ortmobile.ui.adapters;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvadex.ortmobile.R;

public class AdaptadorListaAlumnosLibreta$MenuItemHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null, which is how a second unbind call is detected.
   */
  private AdaptadorListaAlumnosLibreta.MenuItemHolder target;

  public AdaptadorListaAlumnosLibreta$MenuItemHolder_ViewBinding(
      AdaptadorListaAlumnosLibreta.MenuItemHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view is not of the stated class.
    // The quoted text only names the field in that error message.
    target.ivFotoPerfil = Utils.findRequiredViewAsType(source, R.id.ivFotoPerfil, "field 'ivFotoPerfil'", ImageView.class);
    target.ivBadgeAusente = Utils.findRequiredViewAsType(source, R.id.ivBadgeAusente, "field 'ivBadgeAusente'", ImageView.class);
    target.tvCodigoPersona = Utils.findRequiredViewAsType(source, R.id.tvCodigoPersona, "field 'tvCodigoPersona'", TextView.class);
    target.tvNombre = Utils.findRequiredViewAsType(source, R.id.tvNombre, "field 'tvNombre'", TextView.class);
    target.tvPresenteValor = Utils.findRequiredViewAsType(source, R.id.tvPresenteValor, "field 'tvPresenteValor'", TextView.class);
    target.tvOnlineValor = Utils.findRequiredViewAsType(source, R.id.tvOnlineValor, "field 'tvOnlineValor'", TextView.class);
    // For the three buttons the ids and field names differ: noAsisteButton, onlineButton and
    // presencialButon fill btnNoAsiste, btnOnline and btnPresencial.
    target.btnNoAsiste = Utils.findRequiredViewAsType(source, R.id.noAsisteButton, "field 'btnNoAsiste'", TextView.class);
    target.btnOnline = Utils.findRequiredViewAsType(source, R.id.onlineButton, "field 'btnOnline'", TextView.class);
    target.btnPresencial = Utils.findRequiredViewAsType(source, R.id.presencialButon, "field 'btnPresencial'", TextView.class);
    target.tvAusenteValor = Utils.findRequiredViewAsType(source, R.id.tvAusenteValor, "field 'tvAusenteValor'", TextView.class);
    target.contenedorAlumno = Utils.findRequiredViewAsType(source, R.id.contenedorAlumno, "field 'contenedorAlumno'", FrameLayout.class);
    target.tvOnline = Utils.findRequiredViewAsType(source, R.id.tvOnline, "field 'tvOnline'", TextView.class);
    target.tvPresente = Utils.findRequiredViewAsType(source, R.id.tvPresente, "field 'tvPresente'", TextView.class);
  }

  @Override
  public void unbind() {
    AdaptadorListaAlumnosLibreta.MenuItemHolder target = this.target;
    // The holder is read into a local and the field is cleared first, so any later unbind throws
    // here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null lets the row's views be released even while the holder object is
    // still referenced.
    target.ivFotoPerfil = null;
    target.ivBadgeAusente = null;
    target.tvCodigoPersona = null;
    target.tvNombre = null;
    target.tvPresenteValor = null;
    target.tvOnlineValor = null;
    target.btnNoAsiste = null;
    target.btnOnline = null;
    target.btnPresencial = null;
    target.tvAusenteValor = null;
    target.contenedorAlumno = null;
    target.tvOnline = null;
    target.tvPresente = null;
  }
}

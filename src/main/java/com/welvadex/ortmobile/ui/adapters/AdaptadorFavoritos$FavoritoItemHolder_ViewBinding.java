/*
 * Holds the view lookups for one favorite row holder: the constructor fills its container, icon
 * and label fields from the row view, and unbind clears them.
 */
package com.welvadex.ortmobile.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvadex.ortmobile.R;

public class AdaptadorFavoritos$FavoritoItemHolder_ViewBinding implements Unbinder {
  private AdaptadorFavoritos.FavoritoItemHolder target;

  public AdaptadorFavoritos$FavoritoItemHolder_ViewBinding(AdaptadorFavoritos.FavoritoItemHolder target, View source) {
    this.target = target;

    // Each view must exist with the given id and type; otherwise the lookup fails with an error
    // naming the quoted field.
    target.favContainer = Utils.findRequiredViewAsType(source, R.id.favContainer, "field 'favContainer'", ConstraintLayout.class);
    target.favIcon = Utils.findRequiredViewAsType(source, R.id.favIcon, "field 'favIcon'", ImageView.class);
    target.labelFav = Utils.findRequiredViewAsType(source, R.id.labelFav, "field 'labelFav'", TextView.class);
  }

  @Override
  public void unbind() {
    AdaptadorFavoritos.FavoritoItemHolder target = this.target;
    // Calling unbind twice throws rather than being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.favContainer = null;
    target.favIcon = null;
    target.labelFav = null;
  }
}

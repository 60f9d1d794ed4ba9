/*
 * Binds a favourite list item layout to typed fields: its ConstraintLayout root, an icon and a
 * label. inflate builds the item from the layout resource and calls bind, and bind can also take
 * an item view that was inflated elsewhere. bind reuses the root itself as favContainer and looks
 * up only the icon and label. An instance therefore always points at a complete item.
 */
package com.welvadex.ortmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvadex.ortmobile.R;

/**
 * getRoot and favContainer refer to the same ConstraintLayout, so either can be used to reach the
 * item's top element.
 */
public final class FavItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by ID; bind assigns the root view here, so it can never be reported missing.
   */
  @NonNull
  public final ConstraintLayout favContainer;

  @NonNull
  public final ImageView favIcon;

  @NonNull
  public final TextView labelFav;

  private FavItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout favContainer, @NonNull ImageView favIcon,
      @NonNull TextView labelFav) {
    this.rootView = rootView;
    this.favContainer = favContainer;
    this.favIcon = favIcon;
    this.labelFav = labelFav;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the item's root does not receive layout params from a list
   * container.
   */
  @NonNull
  public static FavItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the list's parent lets the inflater build matching layout params while leaving
    // attachment to the caller, which is what a recycler adapter needs; a true flag with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fav_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike the other lookups, the container needs no search, because the root element itself plays
   * that role.
   */
  @NonNull
  public static FavItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the ID of the first missing required view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before a missing icon or label could be reported.
      ConstraintLayout favContainer = (ConstraintLayout) rootView;

      id = R.id.favIcon;
      ImageView favIcon = ViewBindings.findChildViewById(rootView, id);
      if (favIcon == null) {
        break missingId;
      }

      id = R.id.labelFav;
      TextView labelFav = ViewBindings.findChildViewById(rootView, id);
      if (labelFav == null) {
        break missingId;
      }

      return new FavItemBinding((ConstraintLayout) rootView, favContainer, favIcon, labelFav);
    }
    // Reached only when favIcon or labelFav was absent; id names whichever was checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

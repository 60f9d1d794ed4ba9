/*
 * Gives typed references to the four required child views of the actividad_link_externo layout,
 * one of them a WebView. inflate builds the tree and passes its root to bind, which checks each id
 * in order and throws a NullPointerException naming the first one missing. Only bind constructs
 * instances.
 */
package com.welvadex.ortmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvadex.ortmobile.R;

public final class ActividadLinkExternoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled from the id iv_btn_back, which is spelled differently from this field.
   */
  @NonNull
  public final ImageView ivBtnBack;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webNavigator;

  private ActividadLinkExternoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBtnBack, @NonNull Toolbar toolbar, @NonNull TextView tvTitle,
      @NonNull WebView webNavigator) {
    this.rootView = rootView;
    this.ivBtnBack = ivBtnBack;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.webNavigator = webNavigator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActividadLinkExternoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActividadLinkExternoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's root; the parent is attached
    // below only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.actividad_link_externo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActividadLinkExternoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // id is overwritten before every lookup, so a break leaves it holding the first missing id.
      // For example, a layout without webNavigator exits at the last check with id set to
      // R.id.webNavigator.
      id = R.id.iv_btn_back;
      ImageView ivBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnBack == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.webNavigator;
      WebView webNavigator = ViewBindings.findChildViewById(rootView, id);
      if (webNavigator == null) {
        break missingId;
      }

      // The root cast to RelativeLayout fails with ClassCastException if the layout's top view is
      // another type.
      return new ActividadLinkExternoBinding((RelativeLayout) rootView, ivBtnBack, toolbar, tvTitle,
          webNavigator);
    }
    // Resolves the numeric id to its resource name, so the error names the view instead of showing
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

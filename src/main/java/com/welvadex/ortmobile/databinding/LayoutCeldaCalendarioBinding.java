/*
 * Binds layout_celda_calendario, whose root is itself a TextView, so getRoot and exOneDayText
 * return the same object. inflate builds the tree, attaching it by hand when asked, and delegates
 * to bind, which does no child lookup at all.
 */
package com.welvadex.ortmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvadex.ortmobile.R;

public final class LayoutCeldaCalendarioBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView exOneDayText;

  private LayoutCeldaCalendarioBinding(@NonNull TextView rootView,
      @NonNull TextView exOneDayText) {
    this.rootView = rootView;
    this.exOneDayText = exOneDayText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCeldaCalendarioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCeldaCalendarioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, and the view is added afterwards when requested. A null parent
    // with attachToParent true throws in addView.
    View root = inflater.inflate(R.layout.layout_celda_calendario, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCeldaCalendarioBinding bind(@NonNull View rootView) {
    // A null view would pass the casts below without error and be stored in both fields, so it is
    // rejected here with a named exception instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The text field is the root itself rather than a searched child. A root of any other type
    // throws ClassCastException here.
    TextView exOneDayText = (TextView) rootView;

    return new LayoutCeldaCalendarioBinding((TextView) rootView, exOneDayText);
  }
}

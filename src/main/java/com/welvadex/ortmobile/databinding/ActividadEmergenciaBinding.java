/*
 * Gives typed references to every required view of the actividad_emergencia layout. Both inflate
 * overloads build the view tree from that layout and pass its root to bind. bind looks up each
 * child by id in a fixed order and throws a NullPointerException naming the first id it cannot
 * find. Only bind calls the private constructor, so an instance exists only when all eighteen
 * child views were found, and its references never change afterwards. getRoot returns the root
 * they were found under.
 */
package com.welvadex.ortmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvadex.ortmobile.R;

public final class ActividadEmergenciaBinding implements ViewBinding {
  /**
   * Top view of the inflated tree, kept private and reached only through getRoot. bind casts the
   * given root to RelativeLayout, so a layout with another root type fails with ClassCastException
   * after all lookups succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCall;

  /**
   * Filled from the id iv_btn_back, so the field name and the layout id are spelled differently;
   * renaming either one means editing the lookup in bind.
   */
  @NonNull
  public final ImageView ivBtnBack;

  /**
   * Fire, Medical and Security each have the same four required views: a DD image, a plain
   * container, an Extra container and a MustCall text. Another such section would need a field, a
   * constructor parameter and a lookup in bind for each view.
   */
  @NonNull
  public final ImageView ivFireDD;

  @NonNull
  public final ImageView ivMedicalDD;

  @NonNull
  public final ImageView ivSecurityDD;

  @NonNull
  public final LinearLayout llFire;

  @NonNull
  public final LinearLayout llFireExtra;

  @NonNull
  public final LinearLayout llMedical;

  @NonNull
  public final LinearLayout llMedicalExtra;

  @NonNull
  public final LinearLayout llSecurity;

  @NonNull
  public final LinearLayout llSecurityExtra;

  @NonNull
  public final RelativeLayout rlCampusSelection;

  @NonNull
  public final Spinner spCampus;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvFireMustCall;

  @NonNull
  public final TextView tvMedicalMustCall;

  @NonNull
  public final TextView tvSecurityMustCall;

  @NonNull
  public final TextView tvTitle;

  private ActividadEmergenciaBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCall,
      @NonNull ImageView ivBtnBack, @NonNull ImageView ivFireDD, @NonNull ImageView ivMedicalDD,
      @NonNull ImageView ivSecurityDD, @NonNull LinearLayout llFire,
      @NonNull LinearLayout llFireExtra, @NonNull LinearLayout llMedical,
      @NonNull LinearLayout llMedicalExtra, @NonNull LinearLayout llSecurity,
      @NonNull LinearLayout llSecurityExtra, @NonNull RelativeLayout rlCampusSelection,
      @NonNull Spinner spCampus, @NonNull Toolbar toolbar, @NonNull TextView tvFireMustCall,
      @NonNull TextView tvMedicalMustCall, @NonNull TextView tvSecurityMustCall,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCall = btnCall;
    this.ivBtnBack = ivBtnBack;
    this.ivFireDD = ivFireDD;
    this.ivMedicalDD = ivMedicalDD;
    this.ivSecurityDD = ivSecurityDD;
    this.llFire = llFire;
    this.llFireExtra = llFireExtra;
    this.llMedical = llMedical;
    this.llMedicalExtra = llMedicalExtra;
    this.llSecurity = llSecurity;
    this.llSecurityExtra = llSecurityExtra;
    this.rlCampusSelection = rlCampusSelection;
    this.spCampus = spCampus;
    this.toolbar = toolbar;
    this.tvFireMustCall = tvFireMustCall;
    this.tvMedicalMustCall = tvMedicalMustCall;
    this.tvSecurityMustCall = tvSecurityMustCall;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that bind received and cast, typed as RelativeLayout rather than plain
    // View.
    return rootView;
  }

  @NonNull
  public static ActividadEmergenciaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container and
    // nothing is attached; the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActividadEmergenciaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies LayoutParams for the root, and
    // attaching is done below. Inflating straight into the parent would make inflate return the
    // parent instead of this layout's root.
    View root = inflater.inflate(R.layout.actividad_emergencia, parent, false);
    // attachToParent true requires a non-null parent; with a null parent the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The new tree still goes through bind, so a layout that lacks a required id fails here in the
    // same way as a direct bind call.
    return bind(root);
  }

  @NonNull
  public static ActividadEmergenciaBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Lookups run in field order, and id is overwritten before each one, so on failure it holds
      // only the first missing id. For example, if btnCall and ivBtnBack exist but ivFireDD does
      // not, the block exits at that check with id set to R.id.ivFireDD, and no later view is
      // searched.
      id = R.id.btnCall;
      Button btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.iv_btn_back;
      ImageView ivBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnBack == null) {
        break missingId;
      }

      id = R.id.ivFireDD;
      ImageView ivFireDD = ViewBindings.findChildViewById(rootView, id);
      if (ivFireDD == null) {
        break missingId;
      }

      id = R.id.ivMedicalDD;
      ImageView ivMedicalDD = ViewBindings.findChildViewById(rootView, id);
      if (ivMedicalDD == null) {
        break missingId;
      }

      id = R.id.ivSecurityDD;
      ImageView ivSecurityDD = ViewBindings.findChildViewById(rootView, id);
      if (ivSecurityDD == null) {
        break missingId;
      }

      id = R.id.llFire;
      LinearLayout llFire = ViewBindings.findChildViewById(rootView, id);
      if (llFire == null) {
        break missingId;
      }

      id = R.id.llFireExtra;
      LinearLayout llFireExtra = ViewBindings.findChildViewById(rootView, id);
      if (llFireExtra == null) {
        break missingId;
      }

      id = R.id.llMedical;
      LinearLayout llMedical = ViewBindings.findChildViewById(rootView, id);
      if (llMedical == null) {
        break missingId;
      }

      id = R.id.llMedicalExtra;
      LinearLayout llMedicalExtra = ViewBindings.findChildViewById(rootView, id);
      if (llMedicalExtra == null) {
        break missingId;
      }

      id = R.id.llSecurity;
      LinearLayout llSecurity = ViewBindings.findChildViewById(rootView, id);
      if (llSecurity == null) {
        break missingId;
      }

      id = R.id.llSecurityExtra;
      LinearLayout llSecurityExtra = ViewBindings.findChildViewById(rootView, id);
      if (llSecurityExtra == null) {
        break missingId;
      }

      id = R.id.rlCampusSelection;
      RelativeLayout rlCampusSelection = ViewBindings.findChildViewById(rootView, id);
      if (rlCampusSelection == null) {
        break missingId;
      }

      id = R.id.spCampus;
      Spinner spCampus = ViewBindings.findChildViewById(rootView, id);
      if (spCampus == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvFireMustCall;
      TextView tvFireMustCall = ViewBindings.findChildViewById(rootView, id);
      if (tvFireMustCall == null) {
        break missingId;
      }

      id = R.id.tvMedicalMustCall;
      TextView tvMedicalMustCall = ViewBindings.findChildViewById(rootView, id);
      if (tvMedicalMustCall == null) {
        break missingId;
      }

      id = R.id.tvSecurityMustCall;
      TextView tvSecurityMustCall = ViewBindings.findChildViewById(rootView, id);
      if (tvSecurityMustCall == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActividadEmergenciaBinding((RelativeLayout) rootView, btnCall, ivBtnBack, ivFireDD,
          ivMedicalDD, ivSecurityDD, llFire, llFireExtra, llMedical, llMedicalExtra, llSecurity,
          llSecurityExtra, rlCampusSelection, spCampus, toolbar, tvFireMustCall, tvMedicalMustCall,
          tvSecurityMustCall, tvTitle);
    }
    // getResourceName turns the integer id into its full resource name, so the message shows the
    // entry name (for example ivFireDD) instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

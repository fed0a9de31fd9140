/*
 * Gives typed access to the item_weather layout: an RImageView and a TextView inside a
 * LinearLayout root. Both inflate overloads pass the new view to bind. bind verifies that both
 * children exist before constructing the binding, so a returned instance never holds null views.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app204634.R;
import com.cyrofen.qfui.rlayout.RImageView;

public final class ItemWeatherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RImageView imvWeather;

  @NonNull
  public final LinearLayout llWeather;

  @NonNull
  public final TextView tvWeather;

  private ItemWeatherBinding(@NonNull LinearLayout rootView, @NonNull RImageView imvWeather,
      @NonNull LinearLayout llWeather, @NonNull TextView tvWeather) {
    this.rootView = rootView;
    this.imvWeather = imvWeather;
    this.llWeather = llWeather;
    this.tvWeather = tvWeather;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attachment under the explicit addView below while still letting a
    // non-null parent supply layout params. attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.item_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeatherBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so that the shared throw after the block can report which
    // view was missing.
    int id;
    missingId: {
      id = R.id.imv_weather;
      RImageView imvWeather = rootView.findViewById(id);
      if (imvWeather == null) {
        break missingId;
      }

      // llWeather is simply the root cast to LinearLayout, so it duplicates the root reference and
      // is never null-checked.
      LinearLayout llWeather = (LinearLayout) rootView;

      id = R.id.tv_weather;
      TextView tvWeather = rootView.findViewById(id);
      if (tvWeather == null) {
        break missingId;
      }

      return new ItemWeatherBinding((LinearLayout) rootView, imvWeather, llWeather, tvWeather);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

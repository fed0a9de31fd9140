/*
 * Wraps an inflated item_event_calendar row so callers reach its date text, image and spacer
 * through typed fields instead of repeated lookups. Both inflate overloads lead to bind, which
 * looks up each child by id under the given root. It then either builds the holder or throws,
 * naming the first id it could not find. All four references are fixed at construction, and the
 * root is exposed through getRoot.
 */
package com.pelmevex.app204634.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app204634.R;
import com.cyrofen.qfui.rlayout.RImageView;

/**
 * A view binding for {@link android.widget.LinearLayout} represented by the
 * {@code item_event_calendar.xml} layout file.
 */
public final class ItemEventCalendarBinding implements ViewBinding {
  /**
   * Kept private and returned only through getRoot, typed as the layout's root class so callers
   * need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateItemEventCalendar;

  @NonNull
  public final RImageView ivItemEventCalendar;

  @NonNull
  public final Space spaceItemEventCalendar;

  private ItemEventCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dateItemEventCalendar, @NonNull RImageView ivItemEventCalendar,
      @NonNull Space spaceItemEventCalendar) {
    this.rootView = rootView;
    this.dateItemEventCalendar = dateItemEventCalendar;
    this.ivItemEventCalendar = ivItemEventCalendar;
    this.spaceItemEventCalendar = spaceItemEventCalendar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it. Attaching is done
    // by hand below, because inflating with attach set to true returns the parent rather than the
    // new row, and bind needs the row.
    View root = inflater.inflate(R.layout.item_event_calendar, parent, false);
    // A true flag with a null parent fails on the next line with a NullPointerException, so
    // callers that attach must supply the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventCalendarBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every failed lookup jump to one error path. Because id always holds
    // the last id tried, the message names the first missing child in lookup order.
    missingId: {
      id = R.id.date_item_event_calendar;
      TextView dateItemEventCalendar = rootView.findViewById(id);
      if (dateItemEventCalendar == null) {
        break missingId;
      }

      id = R.id.iv_item_event_calendar;
      RImageView ivItemEventCalendar = rootView.findViewById(id);
      if (ivItemEventCalendar == null) {
        break missingId;
      }

      id = R.id.space_item_event_calendar;
      Space spaceItemEventCalendar = rootView.findViewById(id);
      if (spaceItemEventCalendar == null) {
        break missingId;
      }

      // The cast assumes the bound view is a LinearLayout; any other root type throws
      // ClassCastException.
      return new ItemEventCalendarBinding((LinearLayout) rootView, dateItemEventCalendar,
          ivItemEventCalendar, spaceItemEventCalendar);
    }
    // getResourceName turns the int id into its package:type/name form so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

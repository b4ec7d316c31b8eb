/*
 * View binding for the activity_agenda_calendar layout, with a ConstraintLayout root holding a
 * CalendarPickerView and a ViewPager2. inflate builds the tree without attaching, adds it to the
 * parent on request and hands it to bind. bind looks up both children by id and throws a
 * NullPointerException naming whichever is missing first.
 */
package com.torbezo.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.torbezo.camera.R;
import com.squareup.timessquare.CalendarPickerView;

public final class ActivityAgendaCalendarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CalendarPickerView calendarView;

  @NonNull
  public final ViewPager2 monthPager;

  private ActivityAgendaCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalendarPickerView calendarView, @NonNull ViewPager2 monthPager) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.monthPager = monthPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgendaCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgendaCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps root as the new layout rather than the parent,
    // which bind needs.
    View root = inflater.inflate(R.layout.activity_agenda_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgendaCalendarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked before the pager, so if both are missing the calendar's id is the one reported.
      id = R.id.calendar_view;
      CalendarPickerView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.month_pager;
      ViewPager2 monthPager = ViewBindings.findChildViewById(rootView, id);
      if (monthPager == null) {
        break missingId;
      }

      return new ActivityAgendaCalendarBinding((ConstraintLayout) rootView, calendarView,
          monthPager);
    }
    // id still holds the id whose lookup failed, so this names it, such as
    // "com.torbezo.camera:id/month_pager".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

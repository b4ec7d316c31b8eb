package com.linkedin.android.tachyon;

/**
 * A listener to fire when a day view is clicked
 */
public interface OnDayViewClickListener {

  /**
   * Fires when a day view is clicked
   *
   * @param tag the value identifying the clicked item
   */
  public void onDidClicked(int tag);
}

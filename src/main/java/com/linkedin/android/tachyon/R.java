package com.linkedin.android.tachyon;

public final class R {


  private R() {}

  public static final class styleable {
    public static final int DayView_hourLabelColor = 6;
    public static final int DayView_startHour = 9;
    public static final int DayView_dividerHeight = 0;
    public static final int DayView_endHour = 1;
    public static final int DayView_eventMargin = 2;
    public static final int DayView_halfHourDividerColor = 3;
    public static final int DayView_halfHourHeight = 4;
    public static final int DayView_hourDividerColor = 5;
    public static final int DayView_hourLabelMarginEnd = 7;
    public static final int DayView_hourLabelWidth = 8;

    public static final int[] DayView = {
        0x7f0401a2,
        0x7f0401c7,
        0x7f0401de,
        0x7f040270,
        0x7f040271,
        0x7f04029c,
        0x7f04029e,
        0x7f04029f,
        0x7f0402a0,
        0x7f0404c7
    };
    private styleable() {}
  }

  public static final class attr {

    public static final int startHour = 0x7f0404c7;
    public static final int halfHourHeight = 0x7f040271;
    public static final int endHour = 0x7f0401c7;
    public static final int eventMargin = 0x7f0401de;
    public static final int dividerHeight = 0x7f0401a2;
    public static final int hourLabelColor = 0x7f04029e;
    public static final int hourLabelMarginEnd = 0x7f04029f;
    public static final int hourDividerColor = 0x7f04029c;
    public static final int hourLabelWidth = 0x7f0402a0;
    public static final int halfHourDividerColor = 0x7f040270;
    private attr() {}
  }
}

/*
 * Integer ids that name bindable properties and layout variables. Binding classes compare them in
 * setVariable and in property-change callbacks to decide which variable to set or which dirty bit
 * to raise. Each constant holds a distinct value from 0 to 49.
 */
package com.ellazo.mystack;

public class BR {
  /**
   * Id 0 reports a change to the whole observed object rather than to one property, and
   * ActiveGameBindingImpl responds by marking the entire item dirty.
   */
  public static final int _all = 0;

  public static final int createIcon = 1;

  public static final int bustedVisible = 2;

  public static final int stateVisible = 3;

  public static final int data = 4;

  public static final int endDate = 5;

  public static final int passwordVisible = 6;

  public static final int listener = 7;

  public static final int empty = 8;

  public static final int forgotVisible = 9;

  public static final int lastUpdated = 10;

  public static final int keyboardVisible = 11;

  public static final int player_favorite = 12;

  public static final int model = 13;

  public static final int selected = 14;

  /**
   * setVariable matches this id to route an object to setItem, and the same id is passed to
   * notifyPropertyChanged after the item is replaced.
   */
  public static final int item = 15;

  /**
   * A property change carrying this id marks only the running-time text for rebinding.
   */
  public static final int runningTime = 16;

  public static final int nextBtnAlpha = 17;

  public static final int isLoading = 18;

  public static final int eventInfo = 19;

  public static final int updateIcon = 20;

  public static final int imageProgressbarVisible = 21;

  public static final int playIcon = 22;

  public static final int startDate = 23;

  public static final int img = 24;

  public static final int indicatorDrawable = 25;

  public static final int bannerOn = 26;

  public static final int tourInfo = 27;

  public static final int title = 28;

  public static final int eventTitle = 29;

  public static final int activeGame = 30;

  public static final int createClickable = 31;

  public static final int isSelected = 32;

  public static final int updateClickable = 33;

  public static final int startTime = 34;

  public static final int passwordEyeVisible = 35;

  public static final int nextActive = 36;

  public static final int event = 37;

  public static final int clickListener = 38;

  public static final int loginBtnAlpha = 39;

  public static final int commentLenght = 40;

  public static final int eyeDrawable = 41;

  public static final int banner = 42;

  public static final int drawer = 43;

  public static final int shadowVisible = 44;

  public static final int loginActive = 45;

  public static final int emptyVisible = 46;

  public static final int endTime = 47;

  public static final int isFromBottom = 48;

  public static final int user = 49;
}

/*
 * Integer ids for the data binding properties that the binding classes use in setVariable and in
 * change notifications.
 */
package app.flashlight.flashlight;

/**
 * Ids of all data binding properties.
 */
public class BR {
  /**
   * Id 0 means every property changed at once; the preview binding reacts only to this id.
   */
  public static final int _all = 0;
  public static final int action = 1;
  public static final int adapter = 2;
  public static final int background = 3;
  public static final int backgroundRes = 4;
  public static final int clappingSelected = 5;
  public static final int flashLightSelected = 6;
  public static final int itemDecoration = 7;
  public static final int layoutManager = 8;
  public static final int model = 9;
  public static final int thumbnail = 10;
}

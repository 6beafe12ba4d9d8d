/*
 * Exposes two public static int arrays of attribute ids: androidAttrs holds one entry, customAttrs
 * holds five.
 */
package com.neusoft.education;

public final class StyleableIds {
  public static final int[] androidAttrs = new int[] {

      0x0101004c

  };

  public static final int[] customAttrs = new int[] {

      0x7f010000,
      0x7f010001,
      0x7f010002,
      0x7f010003,
      0x7f010004,

  };
}

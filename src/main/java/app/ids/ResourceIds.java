/*
 * Holds a fixed public table of integer resource identifiers.
 */
package app.ids;

public final class ResourceIds {
  public static final int[] ids = {
    2_130_903_176,
    2_130_903_177
  };
}

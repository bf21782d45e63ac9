/*
 * Holds one animation's parsed data: its layer tree, precomps, image and font assets, glyphs,
 * markers, frame range and frame rate. The fields are public and read directly by the methods, so
 * markers, layerMap and layers must be set before getMarker, layerModelForId or toString is
 * called. It also computes durations and gathers warnings.
 */
package app.animation;

import android.graphics.Rect;

import androidx.collection.LongSparseArray;
import androidx.collection.SparseArrayCompat;

import com.airbnb.lottie.LottieImageAsset;
import com.airbnb.lottie.PerformanceTracker;
import com.airbnb.lottie.model.Font;
import com.airbnb.lottie.model.FontCharacter;
import com.airbnb.lottie.model.Marker;
import com.airbnb.lottie.model.layer.Layer;
import com.airbnb.lottie.utils.Logger;

import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class Composition {
  public Map<String, List<Layer>> precomps;
  public Map<String, LottieImageAsset> images;
  public Map<String, Font> fonts;
  public List<Marker> markers;
  public SparseArrayCompat<FontCharacter> characters;
  public LongSparseArray<Layer> layerMap;
  public List<Layer> layers;
  public Rect bounds;
  public float startFrame;
  public float endFrame;
  public float frameRate;
  public boolean hasDashPattern;
  public final PerformanceTracker performanceTracker = new PerformanceTracker();
  public final HashSet<String> warnings = new HashSet<>();
  public int maskAndMatteCount = 0;

  /**
   * Finds a marker by name, ignoring case and a trailing carriage return.
   */
  public Marker getMarker(String name) {
    // Markers are checked in list order and the first match wins. For example, a stored "intro\r"
    // matches a lookup of "INTRO" on the second test.
    for (int index = 0; index < markers.size(); index++) {
      Marker marker = markers.get(index);
      boolean equalsIgnoreCase = marker.getName().equalsIgnoreCase(name);
      int matches = 1;
      if (!equalsIgnoreCase) {
        // Only one trailing carriage return is dropped, and only after the plain case-insensitive
        // comparison has failed.
        if (marker.getName().endsWith("\r")) {
          String markerName = marker.getName();
          if (!markerName.substring(0, markerName.length() - 1).equalsIgnoreCase(name)) {
            matches = 0;
          }
        } else {
          matches = 0;
        }
      }
      if (matches != 0) {
        return marker;
      }
    }
    return null;
  }

  public Layer layerModelForId(long id) {
    // An unknown id gives null, not an exception.
    return layerMap.get(id, null);
  }

  /**
   * Logs a warning and records it.
   */
  public void addWarning(String warning) {
    Logger.warning(warning);
    // Each call logs the warning, but the set keeps a repeated message only once.
    warnings.add(warning);
  }

  /**
   * Duration in milliseconds.
   */
  public float getDuration() {
    // The value is getDurationFrames() / frameRate seconds, truncated to whole milliseconds. With
    // getDurationFrames() = 60 and frameRate = 30 it gives 2000. With frameRate = 0 the cast yields
    // Long.MAX_VALUE, or 0 if getDurationFrames() is also 0.
    return (long) (getDurationFrames() / frameRate * 1000.0F);
  }

  public float getDurationFrames() {
    // This is negative when endFrame is below startFrame.
    return endFrame - startFrame;
  }

  @Override public String toString() {
    StringBuilder sb = new StringBuilder("LottieComposition:\n");
    // Each layer's text is indented with a tab under the header line.
    for (Layer layer : layers) {
      sb.append(layer.toString("\t"));
    }
    return sb.toString();
  }
}

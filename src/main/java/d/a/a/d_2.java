package d.a.a;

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

public class d_2 {
  public Map<String, List<Layer>> c;
  public Map<String, LottieImageAsset> d_4;
  public Map<String, Font> e;
  public List<Marker> f;
  public SparseArrayCompat<FontCharacter> g;
  public LongSparseArray<Layer> h;
  public List<Layer> i;
  public Rect j;
  public float k;
  public float l;
  public float m;
  public boolean n;
  public final PerformanceTracker a = new PerformanceTracker();
  public final HashSet<String> b = new HashSet<>();
  public int o = 0;

  /**
   * Finds a marker by name, ignoring case and a trailing carriage return.
   */
  public Marker d(String name) {
    f.size();
    for (int index = 0; index < f.size(); index++) {
      Marker font = f.get(index);
      // A stored name with a trailing "\r" also matches, so "Arial\r" matches "arial"; the first
      // match wins, and null means none.
      boolean equalsIgnoreCase = font.getName().equalsIgnoreCase(name);
      int matches = 1;
      if (!equalsIgnoreCase) {
        if (font.getName().endsWith("\r")) {
          String fontName = font.getName();
          if (!fontName.substring(0, fontName.length() - 1).equalsIgnoreCase(name)) {
            matches = 0;
          }
        } else {
          matches = 0;
        }
      }
      if (matches != 0) {
        return font;
      }
    }
    return null;
  }

  public Layer e(long id) {
    return h.get(id, null);
  }

  /**
   * Logs a warning and records it.
   */
  public void a(String warning) {
    Logger.warning(warning);
    // The set drops repeated warnings, but each one is still logged.
    b.add(warning);
  }

  /**
   * Duration in milliseconds.
   */
  public float b() {
    // The value is c() / m seconds, truncated to whole milliseconds. With c() = 60 and m = 30 it
    // gives 2000. With m = 0 the cast yields Long.MAX_VALUE, or 0 if c() is also 0.
    return (long) (c() / m * 1000.0F);
  }

  public float c() {
    return l - k;
  }

  @Override public String toString() {
    StringBuilder sb = new StringBuilder("LottieComposition:\n");
    for (Layer layer : i) {
      sb.append(layer.toString("\t"));
    }
    return sb.toString();
  }
}

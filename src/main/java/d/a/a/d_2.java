package d.a.a;

import android.graphics.Rect;

import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class d_2 {
  public Map<String, List<d.a.a.z.l.e_2>> c;
  public Map<String, k> d_4;
  public Map<String, d.a.a.z.c_2> e;
  public List<d.a.a.z.h> f;
  public b.f.i<d.a.a.z.d_2> g;
  public b.f.e_2<d.a.a.z.l.e_2> h;
  public List<d.a.a.z.l.e_2> i;
  public Rect j;
  public float k;
  public float l;
  public float m;
  public boolean n;
  public final s a = new s();
  public final HashSet<String> b = new HashSet<>();
  public int o = 0;

  /**
   * Finds a font by name, ignoring case and a trailing carriage return.
   */
  public d.a.a.z.h d(String name) {
    f.size();
    for (int index = 0; index < f.size(); index++) {
      d.a.a.z.h font = f.get(index);
      // A stored name with a trailing "\r" also matches, so "Arial\r" matches "arial"; the first
      // match wins, and null means none.
      boolean equalsIgnoreCase = font.a.equalsIgnoreCase(name);
      int matches = 1;
      if (!equalsIgnoreCase) {
        if (font.a.endsWith("\r")) {
          String fontName = font.a;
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

  public d.a.a.z.l.e_2 e(long id) {
    return h.g(id, null);
  }

  /**
   * Logs a warning and records it.
   */
  public void a(String warning) {
    d.a.a.c0.c_2.b(warning);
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
    for (d.a.a.z.l.e_2 layer : i) {
      sb.append(layer.a("\t"));
    }
    return sb.toString();
  }
}

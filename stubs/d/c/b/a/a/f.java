// Stand-in for the unserved ads SDK: ad size; the ad service itself is not rebuilt.
package d.c.b.a.a;

public class f {

    /** Standard banner size. */
    public static final f g = new f(320, 50);

    /** Invalid size. */
    public static final f o = new f(0, 0);

    /** Width in dp. */
    public final int a;

    /** Height in dp. */
    public final int b;

    public boolean d_4;

    public f(int width, int height) {
        this.a = width;
        this.b = height;
    }
}

// Stand-in for the unserved ads SDK: unified native ad; the ad service itself is not rebuilt.
package d.c.b.a.e.a;

import d.c.b.a.a.u.k;

public class a5 extends k {

    /** Headline source. */
    public final x4 a;

    /** Icon, or null when the ad has none. */
    public final o4 c;

    private final String body;
    private final String callToAction;

    public a5(x4 headline, String body, String callToAction, o4 icon) {
        this.a = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.c = icon;
    }

    @Override
    public String a() {
        return body;
    }

    @Override
    public String b() {
        return callToAction;
    }
}

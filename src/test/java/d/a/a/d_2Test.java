package d.a.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.airbnb.lottie.model.Marker;

import java.util.Arrays;

import org.junit.Test;

public class d_2Test {

    @Test
    public void findsAMarkerByNameIgnoringCaseAndATrailingReturn() {
        d_2 composition = new d_2();
        Marker intro = new Marker("Intro", 0, 10);
        Marker outro = new Marker("outro\r", 10, 5);
        composition.f = Arrays.asList(intro, outro);

        assertSame(intro, composition.d("intro"));
        assertSame(outro, composition.d("OUTRO"));
        assertNull(composition.d("middle"));
    }

    @Test
    public void durationIsFramesOverFrameRateInMilliseconds() {
        d_2 composition = new d_2();
        composition.k = 10;
        composition.l = 70;
        composition.m = 30;

        assertEquals(2000f, composition.b(), 0f);
    }
}

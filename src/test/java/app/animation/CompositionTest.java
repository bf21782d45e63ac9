/*
 * Checks Composition's marker lookup by name and its conversion of frames to milliseconds.
 */
package app.animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.airbnb.lottie.model.Marker;

import java.util.Arrays;

import org.junit.Test;

public class CompositionTest {

    @Test
    public void findsAMarkerByNameIgnoringCaseAndATrailingReturn() {
        Composition composition = new Composition();
        Marker intro = new Marker("Intro", 0, 10);
        // The stored "\r" is what lets "OUTRO" find this marker; "middle" matches neither marker
        // and gives null.
        Marker outro = new Marker("outro\r", 10, 5);
        composition.markers = Arrays.asList(intro, outro);

        assertSame(intro, composition.getMarker("intro"));
        assertSame(outro, composition.getMarker("OUTRO"));
        assertNull(composition.getMarker("middle"));
    }

    @Test
    public void durationIsFramesOverFrameRateInMilliseconds() {
        Composition composition = new Composition();
        composition.startFrame = 10;
        composition.endFrame = 70;
        composition.frameRate = 30;

        // 70 - 10 = 60 frames at 30 per second is 2 seconds, or 2000 ms, with no fraction to
        // truncate, so the delta can be 0.
        assertEquals(2000f, composition.getDuration(), 0f);
    }
}

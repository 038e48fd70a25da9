/*
 * Smoke test: a GenerateQRCodeActivity built through create, start and resume must not be
 * finishing.
 */
package com.evririo.housieticketgenerator.activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class GenerateQRCodeActivityTest {

    @Test
    public void opens() {
        assertFalse(Robolectric.buildActivity(GenerateQRCodeActivity.class).setup().get().isFinishing());
    }
}

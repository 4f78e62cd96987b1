package com.brirora.zskuaiche;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.brirora.zskuaiche.utils.ACache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ACacheTest {

    /** A value saved with a lifetime (as the car models are) is gone once it has run out; others stay. */
    @Test
    public void valueWithALifetimeExpires() throws Exception {
        ACache cache = ACache.get(RuntimeEnvironment.getApplication());
        cache.put("car_models", "[]", 1);
        cache.put("places", "[{}]");
        assertEquals("[]", ACache.get(RuntimeEnvironment.getApplication()).getAsString("car_models"));
        Thread.sleep(1100);
        assertNull(cache.getAsString("car_models"));
        assertEquals("[{}]", cache.getAsString("places"));
    }
}

/*
 * Launches the app through Host and checks that the splash screen, showing start_input_img, gives
 * way after three seconds to either the main fragment activity or an update activity.
 */
package com.branobex.childhood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.branobex.childhood.host.Host;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void splashHandsOnToMainScreenAfterThreeSeconds() {
		Host host = new Host().launch();
		assertEquals("SplashActivity", host.top().getClass().getSimpleName());
		assertTrue(host.describe().contains("[start_input_img]"));
		host.waitMs(3000);
		assertTrue(host.describe(), host.top() instanceof MainFragmentActivity
				|| host.top().getClass().getSimpleName().equals("UpdateActivity"));
	}
}

/*
 * Starts each tab screen twice from the intent that the About screen's tab button sends, and
 * checks that the entry slide follows Share.previous.
 */
package com.zenverix;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TabScreensTest {

	@Test
	public void eachTabOpensAndSlidesAgainstThePreviousIndex() {
		About about = Robolectric.buildActivity(About.class).setup().get();
		View[] tabs = { about.btn_sonnet_about, about.btn_map_about, about.btn_library_about };
		// index runs 1 to 3, matching the index fields of Sonnet, Map and Library.
		for (int index = 1; index <= 3; index++) {
			tabs[index - 1].performClick();
			Intent intent = shadowOf(about).getNextStartedActivity();
			// The click has just set Share.previous to 4, above every index here, so the right
			// slide is expected.
			Activity screen = Robolectric.buildActivity(intentClass(intent), intent).setup().get();
			assertEquals(R.anim.slide_right_in, shadowOf(screen).getPendingTransitionEnterAnimationResourceId());
			assertEquals(R.anim.slide_right_out, shadowOf(screen).getPendingTransitionExitAnimationResourceId());

			// One below the screen's index leaves the index greater, e.g. Map's 2 against 1, so
			// the left slide is expected.
			Share.previous = index - 1;
			screen = Robolectric.buildActivity(intentClass(intent), intent).setup().get();
			assertEquals(R.anim.slide_left_in, shadowOf(screen).getPendingTransitionEnterAnimationResourceId());
			assertEquals(R.anim.slide_left_out, shadowOf(screen).getPendingTransitionExitAnimationResourceId());
		}
	}

	private static Class<? extends Activity> intentClass(Intent intent) {
		try {
			return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		} catch (ClassNotFoundException e) {
			// Turns a missing class into a test failure without a checked exception on the helper.
			throw new AssertionError(e);
		}
	}
}

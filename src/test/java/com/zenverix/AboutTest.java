/*
 * Drives the About screen under Robolectric and checks its texts and fonts, the links its three
 * web buttons open, the button backgrounds in each orientation, its tab buttons, its entry slide
 * and how it closes. Each test builds a fresh screen, but Share.previous is static, so tests that
 * depend on it assign it first.
 */
package com.zenverix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {

	/**
	 * Gives the drawable resource the view's background was inflated from, read through
	 * Robolectric's shadow; LocationDetailTest reuses it.
	 */
	static int background(View view) {
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	/**
	 * setup() takes the screen through create, start and resume under whatever qualifiers are
	 * current.
	 */
	private About start() {
		return Robolectric.buildActivity(About.class).setup().get();
	}

	@Test
	public void showsItsTextsInTheirFonts() {
		About about = start();
		CharSequence text1 = about.tv_text1_about.getText();
		assertTrue(text1.toString().contains("exploration of Shakespeare's great poems"));
		// The apostrophe must show as a character, not as the XML entity left undecoded.
		assertFalse(text1.toString().contains("&apos;"));
		assertEquals("154 SONNETS.", about.tv_text3_about.getText().toString());
		// Text views one and four share one typeface, two and three share another, and the two
		// typefaces differ.
		assertSame(about.tv_text1_about.getTypeface(), about.tv_text4_about.getTypeface());
		assertSame(about.tv_text2_about.getTypeface(), about.tv_text3_about.getTypeface());
		assertNotSame(about.tv_text1_about.getTypeface(), about.tv_text2_about.getTypeface());
	}

	@Test
	public void webButtonsOpenTheirSites() {
		About about = start();
		// Buttons and addresses are paired by index.
		View[] buttons = { about.btn_son_pjt_web_about, about.btn_nysx_web_about, about.btn_support_son_pjt_about };
		String[] sites = { "http://www.poem-films.example/", "http://www.stage-collective.example/",
				"https://secure.qgiv.com/for/stage-collective/" };
		for (int i = 0; i < buttons.length; i++) {
			buttons[i].performClick();
			// getNextStartedActivity removes the intent it returns, so each pass sees only the
			// intent from its own click.
			Intent opened = shadowOf(about).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, opened.getAction());
			assertEquals(sites[i], opened.getDataString());
		}
	}

	@Test
	public void webButtonBackgroundsFollowTheOrientation() {
		// Qualifiers apply to activities built or reconfigured after they are set.
		RuntimeEnvironment.setQualifiers("port");
		ActivityController<About> controller = Robolectric.buildActivity(About.class).setup();
		About about = controller.get();
		assertEquals(R.drawable.location_btn_back, background(about.btn_son_pjt_web_about));
		assertEquals(R.drawable.btn_orange_back, background(about.btn_nysx_web_about));
		assertEquals(R.drawable.btn_green_back, background(about.btn_support_son_pjt_about));

		RuntimeEnvironment.setQualifiers("land");
		// configurationChange hands the landscape configuration to the running screen instead of
		// building a new one.
		controller.configurationChange(about.getResources().getConfiguration());
		assertEquals(R.drawable.location_btn_back_landscap, background(about.btn_son_pjt_web_about));
		assertEquals(R.drawable.btn_orange_back_landscap, background(about.btn_nysx_web_about));
		assertEquals(R.drawable.btn_green_back_landscap, background(about.btn_support_son_pjt_about));

		// A square display counts as landscape when the screen resumes.
		RuntimeEnvironment.setQualifiers("w400dp-h400dp");
		about = start();
		assertEquals(R.drawable.location_btn_back_landscap, background(about.btn_son_pjt_web_about));
	}

	@Test
	public void tabsRecordTheIndexAndStartTheirScreens() {
		About about = start();
		about.btn_about_about.performClick();
		// The About tab on the About screen starts nothing.
		assertNull(shadowOf(about).getNextStartedActivity());
		View[] tabs = { about.btn_sonnet_about, about.btn_map_about, about.btn_library_about };
		Class<?>[] screens = { Sonnet.class, Map.class, Library.class };
		for (int i = 0; i < tabs.length; i++) {
			// Set to 1 before each click, so reading 4 afterwards shows that the click itself
			// wrote About's index.
			Share.previous = 1;
			tabs[i].performClick();
			ShadowActivity.IntentForResult started = shadowOf(about).getNextStartedActivityForResult();
			assertEquals(screens[i].getName(), started.intent.getComponent().getClassName());
			assertEquals(10, started.requestCode);
			assertEquals(4, (int)Share.previous);
		}
	}

	@Test
	public void entrySlideDependsOnThePreviousTab() {
		// 3 is below About's index of 4, so the left slide is expected; 4 equals it, and equal is
		// not greater, so the right slide follows.
		Share.previous = 3;
		assertEquals(R.anim.slide_left_in, shadowOf(start()).getPendingTransitionEnterAnimationResourceId());
		Share.previous = 4;
		About about = start();
		assertEquals(R.anim.slide_right_in, shadowOf(about).getPendingTransitionEnterAnimationResourceId());
		assertEquals(R.anim.slide_right_out, shadowOf(about).getPendingTransitionExitAnimationResourceId());
	}

	@Test
	public void closesWhenAChildTabClosesWithOk() {
		About about = start();
		about.btn_map_about.performClick();
		Intent map = shadowOf(about).getNextStartedActivity();
		// receiveResult matches the result to the request through this intent; a cancelled child
		// leaves About open.
		shadowOf(about).receiveResult(map, Activity.RESULT_CANCELED, null);
		assertFalse(about.isFinishing());
		// An OK result finishes About and passes RESULT_OK on to the screen that started it.
		shadowOf(about).receiveResult(map, Activity.RESULT_OK, null);
		assertTrue(about.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(about).getResultCode());
	}
}

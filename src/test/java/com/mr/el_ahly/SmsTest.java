/*
 * Checks that each carrier button opens the messaging app with that carrier's number and message
 * body and then finishes the activity; messages[i] holds the address and body for buttons[i], and
 * the third carrier sends an empty body.
 */
package com.mr.el_ahly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;

public class SmsTest extends AppHarness {

	@Test
	public void eachCarrierOpensMessagingWithItsNumberAndBodyAndCloses() {
		int[] buttons = {R.id.Vodafone_BTN, R.id.Etisalat_BTN, R.id.Mobinile_BTN};
		String[][] messages = {{"1999", "1907"}, {"1666", "1907"}, {"4510", ""}};
		for (int i = 0; i < buttons.length; i++) {
			// A new section each turn, since the last one finished.
			RootScreenActivity root = openFromHome(R.id.Sms_BTN);
			root.findViewById(buttons[i]).performClick();
			Intent sms = shadowOf(root).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, sms.getAction());
			assertEquals("vnd.android-dir/mms-sms", sms.getType());
			assertEquals(messages[i][0], sms.getStringExtra("address"));
			assertEquals(messages[i][1], sms.getStringExtra("sms_body"));
			assertTrue(root.isFinishing());
		}
	}
}

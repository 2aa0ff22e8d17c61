/*
 * Robolectric tests that build a notification with data and largeIcon extras under a forced SDK
 * level and read back its content view, then check the sound URI given to a channel. The customize
 * helper writes Build.VERSION.SDK_INT by reflection, and that value stays set for later calls in
 * the same run.
 */
package com.zenbevio.androidnotifications;

import static org.junit.Assert.*;

import android.app.*;
import android.os.Build;
import android.view.View;
import android.widget.TextView;
import com.unity3d.player.UnityPlayer;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.util.ReflectionHelpers;

// The start (see README): does the engine's part.
@RunWith(RobolectricTestRunner.class)
public class UnityNotificationCustomizeTest {
	Application context = RuntimeEnvironment.getApplication();
	/**
	 * Passing -Ddata changes both the extra that is sent and the text the first test expects.
	 */
	String data = System.getProperty("data", "Hello");

	Notification.Builder customize(int sdk) {
		ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
		Notification.Builder builder = new Notification.Builder(context, "id");
		builder.getExtras().putString("data", data);
		// If the largeIcon property is unset, this stores a null extra.
		builder.getExtras().putString("largeIcon", System.getProperty("largeIcon"));
		UnityNotificationCustomize.customizeNotificationForDisplay(context, builder);
		return builder;
	}

	@Test
	public void showsOwnLayoutUpToAndroid11() {
		// SDK 31 must leave contentView null, while 30 must yield a layout whose title and text
		// views hold "Zenbevio" and the data.
		assertNull(customize(31).build().contentView);
		View view = customize(30).build().contentView.apply(context, null);
		CharSequence title = ((TextView) view.findViewById(R.id.notification_title)).getText();
		CharSequence text = ((TextView) view.findViewById(R.id.notification_text)).getText();
		System.out.println(title + ": " + text);
		assertEquals("Zenbevio", title.toString());
		assertEquals(data, text.toString());
	}

	@Test
	public void givesChannelTheAppSound() {
		// Fills the static activity field before the call, since it is otherwise null.
		UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).get();
		NotificationChannel channel = new NotificationChannel("id", "Game", NotificationManager.IMPORTANCE_DEFAULT);
		UnityNotificationCustomize.setSoundNotificationForChannel(channel);
		System.out.println(channel.getSound());
		// The expected URI is the android.resource scheme, then the package, then the raw sound's
		// id.
		assertEquals("android.resource://com.zenbevio.androidnotifications/" + R.raw.notification_sound, channel.getSound().toString());
	}
}

/*
 * Customizes notifications posted from Unity. On Android 11 and older, it swaps the builder's
 * content for a custom layout showing the app name, the "data" extra text, a background and an
 * icon. It also gives notification channels a bundled sound. Resources are looked up by name at
 * runtime, and a change is skipped when its resource is missing.
 */
package com.zenbevio.androidnotifications;

import android.app.Notification;
import android.app.NotificationChannel;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.widget.RemoteViews;

import com.unity3d.player.UnityPlayer;

public class UnityNotificationCustomize {

	public static void customizeNotificationForDisplay(Context context, Notification.Builder notificationBuilder)
	{
		// Custom content layout is only applied up to API level 30
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
			RemoteViews contentView = new RemoteViews(context.getPackageName(),R.layout.notification);
			contentView.setTextViewText(R.id.notification_title, getApplicationName(context));
			contentView.setTextViewText(R.id.notification_text, notificationBuilder.getExtras().getString("data"));

			int bgResource = UnityNotificationUtilities.findResourceIdInContextByName(context, "notification_bg");
			// Name lookups yield 0 when nothing matches, so an unknown "largeIcon" extra falls
			// back to the app's launcher icon.
			int iconResource = UnityNotificationUtilities.findResourceIdInContextByName(context, notificationBuilder.getExtras().getString("largeIcon"));
			if (iconResource == 0) {
				iconResource = context.getApplicationInfo().icon;
			}

			contentView.setImageViewBitmap(R.id.notification_bg, BitmapFactory.decodeResource(context.getResources(), bgResource));
			contentView.setImageViewBitmap(R.id.notification_icon, BitmapFactory.decodeResource(context.getResources(), iconResource));

			// The custom layout is applied only when the background resource exists; clearing the
			// style leaves the custom view as the only content definition.
			if (bgResource != 0) {
				notificationBuilder.setContent(contentView);
				notificationBuilder.setStyle(null);
			}
		}
    }

    public static String getApplicationName(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        int stringId = applicationInfo.labelRes;
        // A labelRes of 0 means the label is stored as a literal rather than a localizable string
        // resource.
        return stringId == 0 ? applicationInfo.nonLocalizedLabel.toString() : context.getString(stringId);
    }

	public static void setSoundNotificationForChannel(NotificationChannel notificationChannel){
		// Yields 0 when no raw resource named notification_sound is bundled, leaving the channel's
		// sound unchanged.
		int resId = UnityPlayer.currentActivity.getResources().getIdentifier("raw/notification_sound", null, UnityPlayer.currentActivity.getPackageName());
		if (resId != 0) {
			AudioAttributes audioAttributes = new AudioAttributes.Builder()
					.setUsage(AudioAttributes.USAGE_NOTIFICATION)
					.setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
					.build();
			Uri soundUri = Uri.parse("android.resource://" + UnityPlayer.currentActivity.getPackageName() + "/" + resId);
			notificationChannel.setSound(soundUri, audioAttributes);
		}
	}
}

// Stand-in for the engine's UnityPlayer: the field this library reads.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayer {
	public static Activity currentActivity;
}

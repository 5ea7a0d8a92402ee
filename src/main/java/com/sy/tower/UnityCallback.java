/*
 * Delivers Java-side events to Unity by sending a named method call with a string payload to one
 * fixed GameObject.
 */
package com.sy.tower;

import android.util.Log;

import com.unity3d.player.UnityPlayer;

public class UnityCallback {

	/**
	 * Each constant carries the Unity method name it calls, which can differ from the constant's
	 * own name, e.g. Init calls OnInitCallback and OnPaySuc calls PaySuc.
	 */
	public enum FuncName {
		Init("OnInitCallback"),
		OnLoginCallback("OnLoginCallback"),
		Result_nt("Result_nt"),
		OnAdComplete("OnAdComplete"),
		OnAdSkip("OnAdSkip"),
		OnAdError("OnAdError"),
		LoadingTP_Allright("LoadingLG_Allright"),
		LoadingTP_fail("LoadingLG_fail"),
		TP_Allright("TP_Allright"),
		OnRelogin("OnRelogin"),
		OnPaySuc("PaySuc"),
		OnPayFail("PayFail"),
		OnPlatform("OnPlatform"),
		OnServerName("OnServerName"),
		OnServerInit("OnServerInit"),
		OnExit("OnExit"),
		;

		private final String text;

		FuncName(final String text) {
			this.text = text;
		}

		@Override
		public String toString() {
			return text;
		}
	}

	/**
	 * Name of the Unity GameObject that receives every message.
	 */
	static final String refObj = "AdMgr";

	public static void Invoke(FuncName func, String msg) {
		Log.i(refObj, "calling unity " + func.toString());
		// UnitySendMessage calls the method named by func on refObj with msg as its only argument.
		UnityPlayer.UnitySendMessage(refObj, func.toString(), msg);
	}

}

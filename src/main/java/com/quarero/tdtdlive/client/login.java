/*
 * Shows a sign-in screen with the shared frame and one button that starts Google sign-in through
 * the starter service's auth object. The lifecycle methods build a process BA on the first
 * instance, poll every 5 ms until the layout is measured, then raise the globals, activity_create
 * and activity_resume events on the static subs. When sign-in succeeds, the starter writes the
 * user to a file and calls SignedIn, which closes this screen.
 */
package com.quarero.tdtdlive.client;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.ButtonWrapper;

import java.lang.ref.WeakReference;

public class login extends Activity implements B4AActivity{
	/**
	 * The instance between onCreate or onResume and onPause; it is null while the screen is
	 * paused.
	 */
	public static login mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Holds a screen paused without finishing; the next onCreate finishes it and onDestroy clears
     * it.
     */
    public static WeakReference<Activity> previousOne;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
        // A new processBA is built only once per process; later creates instead close any older
        // instance still alive.
        if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "com.quarero.tdtdlive.client", "com.quarero.tdtdlive.client.login");
			processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (login).");
				p.finish();
			}
		}
        processBA.setActivityPaused(true);
        // Must come before setContentView, as Android requires.
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		// Building is deferred until the layout has a width, because the views are sized in
		// percent of the screen.
		BA.handler.postDelayed(new WaitForLayout(), 5);
	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have become current during the 5 ms polls; only the current one
        // raises the create events.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.quarero.tdtdlive.client", "com.quarero.tdtdlive.client.login");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        _activity = new ActivityWrapper(activityBA, "activity");
        main.initializeProcessGlobals();
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
        BA.LogInfo("** Activity (login) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Resume is skipped if activity_create already replaced or closed this screen.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (login) Resume **");
        processBA.raiseEvent(null, "activity_resume");
	}
	public void addMenuItem(B4AMenuItem item) {
	}
    public static Class<?> getObject() {
		return login.class;
	}
    @Override
	public void onPause() {
		super.onPause();
        // No pause event is raised for an instance that never built its views or is no longer
        // current.
        if (_activity == null || this != mostCurrent)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (login) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only a screen that may still come back is remembered for the next onCreate to finish.
        if (!activityBA.activity.isFinishing())
		    previousOne = new WeakReference<Activity>(this);
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
	}
    @Override
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        // The first resume happens before activityBA exists and is raised by afterFirstLayout;
        // later ones are posted here.
        if (activityBA != null)
        	BA.handler.post(new ResumeMessage(mostCurrent));
	}
	private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;
		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>(activity);
		}
		public void run() {
			login mc = mostCurrent;
			// Ignored when the screen paused again or was replaced before the message ran.
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (login) Resume **");
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
	}
public Common __c = null;
public frame _frame = null;
public ButtonWrapper _signin = null;
public static String  _globals() throws Exception{
mostCurrent._frame = new frame();
mostCurrent._signin = new ButtonWrapper();
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._frame._initialize(mostCurrent.activityBA,processBA,mostCurrent._activity,"Login");
// This screen sends no request, so the loading strip is hidden at once.
mostCurrent._frame._progress(Common.False);
mostCurrent._signin.Initialize(mostCurrent.activityBA,"signin");
// The button is 70% wide and 15% in from each side, 50dip tall, at 40% of the screen height.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._signin.getObject()),Common.PerXToCurrent((float) (15),mostCurrent.activityBA),Common.PerYToCurrent((float) (40),mostCurrent.activityBA),Common.PerXToCurrent((float) (70),mostCurrent.activityBA),Common.DipToCurrent((int) (50)));
mostCurrent._signin.setText(BA.ObjectToCharSequence("Sign in with Google"));
mostCurrent._signin.setColor(((int) 0xff033a5b));
mostCurrent._signin.setTextColor(Colors.Yellow);
return "";
}
public static String  _backbtn_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static String  _loader_tick() throws Exception{
mostCurrent._frame._loader_tick();
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _signin_click() throws Exception{
// The result does not come back here: it arrives as the starter's auth_SignedIn event.
starter._auth.SignInWithGoogle(mostCurrent.activityBA);
return "";
}
/** The starter calls this once it has stored the signed-in user. */
public static String  _signedin() throws Exception{
// Finishing raises activity_pause with UserClosed true, and no previousOne is kept.
mostCurrent._activity.Finish();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}

/*
 * Shows a screen of tips for the name in _name, reading them from the site and laying each one out
 * as a card. onCreate builds the process BA once and posts WaitForLayout, which polls every 5 ms
 * until the layout has a width and then calls afterFirstLayout. afterFirstLayout builds the
 * activity BA and raises globals, activity_create and activity_resume in that order. Each resume
 * downloads read.php for the name, and _jobdone stacks one white text card per returned entry,
 * starting 10 dip from the top. The static mostCurrent is shared by the handlers, and each of them
 * checks it so that work meant for a replaced instance is dropped.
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
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import java.lang.ref.WeakReference;

public class tip extends Activity implements B4AActivity{
	/**
	 * The instance currently on screen. It is set in onCreate and onResume and cleared in onPause;
	 * the static event subs reach the activity only through it.
	 */
	public static tip mostCurrent;
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create has been raised, and that value is what
	 * _activity_create receives as its first-time flag.
	 */
	static boolean isFirst = true;
	BALayout layout;
	/**
	 * Built only once per process; a null here means this is the first creation of the activity.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Holds an instance that was paused without finishing, so that a later onCreate can finish it.
     * onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
        // On later creations no new process BA is built; instead a paused older instance that is
        // still alive is finished.
        if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "com.quarero.tdtdlive.client", "com.quarero.tdtdlive.client.tip");
			processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (tip).");
				p.finish();
			}
		}
        // Stays paused until afterFirstLayout has raised the create event and the first resume.
        processBA.setActivityPaused(true);
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		// The events need a measured layout, so they wait for WaitForLayout instead of running
		// now.
		BA.handler.postDelayed(new WaitForLayout(), 5);
	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
			// A width of 0 means no layout pass has happened yet, so it checks again in 5 ms.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pins the layout params to the measured size before any views are added.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have replaced this one while the layout was pending.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.quarero.tdtdlive.client", "com.quarero.tdtdlive.client.tip");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        _activity = new ActivityWrapper(activityBA, "activity");
        main.initializeProcessGlobals();
        // The globals event gives this instance its frame before activity_create uses it.
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
        BA.LogInfo("** Activity (tip) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have started another activity, so resume runs only if this is still
		// the current instance.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (tip) Resume **");
        processBA.raiseEvent(null, "activity_resume");
	}
	public void addMenuItem(B4AMenuItem item) {
	}
    public static Class<?> getObject() {
		return tip.class;
	}
    @Override
	public void onPause() {
		super.onPause();
        // A null _activity means the first layout has not finished yet, so no pause event is
        // raised for a create that never ran.
        if (_activity == null || this != mostCurrent)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (tip) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only an instance that is not finishing is kept, to be finished by the next onCreate.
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
        // On the first resume activityBA is still null, and afterFirstLayout raises the resume
        // event itself.
        if (activityBA != null)
        	BA.handler.post(new ResumeMessage(mostCurrent));
	}
	private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;
		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>(activity);
		}
		public void run() {
			tip mc = mostCurrent;
			// Drops a message posted for an instance that has since been paused or replaced.
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (tip) Resume **");
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
	}
public Common __c = null;
public frame _frame = null;
/**
 * The y position for the next card. _jobdone resets it to 10 dip and moves it down with each card.
 */
public static int _top = 0;
public static httpjob _reader = null;
public static String _name = "";
public static String  _globals() throws Exception{
mostCurrent._frame = new frame();
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._frame._initialize(mostCurrent.activityBA,processBA,mostCurrent._activity,"Tips : "+_name);
// Registers the reader with this module as the target for its events.
_reader._initialize(processBA,"reader",tip.getObject());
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
// Runs on every resume, so the list is fetched again each time. For example, a name of abc gives
// main._site + "read.php?name=abc".
_reader._download(main._site+"read.php?name="+_name);
return "";
}
/** Each entry of the reply becomes a card; none shows nf.png. */
public static String  _jobdone(httpjob _job) throws Exception{
List _ll = mostCurrent._frame._entries(_job);
Map _mp = null;
// Each reply is laid out from 10 dip again rather than continuing below the earlier cards.
_top = Common.DipToCurrent((int) (10));
for (int _i = 0; _i <= _ll.getSize()-1; _i++) {
_mp = (Map)(AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_ll.Get(_i))));
// Each card shows the entry's tip value in white at size 17, and the value that _card returns
// becomes the top for the next card.
_top = mostCurrent._frame._card(_top,new CSBuilder().Initialize().Color(Colors.White).Size((int) (17)).Append(BA.ObjectToCharSequence(_mp.Get((Object)("tip")))).PopAll().getObject());
 }
return "";
}
public static String  _process_globals() throws Exception{
// The name starts empty and the layout top starts at 10 dip; the reader gets one httpjob for the
// whole process.
_top = Common.DipToCurrent((int) (10));
_reader = new httpjob();
_name = "";
return "";
}
}

/*
 * Downloads an update package and hands it to the system installer while showing a status line.
 * The Android lifecycle methods create one BA for the process. After the first measured layout
 * they also create a BA for this screen. They then raise the globals, activity_create and
 * activity_resume events, which the static subs below handle. activity_create builds the frame and
 * a centred status label, then starts _job on _download_address. The job's JobDone stops the
 * loading strip, writes the reply under _download_filename in the internal folder and starts the
 * installer on it, or shows the error message. _process_globals creates _job and sets both strings
 * to empty.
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
import android.content.Intent;
import android.net.Uri;

import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.lang.ref.WeakReference;

public class download_update extends Activity implements B4AActivity{
	/**
	 * The instance the static subs reach their views through; set in onCreate and onResume, set to
	 * null in onPause.
	 */
	public static download_update mostCurrent;
	/**
	 * Shared by all instances: onCreate clears it and WaitForLayout sets it, so the create events
	 * run once for each onCreate.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed as FirstTime to activity_create and cleared afterwards, so only the first create in
	 * the process sees true.
	 */
	static boolean isFirst = true;
	BALayout layout;
	/**
	 * Built by the first instance in the process and reused by every later one.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Set when the screen is paused without finishing and cleared in onDestroy, so a new onCreate
     * can finish the older instance it holds.
     */
    public static WeakReference<Activity> previousOne;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
        // Only the first instance builds processBA and loads the subs; later instances instead
        // finish any older instance still held in previousOne.
        if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "com.quarero.tdtdlive.client", "com.quarero.tdtdlive.client.download_update");
			processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (download_update).");
				p.finish();
			}
		}
        processBA.setActivityPaused(true);
        // Android requires requestFeature before setContentView, so this call has to stay ahead of
        // the layout being attached.
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		// Views are not built yet: sizes given in %x and %y need the layout's measured size, so a
		// poll runs every 5 ms until it has one.
		BA.handler.postDelayed(new WaitForLayout(), 5);
	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
			// A width of 0 means the layout has not been measured; the runnable posts itself
			// again.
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
        // Another instance may have become current during the wait; only that one raises the
        // create events.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.quarero.tdtdlive.client", "com.quarero.tdtdlive.client.download_update");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        _activity = new ActivityWrapper(activityBA, "activity");
        // Process globals come before this screen's globals, and _globals creates _frame and
        // _status before _activity_create uses them.
        main.initializeProcessGlobals();
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
        BA.LogInfo("** Activity (download_update) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have finished this screen or opened another one; in that case the
		// resume event is not raised.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (download_update) Resume **");
        processBA.raiseEvent(null, "activity_resume");
	}
	public void addMenuItem(B4AMenuItem item) {
	}
    public static Class<?> getObject() {
		return download_update.class;
	}
    @Override
	public void onPause() {
		super.onPause();
        // Instances that never reached their first layout, or that are no longer current, raise no
        // pause event.
        if (_activity == null || this != mostCurrent)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (download_update) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // UserClosed is true when the screen is finishing, for example after _backbtn_click calls
        // Finish.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        mostCurrent = null;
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
        // On the first resume activityBA is still null and afterFirstLayout raises activity_resume
        // itself; only later resumes post the event here.
        if (activityBA != null)
        	BA.handler.post(new ResumeMessage(mostCurrent));
	}
	private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;
		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>(activity);
		}
		public void run() {
			download_update mc = mostCurrent;
			// The message is dropped if the screen paused again, or another instance took over,
			// before it ran.
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (download_update) Resume **");
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
	}
public Common __c = null;
public frame _frame = null;
public LabelWrapper _status = null;
/**
 * Its target is this class, so the reply comes back to _jobdone here.
 */
public static httpjob _job = null;
public static String _download_address = "";
/**
 * Name of the file in the internal folder that the reply is written to and that the installer
 * opens.
 */
public static String _download_filename = "";
public static String  _globals() throws Exception{
mostCurrent._frame = new frame();
mostCurrent._status = new LabelWrapper();
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._frame._initialize(mostCurrent.activityBA,processBA,mostCurrent._activity,"Update");
mostCurrent._status.Initialize(mostCurrent.activityBA,"");
// The label sits 10dip in from each side at 40% of the height and is 60dip tall; with 100%x = 1080
// px and a scale of 2, it starts at 20 px and is 1040 px wide.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._status.getObject()),Common.DipToCurrent((int) (10)),Common.PerYToCurrent((float) (40),mostCurrent.activityBA),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (20))),Common.DipToCurrent((int) (60)));
mostCurrent._status.setGravity(Gravity.CENTER);
mostCurrent._status.setTextSize((float) (18));
mostCurrent._status.setTextColor(((int) 0xff033a5b));
mostCurrent._status.setText(BA.ObjectToCharSequence("Downloading update..."));
_job._initialize(processBA,"update",download_update.getObject());
// The request runs off the main thread, and the frame's loading strip keeps moving until _jobdone
// stops it.
_job._download(_download_address);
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
/** The downloaded package is saved under _download_filename and handed to the installer. */
public static String  _jobdone(httpjob _job) throws Exception{
Intent _i = null;
// The strip stops whether or not the download worked.
mostCurrent._frame._progress(Common.False);
if (_job._success) {
// The whole reply, held in the job's byte array, replaces any earlier file of that name because
// append is false.
File.Copy2(_job._getinputstream(),File.OpenOutput(File.getDirInternal(),_download_filename,false));
mostCurrent._status.setText(BA.ObjectToCharSequence("Download complete"));
_i = new Intent(Intent.ACTION_VIEW);
// The installer gets the same internal file as a file Uri, typed as a package archive.
_i.setDataAndType(Uri.fromFile(new java.io.File(File.getDirInternal(),_download_filename)),"application/vnd.android.package-archive");
_i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
Common.StartActivity(processBA,(Object)(_i));
 }else {
mostCurrent._status.setText(BA.ObjectToCharSequence("Download failed: "+_job._errormessage));
 };
return "";
}
public static String  _process_globals() throws Exception{
_job = new httpjob();
_download_address = "";
_download_filename = "";
return "";
}
}

/*
 * Runs a public chat screen on the B4A runtime: Android lifecycle, key, menu and permission
 * callbacks are forwarded as named events (activity_create, activity_resume, activity_pause and
 * others) to the static underscore subs below, which build every view in code. Messages are drawn
 * one at a time into the scroll view's inner panel by _readme and _readother, which share the _top
 * cursor, grow the panel and then scroll to the bottom through _target. Three timers drive the
 * screen: refresher issues one sms.php query per tick, numtimer blanks the Set/Value/live labels
 * and then refills them through _change from the internal all file, and ploader animates the
 * loading strip. Sending appends a record to the internal message file and posts that file through
 * the _msender job, while IME height events keep the input box and send button above the keyboard.
 */
package com.quarero.tdtdlive.client;

import adr.stringfunctions.stringfunctions;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.drawable.StateListDrawable;
import anywheresoftware.b4a.objects.streams.File;

import b4a.example.dateutils;

import ir.aghajari.retrofitglide.Amir_Glide;

import java.lang.ref.WeakReference;

public class public_chat extends Activity implements B4AActivity{
	/**
	 * Instance that currently receives events; set in onCreate and onResume, cleared in onPause
	 * unless dontPause is set, and checked by the deferred runnables so that a replaced instance
	 * does nothing.
	 */
	public static public_chat mostCurrent;
	/**
	 * False until WaitForLayout sees a measured layout; it stops the polling and keeps
	 * afterFirstLayout from running twice.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only for the first activity_create of the process; it is cleared right after that event
	 * is raised.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA built by the first onCreate and reused by later instances; the timers and
	 * HTTP jobs in this class use it as their event target.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing, so the next onCreate can finish
     * it and keep a single live copy.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps the activity marked running and
     * keeps mostCurrent.
     */
    public static boolean dontPause;
    /**
     * Cached subExists results, null until the first key event; they are Boolean objects so that
     * the unknown state can be told apart from false.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	
public Common __c = null;
public PanelWrapper _loadingbar = null;
public LabelWrapper _loading = null;
public LabelWrapper _titlelb = null;
public ButtonWrapper _backbtn = null;
public PanelWrapper _pbar = null;
public PanelWrapper _edtbase = null;
/**
 * Set by _change when the current time lies inside one of its open windows; numtimer blanks the
 * labels only while it is true.
 */
public static boolean _changeable = false;
public IME _ime = null;
public EditTextWrapper _smstype = null;
public ButtonWrapper _sendbtn = null;
public ScrollViewWrapper _scv = null;
/**
 * Drives _loader_tick every 10 ms, but only while _progressshow has it enabled.
 */
public static Timer _ploader = null;
/**
 * Y position in the message panel where the next message is placed; it starts at 10 dip and each
 * rendered message adds its height plus 10 dip.
 */
public static int _top = 0;
/**
 * Job name passed to _query; empty by default.
 */
public static String _messreader = "";
public static String _messsender = "";
public PanelWrapper _numberpanel = null;
/**
 * Fires _numtimer_tick every 800 ms; enabled on resume and at the end of _change, disabled at the
 * start of each tick.
 */
public static Timer _numtimer = null;
public AdViewWrapper.InterstitialAdWrapper _inter = null;
public LabelWrapper _livelabel = null;
public LabelWrapper _setlabel = null;
public LabelWrapper _valuelabel = null;
/**
 * Last height reported by the IME event, the visible height above the keyboard, used to anchor the
 * input base and send button.
 */
public static int _imheight = 0;
/**
 * Height of six lines of input text, the limit up to which the input box may grow.
 */
public static int _edtheight = 0;
public dateutils _dateutils = null;
public main _main = null;
public geral _geral = null;
public starter _starter = null;
public allservice _allservice = null;
public login _login = null;
public threed _threed = null;
public download_manager _download_manager = null;
public td_history _td_history = null;
public download_update _download_update = null;
public firebasemessaging _firebasemessaging = null;
public tip _tip = null;
public utils _utils = null;
public httputils2service _httputils2service = null;
/**
 * Shared job that posts the message file; activity_create initializes it with allservice as its
 * event target.
 */
public static httpjob _msender = null;
/**
 * Fires _refresher_tick every second; each tick disables it before querying, and activity_pause
 * disables it too.
 */
public static Timer _refresher = null;
/**
 * Set true by process globals and on each resume, false on pause.
 */
public static boolean _add = false;
@Override
	public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// The first instance in the process builds processBA, loads its event subs and sets the
		// layout scale from the display density; later instances instead finish a previous
		// instance that paused without finishing.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.quarero.tdtdlive.client", "com.quarero.tdtdlive.client.public_chat");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (public_chat).");
				p.finish();
			}
		}
        // Marked paused until afterFirstLayout completes, so no events reach an activity that is
        // still being built.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
		
        // Cleared until the new activity BA exists, so nothing is routed to an older activity in
        // the meantime.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // Setup waits for a measured layout; the first poll is posted after 5 ms here only when
        // startFromActivity returns true.
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a nonzero width, then writes the measured size
	 * into its layout params and runs afterFirstLayout exactly once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// The measured height and width are fixed into the params before any view is added, so
			// percent-based positions below are computed from real sizes.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Creates the activity BA, raises activity_create and then activity_resume, and unpauses
	 * processBA; it returns early if another instance became current while the layout was pending.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.quarero.tdtdlive.client", "com.quarero.tdtdlive.client.public_chat");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids restart at zero for each new activity.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.quarero.tdtdlive.client.public_chat", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals must exist before globals and activity_create run, since those subs use
        // the static timers and job.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (public_chat) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If mostCurrent changed while activity_create ran, resume is not raised for this
		// instance.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (public_chat) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is invoked through reflection so the menu is rebuilt with the
        // items that activity_create added.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
        }
	}
	/**
	 * Collects items added by the subs; onCreateOptionsMenu turns them into real menu entries.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that returns true takes over the menu entirely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;    
		
		// With no items added, returning false shows no menu.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);			
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
			            android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// Each entry raises its event name in lower case with _click appended; the open item
			// added in activity_create therefore raises open_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home button raises activity_actionbarhomeclick; onCreateOptionsMenu enables that button
    // only when the sub exists.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}
	/**
	 * Routes a menu click to the B4A event chosen when the menu was built.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			// The item title is passed as the event sender.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Returns this class so other modules can start this activity or refer to it.
     */
    public static Class<?> getObject() {
		return public_chat.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // Hooks get the first chance to consume the key; otherwise key presses go to
        // activity_keypress when that sub exists.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and above the back key is consumed at once and the event is posted, so the
			// sub runs after the current key dispatch returns.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Raises activity_keypress; a null or true result consumes the key, while false on the back
	 * key finishes the activity. Example: the sub returns false for back, so finish() runs and
	 * true is returned.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
	@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        // Same rule as onKeyDown: a hook or a null or true result from activity_keyup consumes the
        // key.
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls return it.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Ignored before create has completed (no _activity yet) or for an instance that is no
        // longer current.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before the pause event runs.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (public_chat) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (public_chat) Pause event (activity is not paused). **");
        // UserClosed is the finishing flag, so it is true when the activity is closing rather than
        // being hidden.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Unless dontPause is set, the process is marked paused and mostCurrent cleared, so the
        // deferred runnables skip this instance.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an instance that is not finishing is remembered, so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Cleared so a destroyed instance is never finished again by a later onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// activity_resume is posted rather than raised here, so it runs after the resume
        	// callbacks return.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume only if the activity it was made for is still mostCurrent; the weak
     * reference keeps it from holding a finished activity.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (public_chat) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// Results go to the BA first so pending result handlers run, then to the hooks.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals event, which runs _globals to create fresh view wrappers for this
	 * instance.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
	public void onRequestPermissionsResult(int requestCode,
		String permissions[], int[] grantResults) {
		for (int i = 0;i < permissions.length;i++) {
			// Each permission is reported as granted or not. The loop assumes both arrays have
			// the same length.
			Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
			processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
		}
			
	}
	/**
	 * Runs main's process-global setup through reflection by package name; any failure is rethrown
	 * unchecked, so create stops.
	 */
	public static void initializeProcessGlobals() {
		try {
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

/**
 * Builds the whole screen in code on each create: top bar, loading strip, status panel, message
 * scroll view, input box and send button, then prepares the timers. It relies on _globals for the
 * view wrappers and _process_globals for the timers and job, so both must have run first.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
StateListDrawable _bd = null;
ColorDrawable _fd = null;
ColorDrawable _sd = null;
ColorDrawable _ld = null;
ColorDrawable _kd = null;
BitmapDrawable _fd1 = null;
BitmapDrawable _sd1 = null;
StringUtils _su = null;
geral._set_statusbarcolor(mostCurrent.activityBA,Colors.RGB((int) (212),(int) (175),(int) (55)));
// Once loaded, the interstitial raises inter_receivead, which shows it; a failure raises
// inter_failedtoreceivead, which loads again.
mostCurrent._inter.Initialize(mostCurrent.activityBA,"inter",main._interunit);
mostCurrent._inter.LoadAd();
// The send job's events go to allservice, not to this activity.
_msender._initialize(processBA,"msender",allservice.getObject());
mostCurrent._pbar.Initialize(mostCurrent.activityBA,"pbar");
// Top bar: full width and 50 dip tall at the top-left corner.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pbar.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (50)));
mostCurrent._loadingbar.Initialize(mostCurrent.activityBA,"");
mostCurrent._loading.Initialize(mostCurrent.activityBA,"");
_ploader.Initialize(processBA,"loader",(long) (10));
// The loading strip sits 3 dip below the bar and is 5 dip tall; its child is 80% wide and 2 dip
// tall, and _loader_tick slides it.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._loadingbar.getObject()),(int) (0),(int) (mostCurrent._pbar.getHeight()+Common.DipToCurrent((int) (3))),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (5)));
mostCurrent._loadingbar.AddView((android.view.View)(mostCurrent._loading.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (80),mostCurrent.activityBA),Common.DipToCurrent((int) (2)));
Common.LogImpl("62752525","loader success",0);
mostCurrent._loading.setColor(-16121601);
// Starts the strip at -60% width and enables the loader timer.
_progressshow();
mostCurrent._pbar.setColor(-16565669);
mostCurrent._pbar.setElevation((float) (Common.DipToCurrent((int) (10))));
mostCurrent._backbtn.Initialize(mostCurrent.activityBA,"backbtn");
// The pressed state must be added before the catch-all state, since a StateListDrawable uses the
// first matching state; in reverse order the pressed colour would never show.
_bd = new StateListDrawable();
_bd.Initialize();
_fd = new ColorDrawable();
_fd.Initialize(Colors.Transparent,(int) (180));
_sd = new ColorDrawable();
_sd.Initialize(-1140750849,(int) (180));
_bd.AddState(android.R.attr.state_pressed,(android.graphics.drawable.Drawable)(_sd.getObject()));
_bd.AddCatchAllState((android.graphics.drawable.Drawable)(_fd.getObject()));
mostCurrent._backbtn.setBackground((android.graphics.drawable.Drawable)(_bd.getObject()));
mostCurrent._titlelb.Initialize(mostCurrent.activityBA,"titlelb");
mostCurrent._titlelb.setGravity(Gravity.CENTER_VERTICAL);
mostCurrent._titlelb.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
// The back button is a square of bar height minus 10 dip inset by 5 dip, so with the 50 dip bar it
// is 40 dip at (5, 5); the title starts 5 dip after it, at 50 dip, and fills the rest of the bar.
mostCurrent._pbar.AddView((android.view.View)(mostCurrent._backbtn.getObject()),Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (5)),(int) (mostCurrent._pbar.getHeight()-Common.DipToCurrent((int) (10))),(int) (mostCurrent._pbar.getHeight()-Common.DipToCurrent((int) (10))));
mostCurrent._pbar.AddView((android.view.View)(mostCurrent._titlelb.getObject()),(int) (mostCurrent._backbtn.getLeft()+mostCurrent._backbtn.getWidth()+Common.DipToCurrent((int) (5))),Common.DipToCurrent((int) (5)),(int) (mostCurrent._pbar.getWidth()-(mostCurrent._backbtn.getLeft()+mostCurrent._backbtn.getWidth()+Common.DipToCurrent((int) (5)))),(int) (mostCurrent._pbar.getHeight()-Common.DipToCurrent((int) (10))));
mostCurrent._titlelb.setText(BA.ObjectToCharSequence("Public Chat"));
mostCurrent._backbtn.setTypeface(TypefaceWrapper.getFONTAWESOME());
// This code point is drawn with the icon typeface set on the line above.
mostCurrent._backbtn.setText(BA.ObjectToCharSequence(Common.Chr((int) (0xf060))));
// Adds a menu entry whose click raises open_click.
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("open"),"open");
// An internal file named size is removed on each create if present.
if (File.Exists(File.getDirInternal(),"size")) {
File.Delete(File.getDirInternal(),"size");
 };
mostCurrent._backbtn.setTextColor(Colors.Yellow);
mostCurrent._titlelb.setTextColor(Colors.Yellow);
mostCurrent._numberpanel.Initialize(mostCurrent.activityBA,"");
mostCurrent._livelabel.Initialize(mostCurrent.activityBA,"");
mostCurrent._livelabel.setTypeface(TypefaceWrapper.getMATERIALICONS());
mostCurrent._livelabel.setTextSize((float) (20));
mostCurrent._setlabel.Initialize(mostCurrent.activityBA,"");
mostCurrent._valuelabel.Initialize(mostCurrent.activityBA,"");
// Status panel: 10 dip below the bar, 3 dip in from each side and 60 dip tall, with Set at the
// left, Value at the right and the live label centred at (width - 100 dip) / 2.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._numberpanel.getObject()),Common.DipToCurrent((int) (3)),(int) (mostCurrent._pbar.getHeight()+Common.DipToCurrent((int) (10))),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (6))),Common.DipToCurrent((int) (60)));
mostCurrent._numberpanel.AddView((android.view.View)(mostCurrent._setlabel.getObject()),Common.DipToCurrent((int) (10)),Common.DipToCurrent((int) (10)),Common.DipToCurrent((int) (100)),Common.DipToCurrent((int) (40)));
mostCurrent._numberpanel.AddView((android.view.View)(mostCurrent._valuelabel.getObject()),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (110))),Common.DipToCurrent((int) (10)),Common.DipToCurrent((int) (100)),Common.DipToCurrent((int) (40)));
mostCurrent._numberpanel.AddView((android.view.View)(mostCurrent._livelabel.getObject()),(int) ((Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (100)))/(double)2),Common.DipToCurrent((int) (10)),Common.DipToCurrent((int) (100)),Common.DipToCurrent((int) (40)));
_ld = new ColorDrawable();
_ld.Initialize(-16565669,Common.DipToCurrent((int) (5)));
mostCurrent._numberpanel.setElevation((float) (Common.DipToCurrent((int) (10))));
mostCurrent._numberpanel.setBackground((android.graphics.drawable.Drawable)(_ld.getObject()));
// Placeholder dashes until _change fills in real values.
mostCurrent._setlabel.setText(BA.ObjectToCharSequence(new CSBuilder().Initialize().Color(Colors.White).Append(BA.ObjectToCharSequence("Set\n")).Pop().Color(Colors.Yellow).Append(BA.ObjectToCharSequence("----")).PopAll().getObject()));
mostCurrent._valuelabel.setText(BA.ObjectToCharSequence(new CSBuilder().Initialize().Color(Colors.White).Append(BA.ObjectToCharSequence("Value\n")).Pop().Color(Colors.Yellow).Append(BA.ObjectToCharSequence("----")).PopAll().getObject()));
mostCurrent._livelabel.setText(BA.ObjectToCharSequence("??"));
mostCurrent._livelabel.setTextColor(Colors.White);
// Set and Value are narrowed to their text width plus 15 dip, and Value is then moved so that it
// ends 10 dip before the screen width.
mostCurrent._setlabel.setWidth(geral._tamanho_textohorizontal(mostCurrent.activityBA,mostCurrent._setlabel,mostCurrent._setlabel.getText())+Common.DipToCurrent((int) (15)));
mostCurrent._livelabel.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
mostCurrent._setlabel.setGravity(Gravity.CENTER);
mostCurrent._valuelabel.setGravity(Gravity.CENTER);
mostCurrent._valuelabel.setWidth(geral._tamanho_textohorizontal(mostCurrent.activityBA,mostCurrent._valuelabel,mostCurrent._valuelabel.getText())+Common.DipToCurrent((int) (15)));
mostCurrent._valuelabel.setLeft((int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._valuelabel.getWidth()-Common.DipToCurrent((int) (10))));
mostCurrent._livelabel.setGravity(Gravity.CENTER);
// IME height events drive _ime_heightchanged so the input area follows the keyboard.
mostCurrent._ime.Initialize("ime");
mostCurrent._ime.AddHeightChangedEvent(mostCurrent.activityBA);
// Scroll view whose inner panel starts 100 dip tall; each rendered message grows it.
mostCurrent._scv.Initialize(mostCurrent.activityBA,Common.DipToCurrent((int) (100)));
geral._hidescrollbar(mostCurrent.activityBA,mostCurrent._scv);
// Initial size only, full width and screen height minus 80 dip; _adjustscv later fits it between
// the status panel and the input base.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._scv.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-(Common.DipToCurrent((int) (80)))));
// The first message is placed 10 dip below the top of the panel.
_top = Common.DipToCurrent((int) (10));
// Polls every second from create onward.
_refresher.Initialize(processBA,"refresher",(long) (1000));
_refresher.setEnabled(true);
mostCurrent._smstype.Initialize(mostCurrent.activityBA,"smstype");
mostCurrent._sendbtn.Initialize(mostCurrent.activityBA,"sendbtn");
mostCurrent._edtbase.Initialize(mostCurrent.activityBA,"");
// The input base starts just below the scroll view and is screen width minus 60 dip, leaving room
// for the 50 dip send button on the right.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._edtbase.getObject()),(int) (0),(int) (mostCurrent._scv.getHeight()+mostCurrent._scv.getTop()),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (60))),Common.DipToCurrent((int) (60)));
// Called with the full screen height as if no keyboard were shown, which puts the base's bottom 1%
// of that height above the screen bottom and then refits the scroll view.
_ime_heightchanged(Common.PerYToCurrent((float) (100),mostCurrent.activityBA),(int) (0));
// The text field fills the base with 10 dip side insets and a 5 dip top inset, 50 dip tall.
mostCurrent._edtbase.AddView((android.view.View)(mostCurrent._smstype.getObject()),Common.DipToCurrent((int) (10)),Common.DipToCurrent((int) (5)),(int) (mostCurrent._edtbase.getWidth()-Common.DipToCurrent((int) (20))),Common.DipToCurrent((int) (50)));
// Send button: a 50 dip square, 10 dip in from the right and bottom edges.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._sendbtn.getObject()),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (60))),(int) (Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (60))),Common.DipToCurrent((int) (50)),Common.DipToCurrent((int) (50)));
_kd = new ColorDrawable();
// White fill, 10 dip corner radius and a 2 dip black border for the text field.
_kd.Initialize2(Colors.White,Common.DipToCurrent((int) (10)),Common.DipToCurrent((int) (2)),Colors.Black);
mostCurrent._smstype.setBackground((android.graphics.drawable.Drawable)(_kd.getObject()));
_bd = new StateListDrawable();
_bd.Initialize();
_fd1 = new BitmapDrawable();
_sd1 = new BitmapDrawable();
// Normal state shows snd1.png and the pressed state snd.png.
_fd1.Initialize((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"snd1.png").getObject()));
_sd1.Initialize((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"snd.png").getObject()));
_bd.AddState(android.R.attr.state_pressed,(android.graphics.drawable.Drawable)(_sd1.getObject()));
_bd.AddCatchAllState((android.graphics.drawable.Drawable)(_fd1.getObject()));
mostCurrent._sendbtn.setBackground((android.graphics.drawable.Drawable)(_bd.getObject()));
mostCurrent._smstype.setHint("Type Your Message");
mostCurrent._smstype.setTextSize((float) (18));
_su = new StringUtils();
// Measures the hint at the 18 size set just above, so the order matters; six times one line gives
// the growth cap used in _smstype_textchanged.
_edtheight = _su.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._smstype.getObject()),BA.ObjectToCharSequence("Type Your Message"))*6;
// Given an 800 ms interval but not enabled here; activity_resume enables it.
_numtimer.Initialize(processBA,"numtimer",(long) (800));
return "";
}
/**
 * Stops the once-a-second query while paused and clears _add.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
_refresher.setEnabled(false);
_add = false;
return "";
}
/**
 * On each resume, restarts the label timer, shows the signed-in user's picture in the top bar when
 * the user file exists, collapses the input and sends one query.
 */
public static String  _activity_resume() throws Exception{
String _photo = "";
ImageViewWrapper _pimg = null;
Amir_Glide _glide = null;
_numtimer.setEnabled(true);
if (File.Exists(File.getDirInternal(),"user")) {
// Index 1 of the saved user list is used as the picture URL.
_photo = BA.ObjectToString(File.ReadList(File.getDirInternal(),"user").Get((int) (1)));
_pimg = new ImageViewWrapper();
_pimg.Initialize(mostCurrent.activityBA,"pimg");
_glide = new Amir_Glide();
_glide.Initializer(processBA).Default();
// the profile image that an earlier resume added is removed first, so that one image shows
if (mostCurrent._pbar.getNumberOfViews()>2) { 
mostCurrent._pbar.RemoveViewAt((int) (2));
 };
// The picture is a square of bar height minus 10 dip at the bar's right end; with the 50 dip bar
// it is 40 dip wide with its left at screen width minus 45 dip.
mostCurrent._pbar.AddView((android.view.View)(_pimg.getObject()),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._pbar.getHeight()+Common.DipToCurrent((int) (5))),Common.DipToCurrent((int) (5)),(int) (mostCurrent._pbar.getHeight()-Common.DipToCurrent((int) (10))),(int) (mostCurrent._pbar.getHeight()-Common.DipToCurrent((int) (10))));
// The image is circle-cropped as it loads.
_glide.Load(_photo).Apply(_glide.getRO().CircleCrop()).Into((android.widget.ImageView)(_pimg.getObject()));
// the user list is kept on the image so the profile dialog can read it
_pimg.setTag(File.ReadList(File.getDirInternal(),"user").getObject());
 };
_add = true;
// _hide_ clears and collapses the input, then _query fetches messages with empty params under the
// _messreader job name.
_hide_();
_query("",_messreader);
return "";
}
/**
 * Starts the resumable sub that fits the scroll view between the status panel and the input base
 * and then scrolls to the end.
 */
public static void  _adjustscv() throws Exception{
ResumableSub_adjustscv rsub = new ResumableSub_adjustscv(null);
rsub.resume(processBA, null);
}
/**
 * State machine for _adjustscv: state 0 sets the new bounds and sleeps 0 ms, and state 1 runs
 * after the message queue returns, once the bounds have applied, to scroll to the bottom.
 */
public static class ResumableSub_adjustscv extends BA.ResumableSub {
public ResumableSub_adjustscv(public_chat parent) {
this.parent = parent;
}
public_chat parent;

@Override
public void resume(BA ba, Object[] result) throws Exception {

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
// Example at density 1: the status panel ends at 60 + 60 = 120, so the top is 125; with the base
// top at 700 the height is 700 - 120 - 20 = 560, leaving 15 px above the base.
mostCurrent._scv.setTop((int) (mostCurrent._numberpanel.getHeight()+mostCurrent._numberpanel.getTop()+Common.DipToCurrent((int) (5))));
mostCurrent._scv.setHeight((int) (mostCurrent._edtbase.getTop()-mostCurrent._numberpanel.getHeight()-mostCurrent._numberpanel.getTop()-Common.DipToCurrent((int) (20))));
// Yielding for 0 ms lets the new size take effect before scrolling; the state set next is where
// resume continues.
Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 1;
return;
case 1:
this.state = -1;
_target();
break;

            }
        }
    }
}
public static String  _backbtn_click() throws Exception{
// Closes this screen; activity_pause then stops the refresher.
mostCurrent._activity.Finish();
return "";
}
public static String  _banner_failedtoreceivedad() throws Exception{
return "";
}
/**
 * Signs out of Google, deletes the saved user file, finishes this activity and starts it again so
 * it reloads without a user, then shows a toast.
 */
public static String  _btnout_click() throws Exception{
Common.LogImpl("62949121","signout click",0);
starter._auth.SignOutFromGoogle();
File.Delete(File.getDirInternal(),"user");
mostCurrent._activity.Finish();
Common.StartActivity(processBA,getObject());
Common.LogImpl("62949126","okay",0);
Common.ToastMessageShow(BA.ObjectToCharSequence("LogOut Done!!!!"),false);
return "";
}
/**
 * Reads the internal all file, passes its text through _vv3, parses it as a JSON array of maps and
 * picks the set, value and live fields by the current time. The labels keep '- - -' and '??' when
 * the file is missing or nothing matches, and numtimer is re-enabled at the end in every case.
 */
public static String  _change() throws Exception{
stringfunctions _s = null;
JSONParser _jp = null;
List _collist = null;
Map _mpp = null;
String _set = "";
String _value = "";
String _live = "";
double _tmm = 0;
int _i = 0;
int _g = 0;
_set = "- - -";
_value = "- - -";
_live = "??";
try {
if (File.Exists(File.getDirInternal(),"all")) {
_jp = new JSONParser();
_s = new stringfunctions();
_s._initialize(processBA);
_jp.Initialize(_s._vv3(File.ReadString(File.getDirInternal(),"all")));
_collist = _jp.NextArray();
DateTime.setTimeFormat("HH:mm");
// current time as a number, e.g. 13:05 -> 13.05
_tmm = Double.parseDouble(DateTime.Time(DateTime.getNow()).replace(":","."));
// Every map is visited and later maps overwrite what earlier ones set, so the last matching map
// decides what is shown.
final int limit45 = _collist.getSize()-1;
for (_i = 0; _i <= limit45; _i++) {
_mpp = new Map();
_mpp.setObject((Map.MyMap)(_collist.Get(_i)));
final int limit48 = _mpp.getSize()-1;
for (_g = 0; _g <= limit48; _g++) {
Common.LogImpl("63932176",BA.ObjectToString(_mpp.GetKeyAt(_g)),0);
 }
Common.LogImpl("63932178",BA.ObjectToString(_mpp.Get((Object)("1200set"))),0);
Common.LogImpl("63932179",BA.ObjectToString(_mpp.Get((Object)("1200value"))),0);
Common.LogImpl("63932180",BA.ObjectToString(_mpp.Get((Object)("live"))),0);
// A map without a status key gives null here, so equals throws and the catch ends the loop with
// the values set so far.
if ((_mpp.Get((Object)("status"))).equals((Object)("On"))) {
// Status On: before 13.0 the 1200 fields are used and after it the 430 fields; _changeable turns
// true only inside 9.3–13.0 or 13.0–16.3. Example: 10:15 gives 10.15, the 1200 fields with
// _changeable true; 17:00 gives 17.0, the 430 fields with it false.
if (_tmm<13.0) {
_changeable = false;
_set = BA.ObjectToString(_mpp.Get((Object)("1200set")));
_value = BA.ObjectToString(_mpp.Get((Object)("1200value")));
_live = BA.ObjectToString(_mpp.Get((Object)("live")));
 }else if(_tmm>13.0) {
_changeable = false;
_set = BA.ObjectToString(_mpp.Get((Object)("430set")));
_value = BA.ObjectToString(_mpp.Get((Object)("430value")));
_live = BA.ObjectToString(_mpp.Get((Object)("live")));
 };
// At exactly 13:00 the value is 13.0, which matches no branch, so this map changes nothing.
if (_tmm>9.3 && _tmm<13.0) {
_changeable = true;
_set = BA.ObjectToString(_mpp.Get((Object)("1200set")));
_value = BA.ObjectToString(_mpp.Get((Object)("1200value")));
_live = BA.ObjectToString(_mpp.Get((Object)("live")));
 };
if (_tmm>13.0 && _tmm<16.3) {
_changeable = true;
_set = BA.ObjectToString(_mpp.Get((Object)("430set")));
_value = BA.ObjectToString(_mpp.Get((Object)("430value")));
_live = BA.ObjectToString(_mpp.Get((Object)("live")));
 };
 }else if ((_mpp.Get((Object)("status"))).equals((Object)("OFF"))) {
_changeable = false;
if (_tmm<13.0) {
_changeable = false;
_set = BA.ObjectToString(_mpp.Get((Object)("1200set")));
_value = BA.ObjectToString(_mpp.Get((Object)("1200value")));
_live = BA.ObjectToString(_mpp.Get((Object)("live")));
 }else if(_tmm>13.0) {
_changeable = false;
_set = BA.ObjectToString(_mpp.Get((Object)("430set")));
_value = BA.ObjectToString(_mpp.Get((Object)("430value")));
_live = BA.ObjectToString(_mpp.Get((Object)("live")));
 };
 };
 }
 };
 } 
       catch (Exception e) {
			// Errors are logged and the values gathered so far are still shown below.
			processBA.setLastException(e);
Common.LogImpl("63932227",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
mostCurrent._livelabel.setText(BA.ObjectToCharSequence(_live));
mostCurrent._setlabel.setText(BA.ObjectToCharSequence(new CSBuilder().Initialize().Color(Colors.White).Append(BA.ObjectToCharSequence("Set\n")).Pop().Color(Colors.Yellow).Typeface(TypefaceWrapper.DEFAULT_BOLD).Append(BA.ObjectToCharSequence(_set)).PopAll().getObject()));
mostCurrent._valuelabel.setText(BA.ObjectToCharSequence(new CSBuilder().Initialize().Color(Colors.White).Append(BA.ObjectToCharSequence("Value\n")).Pop().Color(Colors.Yellow).Typeface(TypefaceWrapper.DEFAULT_BOLD).Append(BA.ObjectToCharSequence(_value)).PopAll().getObject()));
_numtimer.setEnabled(true);
return "";
}
/**
 * Creates fresh wrappers for this instance's views; each stays uninitialized until activity_create
 * initializes it.
 */
public static String  _globals() throws Exception{
mostCurrent._loadingbar = new PanelWrapper();
mostCurrent._loading = new LabelWrapper();
mostCurrent._titlelb = new LabelWrapper();
mostCurrent._backbtn = new ButtonWrapper();
mostCurrent._pbar = new PanelWrapper();
mostCurrent._edtbase = new PanelWrapper();
mostCurrent._ime = new IME();
mostCurrent._smstype = new EditTextWrapper();
mostCurrent._sendbtn = new ButtonWrapper();
mostCurrent._scv = new ScrollViewWrapper();
mostCurrent._numberpanel = new PanelWrapper();
mostCurrent._inter = new AdViewWrapper.InterstitialAdWrapper();
mostCurrent._livelabel = new LabelWrapper();
mostCurrent._setlabel = new LabelWrapper();
mostCurrent._valuelabel = new LabelWrapper();
return "";
}

/**
 * State machine for _numtimer_tick: it stops the timer and reads the time as H.mm; when
 * _changeable holds inside 9.2–12.0 or 13.0–16.3 it blanks the three labels and waits 500 ms
 * before _change refills them, and otherwise _change runs at once. Because _change re-enables the
 * 800 ms timer, the labels blink while a window is open.
 */
public static class ResumableSub_numtimer_Tick extends BA.ResumableSub {
public ResumableSub_numtimer_Tick(public_chat parent) {
this.parent = parent;
}
public_chat parent;
double _tmm = 0;
CSBuilder _cs = null;
CSBuilder _cs1 = null;

@Override
public void resume(BA ba, Object[] result) throws Exception {

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_numtimer.setEnabled(false);
DateTime.setTimeFormat("HH:mm");
// Example: 11:40 gives 11.4, inside the first window.
_tmm = Double.parseDouble(DateTime.Time(DateTime.getNow()).replace(":","."));
break;

case 1:
this.state = 12;
if (_changeable) { 
this.state = 3;
}else {
this.state = 11;
}
break;

case 3:
this.state = 4;
break;

case 4:
this.state = 9;
// Example: with _changeable true at 14:10 the value 14.1 selects state 8, which blanks the labels.
if (_tmm>9.2 && _tmm<12.0) { 
this.state = 6;
}else if (_tmm>13.0 && _tmm<16.3) { 
this.state = 8;
}
break;

case 6:
this.state = 9;
Common.LogImpl("63801094","tmm >920 and tmm <1200",0);
mostCurrent._livelabel.setText(BA.ObjectToCharSequence(" "));
_cs = new CSBuilder();
mostCurrent._setlabel.setText(BA.ObjectToCharSequence(_cs.Initialize().Color(Colors.White).Append(BA.ObjectToCharSequence("Set\n")).Pop().Color(Colors.Yellow).Typeface(TypefaceWrapper.DEFAULT_BOLD).Append(BA.ObjectToCharSequence(" ")).PopAll().getObject()));
_cs1 = new CSBuilder();
mostCurrent._valuelabel.setText(BA.ObjectToCharSequence(_cs1.Initialize().Color(Colors.White).Append(BA.ObjectToCharSequence("Value\n")).Pop().Color(Colors.Yellow).Typeface(TypefaceWrapper.DEFAULT_BOLD).Append(BA.ObjectToCharSequence(" ")).PopAll().getObject()));
// Resume continues 500 ms later at the state set next.
Common.Sleep(mostCurrent.activityBA,this,(int) (500));
this.state = 13;
return;
case 13:
this.state = 9;
break;

case 8:
this.state = 9;
mostCurrent._livelabel.setText(BA.ObjectToCharSequence(" "));
_cs = new CSBuilder();
mostCurrent._setlabel.setText(BA.ObjectToCharSequence(_cs.Initialize().Color(Colors.White).Append(BA.ObjectToCharSequence("Set\n")).Pop().Color(Colors.Yellow).Typeface(TypefaceWrapper.DEFAULT_BOLD).Append(BA.ObjectToCharSequence(" ")).PopAll().getObject()));
_cs1 = new CSBuilder();
mostCurrent._valuelabel.setText(BA.ObjectToCharSequence(_cs1.Initialize().Color(Colors.White).Append(BA.ObjectToCharSequence("Value\n")).Pop().Color(Colors.Yellow).Typeface(TypefaceWrapper.DEFAULT_BOLD).Append(BA.ObjectToCharSequence(" ")).PopAll().getObject()));
Common.Sleep(mostCurrent.activityBA,this,(int) (500));
this.state = 14;
return;
case 14:
this.state = 9;
break;

case 9:
this.state = 12;
break;

case 11:
this.state = 12;
break;

// Every path ends here, so _change always runs and restarts the timer.
case 12:
this.state = -1;
_change();
break;

            }
        }
    }
}
public static void  _numtimer_tick() throws Exception{
ResumableSub_numtimer_Tick rsub = new ResumableSub_numtimer_Tick(null);
rsub.resume(processBA, null);
}
/**
 * Clears the input and collapses it to one line (60 dip base, 50 dip field), scrolls the message
 * list to its end and hides the keyboard.
 */
public static String  _hide_() throws Exception{
mostCurrent._smstype.setText(BA.ObjectToCharSequence(""));
mostCurrent._edtbase.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
mostCurrent._smstype.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
// Asking for panel height plus 60 dip requests more than the maximum scroll, which reaches the
// bottom.
mostCurrent._scv.setScrollPosition((int) (mostCurrent._scv.getPanel().getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))));
mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
return "";
}
/**
 * Places the input base so its bottom is 1% of the screen height above the reported visible height
 * and the send button so its bottom is 10 dip above it, then refits the scroll view. Example at
 * density 1 with a 2000 px screen and 1200 px visible: base top = 1200 - 60 - 20 = 1120.
 */
public static String  _ime_heightchanged(int _newheight,int _oldheight) throws Exception{
_imheight = _newheight;
if (_imheight>0) { 
mostCurrent._edtbase.SetLayout(mostCurrent._edtbase.getLeft(),(int) (_imheight-mostCurrent._edtbase.getHeight()-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)),mostCurrent._edtbase.getWidth(),mostCurrent._edtbase.getHeight());
mostCurrent._sendbtn.SetLayout(mostCurrent._sendbtn.getLeft(),(int) (_imheight-mostCurrent._sendbtn.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),mostCurrent._sendbtn.getWidth(),mostCurrent._sendbtn.getHeight());
 }else {
mostCurrent._edtbase.SetLayout(mostCurrent._edtbase.getLeft(),(int) (_imheight-mostCurrent._edtbase.getHeight()-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)),mostCurrent._edtbase.getWidth(),mostCurrent._edtbase.getHeight());
mostCurrent._sendbtn.SetLayout(mostCurrent._sendbtn.getLeft(),(int) (_imheight-mostCurrent._sendbtn.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),mostCurrent._sendbtn.getWidth(),mostCurrent._sendbtn.getHeight());
 };
_adjustscv();
return "";
}
public static String  _inter_failedtoreceivead(String _error) throws Exception{
// A failed load asks for another ad right away.
mostCurrent._inter.LoadAd();
return "";
}
public static String  _inter_receivead() throws Exception{
mostCurrent._inter.Show();
return "";
}
/**
 * Moves the 80%-wide strip right by 5 dip per tick and wraps it to -60% once its left edge passes
 * the screen width; on a 360 dip screen a pass from -216 to past 360 takes 116 ticks, about 1.16 s
 * at 10 ms each.
 */
public static String  _loader_tick() throws Exception{
mostCurrent._loading.setLeft((int) (mostCurrent._loading.getLeft()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
if (mostCurrent._loading.getLeft()>anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)) { 
mostCurrent._loading.setLeft((int) (-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA)));
 };
return "";
}
/**
 * Opens a dialog for the avatar in the top bar: its tag holds the saved user list, so index 1
 * gives the picture and index 0 the name, with a Sign Out button that raises btnout_click.
 */
public static String  _pimg_click() throws Exception{
ImageViewWrapper _pimg = null;
anywheresoftware.b4a.agraham.dialogs.InputDialog.CustomDialog2 _dialog = null;
PanelWrapper _p = null;
ImageViewWrapper _pp = null;
Amir_Glide _glide = null;
List _ll = null;
LabelWrapper _name = null;
ButtonWrapper _btnout = null;
_pimg = new ImageViewWrapper();
_pimg.setObject((android.widget.ImageView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_dialog = new anywheresoftware.b4a.agraham.dialogs.InputDialog.CustomDialog2();
_p = new PanelWrapper();
_p.Initialize(mostCurrent.activityBA,"");
_dialog.AddView((android.view.View)(_p.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (30),mostCurrent.activityBA));
_pp = new ImageViewWrapper();
_pp.Initialize(mostCurrent.activityBA,"");
_glide = new Amir_Glide();
_glide.Initializer(processBA).Default();
_ll = new List();
_ll.setObject((java.util.List)(_pimg.getTag()));
_glide.Load(_ll.Get((int) (1))).Apply(_glide.getRO().CircleCrop()).Into((android.widget.ImageView)(_pp.getObject()));
_p.AddView((android.view.View)(_pp.getObject()),(int) ((_p.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)))/(double)2),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)));
_name = new LabelWrapper();
_name.Initialize(mostCurrent.activityBA,"");
_name.setText(BA.ObjectToCharSequence(_ll.Get((int) (0))));
_name.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
_name.setTextColor(Colors.Blue);
_p.AddView((android.view.View)(_name.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (_pp.getHeight()+_pp.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),(int) (_p.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_name.setGravity(Gravity.CENTER);
_btnout = new ButtonWrapper();
_btnout.Initialize(mostCurrent.activityBA,"btnout");
_btnout.setEnabled(true);
_btnout.setText(BA.ObjectToCharSequence("Sign Out"));
_btnout.setColor(Colors.Green);
_p.AddView((android.view.View)(_btnout.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (_name.getHeight()+_name.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),(int) (_p.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
// The panel height is fitted to its content: the picture at 3 dip and 100 dip tall puts the name
// at 108 and the button at 168, so the panel becomes 168 + 50 + 20 = 238 dip.
_p.setHeight((int) (_btnout.getHeight()+_btnout.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))));
_dialog.Show("","","","",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
return "";
}
/**
 * Opens a dialog with the tapped message avatar at larger size; the tag is the profile URL stored
 * by _readother, drawn CenterInside rather than circle-cropped.
 */
public static String  _pp_click() throws Exception{
ImageViewWrapper _pimg = null;
anywheresoftware.b4a.agraham.dialogs.InputDialog.CustomDialog2 _dialog = null;
PanelWrapper _p = null;
ImageViewWrapper _pp = null;
Amir_Glide _glide = null;
_pimg = new ImageViewWrapper();
_pimg.setObject((android.widget.ImageView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_dialog = new anywheresoftware.b4a.agraham.dialogs.InputDialog.CustomDialog2();
_p = new PanelWrapper();
_p.Initialize(mostCurrent.activityBA,"");
_dialog.AddView((android.view.View)(_p.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (30),mostCurrent.activityBA));
_pp = new ImageViewWrapper();
_pp.Initialize(mostCurrent.activityBA,"");
_glide = new Amir_Glide();
_glide.Initializer(processBA).Default();
_glide.Load(_pimg.getTag()).Apply(_glide.getRO().CenterInside()).Into((android.widget.ImageView)(_pp.getObject()));
_p.AddView((android.view.View)(_pp.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)),(int) (_p.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6))),(int) (_p.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6))));
_dialog.Show("","","","",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
return "";
}
/**
 * Resets the process-wide state shared by every instance: timers, the send job, the layout heights
 * and the message cursor.
 */
public static String  _process_globals() throws Exception{
_changeable = false;
_ploader = new Timer();
_top = (int) (0);
_messreader = "";
_messsender = "msender";
_numtimer = new Timer();
_imheight = 0;
_edtheight = 0;
_msender = new httpjob();
_refresher = new Timer();
_add = true;
return "";
}
/**
 * Parks the strip at -60% width, hides the bar and stops the loader timer.
 */
public static String  _progresshide() throws Exception{
mostCurrent._loading.setLeft((int) (-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA)));
mostCurrent._loadingbar.setVisible(false);
_ploader.setEnabled(false);
return "";
}
public static String  _progressshow() throws Exception{
mostCurrent._loading.setLeft((int) (-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA)));
mostCurrent._loadingbar.setVisible(true);
_ploader.setEnabled(true);
return "";
}
/**
 * Starts a download of main._site followed by sms.php and _params; the job is named _name and its
 * result events go to allservice, not to this activity.
 */
public static String  _query(String _params,String _name) throws Exception{
httpjob _job = null;
_job = new httpjob();
_job._initialize(processBA,_name,allservice.getObject());
_job._download(main._site+"sms.php"+_params);
return "";
}

/**
 * Renders one own message as a right-aligned label at _top, the name in bold blue on the first
 * line and the text below it. Short messages are narrowed to their text; then the label height is
 * measured, _top and the panel height advance, and after a 0 ms sleep the list scrolls to the
 * bottom.
 */
public static class ResumableSub_readme extends BA.ResumableSub {
public ResumableSub_readme(public_chat parent,String _sms,String _name) {
this.parent = parent;
this._sms = _sms;
this._name = _name;
}
public_chat parent;
String _sms;
String _name;
LabelWrapper _namelb = null;
CSBuilder _cs = null;
StringUtils _su = null;

@Override
public void resume(BA ba, Object[] result) throws Exception {

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_namelb = new LabelWrapper();
_namelb.Initialize(mostCurrent.activityBA,"");
mostCurrent._scv.getPanel().AddView((android.view.View)(_namelb.getObject()),Common.DipToCurrent((int) (10)),_top,(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (20))),Common.DipToCurrent((int) (40)));
_cs = new CSBuilder();
// The two Pop calls close the typeface and colour spans before the text colour is set.
_namelb.setText(BA.ObjectToCharSequence(_cs.Initialize().Color(Colors.Blue).Typeface(TypefaceWrapper.DEFAULT_BOLD).Append(BA.ObjectToCharSequence(_name+" : : \n")).Pop().Pop().Color(-7764984).Append(BA.ObjectToCharSequence(_sms)).PopAll().getObject()));
break;

case 1:
this.state = 4;
// Threshold of 82% of the width. Example with a 400 px screen: a 200 px text is narrowed to 200 +
// 16 = 216 px and placed at left 400 - 216 - 16 = 168.
if (geral._tamanho_textohorizontal(mostCurrent.activityBA,_namelb,_namelb.getText())<Common.PerXToCurrent((float) (82),mostCurrent.activityBA)) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
// short own messages are shrunk to their text and aligned right
_namelb.setWidth(geral._tamanho_textohorizontal(mostCurrent.activityBA,_namelb,_namelb.getText()));
_namelb.setWidth((int) (_namelb.getWidth()+Common.PerXToCurrent((float) (4),mostCurrent.activityBA)));
_namelb.setLeft((int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-_namelb.getWidth()-Common.PerXToCurrent((float) (4),mostCurrent.activityBA)));
break;

case 4:
this.state = -1;
_su = new StringUtils();
_namelb.setGravity(Gravity.RIGHT);
// The height is the measured text height plus 8%.
_namelb.setHeight((int) (_su.MeasureMultilineTextHeight((android.widget.TextView)(_namelb.getObject()),BA.ObjectToCharSequence(_namelb.getText()))*1.08));
// Example at density 1: a 60 px label at _top 10 moves _top to 80 and makes the panel 95 tall.
_top = (int) (_top+_namelb.getHeight()+Common.DipToCurrent((int) (10)));
mostCurrent._scv.getPanel().setHeight((int) (_top+Common.DipToCurrent((int) (15))));
Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 5;
return;
case 5:
this.state = -1;
_target();
break;

            }
        }
    }
}
/**
 * Starts rendering one own message; _sms is the text and _name the sender.
 */
public static void  _readme(String _sms,String _name) throws Exception{
ResumableSub_readme rsub = new ResumableSub_readme(null,_sms,_name);
rsub.resume(processBA, null);
}
/**
 * Renders one message from another user: a 40 dip circular avatar at the left and a panel with the
 * name and text to its right, with links made clickable. _ns holds the name and the text split at
 * the first colon.
 */
public static class ResumableSub_readother extends BA.ResumableSub {
public ResumableSub_readother(public_chat parent,String _profile,String _ns) {
this.parent = parent;
this._profile = _profile;
this._ns = _ns;
}
public_chat parent;
String _profile;
String _ns;
PanelWrapper _p = null;
LabelWrapper _smslb = null;
ImageViewWrapper _pp = null;
String _name = "";
String _sms = "";
CSBuilder _cs = null;
Amir_Glide _glide = null;
StringUtils _su = null;
anywheresoftware.b4a.agraham.reflection.Reflection _obj1 = null;
Object[] _args = null;
String[] _types = null;

@Override
public void resume(BA ba, Object[] result) throws Exception {

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_p = new PanelWrapper();
_p.Initialize(mostCurrent.activityBA,"");
_smslb = new LabelWrapper();
_pp = new ImageViewWrapper();
_smslb.Initialize(mostCurrent.activityBA,"");
_pp.Initialize(mostCurrent.activityBA,"pp");
_name = "";
_sms = "";
// Example: 'name:hi: there' gives sms 'hi: there' and name 'name:'; without a colon indexOf is -1,
// so sms is the whole string and the name is empty.
_sms = _ns.substring((int) (_ns.indexOf(":")+1));
// the name is the text before the message, so a name that holds the message text stays whole
_name = _ns.substring((int) (0),(int) (_ns.length()-_sms.length()));
_cs = new CSBuilder();
_smslb.setText(BA.ObjectToCharSequence(_cs.Initialize().Color(Colors.Blue).Typeface(TypefaceWrapper.DEFAULT_BOLD).Append(BA.ObjectToCharSequence(_name+" : ")).Pop().Pop().Color(Colors.Black).Append(BA.ObjectToCharSequence(_sms)).PopAll().getObject()));
_smslb.setGravity(Gravity.LEFT);
_glide = new Amir_Glide();
_glide.Initializer(processBA).Default();
_glide.Load(_profile).Apply(_glide.getRO().CircleCrop()).Into((android.widget.ImageView)(_pp.getObject()));
// The URL is kept in the tag so pp_click can show the picture larger.
_pp.setTag(_profile);
mostCurrent._scv.getPanel().AddView((android.view.View)(_pp.getObject()),Common.DipToCurrent((int) (5)),_top,Common.DipToCurrent((int) (40)),Common.DipToCurrent((int) (40)));
_su = new StringUtils();
// The panel starts 10 dip after the avatar, at 55 dip, and stops 5 dip short of the right edge.
mostCurrent._scv.getPanel().AddView((android.view.View)(_p.getObject()),_pp.getWidth()+_pp.getLeft()+Common.DipToCurrent((int) (10)),_top,(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-(_pp.getWidth()+_pp.getLeft()+Common.DipToCurrent((int) (15)))),Common.DipToCurrent((int) (50)));
// The label sits 3 dip inside the panel's initial 50 dip height; both heights are reset after
// measuring below.
_p.AddView((android.view.View)(_smslb.getObject()),Common.DipToCurrent((int) (3)),Common.DipToCurrent((int) (3)),(int) (_p.getWidth()-Common.DipToCurrent((int) (10))),(int) (_p.getHeight()-Common.DipToCurrent((int) (6))));
// Linkify.addLinks(textView, Linkify.ALL) through reflection
_obj1 = new anywheresoftware.b4a.agraham.reflection.Reflection();
_obj1.Target = _obj1.CreateObject("android.text.util.Linkify");
// Both slots are filled below; the loop only gives them non-null starting values.
_args = new Object[(int) (2)];
{
int d0 = _args.length;
for (int i0 = 0;i0 < d0;i0++) {
_args[i0] = new Object();
}
}
;
_types = new String[(int) (2)];
java.util.Arrays.fill(_types,"");
_args[(int) (0)] = (Object)(_smslb.getObject());
_types[(int) (0)] = "android.widget.TextView";
_args[(int) (1)] = (Object)(android.text.util.Linkify.ALL);
// java.lang.int names the primitive int parameter for the reflection lookup.
_types[(int) (1)] = "java.lang.int";
_obj1.RunMethod4("addLinks",_args,_types);
// Measured after linkify with 8% added; the panel is then 5 dip taller than the label.
_smslb.setHeight((int) (_su.MeasureMultilineTextHeight((android.widget.TextView)(_smslb.getObject()),BA.ObjectToCharSequence(_smslb.getText()))*1.08));
_p.setHeight((int) (_smslb.getHeight()+Common.DipToCurrent((int) (5))));
break;

case 1:
this.state = 4;
// _top advances by whichever is taller, the 40 dip avatar or the text panel; when both heights are
// equal, by the text panel.
if (_pp.getHeight()>_p.getHeight()) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
_top = (int) (_top+_pp.getHeight()+Common.DipToCurrent((int) (10)));
break;

case 4:
this.state = 7;
if (_p.getHeight()>=_pp.getHeight()) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
_top = (int) (_top+_p.getHeight()+Common.DipToCurrent((int) (10)));
break;

case 7:
this.state = -1;
// The panel keeps 15 dip below the last message.
mostCurrent._scv.getPanel().setHeight((int) (_top+Common.DipToCurrent((int) (15))));
Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 8;
return;
case 8:
this.state = -1;
_target();
break;

            }
        }
    }
}
/**
 * Starts rendering one message from another user with the given picture URL.
 */
public static void  _readother(String _profile,String _ns) throws Exception{
ResumableSub_readother rsub = new ResumableSub_readother(null,_profile,_ns);
rsub.resume(processBA, null);
}
public static String  _refresher_tick() throws Exception{
// Disabled before querying, so each tick issues exactly one request.
_refresher.setEnabled(false);
_query("",_messreader);
return "";
}
/**
 * Without a saved user file the login screen opens instead of sending; in both cases _hide_ clears
 * the input.
 */
public static String  _sendbtn_click() throws Exception{
String _text = "";
List _user = null;
String _ft = "";
if (File.Exists(File.getDirInternal(),"user")) {
if (mostCurrent._smstype.getText().trim().contains(Common.CRLF)) { };
_text = mostCurrent._smstype.getText().trim();
_user = File.ReadList(File.getDirInternal(),"user");
// Line breaks become spaces so each message stays on one line of the file.
if (_text.contains(Common.CRLF)) { 
_ft = _text.replace(Common.CRLF," ");
 }else {
_ft = _text;
 };
// Appends a record of user[0]::user[1]::text::user[2] after a newline to the existing file text;
// with text 'a' then a line break then 'b' the record carries 'a b' as its text. The whole file is
// then posted to save.php.
File.WriteString(File.getDirInternal(),"message",File.ReadString(File.getDirInternal(),"message")+"\n"+BA.ObjectToString(_user.Get((int) (0)))+"::"+BA.ObjectToString(_user.Get((int) (1)))+"::"+_ft+"::"+BA.ObjectToString(_user.Get((int) (2))));
_msender._postfile(main._site+"save.php?name=sms",File.getDirInternal(),"message");
 }else {
Common.StartActivity(processBA,login.getObject());
 };
_hide_();
return "";
}
/**
 * An empty input snaps back to one line at the keyboard edge; any text measuring above 60 dip and
 * at most _edtheight sets the base to that height plus 10 dip and refits the scroll view.
 */
public static String  _smstype_textchanged(String _old,String _new) throws Exception{
int _perline = 0;
StringUtils _su = null;
if (mostCurrent._smstype.getText().trim().equals("")) { 
mostCurrent._edtbase.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
mostCurrent._smstype.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._scv.setScrollPosition((int) (mostCurrent._scv.getPanel().getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))));
mostCurrent._edtbase.SetLayout(mostCurrent._edtbase.getLeft(),(int) (_imheight-mostCurrent._edtbase.getHeight()-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)),mostCurrent._edtbase.getWidth(),mostCurrent._edtbase.getHeight());
mostCurrent._sendbtn.SetLayout(mostCurrent._sendbtn.getLeft(),(int) (_imheight-mostCurrent._sendbtn.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),mostCurrent._sendbtn.getWidth(),mostCurrent._sendbtn.getHeight());
 };
_su = new StringUtils();
_perline = _su.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._smstype.getObject()),BA.ObjectToCharSequence(_new));
// grow the input box with its text, up to six lines
if (_perline<=_edtheight && _perline>anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))) { 
// Example at density 1: a 90 px text gives a 100 px base whose top is _imheight - 110.
mostCurrent._edtbase.setHeight((int) (_perline+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
mostCurrent._smstype.setHeight(_perline);
mostCurrent._edtbase.setTop((int) (_imheight-mostCurrent._edtbase.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
mostCurrent._smstype.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
_adjustscv();
 };
return "";
}
/**
 * Calls ScrollView.scrollTo(0, panel height + 50 dip) through reflection; ScrollView clamps the
 * value, so it lands at the bottom.
 */
public static String  _target() throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _obj = null;
_obj = new anywheresoftware.b4a.agraham.reflection.Reflection();
_obj.Target = (Object)(mostCurrent._scv.getObject());
_obj.RunMethod3("scrollTo",BA.NumberToString(0),"java.lang.int",BA.NumberToString(mostCurrent._scv.getPanel().getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),"java.lang.int");
return "";
}
/**
 * Scrolls at once to 15 dip below the current _top.
 */
public static String  _test() throws Exception{
mostCurrent._scv.ScrollToNow((int) (_top+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15))));
return "";
}
}

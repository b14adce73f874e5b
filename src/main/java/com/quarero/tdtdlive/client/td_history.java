/*
 * Shows a scrollable list of past result entries, each one a date header above four cards, fetched
 * over HTTP and built from JSON. onCreate sets up a process-wide processBA, then WaitForLayout
 * polls until the root layout has a size. afterFirstLayout then raises the "globals",
 * "activity_create" and "activity_resume" events by name, which processBA matches against the
 * methods registered through loadHtSubs, such as _globals and _activity_create. _activity_create
 * builds the top bar, the ad views, a moving loading strip and the scroll view, and
 * _activity_resume starts a download through the shared _reader job. _jobdone handles the finished
 * httpjob: it parses a JSON array and calls _addview once per element, and each call stacks a
 * panel at the static offset _top. The static methods reach the views through mostCurrent, which
 * the lifecycle methods set and clear.
 */
package com.quarero.tdtdlive.client;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.Window;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class td_history extends Activity implements B4AActivity{
	/**
	 * The instance now in front. onCreate and onResume set it, and onPause clears it unless
	 * dontPause is set; the static event methods reach every view through it, so they need it to
	 * be non-null.
	 */
	public static td_history mostCurrent;
	/**
	 * When true, onPause still logs and raises activity_pause, but it leaves processBA unpaused
	 * and keeps mostCurrent pointing at this instance.
	 */
	public static boolean dontPause;
	/**
	 * Makes afterFirstLayout() run only once per onCreate: WaitForLayout sets it and returns early
	 * once it is set, and onCreate resets it.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised and false after that,
	 * because it is static; it is passed to activity_create as the first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Shared by every instance in the process. It is created on the first onCreate only, and then
	 * receives all hooks, events and the paused flag.
	 */
	public static BA processBA;
    /**
     * Belongs to one instance and stays null until afterFirstLayout builds it; onResume uses that
     * null to tell a fresh create apart from a later resume.
     */
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Created on first use by addMenuItem; onCreateOptionsMenu turns each entry into an Android
     * menu item.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that was paused without finishing, so that the next onCreate
     * can finish it and leave only one instance running.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Cached result of the "activity_keypress" lookup. Null means it has not been looked up yet;
     * after the first key press the lookup is not repeated.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    		
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this; 
        // The first creation in the process builds processBA from the application context with no
        // layout. Any later creation reuses it and instead finishes a leftover instance.
        if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "com.quarero.tdtdlive.client", "com.quarero.tdtdlive.client.td_history");
			// Registers this class's methods so that events raised by name, such as
			// "activity_create", can find their handlers.
			processBA.loadHtSubs(this.getClass());
            // Stores the screen density in BALayout, so that dip-based sizes used later match this
            // screen.
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			// Compares against this so that a new instance never finishes itself.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (td_history).");
				p.finish();
			}
		}
        // Marked paused until afterFirstLayout clears the flag, which happens after
        // activity_create has run.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	// Android accepts requestFeature only before content is set, so this must come ahead
        	// of setContentView.
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        // Drops the per-activity BA of any earlier instance; afterFirstLayout sets a new one for
        // this instance.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so that this instance's WaitForLayout goes through to afterFirstLayout, even if an
		// earlier instance already set the flag.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The same wl is handed to startFromActivity, and it is posted here after 5 ms only when
        // that call returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Re-posts itself every 5 ms until the root layout has a non-zero width, and then hands over
	 * to afterFirstLayout once. For example, if the first pass sees width 0 it re-queues, and a
	 * later pass that sees width 1080 proceeds.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			// mostCurrent is null once the activity has been paused, and in that case the poll
			// simply stops.
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Writes the measured pixel size into the root's layout params before any create code
			// runs, so views added by activity_create are laid out against that size.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the per-activity BA and then raises the events in a fixed order: globals,
	 * activity_create, then activity_resume. isFirst flips to false between create and resume.
	 */
	private void afterFirstLayout() {
        // Another instance may have become current while the layout poll was waiting; this stale
        // one then does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.quarero.tdtdlive.client", "com.quarero.tdtdlive.client.td_history");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views this activity is about to create.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode, SHELL is raised on the first create only, then CREATE passes the runtime
        // objects along and the activity wrapper is reinitialized.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
		    processBA.raiseEvent2(null, true, "CREATE", true, "com.quarero.tdtdlive.client.td_history", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // _globals (raised by initializeGlobals) creates the view wrappers that _activity_create
        // initializes, so it must run first; without it those fields are still null.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (td_history) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have led to another instance becoming current, so the check is
		// repeated before resuming.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (td_history) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On Honeycomb and later the options menu is invalidated, so onCreateOptionsMenu runs
        // again and picks up items added during create; any reflection failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}
	/**
	 * Items collected here show up only the next time onCreateOptionsMenu runs.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled only when a handler for the home click exists; any
            // failure of the reflective calls is printed and then ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
		}
        // A hook that returns true takes over menu creation completely, and the items in menuItems
        // are skipped.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// Returning false means no menu is shown at all.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
				        // called by reflection as in the rest of this class
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lower-cased with BA.cul, so an item named "Save" raises
			// "save_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
			
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Only the home id is handled here, by raising activity_actionbarhomeclick; any other id is
    // passed on to super.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
public boolean onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // The hook's result is ignored, and the method returns true whatever the hook returned.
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
       // The event is raised only when a handler exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises "<eventName>_click" with the item's title as the sender; returning true marks the
	 * click as handled.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Passed to _reader._initialize in _activity_create as the target class of the job.
     */
    public static Class<?> getObject() {
		return td_history.class;
	}
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A hook that returns true consumes the key before any event is raised.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        // With no keypress handler, every key goes straight to super.
        if (onKeySubExist) {
            // On API 18 and later, Back is deferred. The key is reported as handled at once, and
            // the keypress event runs later on the handler. Other keys run inline and fall through
            // to super when the event does not consume them.
            if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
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
	 * Shared logic for key-down handling, used both inline and in its posted form. kc holds the
	 * key for the posted form.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A handler that returns null or true consumes the key. If it returns false for Back, the
		 * activity finishes; if it returns false for any other key, the key is left unconsumed.
		 * For example, a handler that returns false for Back leads to finish() and true.
		 */
		public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
        // Same lazy caching as for keypress. A result of null or true consumes the key; otherwise
        // super handles it.
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
            Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res == true)
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent, so that getIntent returns the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
        }
    @Override 
	public void onPause() {
		super.onPause();
        // A pause that comes before afterFirstLayout, or from an instance that is not current,
        // only reaches super.
        if (_activity == null || this != mostCurrent)
            return;
		// Dismisses any open message box before the pause event runs.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (td_history) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (td_history) Pause event (activity is not paused). **");
        // Raises activity_pause with UserClosed set to whether the activity is finishing.
        if (td_history.mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Only a real pause marks processBA paused and clears mostCurrent; with dontPause the
        // instance stays current.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            td_history.mostCurrent = null;
        }

        // An instance that is paused but not finishing is remembered, so the next onCreate can
        // finish it.
        if (!activityBA.activity.isFinishing())
		    previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
        
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Cleared no matter which instance it points to.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // The resume event is posted rather than raised directly, so it runs after onResume has
        // returned.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
	/**
	 * Raises activity_resume for an instance that resumed again. The weak reference keeps the
	 * queued message from holding the activity. run does nothing if the activity is gone or is no
	 * longer current.
	 */
	private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;
		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>(activity);
		}
		public void run() {
			td_history mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (td_history) Resume **");
		    if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
	}
     @Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
         // The result goes to processBA first. The hook receives only the request and result
         // codes, not the data intent.
         processBA.onActivityResult(requestCode, resultCode, data);
         processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises "globals", which reaches _globals and recreates the view wrappers.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
	@Override
	public void onRequestPermissionsResult(int requestCode,
			String permissions[], int[] grantResults) {
		for (int i = 0;i < permissions.length;i++) {
			// The event gets one permission name and a granted flag per entry.
			Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
			// One event is raised per entry. For example, two permissions where only the first is
			// granted give (first, true) and then (second, false).
			processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
		}
			
	}

/**
 * Loads the class named after the package plus ".main" and calls its static
 * initializeProcessGlobals. Any failure is rethrown unchecked, which aborts afterFirstLayout. For
 * example, package com.x resolves to com.x.main.
 */
public static void initializeProcessGlobals() {
    try {
        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
}
public anywheresoftware.b4a.keywords.Common __c = null;
public b4a.example.dateutils _dateutils = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scv = null;
public anywheresoftware.b4a.objects.PanelWrapper _pbar = null;
public anywheresoftware.b4a.objects.PanelWrapper _loadingbar = null;
public anywheresoftware.b4a.objects.PanelWrapper _loading = null;
public anywheresoftware.b4a.objects.ButtonWrapper _backbtn = null;
public anywheresoftware.b4a.objects.LabelWrapper _titlelb = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper.InterstitialAdWrapper _inter = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper _banner = null;
/**
 * Running y position in the scroll panel where the next _addview places its entry. It is reset to
 * 10dip before each rebuild and grows by each entry's height.
 */
public static int _top = 0;
/**
 * Job name "loader". It is given to _reader and matched again in _jobdone's switch.
 */
public static String _loader = "";
/**
 * One httpjob shared by the whole process; each create reinitializes it and each resume starts a
 * download with it.
 */
public static com.quarero.tdtdlive.client.httpjob _reader = null;
/**
 * Ticks every 10 ms while enabled, and each tick moves the loading strip through _loader_tick.
 */
public static anywheresoftware.b4a.objects.Timer _ploader = null;
public static anywheresoftware.b4a.objects.collections.List _ll = null;
/**
 * Appended to the request URL as the name parameter.
 */
public static String _dt = "";
public com.quarero.tdtdlive.client.main _main = null;
public com.quarero.tdtdlive.client.geral _geral = null;
public com.quarero.tdtdlive.client.starter _starter = null;
public com.quarero.tdtdlive.client.allservice _allservice = null;
public com.quarero.tdtdlive.client.public_chat _public_chat = null;
public com.quarero.tdtdlive.client.login _login = null;
public com.quarero.tdtdlive.client.threed _threed = null;
public com.quarero.tdtdlive.client.download_manager _download_manager = null;
public com.quarero.tdtdlive.client.download_update _download_update = null;
public com.quarero.tdtdlive.client.firebasemessaging _firebasemessaging = null;
public com.quarero.tdtdlive.client.tip _tip = null;
public com.quarero.tdtdlive.client.utils _utils = null;
public com.quarero.tdtdlive.client.httputils2service _httputils2service = null;
/**
 * Builds the screen in a fixed order. Later views take their position from the getTop and
 * getHeight of earlier ones, so reordering changes the layout. Vertically, _pbar sits at the top,
 * the loading strip sits 3dip below it, the scroll view fills the space under _pbar, and the
 * banner takes the bottom 50dip.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.drawable.StateListDrawable _sd = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cdpressed = null;
mostCurrent._geral._set_statusbarcolor /*String*/ (mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.Colors.RGB(212,(int) (175),(int) (55)));
// Sets the job name to "loader" and passes this class as the job's target, which is how a finished
// download reaches _jobdone by name.
_reader._initialize /*String*/ (processBA,_loader,td_history.getObject());
mostCurrent._banner.Initialize(mostCurrent.activityBA,"banner",mostCurrent._main._bannerunit /*String*/ );
mostCurrent._banner.LoadAd();
// The banner is full width and 50dip tall, with its top at 100%y minus 50dip. For example, on an
// 800px-tall screen at density 2 the top is 700 and the height is 100.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._banner.getObject()),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
// The interstitial starts loading now, and _inter_receivead shows it as soon as it arrives.
mostCurrent._inter.Initialize(mostCurrent.activityBA,"inter",mostCurrent._main._interunit /*String*/ );
mostCurrent._inter.LoadAd();
mostCurrent._pbar.Initialize(mostCurrent.activityBA,"pbar");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pbar.getObject()),(int) (0),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._loadingbar.Initialize(mostCurrent.activityBA,"");
mostCurrent._loading.Initialize(mostCurrent.activityBA,"");
// Only created here; _progressshow enables it a few lines below.
_ploader.Initialize(processBA,"loader",(long) (10));
// The bar sits 3dip below _pbar and is 5dip tall. The strip inside it is 80%x wide and 2dip tall,
// and it starts at x=0 until _progressshow moves it.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._loadingbar.getObject()),(int) (0),(int) (mostCurrent._pbar.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3))),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
mostCurrent._loadingbar.AddView((android.view.View)(mostCurrent._loading.getObject()),(int) (0),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
anywheresoftware.b4a.keywords.Common.LogImpl("66553617","loader success",0);
mostCurrent._loading.setColor(((int) 0xff0a00ff));
// Needs _loading and _ploader to be initialized already. It parks the strip at -60%x, shows the
// bar and starts the timer.
_progressshow();
mostCurrent._pbar.setColor(((int) 0xff033a5b));
mostCurrent._pbar.setElevation(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
mostCurrent._backbtn.Initialize(mostCurrent.activityBA,"backbtn");
// transparent back button that lightens while pressed
_sd = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_sd.Initialize();
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize(anywheresoftware.b4a.keywords.Common.Colors.Transparent,(int) (180));
_cdpressed = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cdpressed.Initialize(((int) 0xbc0185ff),(int) (180));
_sd.AddState(android.R.attr.state_pressed,(android.graphics.drawable.Drawable)(_cdpressed.getObject()));
_sd.AddCatchAllState((android.graphics.drawable.Drawable)(_cd.getObject()));
mostCurrent._backbtn.setBackground((android.graphics.drawable.Drawable)(_sd.getObject()));
mostCurrent._titlelb.Initialize(mostCurrent.activityBA,"titlelb");
mostCurrent._titlelb.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
mostCurrent._titlelb.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
// The back button is a square whose side is _pbar's height minus 10dip, placed 5dip in from the
// corner. With a 50dip bar that is a 40dip square at (5,5).
mostCurrent._pbar.AddView((android.view.View)(mostCurrent._backbtn.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (mostCurrent._pbar.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),(int) (mostCurrent._pbar.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
// The title starts 5dip to the right of the back button and takes the rest of the bar's width. For
// example, at density 1 on a 360-wide screen: left = 40+5+5 = 50 and width = 310.
mostCurrent._pbar.AddView((android.view.View)(mostCurrent._titlelb.getObject()),(int) (mostCurrent._backbtn.getWidth()+mostCurrent._backbtn.getLeft()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (mostCurrent._pbar.getWidth()-(mostCurrent._backbtn.getWidth()+mostCurrent._backbtn.getLeft()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)))),(int) (mostCurrent._pbar.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
mostCurrent._titlelb.setText(BA.ObjectToCharSequence("2D Results"));
mostCurrent._backbtn.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME());
// FontAwesome arrow-left glyph
mostCurrent._backbtn.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr(0xF060)));
mostCurrent._backbtn.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
mostCurrent._titlelb.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
// The inner panel starts 100dip tall; _addview sets its real height.
mostCurrent._scv.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)));
// The scroll view spans from _pbar's bottom down to the banner. Its height is 100%y minus (top 0 +
// 50dip + 50dip).
mostCurrent._activity.AddView((android.view.View)(mostCurrent._scv.getObject()),(int) (0),(int) (mostCurrent._pbar.getHeight()+mostCurrent._pbar.getTop()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-(mostCurrent._pbar.getTop()+mostCurrent._pbar.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)))));
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Runs on every resume, including the first one raised from afterFirstLayout, so the list is
 * fetched again each time. The URL is _main._site + "read.php?name=" + _dt.
 */
public static String  _activity_resume() throws Exception{
_reader._download /*String*/ (mostCurrent._main._site /*String*/ +"read.php?name="+_dt);
return "";
}
/**
 * Adds one entry to the scroll panel at y=_top. It builds a date header and then four cards
 * stacked downward, in the order 12:01 PM, 4:30 PM, 9:30 AM, 2:00 PM. Each card reads its texts
 * from the map keys named after it. At the end it advances _top and grows the scroll panel.
 */
public static String  _addview(anywheresoftware.b4a.objects.collections.Map _mp) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.PanelWrapper _t1200cf = null;
de.amberhome.objects.CardViewWrapper _t1200c = null;
anywheresoftware.b4a.objects.PanelWrapper _t1200cf2 = null;
anywheresoftware.b4a.objects.LabelWrapper _t1200time = null;
anywheresoftware.b4a.objects.LabelWrapper _t1200set = null;
anywheresoftware.b4a.objects.LabelWrapper _t1200value = null;
anywheresoftware.b4a.objects.LabelWrapper _t2d1200 = null;
anywheresoftware.b4a.objects.LabelWrapper _t430set = null;
anywheresoftware.b4a.objects.LabelWrapper _t430value = null;
anywheresoftware.b4a.objects.LabelWrapper _t2d430 = null;
anywheresoftware.b4a.objects.LabelWrapper _mn930 = null;
anywheresoftware.b4a.objects.LabelWrapper _iin930 = null;
anywheresoftware.b4a.objects.LabelWrapper _mn200 = null;
anywheresoftware.b4a.objects.LabelWrapper _iin200 = null;
anywheresoftware.b4a.objects.LabelWrapper _datelb = null;
anywheresoftware.b4a.objects.PanelWrapper _t430cf = null;
de.amberhome.objects.CardViewWrapper _t430c = null;
anywheresoftware.b4a.objects.PanelWrapper _t430cf2 = null;
anywheresoftware.b4a.objects.LabelWrapper _t430time = null;
anywheresoftware.b4a.objects.PanelWrapper _t930cf = null;
de.amberhome.objects.CardViewWrapper _t930c = null;
anywheresoftware.b4a.objects.PanelWrapper _t930cf2 = null;
anywheresoftware.b4a.objects.LabelWrapper _t930time = null;
anywheresoftware.b4a.objects.PanelWrapper _t200cf = null;
de.amberhome.objects.CardViewWrapper _t200c = null;
anywheresoftware.b4a.objects.PanelWrapper _t200cf2 = null;
anywheresoftware.b4a.objects.LabelWrapper _t200time = null;
double _mt = 0;
int _columnwidth = 0;
anywheresoftware.b4a.objects.CSBuilder _set1200 = null;
anywheresoftware.b4a.objects.CSBuilder _value1200 = null;
anywheresoftware.b4a.objects.CSBuilder _2d1200 = null;
anywheresoftware.b4a.objects.CSBuilder _set430 = null;
anywheresoftware.b4a.objects.CSBuilder _value430 = null;
anywheresoftware.b4a.objects.CSBuilder _2d430 = null;
anywheresoftware.b4a.objects.StringUtils _u = null;
anywheresoftware.b4a.objects.CSBuilder _modern = null;
anywheresoftware.b4a.objects.CSBuilder _internet = null;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.Initialize(mostCurrent.activityBA,"");
_t1200cf = new anywheresoftware.b4a.objects.PanelWrapper();
_t1200c = new de.amberhome.objects.CardViewWrapper();
_t1200cf2 = new anywheresoftware.b4a.objects.PanelWrapper();
_t1200time = new anywheresoftware.b4a.objects.LabelWrapper();
_t1200set = new anywheresoftware.b4a.objects.LabelWrapper();
_t1200value = new anywheresoftware.b4a.objects.LabelWrapper();
_t2d1200 = new anywheresoftware.b4a.objects.LabelWrapper();
_t430set = new anywheresoftware.b4a.objects.LabelWrapper();
_t430value = new anywheresoftware.b4a.objects.LabelWrapper();
_t2d430 = new anywheresoftware.b4a.objects.LabelWrapper();
_mn930 = new anywheresoftware.b4a.objects.LabelWrapper();
_iin930 = new anywheresoftware.b4a.objects.LabelWrapper();
_mn200 = new anywheresoftware.b4a.objects.LabelWrapper();
_iin200 = new anywheresoftware.b4a.objects.LabelWrapper();
_datelb = new anywheresoftware.b4a.objects.LabelWrapper();
_datelb.Initialize(mostCurrent.activityBA,"");
// The entry panel starts 100dip tall; its real height is set once all cards have been measured.
mostCurrent._scv.getPanel().AddView((android.view.View)(_p.getObject()),(int) (0),_top,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)));
_p.AddView((android.view.View)(_datelb.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
// The weekday comes from DateTime.DateParse of this string. A date it cannot read makes the call
// throw, and _jobdone's catch then takes over.
String _date = BA.ObjectToString(_mp.Get((Object)("date")));
// header: the entry's own date followed by its weekday name
_datelb.setText(BA.ObjectToCharSequence(_date+" "+mostCurrent._dateutils._getdayofweekname /*String*/ (mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_date))));
_datelb.setTextSize((float) (20));
_datelb.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_datelb.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
_datelb.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL);
_u = new anywheresoftware.b4a.objects.StringUtils();
// The header grows only when its measured text is taller than 40dip, and then it becomes the
// measured height plus 5dip. For example, 52dip of text gives a 57dip header.
_mt = _u.MeasureMultilineTextHeight((android.widget.TextView)(_datelb.getObject()),BA.ObjectToCharSequence(_datelb.getText()));
if (_mt>anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))) { 
_datelb.setHeight((int) (_mt+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
 };
// 12:01 PM card
_t2d1200.Initialize(mostCurrent.activityBA,"");
_t1200cf.Initialize(mostCurrent.activityBA,"");
_t1200c.Initialize(mostCurrent.activityBA,"");
_t1200cf2.Initialize(mostCurrent.activityBA,"");
_t1200time.Initialize(mostCurrent.activityBA,"");
// The card frame starts 5dip below the header and is 10dip narrower than the screen. Its 100dip
// height is a placeholder that gets replaced below.
_p.AddView((android.view.View)(_t1200cf.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (_datelb.getTop()+_datelb.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)));
// The card sits 5dip inside the frame, and its inner panel fills the card, so the columns can be
// derived from the inner panel's width.
_t1200cf.AddView((android.view.View)(_t1200c.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (_t1200cf.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),(int) (_t1200cf.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
_t1200c.setColor(((int) 0xff033a5b));
_t1200c.setElevation(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)));
_t1200c.setCornerRadius(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_t1200c.AddView((android.view.View)(_t1200cf2.getObject()),(int) (0),(int) (0),_t1200c.getWidth(),_t1200c.getHeight());
_t1200cf2.AddView((android.view.View)(_t1200time.getObject()),(int) (0),(int) (0),_t1200cf2.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_t1200time.setText(BA.ObjectToCharSequence("12:01 PM"));
_t1200time.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (212),(int) (175),(int) (55)));
_t1200time.setTextSize((float) (15));
_t1200time.setHeight((int) (_u.MeasureMultilineTextHeight((android.widget.TextView)(_t1200time.getObject()),BA.ObjectToCharSequence(_t1200time.getText()))));
_t1200time.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// Three equal columns from the inner width minus 20dip. For example, an inner width of 320 gives
// (320-20)/3 = 100.
_columnwidth = (int) ((_t1200cf2.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)))/(double)3);
_t1200set.Initialize(mostCurrent.activityBA,"");
_t1200value.Initialize(mostCurrent.activityBA,"");
_set1200 = new anywheresoftware.b4a.objects.CSBuilder();
// Each cell is a small yellow caption, a line break, and then the map's value in a larger font:
// white for SET and VALUE, green for 2D.
_set1200.Initialize().Color((int) (0xffedff00)).Size((int) (10)).Append(BA.ObjectToCharSequence("SET")).Pop().Size((int) (10)).Append(BA.ObjectToCharSequence("\n")).Pop().Color(anywheresoftware.b4a.keywords.Common.Colors.White).Size((int) (17)).Append(BA.ObjectToCharSequence(_mp.Get((Object)("1200set")))).PopAll();
_t1200set.setText(BA.ObjectToCharSequence(_set1200.getObject()));
_value1200 = new anywheresoftware.b4a.objects.CSBuilder();
_value1200.Initialize().Color((int) (0xffedff00)).Size((int) (10)).Append(BA.ObjectToCharSequence("VALUE")).Pop().Size((int) (10)).Append(BA.ObjectToCharSequence("\n")).Pop().Color(anywheresoftware.b4a.keywords.Common.Colors.White).Size((int) (17)).Append(BA.ObjectToCharSequence(_mp.Get((Object)("1200value")))).PopAll();
_t1200value.setText(BA.ObjectToCharSequence(_value1200.getObject()));
_t1200value.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_2d1200 = new anywheresoftware.b4a.objects.CSBuilder();
_2d1200.Initialize().Color((int) (0xffedff00)).Size((int) (10)).Append(BA.ObjectToCharSequence("2D")).Pop().Size((int) (10)).Append(BA.ObjectToCharSequence("\n")).Pop().Color(anywheresoftware.b4a.keywords.Common.Colors.Green).Size((int) (20)).Append(BA.ObjectToCharSequence(_mp.Get((Object)("1200")))).PopAll();
_t2d1200.setText(BA.ObjectToCharSequence(_2d1200.getObject()));
_t2d1200.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// The columns sit side by side with 5dip gaps: SET at 5dip, VALUE to its right, 2D to the right of
// that. With a column width of 100 their lefts are 5, 110 and 215.
_t1200cf2.AddView((android.view.View)(_t1200set.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (_t1200time.getTop()+_t1200time.getHeight()),(int) (_columnwidth),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)));
_t1200set.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// The SET height is twice its measured text height, and VALUE and 2D copy it further down.
_t1200set.setHeight((int) (_u.MeasureMultilineTextHeight((android.widget.TextView)(_t1200set.getObject()),BA.ObjectToCharSequence(_t1200set.getText()))*2));
// Heights flow outward: inner = SET bottom + 10dip, card = inner, frame = inner + 10dip. For
// example, SET at top 30 with height 60 gives inner 100, card 100 and frame 110. The next card
// reads this frame's bottom, so this step must come first.
_t1200cf2.setHeight((int) (_t1200set.getTop()+_t1200set.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
_t1200c.setHeight(_t1200cf2.getHeight());
_t1200cf.setHeight((int) (_t1200cf2.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
_t1200cf2.AddView((android.view.View)(_t1200value.getObject()),(int) (_t1200set.getLeft()+_t1200set.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),_t1200set.getTop(),_t1200set.getWidth(),_t1200set.getHeight());
_t1200value.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_t1200cf2.AddView((android.view.View)(_t2d1200.getObject()),(int) (_t1200value.getLeft()+_t1200value.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),_t1200set.getTop(),_t1200set.getWidth(),_t1200set.getHeight());
_t2d1200.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// 4:30 PM card
_t430cf = new anywheresoftware.b4a.objects.PanelWrapper();
_t430c = new de.amberhome.objects.CardViewWrapper();
_t430cf2 = new anywheresoftware.b4a.objects.PanelWrapper();
_t430time = new anywheresoftware.b4a.objects.LabelWrapper();
_t2d430.Initialize(mostCurrent.activityBA,"");
_t430cf.Initialize(mostCurrent.activityBA,"");
_t430c.Initialize(mostCurrent.activityBA,"");
_t430cf2.Initialize(mostCurrent.activityBA,"");
_t430time.Initialize(mostCurrent.activityBA,"");
// The next card starts 3dip above the bottom of the previous frame. For example, a previous frame
// at top 50 with height 110 puts this one at 157.
_p.AddView((android.view.View)(_t430cf.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (_t1200cf.getTop()+_t1200cf.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3))),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)));
_t430cf.AddView((android.view.View)(_t430c.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (_t430cf.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),(int) (_t430cf.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
_t430c.setColor(((int) 0xff033a5b));
_t430c.setElevation(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)));
_t430c.setCornerRadius(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_t430c.AddView((android.view.View)(_t430cf2.getObject()),(int) (0),(int) (0),_t430c.getWidth(),_t430c.getHeight());
_t430cf2.AddView((android.view.View)(_t430time.getObject()),(int) (0),(int) (0),_t430cf2.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_t430time.setText(BA.ObjectToCharSequence("4:30 PM"));
_t430time.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (212),(int) (175),(int) (55)));
_t430time.setTextSize((float) (15));
_t430time.setHeight((int) (_u.MeasureMultilineTextHeight((android.widget.TextView)(_t430time.getObject()),BA.ObjectToCharSequence(_t430time.getText()))));
_t430time.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// This _columnwidth value is also used for the time column of the 9:30 AM and 2:00 PM cards
// below, which do not compute it again.
_columnwidth = (int) ((_t430cf2.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)))/(double)3);
_t430set.Initialize(mostCurrent.activityBA,"");
_t430value.Initialize(mostCurrent.activityBA,"");
_set430 = new anywheresoftware.b4a.objects.CSBuilder();
_set430.Initialize().Color((int) (0xffedff00)).Size((int) (10)).Append(BA.ObjectToCharSequence("SET")).Pop().Size((int) (10)).Append(BA.ObjectToCharSequence("\n")).Pop().Color(anywheresoftware.b4a.keywords.Common.Colors.White).Size((int) (17)).Append(BA.ObjectToCharSequence(_mp.Get((Object)("430set")))).PopAll();
_t430set.setText(BA.ObjectToCharSequence(_set430.getObject()));
_value430 = new anywheresoftware.b4a.objects.CSBuilder();
_value430.Initialize().Color((int) (0xffedff00)).Size((int) (10)).Append(BA.ObjectToCharSequence("VALUE")).Pop().Size((int) (10)).Append(BA.ObjectToCharSequence("\n")).Pop().Color(anywheresoftware.b4a.keywords.Common.Colors.White).Size((int) (17)).Append(BA.ObjectToCharSequence(_mp.Get((Object)("430value")))).PopAll();
_t430value.setText(BA.ObjectToCharSequence(_value430.getObject()));
_t430value.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_2d430 = new anywheresoftware.b4a.objects.CSBuilder();
_2d430.Initialize().Color((int) (0xffedff00)).Size((int) (10)).Append(BA.ObjectToCharSequence("2D")).Pop().Size((int) (10)).Append(BA.ObjectToCharSequence("\n")).Pop().Color(anywheresoftware.b4a.keywords.Common.Colors.Green).Size((int) (20)).Append(BA.ObjectToCharSequence(_mp.Get((Object)("430")))).PopAll();
_t2d430.setText(BA.ObjectToCharSequence(_2d430.getObject()));
_t2d430.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// Same three-column placement as in the 12:01 PM card.
_t430cf2.AddView((android.view.View)(_t430set.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (_t430time.getTop()+_t430time.getHeight()),(int) (_columnwidth),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)));
_t430set.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_t430set.setHeight((int) (_u.MeasureMultilineTextHeight((android.widget.TextView)(_t430set.getObject()),BA.ObjectToCharSequence(_t430set.getText()))*2));
_t430cf2.setHeight((int) (_t430set.getTop()+_t430set.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
_t430c.setHeight(_t430cf2.getHeight());
_t430cf.setHeight((int) (_t430cf2.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
_t430cf2.AddView((android.view.View)(_t430value.getObject()),(int) (_t430set.getLeft()+_t430set.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),_t430set.getTop(),_t430set.getWidth(),_t430set.getHeight());
_t430value.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_t430cf2.AddView((android.view.View)(_t2d430.getObject()),(int) (_t430value.getLeft()+_t430value.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),_t430set.getTop(),_t430set.getWidth(),_t430set.getHeight());
_t2d430.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// 9:30 AM card
_t930cf = new anywheresoftware.b4a.objects.PanelWrapper();
_t930c = new de.amberhome.objects.CardViewWrapper();
_t930cf2 = new anywheresoftware.b4a.objects.PanelWrapper();
_t930time = new anywheresoftware.b4a.objects.LabelWrapper();
_iin930.Initialize(mostCurrent.activityBA,"");
_mn930.Initialize(mostCurrent.activityBA,"");
_t930cf.Initialize(mostCurrent.activityBA,"");
_t930c.Initialize(mostCurrent.activityBA,"");
_t930cf2.Initialize(mostCurrent.activityBA,"");
_t930time.Initialize(mostCurrent.activityBA,"");
_p.AddView((android.view.View)(_t930cf.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (_t430cf.getTop()+_t430cf.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3))),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)));
_t930cf.AddView((android.view.View)(_t930c.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (_t930cf.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),(int) (_t930cf.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
_t930c.setColor(((int) 0xff033a5b));
_t930c.setElevation(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)));
_t930c.setCornerRadius(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_t930c.AddView((android.view.View)(_t930cf2.getObject()),(int) (0),(int) (0),_t930c.getWidth(),_t930c.getHeight());
// Here the time label is the left column, 5dip inset and _columnwidth wide. Its height is set from
// the card once the card has been measured.
_t930cf2.AddView((android.view.View)(_t930time.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),_columnwidth,(int) (_t930cf2.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
_t930time.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_t930time.setText(BA.ObjectToCharSequence("9:30 AM"));
_t930time.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (212),(int) (175),(int) (55)));
_t930time.setTextSize((float) (15));
_u = new anywheresoftware.b4a.objects.StringUtils();
_modern = new anywheresoftware.b4a.objects.CSBuilder();
_modern.Initialize().Color((int) (0xffedff00)).Size((int) (10)).Append(BA.ObjectToCharSequence("MODERN")).Pop().Size((int) (10)).Append(BA.ObjectToCharSequence("\n")).Pop().Color(anywheresoftware.b4a.keywords.Common.Colors.Green).Size((int) (20)).Append(BA.ObjectToCharSequence(_mp.Get((Object)("930modern")))).PopAll();
_mn930.setText(BA.ObjectToCharSequence(_modern.getObject()));
_mn930.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_internet = new anywheresoftware.b4a.objects.CSBuilder();
_internet.Initialize().Color((int) (0xffedff00)).Size((int) (10)).Append(BA.ObjectToCharSequence("INTERNET")).Pop().Size((int) (10)).Append(BA.ObjectToCharSequence("\n")).Pop().Color(anywheresoftware.b4a.keywords.Common.Colors.Green).Size((int) (20)).Append(BA.ObjectToCharSequence(_mp.Get((Object)("930internet")))).PopAll();
_iin930.setText(BA.ObjectToCharSequence(_internet.getObject()));
_iin930.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_mn930.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// The MODERN cell takes the time label's width, which is _columnwidth.
_t930cf2.AddView((android.view.View)(_mn930.getObject()),(int) (_columnwidth+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),_t930time.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)));
// These cells are 1.5 times their measured text height, not twice as in the first two cards.
_mn930.setHeight((int) (_u.MeasureMultilineTextHeight((android.widget.TextView)(_mn930.getObject()),BA.ObjectToCharSequence(_mn930.getText()))*1.5));
// The inner panel ends 5dip below the MODERN cell. The time label is then sized to the inner
// height minus 10dip, and the card and frame follow from it as before.
_t930cf2.setHeight((int) (_mn930.getHeight()+_mn930.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
_t930time.setHeight((int) (_t930cf2.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
_t930c.setHeight(_t930cf2.getHeight());
_t930cf.setHeight((int) (_t930cf2.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
// The INTERNET cell sits 5dip to the right of MODERN, with the same top and size.
_t930cf2.AddView((android.view.View)(_iin930.getObject()),(int) (_mn930.getLeft()+_mn930.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),_mn930.getTop(),_mn930.getWidth(),_mn930.getHeight());
_iin930.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// 2:00 PM card
_t200cf = new anywheresoftware.b4a.objects.PanelWrapper();
_t200c = new de.amberhome.objects.CardViewWrapper();
_t200cf2 = new anywheresoftware.b4a.objects.PanelWrapper();
_t200time = new anywheresoftware.b4a.objects.LabelWrapper();
_iin200.Initialize(mostCurrent.activityBA,"");
_mn200.Initialize(mostCurrent.activityBA,"");
_t200cf.Initialize(mostCurrent.activityBA,"");
_t200c.Initialize(mostCurrent.activityBA,"");
_t200cf2.Initialize(mostCurrent.activityBA,"");
_t200time.Initialize(mostCurrent.activityBA,"");
// Stacked 3dip into the 9:30 AM frame, the same way as the earlier cards.
_p.AddView((android.view.View)(_t200cf.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (_t930cf.getTop()+_t930cf.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3))),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100)));
_t200cf.AddView((android.view.View)(_t200c.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (_t200cf.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),(int) (_t200cf.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
_t200c.setColor(((int) 0xff033a5b));
_t200c.setElevation(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)));
_t200c.setCornerRadius(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_t200c.AddView((android.view.View)(_t200cf2.getObject()),(int) (0),(int) (0),_t200c.getWidth(),_t200c.getHeight());
_t200cf2.AddView((android.view.View)(_t200time.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),_columnwidth,(int) (_t200cf2.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
_t200time.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_t200time.setText(BA.ObjectToCharSequence("2:00 PM"));
_t200time.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (212),(int) (175),(int) (55)));
_t200time.setTextSize((float) (15));
_u = new anywheresoftware.b4a.objects.StringUtils();
_modern = new anywheresoftware.b4a.objects.CSBuilder();
_modern.Initialize().Color((int) (0xffedff00)).Size((int) (10)).Append(BA.ObjectToCharSequence("MODERN")).Pop().Size((int) (10)).Append(BA.ObjectToCharSequence("\n")).Pop().Color(anywheresoftware.b4a.keywords.Common.Colors.Green).Size((int) (20)).Append(BA.ObjectToCharSequence(_mp.Get((Object)("200modern")))).PopAll();
_mn200.setText(BA.ObjectToCharSequence(_modern.getObject()));
_mn200.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_internet = new anywheresoftware.b4a.objects.CSBuilder();
_internet.Initialize().Color((int) (0xffedff00)).Size((int) (10)).Append(BA.ObjectToCharSequence("INTERNET")).Pop().Size((int) (10)).Append(BA.ObjectToCharSequence("\n")).Pop().Color(anywheresoftware.b4a.keywords.Common.Colors.Green).Size((int) (20)).Append(BA.ObjectToCharSequence(_mp.Get((Object)("200internet")))).PopAll();
_iin200.setText(BA.ObjectToCharSequence(_internet.getObject()));
_iin200.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_mn200.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// The MODERN column begins one _columnwidth plus 10dip in from the left, right after the time
// label.
_t200cf2.AddView((android.view.View)(_mn200.getObject()),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))+_columnwidth),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),_t200time.getWidth(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)));
_mn200.setHeight((int) (_u.MeasureMultilineTextHeight((android.widget.TextView)(_mn200.getObject()),BA.ObjectToCharSequence(_mn200.getText()))*1.5));
_t200cf2.setHeight((int) (_mn200.getHeight()+_mn200.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
_t200c.setHeight(_t200cf2.getHeight());
_t200cf.setHeight((int) (_t200cf2.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
// The time label is sized after the inner panel's final height is set, so it ends up 10dip shorter
// than the card.
_t200time.setHeight((int) (_t200cf2.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
_t200cf2.AddView((android.view.View)(_iin200.getObject()),(int) (_mn200.getLeft()+_mn200.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),_mn200.getTop(),_mn200.getWidth(),_mn200.getHeight());
_iin200.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// The entry ends 10dip below the last frame. _top then moves past it, and the scroll panel is
// sized to _top + 10dip. For example, with _top 10 and an entry 600 tall, _top becomes 610 and the
// panel 620.
_p.setHeight((int) (_t200cf.getTop()+_t200cf.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
_p.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_top = (int) (_top+_p.getHeight());
mostCurrent._scv.getPanel().setHeight((int) (_top+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
return "";
}
public static String  _backbtn_click() throws Exception{
// Closes this activity.
mostCurrent._activity.Finish();
return "";
}
public static String  _banner_failedtoreceivead(String _error) throws Exception{
// Starts a new load right away, so each failure leads to another attempt.
mostCurrent._banner.LoadAd();
return "";
}
public static String  _globals() throws Exception{
mostCurrent._scv = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._pbar = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._loadingbar = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._loading = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._backbtn = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._titlelb = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._inter = new anywheresoftware.b4a.admobwrapper.AdViewWrapper.InterstitialAdWrapper();
mostCurrent._banner = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
return "";
}
public static String  _inter_failedtoreceivead(String _error) throws Exception{
// Same immediate retry as for the banner.
mostCurrent._inter.LoadAd();
return "";
}
public static String  _inter_receivead() throws Exception{
// Shows the interstitial as soon as it has loaded.
mostCurrent._inter.Show();
return "";
}
/**
 * Stops the loading animation first, whatever the outcome. Then one of three things happens. A
 * successful "loader" job parses a JSON array and rebuilds the list, or shows a placeholder if the
 * array is empty. A failed job shows the placeholder image. Any exception, including one thrown
 * from _addview, also shows the image and logs the exception.
 */
public static String  _jobdone(com.quarero.tdtdlive.client.httpjob _job) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _p = null;
anywheresoftware.b4a.objects.collections.List _ll = null;
int _i = 0;
anywheresoftware.b4a.objects.ImageViewWrapper _nf = null;
int _p1 = 0;
int _p2 = 0;
anywheresoftware.b4a.objects.ImageViewWrapper _image = null;
_progresshide();
try {
if (_job._success /*boolean*/ ==anywheresoftware.b4a.keywords.Common.True) { 
// Gives the index of the matching option. Only "loader" maps to case 0, and any other job name
// does nothing.
switch (BA.switchObjectToInt(_job._jobname /*String*/ ,_loader)) {
case 0: {
anywheresoftware.b4a.keywords.Common.LogImpl("66815751",_job._getstring /*String*/ (),0);
_p = new anywheresoftware.b4a.objects.collections.JSONParser();
_p.Initialize(_job._getstring /*String*/ ());
_ll = new anywheresoftware.b4a.objects.collections.List();
// The response must be a top-level JSON array whose elements are objects, because each one is cast
// to a Map below.
_ll = _p.NextArray();
if (_ll.getSize()>0) { 
// Clears the old entries and resets _top before adding, so a repeated download replaces the list
// instead of extending it.
mostCurrent._scv.getPanel().RemoveAllViews();
_top = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10));
{
final int step227 = 1;
final int limit227 = (int) (_ll.getSize()-1);
for (_i = (int) (0); (step227 > 0 && _i <= limit227) || (step227 < 0 && _i >= limit227); _i = ((int)(0 + _i + step227))) {
// Each array element is wrapped as a Map and laid out in order. For example, 3 elements give i =
// 0, 1, 2 and three stacked entries.
_addview((anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_ll.Get(_i)))));
 }
};
 }else {
// nothing found: show the placeholder image
_nf = new anywheresoftware.b4a.objects.ImageViewWrapper();
_nf.Initialize(mostCurrent.activityBA,"");
// The placeholder is a 70%x square, centred vertically with top = (100%y - 70%x)/2, and its left
// edge at 30%x. For example, on 1080x1920: left 324, side 756, top (1920-756)/2 = 582.
_p1 = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA);
_p2 = (int) ((anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA))/(double)2);
mostCurrent._activity.AddView((android.view.View)(_nf.getObject()),_p1,_p2,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA));
_nf.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_nf.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"nf.png").getObject()));
 };
 break; }
}
;
 }else {
_image = new anywheresoftware.b4a.objects.ImageViewWrapper();
_image.Initialize(mostCurrent.activityBA,"");
_p1 = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA);
_p2 = (int) ((anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA))/(double)2);
mostCurrent._activity.AddView((android.view.View)(_image.getObject()),_p1,_p2,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA));
_image.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"nf.png").getObject()));
_image.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
 };
 } 
       catch (Exception e236) {
			// Stored so that LastException can return it for the log line below.
			processBA.setLastException(e236);
_image = new anywheresoftware.b4a.objects.ImageViewWrapper();
_image.Initialize(mostCurrent.activityBA,"");
// Here the image's left edge is at 15%x, for example 162 on a screen 1080 wide. The size and top
// are the same as above.
_p1 = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA);
_p2 = (int) ((anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA))/(double)2);
mostCurrent._activity.AddView((android.view.View)(_image.getObject()),_p1,_p2,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA));
_image.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"nf.png").getObject()));
_image.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
anywheresoftware.b4a.keywords.Common.LogImpl("66815794","HHHHHHHHH"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Called for each tick of _ploader, which runs every 10 ms.
 */
public static String  _loader_tick() throws Exception{
// slides the loading strip to the right and wraps it around
mostCurrent._loading.setLeft((int) (mostCurrent._loading.getLeft()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
// Once the strip's left edge passes 100%x it jumps back to -60%x. For example, at 1080 wide and
// density 3 each tick moves it 15px, and after passing 1080 it goes to -648.
if (mostCurrent._loading.getLeft()>anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)) { 
mostCurrent._loading.setLeft((int) (-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA)));};
return "";
}
/**
 * Resets the process-wide state: _top to 10dip, the job name, a new job, timer and list, and an
 * empty _dt.
 */
public static String  _process_globals() throws Exception{
_top = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10));
_loader = "loader";
_reader = new com.quarero.tdtdlive.client.httpjob();
_ploader = new anywheresoftware.b4a.objects.Timer();
_ll = new anywheresoftware.b4a.objects.collections.List();
_dt = "";
return "";
}
/**
 * Parks the strip at -60%x, hides the bar and stops the timer, so the next _progressshow starts
 * from the same place.
 */
public static String  _progresshide() throws Exception{
mostCurrent._loading.setLeft((int) (-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA)));
mostCurrent._loadingbar.setVisible(anywheresoftware.b4a.keywords.Common.False);
_ploader.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Parks the strip at -60%x, then shows the bar and starts the timer, which drives _loader_tick.
 */
public static String  _progressshow() throws Exception{
mostCurrent._loading.setLeft((int) (-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA)));
mostCurrent._loadingbar.setVisible(anywheresoftware.b4a.keywords.Common.True);
_ploader.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
}

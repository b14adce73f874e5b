/*
 * Runs the app's main screen on the BA runtime. The Android lifecycle callbacks at the top create
 * the process-wide BA once, wait for the first layout pass, then raise named events such as
 * globals, activity_create, activity_resume, key, menu and pause, which the static underscore
 * methods below handle. Activity_create builds a scrolling view of four result cards, a bottom
 * button bar and a full-screen splash, and starts an HTTP job whose reply in _jobdone sets up ads
 * and may offer an update. Activity_resume arms a 2.5 second timer, and each tick hides the
 * splash, pauses the timer, may briefly blank some fields, then lets _change refill every label
 * from the internal file "all" and restart the timer.
 */
package com.quarero.tdtdlive.client;

import adr.stringfunctions.stringfunctions;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.agraham.byteconverter.ByteConverter;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.drawable.StateListDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.PackageManagerWrapper;

import b4a.example.dateutils;

import de.amberhome.objects.CardViewWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class main extends Activity implements B4AActivity{
	/**
	 * Points at the live instance. It is set in onCreate and onResume and cleared in onPause
	 * unless dontPause is set, and every static handler below reaches its views through it, so
	 * those handlers assume an instance is current.
	 */
	public static main mostCurrent;
	/**
	 * Cleared on each onCreate and set by WaitForLayout once the layout has a real width; while it
	 * is true, later WaitForLayout runs return at once.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create of the process has been raised. It is handed to
	 * that event as its first-time flag and then cleared in afterFirstLayout.
	 */
	static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals so the process-wide setup of every module runs only once per
     * process.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * One BA per process, built by the first onCreate and reused by every later instance. Event
	 * dispatch, hooks and the paused flag all go through it.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
	ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes it
     * so only one copy of this screen stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves mostCurrent set and the runtime
     * unpaused.
     */
    public static boolean dontPause;
    /**
     * Cached lazily on the first key press so subExists is looked up only once per instance; null
     * means not yet checked.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
/**
 * Static, so it outlives any single instance. It is created in _process_globals and re-initialized
 * with a 2500 ms interval on every activity_resume.
 */
public static Timer _timer = null;
/**
 * Base address that both the ad-config request and _exe append their paths or queries to; assigned
 * in _process_globals.
 */
public static String _site = "";
/**
 * Chosen by the "status" field that _change reads: "On" sets it, "OFF" clears it, and any other
 * value keeps the last one. The timer tick blanks fields only while it is true.
 */
public static boolean _changeable = false;
/**
 * Ad unit ids read from the server reply in _jobdone; the last array entry wins because every
 * entry overwrites them.
 */
public static String _bannerunit = "";
public static String _interunit = "";
/**
 * Job name that _jobdone matches to tell the ad-config reply apart from other jobs.
 */
public static String _adloader = "";

	  /**
	   * Returns the class token that StartActivity, StartService and the HTTP jobs use to name
	   * this screen as their target.
	   */
	  public static Class<?> getObject() {
		return main.class;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// Only the first instance in a process builds processBA, loads its event subs and records
		// the display density for dip conversion. A later instance reuses it and instead finishes
		// any lingering paused copy.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.quarero.tdtdlive.client", "com.quarero.tdtdlive.client.main");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			// The reference is weak, so the old instance may already be collected; it is skipped
			// then, and also when it is this same object.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        // Marked paused until afterFirstLayout, so no events are treated as running before the
        // views exist.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// requestFeature must come before setContentView, or Android rejects it once content has
		// been set.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
		// Drops the weak reference to the previous activity BA so nothing uses it until
		// afterFirstLayout builds a new one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset for this instance so the WaitForLayout posted below polls again instead of
		// returning at once.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // When the starter helper returns true, the layout wait is scheduled here 5 ms later; when
        // it returns false, wl is handed to the helper and not posted from this method.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has been measured, because the create handler sizes
	 * views from the screen size and would get zeros before the first layout pass.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// Also stops a second queued copy from running create twice.
			if (afterFirstLayout)
				return;
			// The activity may have paused (mostCurrent cleared) before layout finished; polling
			// simply stops then.
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pins the layout params to the measured pixels so the size stays fixed while views
			// are added later.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have taken over while this one waited; only the current instance
        // builds its BA and raises create.
        if (this != mostCurrent)
			return;
		// The activity BA ties events to this instance's layout, while processBA stays shared; the
		// shared weak reference below lets other code find it.
		activityBA = new BA(this, layout, processBA, "com.quarero.tdtdlive.client", "com.quarero.tdtdlive.client.main");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts the view id counter so ids for this instance begin at zero again.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // Shell mode only: raises SHELL once per process and CREATE with this instance's objects,
        // then rebinds the activity wrapper.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.quarero.tdtdlive.client.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Order matters: process globals must exist before the per-instance globals, and both
        // before activity_create touches the views they create.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        // Raises the create event that runs _activity_create, passing whether this is the first
        // create in the process.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// The create handler may have started another screen that replaced mostCurrent; resume is
		// then left to that instance.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Menu items added during create only show once the options menu is rebuilt, so
        // invalidateOptionsMenu is called through reflection on API 11 and newer; a failure is
        // only printed.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled by reflection only when a handler for its
            // click exists; failures are printed and the menu is still built.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over menu creation completely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// Returning false when no items were added means no menu is shown.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    // Only items flagged addToBar ask to appear in the action bar, and only if
                    // there is room.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with the runtime's locale so the lookup of name +
			// "_click" matches the registered sub.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home button reports android.R.id.home; it is mapped to activity_actionbarhomeclick and
    // consumed, and every other item falls through to the default handling.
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
    // Hook-only step; true is always returned so the menu is always shown.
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
       // The focus event is raised only if a handler exists, avoiding a lookup for an event nobody
       // handles.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}
/**
 * Relays a click on one menu entry to its named "_click" event, with the item title as the event
 * sender.
 */
private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
	private final String eventName;
	public B4AMenuItemsClickListener(String eventName) {
		this.eventName = eventName;
	}
	public boolean onMenuItemClick(MenuItem item) {
		processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
		return true;
	}
}
	public void onDestroy() {
		super.onDestroy();
        // Cleared so a later onCreate does not try to finish an instance that is already gone.
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent, so later getIntent calls see the newest one instead of the
		// one that first started the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
        
	}
    @Override 
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hooks run first, and a true result consumes the key before the key-press event is
        // considered.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // On API 18 and newer a Back press is posted to the handler and consumed at once, so
            // the event runs after onKeyDown has returned; the handler may then finish the
            // activity itself.
            if (keyCode == KeyEvent.KEYCODE_BACK &&
                    android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
                // Other keys run the event directly; only an explicit false from it lets the
                // platform handle the key.
                if (!new HandleKeyDelayed().runDirectly(keyCode))
                    return super.onKeyDown(keyCode, event);
                else
                    return true;
            }
		}
		else
			return super.onKeyDown(keyCode, event); 
	}
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
            // The key-up event is raised only when a handler exists. A missing result (null) or
            // true consumes the key; only false passes it on.
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res == true)
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }
    /**
     * Carries one key code so a key event can either run later on the handler or be run at once
     * through runDirectly.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;
        @Override
        public void run() {
            runDirectly(kc);
        }
        public boolean runDirectly(int keyCode) {
            // Null or true from the event means handled. A false for Back finishes the activity,
            // which gives the usual Back behaviour; any other key with false returns false.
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
	public void onPause() {
		super.onPause();
        // _activity is still null if pause comes before the first layout finished, so there is
        // nothing to report.
        if (_activity == null)
            return;
        // An older instance being paused after a newer one took over must not raise events for the
        // new one.
        if (this != mostCurrent)
			return;
		// Dismisses any open message box while the window goes away, with Msgbox.isDismissing
		// reset further down.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (main) Pause event (activity is not paused). **");
        // The flag passed is whether the activity is finishing, which the pause handler receives
        // as its user-closed value.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // With dontPause set, the instance stays current and the runtime stays unpaused even
        // though activity_pause was raised.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance that pauses without finishing is remembered so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onResume() {
		super.onResume();
        // Taken over before the posted resume runs, so the checks in ResumeMessage compare against
        // this instance.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is raised later through the handler rather than inside onResume.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly, so a pending resume neither keeps a destroyed instance alive nor
     * fires for one that is no longer current.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            main mc = mostCurrent;
			// Skips the resume if the activity was collected or another instance is now current.
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
            // Checked again after logging, so an instance replaced in between does not get the
            // resume event.
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// The runtime routes the result to whatever waited on this request code; the hook then
		// sees only the codes, not the data.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    /**
     * Raises the globals event, which runs _globals and creates a fresh set of view wrappers for
     * this instance.
     */
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // One activity_permissionresult event per permission, carrying its name and whether its
        // grant result equals PERMISSION_GRANTED. The two arrays are read with the same index, so
        // they are expected to have the same length.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

/**
 * True when any of the eight screens listed has a current instance. mostCurrent is cleared on a
 * normal pause, so non-null means that screen is in front.
 */
public static boolean isAnyActivityVisible() {
    boolean vis = false;
vis = vis | (main.mostCurrent != null);
vis = vis | (public_chat.mostCurrent != null);
vis = vis | (login.mostCurrent != null);
vis = vis | (threed.mostCurrent != null);
vis = vis | (download_manager.mostCurrent != null);
vis = vis | (td_history.mostCurrent != null);
vis = vis | (download_update.mostCurrent != null);
vis = vis | (tip.mostCurrent != null);
return vis;}

public static void initializeProcessGlobals() {
    // The flag is set before the calls, so an exception below is not retried on a later call; it
    // is rethrown wrapped in a RuntimeException.
    if (main.processGlobalsRun == false) {
	    main.processGlobalsRun = true;
		try {
		        // Every module's process globals run in this fixed order, starting with date utils
		        // and this screen, so each module's static fields exist before any screen uses
		        // them.
		        dateutils._process_globals();
main._process_globals();
geral._process_globals();
starter._process_globals();
allservice._process_globals();
public_chat._process_globals();
login._process_globals();
threed._process_globals();
download_manager._process_globals();
td_history._process_globals();
download_update._process_globals();
firebasemessaging._process_globals();
tip._process_globals();
utils._process_globals();
httputils2service._process_globals();
		
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}

public Common __c = null;
/**
 * HTTP job created per instance in _globals. Activity_create starts it under the job name held in
 * _adloader, and its reply lands in _jobdone.
 */
public httpjob _loadada = null;
/**
 * Interstitial ad, loaded in _jobdone once the unit id arrives and reloaded whenever loading
 * fails.
 */
public AdViewWrapper.InterstitialAdWrapper _inter = null;
/**
 * The top header is three nested layers: this plain transparent panel, a rounded card inside it,
 * and an inner panel holding the header image and labels.
 */
public PanelWrapper _pbar = null;
public CardViewWrapper _cvbar = null;
public PanelWrapper _pbarup = null;
public LabelWrapper _livelb = null;
public ScrollViewWrapper _scv = null;
public LabelWrapper _setlb11 = null;
public LabelWrapper _valuelb11 = null;
public LabelWrapper _tdlb11 = null;
public LabelWrapper _setlb22 = null;
public LabelWrapper _valuelb22 = null;
public LabelWrapper _tdlb22 = null;
public LabelWrapper _internetlb33 = null;
public LabelWrapper _modernlb33 = null;
public LabelWrapper _internetlb44 = null;
public LabelWrapper _modernlb44 = null;
public PanelWrapper _pbottom = null;
public CardViewWrapper _cvbottom = null;
public PanelWrapper _pbottomup = null;
public ButtonWrapper _chatbtn = null;
public ImageViewWrapper _tipbtn = null;
/**
 * Banner wrapper created in _globals but only initialized and placed on screen in _jobdone, after
 * the unit id is known.
 */
public AdViewWrapper _banner = null;
public ButtonWrapper _sbd = null;
public ButtonWrapper _threedbtn = null;
public LabelWrapper _timelb = null;
/**
 * Full-screen splash added last in create so it covers everything; the first timer tick hides it.
 */
public PanelWrapper _splash = null;
public ImageViewWrapper _splashimg = null;
public dateutils _dateutils = null;
public geral _geral = null;
public starter _starter = null;
public allservice _allservice = null;
public public_chat _public_chat = null;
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
 * Builds the whole screen in code once the views exist, since _globals must already have created
 * the wrappers used here. Every size uses dip or percent conversion, and each card is first added
 * with a 100dip placeholder height, then resized after its labels have been measured.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
// Status bar color set through the shared geral module.
geral._set_statusbarcolor(mostCurrent.activityBA,Colors.RGB((int) (212),(int) (175),(int) (55)));
// The job reports to this screen under the name "adloader", which _jobdone matches against
// _adloader, and fetches read.php?name=client under _site.
mostCurrent._loadada._initialize(processBA,"adloader",main.getObject());
mostCurrent._loadada._download(_site+"read.php?name=client");
ByteConverter _bconv = new ByteConverter();
// The colon-separated hex string has its colons removed and is turned into bytes, whose Base64
// form is only logged on the next lines.
byte[] _key = _bconv.HexToBytes("C1:95:27:E3:2A:9B:4F:F4:8B:31:92:27:B9:94:43:A6:F7:2B:6D:90".replace(":",""));
StringUtils _su = new StringUtils();
String _base = _su.EncodeBase64(_key);
Common.LogImpl("6131079",_base,0);
// Also started again on every resume by _activity_resume.
Common.StartService(processBA,(Object)(starter.getObject()));
mostCurrent._scv.Initialize(mostCurrent.activityBA,Common.DipToCurrent((int) (100)));
mostCurrent._pbar.Initialize(mostCurrent.activityBA,"");
mostCurrent._cvbar.Initialize(mostCurrent.activityBA,"");
mostCurrent._pbarup.Initialize(mostCurrent.activityBA,"");
// The scroll view takes the full width and the screen height minus 120dip, which leaves room for
// the banner row and the bottom bar.
mostCurrent._activity.AddView((View)(mostCurrent._scv.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (120))));
// The header panel starts 50dip above the scroll content, so its top 50dip is hidden; its 250dip
// height is a placeholder replaced further down.
mostCurrent._scv.getPanel().AddView((View)(mostCurrent._pbar.getObject()),(int) (0),(int) (-Common.DipToCurrent((int) (50))),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (250)));
mostCurrent._pbar.setColor(Colors.Transparent);
mostCurrent._activity.setColor(((int)0xffdfdcd3));
// The card is 10dip shorter than its panel, which leaves a 10dip strip below the card.
mostCurrent._pbar.AddView((View)(mostCurrent._cvbar.getObject()),(int) (0),(int) (0),mostCurrent._pbar.getWidth(),(int) (mostCurrent._pbar.getHeight()-Common.DipToCurrent((int) (10))));
mostCurrent._cvbar.AddView((View)(mostCurrent._pbarup.getObject()),(int) (0),(int) (0),mostCurrent._cvbar.getWidth(),mostCurrent._cvbar.getHeight());
mostCurrent._cvbar.setColor(((int)0xff033a5b));
mostCurrent._cvbar.setCornerRadius((float) (Common.DipToCurrent((int) (30))));
mostCurrent._cvbar.setElevation((float) (Common.DipToCurrent((int) (3))));
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitmaphearderimg = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bitmaphearderimg.Initialize(File.getDirAssets(),"hearder.png");
ImageViewWrapper _ivhearder = new ImageViewWrapper();
_ivhearder.Initialize(mostCurrent.activityBA,"");
_ivhearder.SetBackgroundImageNew((Bitmap)(_bitmaphearderimg.getObject()));
_ivhearder.setGravity(Gravity.FILL);
// Centers the 150dip-wide header image: for a 360dip-wide panel at density 1 the left edge is (360
// - 150) / 2 = 105.
mostCurrent._pbarup.AddView((View)(_ivhearder.getObject()),(int) ((mostCurrent._pbarup.getWidth()-Common.DipToCurrent((int) (150)))/(double)2),Common.DipToCurrent((int) (60)),Common.DipToCurrent((int) (150)),Common.DipToCurrent((int) (60)));
mostCurrent._livelb.Initialize(mostCurrent.activityBA,"");
mostCurrent._livelb.setText(BA.ObjectToCharSequence("??"));
// Each label is placed 10dip below the bottom of the view above it, so the header stacks downward
// from the image.
mostCurrent._pbarup.AddView((View)(mostCurrent._livelb.getObject()),Common.DipToCurrent((int) (10)),(int) (_ivhearder.getHeight()+_ivhearder.getTop()+Common.DipToCurrent((int) (10))),(int) (mostCurrent._pbarup.getWidth()-Common.DipToCurrent((int) (20))),Common.DipToCurrent((int) (100)));
mostCurrent._livelb.setTextColor(((int)0xffd4af37));
mostCurrent._livelb.setGravity(Gravity.CENTER);
mostCurrent._livelb.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
mostCurrent._livelb.setTextSize((float) (80));
StringUtils _lm = new StringUtils();
// Height is measured from the placeholder text at size 80, so the label fits one line of that text
// instead of the 100dip placeholder.
mostCurrent._livelb.setHeight((int) (_lm.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._livelb.getObject()),BA.ObjectToCharSequence(mostCurrent._livelb.getText()))));
mostCurrent._timelb.Initialize(mostCurrent.activityBA,"timelb");
mostCurrent._pbarup.AddView((View)(mostCurrent._timelb.getObject()),Common.DipToCurrent((int) (10)),(int) (mostCurrent._livelb.getHeight()+mostCurrent._livelb.getTop()+Common.DipToCurrent((int) (10))),(int) (mostCurrent._pbarup.getWidth()-Common.DipToCurrent((int) (20))),Common.DipToCurrent((int) (40)));
// Shows the current date at creation until _change replaces it with the server's update time.
mostCurrent._timelb.setText(BA.ObjectToCharSequence("Last Update : "+DateTime.Date(DateTime.getNow())));
mostCurrent._timelb.setTextSize((float) (15));
mostCurrent._timelb.setGravity(Gravity.CENTER);
mostCurrent._timelb.setHeight((int) (_lm.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._timelb.getObject()),BA.ObjectToCharSequence(mostCurrent._timelb.getText()))));
mostCurrent._timelb.setTextColor(Colors.Yellow);
// The header grows to fit its content: the inner panel ends 5dip below the time label, the card
// matches it, and the outer panel adds the 10dip strip. This must happen after both label heights
// are known.
mostCurrent._pbarup.setHeight((int) (mostCurrent._timelb.getHeight()+mostCurrent._timelb.getTop()+Common.DipToCurrent((int) (5))));
mostCurrent._cvbar.setHeight(mostCurrent._pbarup.getHeight());
mostCurrent._pbar.setHeight((int) (mostCurrent._pbarup.getHeight()+Common.DipToCurrent((int) (10))));
PanelWrapper _pset11 = new PanelWrapper();
CardViewWrapper _ps11 = new CardViewWrapper();
PanelWrapper _pi11 = new PanelWrapper();
LabelWrapper _pt11 = new LabelWrapper();
mostCurrent._tdlb11.Initialize(mostCurrent.activityBA,"");
_pset11.Initialize(mostCurrent.activityBA,"");
_ps11.Initialize(mostCurrent.activityBA,"");
_pi11.Initialize(mostCurrent.activityBA,"");
_pt11.Initialize(mostCurrent.activityBA,"");
// The first result card starts right at the header's bottom edge, which is its top (-50dip) plus
// its final height.
mostCurrent._scv.getPanel().AddView((View)(_pset11.getObject()),Common.DipToCurrent((int) (5)),(int) (mostCurrent._pbar.getHeight()+mostCurrent._pbar.getTop()),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (10))),Common.DipToCurrent((int) (100)));
// Card inset by 5dip on each side inside its holder panel; all four result cards use the same
// pattern.
_pset11.AddView((View)(_ps11.getObject()),Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (5)),(int) (_pset11.getWidth()-Common.DipToCurrent((int) (10))),(int) (_pset11.getHeight()-Common.DipToCurrent((int) (10))));
_ps11.setColor(((int)0xff033a5b));
_ps11.setElevation((float) (Common.DipToCurrent((int) (3))));
_ps11.setCornerRadius((float) (Common.DipToCurrent((int) (10))));
_ps11.AddView((View)(_pi11.getObject()),(int) (0),(int) (0),_ps11.getWidth(),_ps11.getHeight());
// The time title gets a 40dip placeholder height, then is shrunk to its measured text height a few
// lines below.
_pi11.AddView((View)(_pt11.getObject()),(int) (0),(int) (0),_pi11.getWidth(),Common.DipToCurrent((int) (40)));
_pt11.setText(BA.ObjectToCharSequence("12:01 PM"));
_pt11.setTextColor(((int)0xffd4af37));
_pt11.setTextSize((float) (15));
_pt11.setHeight((int) (_lm.MeasureMultilineTextHeight((android.widget.TextView)(_pt11.getObject()),BA.ObjectToCharSequence(_pt11.getText()))));
_pt11.setGravity(Gravity.CENTER);
// Three columns share the inner width less 20dip. For a 360dip screen at density 1: holder 350,
// card 340, inner 340, so (340 - 20) / 3 = 106.67, truncated to 106.
int _columnwidth11 = (int) ((_pi11.getWidth()-Common.DipToCurrent((int) (20)))/(double)3);
mostCurrent._setlb11.Initialize(mostCurrent.activityBA,"");
mostCurrent._valuelb11.Initialize(mostCurrent.activityBA,"");
CSBuilder _cs = new CSBuilder();
// Two-line styled text: a small yellow caption, a newline, then a larger white placeholder that
// _change later replaces with the real value.
_cs.Initialize().Color(((int)0xffedff00)).Size(12).Append(BA.ObjectToCharSequence("SET")).Pop().Size(10).Append(BA.ObjectToCharSequence("\n")).Pop().Color(Colors.White).Size(20).Append(BA.ObjectToCharSequence("- - - - ")).PopAll();
mostCurrent._setlb11.setText(BA.ObjectToCharSequence(_cs.getObject()));
// Set column starts 5dip in and directly below the time title.
_pi11.AddView((View)(mostCurrent._setlb11.getObject()),Common.DipToCurrent((int) (5)),(int) (_pt11.getHeight()+_pt11.getTop()),_columnwidth11,Common.DipToCurrent((int) (80)));
mostCurrent._setlb11.setGravity(Gravity.CENTER);
// Height is twice the measured height of the two-line text, leaving extra room inside the card.
mostCurrent._setlb11.setHeight((int) (_lm.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._setlb11.getObject()),BA.ObjectToCharSequence(mostCurrent._setlb11.getText()))*2));
// Inner panel ends 10dip below the set label, the card matches it, and the holder adds 10dip for
// the 5dip margins above and below.
_pi11.setHeight((int) (mostCurrent._setlb11.getTop()+mostCurrent._setlb11.getHeight()+Common.DipToCurrent((int) (10))));
_ps11.setHeight(_pi11.getHeight());
_pset11.setHeight((int) (_pi11.getHeight()+Common.DipToCurrent((int) (10))));
// Value column sits 5dip to the right of the set column and copies its top, width and height; the
// 2D column then follows 5dip further right.
_pi11.AddView((View)(mostCurrent._valuelb11.getObject()),(int) (mostCurrent._setlb11.getLeft()+mostCurrent._setlb11.getWidth()+Common.DipToCurrent((int) (5))),mostCurrent._setlb11.getTop(),mostCurrent._setlb11.getWidth(),mostCurrent._setlb11.getHeight());
_cs.Initialize().Color(((int)0xffedff00)).Size(12).Append(BA.ObjectToCharSequence("VALUE")).Pop().Size(10).Append(BA.ObjectToCharSequence("\n")).Pop().Color(Colors.White).Size(20).Append(BA.ObjectToCharSequence("- - - - ")).PopAll();
mostCurrent._valuelb11.setText(BA.ObjectToCharSequence(_cs.getObject()));
mostCurrent._valuelb11.setGravity(Gravity.CENTER);
_pi11.AddView((View)(mostCurrent._tdlb11.getObject()),(int) (mostCurrent._valuelb11.getLeft()+mostCurrent._valuelb11.getWidth()+Common.DipToCurrent((int) (5))),mostCurrent._setlb11.getTop(),mostCurrent._setlb11.getWidth(),mostCurrent._setlb11.getHeight());
_cs.Initialize().Color(((int)0xffedff00)).Size(12).Append(BA.ObjectToCharSequence("2D")).Pop().Size(10).Append(BA.ObjectToCharSequence("\n")).Pop().Color(Colors.White).Size(20).Append(BA.ObjectToCharSequence("??")).PopAll();
mostCurrent._tdlb11.setText(BA.ObjectToCharSequence(_cs.getObject()));
mostCurrent._tdlb11.setGravity(Gravity.CENTER);
PanelWrapper _pset22 = new PanelWrapper();
CardViewWrapper _ps22 = new CardViewWrapper();
PanelWrapper _pi22 = new PanelWrapper();
LabelWrapper _pt22 = new LabelWrapper();
mostCurrent._tdlb22.Initialize(mostCurrent.activityBA,"");
_pset22.Initialize(mostCurrent.activityBA,"");
_ps22.Initialize(mostCurrent.activityBA,"");
_pi22.Initialize(mostCurrent.activityBA,"");
_pt22.Initialize(mostCurrent.activityBA,"");
// Second card overlaps the first by 3dip, so the two look joined.
mostCurrent._scv.getPanel().AddView((View)(_pset22.getObject()),Common.DipToCurrent((int) (5)),(int) (_pset11.getHeight()+_pset11.getTop()-Common.DipToCurrent((int) (3))),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (10))),Common.DipToCurrent((int) (100)));
_pset22.AddView((View)(_ps22.getObject()),Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (5)),(int) (_pset22.getWidth()-Common.DipToCurrent((int) (10))),(int) (_pset22.getHeight()-Common.DipToCurrent((int) (10))));
_ps22.setColor(((int)0xff033a5b));
_ps22.setElevation((float) (Common.DipToCurrent((int) (3))));
_ps22.setCornerRadius((float) (Common.DipToCurrent((int) (10))));
_ps22.AddView((View)(_pi22.getObject()),(int) (0),(int) (0),_ps22.getWidth(),_ps22.getHeight());
_pi22.AddView((View)(_pt22.getObject()),(int) (0),(int) (0),_pi22.getWidth(),Common.DipToCurrent((int) (40)));
_pt22.setText(BA.ObjectToCharSequence("4:30 PM"));
_pt22.setTextColor(((int)0xffd4af37));
_pt22.setTextSize((float) (15));
_pt22.setHeight((int) (_lm.MeasureMultilineTextHeight((android.widget.TextView)(_pt22.getObject()),BA.ObjectToCharSequence(_pt22.getText()))));
_pt22.setGravity(Gravity.CENTER);
// Same column width formula as the first card; cards three and four reuse this value for their own
// columns.
int _columnwidth22 = (int) ((_pi22.getWidth()-Common.DipToCurrent((int) (20)))/(double)3);
mostCurrent._setlb22.Initialize(mostCurrent.activityBA,"");
mostCurrent._valuelb22.Initialize(mostCurrent.activityBA,"");
_cs.Initialize().Color(((int)0xffedff00)).Size(12).Append(BA.ObjectToCharSequence("SET")).Pop().Size(10).Append(BA.ObjectToCharSequence("\n")).Pop().Color(Colors.White).Size(20).Append(BA.ObjectToCharSequence("- - - - ")).PopAll();
mostCurrent._setlb22.setText(BA.ObjectToCharSequence(_cs.getObject()));
_pi22.AddView((View)(mostCurrent._setlb22.getObject()),Common.DipToCurrent((int) (5)),(int) (_pt22.getHeight()+_pt22.getTop()),_columnwidth22,Common.DipToCurrent((int) (80)));
mostCurrent._setlb22.setGravity(Gravity.CENTER);
mostCurrent._setlb22.setHeight((int) (_lm.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._setlb22.getObject()),BA.ObjectToCharSequence(mostCurrent._setlb22.getText()))*2));
_pi22.setHeight((int) (mostCurrent._setlb22.getTop()+mostCurrent._setlb22.getHeight()+Common.DipToCurrent((int) (10))));
_ps22.setHeight(_pi22.getHeight());
_pset22.setHeight((int) (_pi22.getHeight()+Common.DipToCurrent((int) (10))));
_pi22.AddView((View)(mostCurrent._valuelb22.getObject()),(int) (mostCurrent._setlb22.getLeft()+mostCurrent._setlb22.getWidth()+Common.DipToCurrent((int) (5))),mostCurrent._setlb22.getTop(),mostCurrent._setlb22.getWidth(),mostCurrent._setlb22.getHeight());
_cs.Initialize().Color(((int)0xffedff00)).Size(12).Append(BA.ObjectToCharSequence("VALUE")).Pop().Size(10).Append(BA.ObjectToCharSequence("\n")).Pop().Color(Colors.White).Size(20).Append(BA.ObjectToCharSequence("- - - - ")).PopAll();
mostCurrent._valuelb22.setText(BA.ObjectToCharSequence(_cs.getObject()));
mostCurrent._valuelb22.setGravity(Gravity.CENTER);
_pi22.AddView((View)(mostCurrent._tdlb22.getObject()),(int) (mostCurrent._valuelb22.getLeft()+mostCurrent._valuelb22.getWidth()+Common.DipToCurrent((int) (5))),mostCurrent._setlb22.getTop(),mostCurrent._setlb22.getWidth(),mostCurrent._setlb22.getHeight());
_cs.Initialize().Color(((int)0xffedff00)).Size(12).Append(BA.ObjectToCharSequence("2D")).Pop().Size(10).Append(BA.ObjectToCharSequence("\n")).Pop().Color(Colors.White).Size(20).Append(BA.ObjectToCharSequence("??")).PopAll();
mostCurrent._tdlb22.setText(BA.ObjectToCharSequence(_cs.getObject()));
mostCurrent._tdlb22.setGravity(Gravity.CENTER);
PanelWrapper _pmodern33 = new PanelWrapper();
CardViewWrapper _pm33 = new CardViewWrapper();
PanelWrapper _pww33 = new PanelWrapper();
LabelWrapper _ptm33 = new LabelWrapper();
mostCurrent._internetlb33.Initialize(mostCurrent.activityBA,"");
mostCurrent._modernlb33.Initialize(mostCurrent.activityBA,"");
_pmodern33.Initialize(mostCurrent.activityBA,"");
_pm33.Initialize(mostCurrent.activityBA,"");
_pww33.Initialize(mostCurrent.activityBA,"");
_ptm33.Initialize(mostCurrent.activityBA,"");
// Third card leaves a 10dip gap below the second instead of overlapping it.
mostCurrent._scv.getPanel().AddView((View)(_pmodern33.getObject()),Common.DipToCurrent((int) (5)),(int) (_pset22.getHeight()+_pset22.getTop()+Common.DipToCurrent((int) (10))),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (10))),Common.DipToCurrent((int) (100)));
_pmodern33.AddView((View)(_pm33.getObject()),Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (5)),(int) (_pmodern33.getWidth()-Common.DipToCurrent((int) (10))),(int) (_pmodern33.getHeight()-Common.DipToCurrent((int) (10))));
_pm33.setColor(((int)0xff033a5b));
_pm33.setElevation((float) (Common.DipToCurrent((int) (3))));
_pm33.setCornerRadius((float) (Common.DipToCurrent((int) (10))));
_pm33.AddView((View)(_pww33.getObject()),(int) (0),(int) (0),_pm33.getWidth(),_pm33.getHeight());
// Left column holds the time text across the full inner height less 10dip; its height is corrected
// below once the inner panel is resized.
_pww33.AddView((View)(_ptm33.getObject()),Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (5)),_columnwidth22,(int) (_pww33.getHeight()-Common.DipToCurrent((int) (10))));
_ptm33.setGravity(Gravity.CENTER);
_ptm33.setText(BA.ObjectToCharSequence("9:30 AM"));
_ptm33.setTextColor(((int)0xffd4af37));
_ptm33.setTextSize((float) (15));
_cs.Initialize().Color(((int)0xffedff00)).Size(12).Append(BA.ObjectToCharSequence("MODERN")).Pop().Size(10).Append(BA.ObjectToCharSequence("\n")).Pop().Color(Colors.White).Size(20).Append(BA.ObjectToCharSequence("??")).PopAll();
mostCurrent._modernlb33.setText(BA.ObjectToCharSequence(_cs.getObject()));
mostCurrent._modernlb33.setGravity(Gravity.CENTER);
// Modern column starts one column width plus 10dip from the left edge, which keeps the 5dip margin
// plus a 5dip gap after the time column.
_pww33.AddView((View)(mostCurrent._modernlb33.getObject()),(int) (_columnwidth22+Common.DipToCurrent((int) (10))),Common.DipToCurrent((int) (5)),_ptm33.getWidth(),Common.DipToCurrent((int) (80)));
// Uses 1.5 times the measured text height, shorter than the twice used for the set labels.
mostCurrent._modernlb33.setHeight((int) (_lm.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._modernlb33.getObject()),BA.ObjectToCharSequence(mostCurrent._modernlb33.getText()))*1.5));
// Resize order matters: the inner panel height comes from the modern label, and the time label,
// card and holder are derived from it afterward.
_pww33.setHeight((int) (mostCurrent._modernlb33.getHeight()+mostCurrent._modernlb33.getTop()+Common.DipToCurrent((int) (5))));
_ptm33.setHeight((int) (_pww33.getHeight()-Common.DipToCurrent((int) (10))));
_pm33.setHeight(_pww33.getHeight());
_pmodern33.setHeight((int) (_pww33.getHeight()+Common.DipToCurrent((int) (10))));
_pww33.AddView((View)(mostCurrent._internetlb33.getObject()),(int) (mostCurrent._modernlb33.getLeft()+mostCurrent._modernlb33.getWidth()+Common.DipToCurrent((int) (5))),mostCurrent._modernlb33.getTop(),mostCurrent._modernlb33.getWidth(),mostCurrent._modernlb33.getHeight());
_cs.Initialize().Color(((int)0xffedff00)).Size(12).Append(BA.ObjectToCharSequence("INTERNET")).Pop().Size(10).Append(BA.ObjectToCharSequence("\n")).Pop().Color(Colors.White).Size(20).Append(BA.ObjectToCharSequence("??")).PopAll();
mostCurrent._internetlb33.setText(BA.ObjectToCharSequence(_cs.getObject()));
mostCurrent._internetlb33.setGravity(Gravity.CENTER);
PanelWrapper _pmodern44 = new PanelWrapper();
CardViewWrapper _pm44 = new CardViewWrapper();
PanelWrapper _pww44 = new PanelWrapper();
LabelWrapper _ptm44 = new LabelWrapper();
mostCurrent._internetlb44.Initialize(mostCurrent.activityBA,"");
mostCurrent._modernlb44.Initialize(mostCurrent.activityBA,"");
_pmodern44.Initialize(mostCurrent.activityBA,"");
_pm44.Initialize(mostCurrent.activityBA,"");
_pww44.Initialize(mostCurrent.activityBA,"");
_ptm44.Initialize(mostCurrent.activityBA,"");
// Fourth card overlaps the third by 3dip, like the first pair.
mostCurrent._scv.getPanel().AddView((View)(_pmodern44.getObject()),Common.DipToCurrent((int) (5)),(int) (_pmodern33.getHeight()+_pmodern33.getTop()-Common.DipToCurrent((int) (3))),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (10))),Common.DipToCurrent((int) (100)));
_pmodern44.AddView((View)(_pm44.getObject()),Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (5)),(int) (_pmodern44.getWidth()-Common.DipToCurrent((int) (10))),(int) (_pmodern44.getHeight()-Common.DipToCurrent((int) (10))));
_pm44.setColor(((int)0xff033a5b));
_pm44.setElevation((float) (Common.DipToCurrent((int) (3))));
_pm44.setCornerRadius((float) (Common.DipToCurrent((int) (10))));
_pm44.AddView((View)(_pww44.getObject()),(int) (0),(int) (0),_pm44.getWidth(),_pm44.getHeight());
_pww44.AddView((View)(_ptm44.getObject()),Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (5)),_columnwidth22,(int) (_pww44.getHeight()-Common.DipToCurrent((int) (10))));
_ptm44.setGravity(Gravity.CENTER);
_ptm44.setText(BA.ObjectToCharSequence("2:00 PM"));
_ptm44.setTextColor(((int)0xffd4af37));
_ptm44.setTextSize((float) (15));
_cs.Initialize().Color(((int)0xffedff00)).Size(12).Append(BA.ObjectToCharSequence("MODERN")).Pop().Size(10).Append(BA.ObjectToCharSequence("\n")).Pop().Color(Colors.White).Size(20).Append(BA.ObjectToCharSequence("??")).PopAll();
mostCurrent._modernlb44.setText(BA.ObjectToCharSequence(_cs.getObject()));
mostCurrent._modernlb44.setGravity(Gravity.CENTER);
_pww44.AddView((View)(mostCurrent._modernlb44.getObject()),(int) (_columnwidth22+Common.DipToCurrent((int) (10))),Common.DipToCurrent((int) (5)),_ptm44.getWidth(),Common.DipToCurrent((int) (80)));
mostCurrent._modernlb44.setHeight((int) (_lm.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._modernlb44.getObject()),BA.ObjectToCharSequence(mostCurrent._modernlb44.getText()))*1.5));
_pww44.setHeight((int) (mostCurrent._modernlb44.getHeight()+mostCurrent._modernlb44.getTop()+Common.DipToCurrent((int) (5))));
_pm44.setHeight(_pww44.getHeight());
_pmodern44.setHeight((int) (_pww44.getHeight()+Common.DipToCurrent((int) (10))));
// The time label is resized last here, which yields the same height as in card three since it
// depends only on the inner panel.
_ptm44.setHeight((int) (_pww44.getHeight()-Common.DipToCurrent((int) (10))));
_pww44.AddView((View)(mostCurrent._internetlb44.getObject()),(int) (mostCurrent._modernlb44.getLeft()+mostCurrent._modernlb44.getWidth()+Common.DipToCurrent((int) (5))),mostCurrent._modernlb44.getTop(),mostCurrent._modernlb44.getWidth(),mostCurrent._modernlb44.getHeight());
_cs.Initialize().Color(((int)0xffedff00)).Size(12).Append(BA.ObjectToCharSequence("INTERNET")).Pop().Size(10).Append(BA.ObjectToCharSequence("\n")).Pop().Color(Colors.White).Size(20).Append(BA.ObjectToCharSequence("??")).PopAll();
mostCurrent._internetlb44.setText(BA.ObjectToCharSequence(_cs.getObject()));
mostCurrent._internetlb44.setGravity(Gravity.CENTER);
// Scroll content height ends 10dip below the last card, so everything can be scrolled into view.
mostCurrent._scv.getPanel().setHeight((int) (_pmodern44.getHeight()+_pmodern44.getTop()+Common.DipToCurrent((int) (10))));
mostCurrent._pbottom.Initialize(mostCurrent.activityBA,"");
mostCurrent._cvbottom.Initialize(mostCurrent.activityBA,"");
mostCurrent._pbottomup.Initialize(mostCurrent.activityBA,"");
// The bottom bar starts 65dip above the screen bottom but is 150dip tall, so only its top part
// shows.
mostCurrent._activity.AddView((View)(mostCurrent._pbottom.getObject()),(int) (0),(int) (Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (65))),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (150)));
mostCurrent._pbottom.AddView((View)(mostCurrent._cvbottom.getObject()),(int) (0),Common.DipToCurrent((int) (5)),mostCurrent._pbottom.getWidth(),(int) (mostCurrent._pbottom.getHeight()-Common.DipToCurrent((int) (10))));
mostCurrent._cvbottom.setColor(((int)0xff033a5b));
mostCurrent._cvbottom.setCornerRadius((float) (Common.DipToCurrent((int) (20))));
mostCurrent._cvbottom.setElevation((float) (Common.DipToCurrent((int) (5))));
mostCurrent._cvbottom.AddView((View)(mostCurrent._pbottomup.getObject()),(int) (0),(int) (0),mostCurrent._cvbottom.getWidth(),mostCurrent._cvbottom.getHeight());
mostCurrent._chatbtn.Initialize(mostCurrent.activityBA,"chatbtn");
// The three round buttons are 50dip squares spaced 60dip apart from the right edge: left edges at
// width - 80, - 140 and - 200dip.
mostCurrent._pbottomup.AddView((View)(mostCurrent._chatbtn.getObject()),(int) (mostCurrent._pbottomup.getWidth()-Common.DipToCurrent((int) (80))),Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (50)),Common.DipToCurrent((int) (50)));
StateListDrawable _state1 = new StateListDrawable();
_state1.Initialize();
ColorDrawable _d1 = new ColorDrawable();
ColorDrawable _d2 = new ColorDrawable();
// Corner radius 180 is larger than half of a 50dip side at any density below 7.2, so the button
// appears round; the pressed color is semi-transparent.
_d1.Initialize(((int)0xff3f4953),(int) (180));
_d2.Initialize(((int)0x51edff00),(int) (180));
// The pressed state is added before the catch-all because the drawable uses the first state that
// matches.
_state1.AddState(_state1.State_Pressed,(android.graphics.drawable.Drawable)(_d2.getObject()));
_state1.AddCatchAllState((android.graphics.drawable.Drawable)(_d1.getObject()));
mostCurrent._chatbtn.setBackground((android.graphics.drawable.Drawable)(_state1.getObject()));
mostCurrent._chatbtn.setTypeface(TypefaceWrapper.getFONTAWESOME());
// Text is a single glyph from the icon typeface set just above.
mostCurrent._chatbtn.setText(BA.ObjectToCharSequence(Common.Chr((int) (0xf075))));
mostCurrent._chatbtn.setTextSize((float) (15));
mostCurrent._chatbtn.setTextColor(Colors.Yellow);
// Event name "sbd" routes taps to _sbd_click, like "chatbtn" and "threedbtn" for the other two
// buttons.
mostCurrent._sbd.Initialize(mostCurrent.activityBA,"sbd");
mostCurrent._pbottomup.AddView((View)(mostCurrent._sbd.getObject()),(int) (mostCurrent._pbottomup.getWidth()-Common.DipToCurrent((int) (140))),Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (50)),Common.DipToCurrent((int) (50)));
_state1 = new StateListDrawable();
_state1.Initialize();
_d1 = new ColorDrawable();
_d2 = new ColorDrawable();
_d1.Initialize(((int)0xff3f4953),(int) (180));
_d2.Initialize(((int)0x51edff00),(int) (180));
_state1.AddState(_state1.State_Pressed,(android.graphics.drawable.Drawable)(_d2.getObject()));
_state1.AddCatchAllState((android.graphics.drawable.Drawable)(_d1.getObject()));
mostCurrent._sbd.setBackground((android.graphics.drawable.Drawable)(_state1.getObject()));
mostCurrent._sbd.setTypeface(TypefaceWrapper.getFONTAWESOME());
mostCurrent._sbd.setText(BA.ObjectToCharSequence(Common.Chr((int) (0xf073))));
mostCurrent._sbd.setTextSize((float) (15));
mostCurrent._sbd.setTextColor(Colors.Yellow);
mostCurrent._threedbtn.Initialize(mostCurrent.activityBA,"threedbtn");
mostCurrent._pbottomup.AddView((View)(mostCurrent._threedbtn.getObject()),(int) (mostCurrent._pbottomup.getWidth()-Common.DipToCurrent((int) (200))),Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (50)),Common.DipToCurrent((int) (50)));
_state1 = new StateListDrawable();
_state1.Initialize();
_d1 = new ColorDrawable();
_d2 = new ColorDrawable();
_d1.Initialize(((int)0xff3f4953),(int) (180));
_d2.Initialize(((int)0x51edff00),(int) (180));
_state1.AddState(_state1.State_Pressed,(android.graphics.drawable.Drawable)(_d2.getObject()));
_state1.AddCatchAllState((android.graphics.drawable.Drawable)(_d1.getObject()));
mostCurrent._threedbtn.setBackground((android.graphics.drawable.Drawable)(_state1.getObject()));
// Unlike the other two buttons, this one uses a font file loaded from the assets and plain "3D"
// text.
mostCurrent._threedbtn.setTypeface(TypefaceWrapper.LoadFromAssets("impact.ttf"));
mostCurrent._threedbtn.setText(BA.ObjectToCharSequence("3D"));
mostCurrent._threedbtn.setTextSize((float) (15));
mostCurrent._threedbtn.setTextColor(Colors.Yellow);
mostCurrent._tipbtn.Initialize(mostCurrent.activityBA,"");
// Image button on the left, 120dip wide, reusing the same header image as the top bar.
mostCurrent._pbottomup.AddView((View)(mostCurrent._tipbtn.getObject()),Common.DipToCurrent((int) (15)),Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (120)),Common.DipToCurrent((int) (50)));
_bitmaphearderimg = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bitmaphearderimg.Initialize(File.getDirAssets(),"hearder.png");
mostCurrent._tipbtn.SetBackgroundImageNew((Bitmap)(_bitmaphearderimg.getObject()));
mostCurrent._tipbtn.setGravity(Gravity.FILL);
mostCurrent._splash.Initialize(mostCurrent.activityBA,"");
// Added after every other view, so the splash covers the whole screen until the first timer tick
// hides it.
mostCurrent._activity.AddView((View)(mostCurrent._splash.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._splash.setColor(((int)0xffd4af37));
mostCurrent._splashimg.Initialize(mostCurrent.activityBA,"");
// Logo centered with a 100dip side: on a 360 x 640dip screen at density 1 it sits at (130, 270).
mostCurrent._splash.AddView((View)(mostCurrent._splashimg.getObject()),(int) ((Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (100)))/(double)2),(int) ((Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (100)))/(double)2),Common.DipToCurrent((int) (100)),Common.DipToCurrent((int) (100)));
_bitmaphearderimg = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bitmaphearderimg.Initialize(File.getDirAssets(),"logo.png");
mostCurrent._splashimg.SetBackgroundImageNew((Bitmap)(_bitmaphearderimg.getObject()));
LabelWrapper _lvlmark = new LabelWrapper();
_lvlmark.Initialize(mostCurrent.activityBA,"");
// Caption strip along the bottom 50dip of the splash, inset 10dip on each side.
mostCurrent._splash.AddView((View)(_lvlmark.getObject()),Common.DipToCurrent((int) (10)),(int) (Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (50))),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (20))),Common.DipToCurrent((int) (50)));
_lvlmark.setGravity(Gravity.CENTER);
_lvlmark.setText(BA.ObjectToCharSequence("Thai VIP 2D"));
_lvlmark.setTextColor(Colors.Yellow);
_lvlmark.setTextSize((float) (15));
mostCurrent._splashimg.setGravity(Gravity.FILL);
return "";
}
/**
 * Pause needs no work here; the timer and jobs are left as they are.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
// Starting an already running service again is harmless, so the starter service is asked to start
// on every resume.
Common.StartService(processBA,(Object)(starter.getObject()));
// Re-initialized on each resume with a 2.5 second interval and enabled; each tick turns it off,
// and _change turns it back on.
_timer.Initialize(processBA,"timer",(long) (2500));
_timer.setEnabled(true);
return "";
}
/**
 * Tells the tip screen which content to show through its static _name before starting it; the
 * other two tip handlers do the same with their own names.
 */
public static String  _admin_click() throws Exception{
tip._name = "admin";
Common.StartActivity(processBA,(Object)(tip.getObject()));
return "";
}
/**
 * A failed banner load simply requests a new ad; there is no retry limit or delay.
 */
public static String  _banner_failedtoreceivead(String _errorcode) throws Exception{
mostCurrent._banner.LoadAd();
return "";
}
public static String  _chatbtn_click() throws Exception{
Common.StartActivity(processBA,(Object)(public_chat.getObject()));
return "";
}
/**
 * Sends the query as ?q= on _site under the given job name. _jobdone reacts only to the name held
 * in _adloader, so replies under other names hit its default case and are ignored.
 */
public static String  _exe(String _query,String _whattodo) throws Exception{
httpjob _job1 = null;
_job1 = new httpjob();
_job1._initialize(processBA,_whattodo,main.getObject());
_job1._download(_site+"?q="+_query);
return "";
}
/**
 * Creates fresh wrappers for each new instance, so views from an earlier instance are never
 * reused; this must run before _activity_create.
 */
public static String  _globals() throws Exception{
mostCurrent._loadada = new httpjob();
mostCurrent._inter = new AdViewWrapper.InterstitialAdWrapper();
mostCurrent._pbar = new PanelWrapper();
mostCurrent._cvbar = new CardViewWrapper();
mostCurrent._pbarup = new PanelWrapper();
mostCurrent._livelb = new LabelWrapper();
mostCurrent._scv = new ScrollViewWrapper();
mostCurrent._setlb11 = new LabelWrapper();
mostCurrent._valuelb11 = new LabelWrapper();
mostCurrent._tdlb11 = new LabelWrapper();
mostCurrent._setlb22 = new LabelWrapper();
mostCurrent._valuelb22 = new LabelWrapper();
mostCurrent._tdlb22 = new LabelWrapper();
mostCurrent._internetlb33 = new LabelWrapper();
mostCurrent._modernlb33 = new LabelWrapper();
mostCurrent._internetlb44 = new LabelWrapper();
mostCurrent._modernlb44 = new LabelWrapper();
mostCurrent._pbottom = new PanelWrapper();
mostCurrent._cvbottom = new CardViewWrapper();
mostCurrent._pbottomup = new PanelWrapper();
mostCurrent._chatbtn = new ButtonWrapper();
mostCurrent._tipbtn = new ImageViewWrapper();
mostCurrent._banner = new AdViewWrapper();
mostCurrent._sbd = new ButtonWrapper();
mostCurrent._threedbtn = new ButtonWrapper();
mostCurrent._timelb = new LabelWrapper();
mostCurrent._splash = new PanelWrapper();
mostCurrent._splashimg = new ImageViewWrapper();
return "";
}
/**
 * A failed interstitial load is simply retried, like the banner.
 */
public static String  _inter_failedtoreceivead(String _errorcode) throws Exception{
mostCurrent._inter.LoadAd();
return "";
}
public static String  _jobdone(httpjob _job) throws Exception{
JSONParser _parser = null;
List _lst = null;
Map _mpi = null;
int _response = 0;
try {
// A failed job is ignored entirely; only successful replies are parsed.
if (_job._success) { 
// switchObjectToInt returns 0 when the job name equals _adloader, and any other name takes the
// default case.
switch (BA.switchObjectToInt(_job._jobname,_adloader)) {
case 0: {
_parser = new JSONParser();
// The raw reply is logged before parsing; it must be a JSON array of objects.
Common.LogImpl("61114118",_job._getstring(),0);
_parser.Initialize(_job._getstring());
_lst = new List();
_lst = _parser.NextArray();
if (_lst.getSize()>0) { 
final int limit13 = (int) (_lst.getSize()-1);
for (int _i = 0; _i <= limit13; _i++) {
_mpi = new Map();
// Each array element is a raw map that gets wrapped so its fields can be read by key.
_mpi = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _lst.Get(_i));
_bannerunit = BA.ObjectToString(_mpi.Get((Object)("banner")));
_interunit = BA.ObjectToString(_mpi.Get((Object)("inter")));
Common.LogImpl("61114126",_bannerunit,0);
Common.LogImpl("61114127",_interunit,0);
 }
// Ads are set up once after the loop, using the unit ids from the last entry. The banner goes in
// the 50dip row 120dip above the screen bottom, in the gap below the scroll view.
mostCurrent._banner.Initialize(mostCurrent.activityBA,"banner",_bannerunit);
mostCurrent._activity.AddView((View)(mostCurrent._banner.getObject()),(int) (0),(int) (Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (120))),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (50)));
mostCurrent._banner.LoadAd();
mostCurrent._inter.Initialize(mostCurrent.activityBA,"inter",_interunit);
mostCurrent._inter.Initialize(mostCurrent.activityBA,"inter",_interunit);
mostCurrent._inter.LoadAd();
};
// the last entry read above carries the published version and download link
if (BA.ObjectToNumber(_mpi.Get((Object)("version")))>Double.parseDouble(new PackageManagerWrapper().GetVersionName("com.quarero.tdtdlive.client"))) { 
// The download screen gets the link from the last entry and a file name built from the current
// tick count, so each download has a distinct name.
download_update._download_address = BA.ObjectToString(_mpi.Get((Object)("link")));
download_update._download_filename = "vip2d"+BA.NumberToString(DateTime.getNow())+".apk";
// Waits for the user's answer. Only the positive button starts the download screen; cancel just
// closes the dialog.
_response = Common.Msgbox2(BA.ObjectToCharSequence("Update Found! "),BA.ObjectToCharSequence(""),"UPDATE","","CANCEL",(Bitmap)(Common.Null),mostCurrent.activityBA);
if (_response==DialogResponse.POSITIVE) { 
Common.StartActivity(processBA,(Object)(download_update.getObject()));
 };
 };
 break; }
default: {
 break; }
}
;
 };
 } 
       catch (Exception e40) {
			// Any error while parsing or setting up is stored as the last exception and logged;
			// the screen stays as it was.
			processBA.setLastException(e40);
Common.LogImpl("61114155",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Runs once per process through initializeProcessGlobals, so these static values are set before
 * any instance is created.
 */
public static String  _process_globals() throws Exception{
_timer = new Timer();
// Base address used by both the ad-config request and _exe.
_site = "https://www.results-feed.example/2d/";
_changeable = false;
_bannerunit = "";
_interunit = "";
// Must match the job name used in _activity_create, or _jobdone would treat the ad-config reply as
// an unknown job.
_adloader = "adloader";
return "";
}
public static String  _sbd_click() throws Exception{
InputDialog.DateDialog _dd = null;
_dd = new InputDialog.DateDialog();
// Sets the process-wide date format, so this and every later DateTime.Date call, including the
// history date below, uses month-day-year.
DateTime.setDateFormat("MM-dd-yyyy");
// The dialog opens on today's date.
_dd.SetDate(DateTime.GetDayOfMonth(DateTime.getNow()),DateTime.GetMonth(DateTime.getNow()),DateTime.GetYear(DateTime.getNow()));
_dd.Show("","Search By Date","YES","","NO",mostCurrent.activityBA,(Bitmap)(Common.Null));
// The dialog waits for an answer; only the positive button continues.
if (_dd.getResponse()==DialogResponse.POSITIVE) { 
// Removes the internal file "search" before opening the history screen.
if (File.Exists(File.getDirInternal(),"search")) { 
File.Delete(File.getDirInternal(),"search");
 };
// The history screen reads the chosen date from its static _dt, already in the month-day-year
// format set above.
td_history._dt = DateTime.Date(_dd.getDateTicks());
Common.StartActivity(processBA,(Object)(td_history.getObject()));
 };
return "";
}
public static String  _threedbtn_click() throws Exception{
Common.StartActivity(processBA,(Object)(threed.getObject()));
return "";
}
public static String  _thtip_click() throws Exception{
tip._name = "3dtip";
Common.StartActivity(processBA,(Object)(tip.getObject()));
return "";
}
public static void  _timer_tick() throws Exception{
// Starts a fresh resumable run for each tick at state 0, with no parent instance; views are
// reached through mostCurrent.
ResumableSub_timer_tick rsub = new ResumableSub_timer_tick(null);
rsub.resume(processBA, null);
}
/**
 * Step machine for one timer tick: state holds the next step, and returning after Sleep lets the
 * runtime call resume again 500 ms later. State -1 ends the run.
 */
public static class ResumableSub_timer_tick extends BA.ResumableSub {
public ResumableSub_timer_tick(main parent) {
this.parent = parent;
}
main parent;
double _tmm = 0;
CSBuilder _cs = null;

/**
 * Loops over the steps until a step returns for a Sleep or the run reaches state -1.
 */
@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// The first tick hides the splash; later ticks just hide it again.
mostCurrent._splash.setVisible(false);
// Disabled so no new tick starts while this one runs; _change re-enables it at its end.
_timer.setEnabled(false);
// Sets the process-wide time format to 24-hour, so the time read below is hours and minutes only.
DateTime.setTimeFormat("HH:mm");
// "HH:mm" read as a number, e.g. 12:01 -> 12.01
_tmm = Double.parseDouble(DateTime.Time(DateTime.getNow()).replace(":","."));
if (true) break;

case 1:
this.state = 12;
// Only with _changeable set are the time windows checked; otherwise the run goes straight to
// _change through state 11.
if (_changeable) { 
this.state = 3;
}else {
this.state = 11;
}if (true) break;

case 3:
this.state = 4;
Common.LogImpl("6524294","changeable",0);
if (true) break;

case 4:
this.state = 9;
if (_tmm>=9.3 && _tmm<=12.01) { 
this.state = 6;
}else if (_tmm>13.5 && _tmm<=16.3) { 
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
// Blanks the live number and the first card's set and value fields in white, giving a short flash
// before _change rewrites them.
mostCurrent._livelb.setText(BA.ObjectToCharSequence("  "));
_cs = new CSBuilder();
_cs.Initialize().Color(Colors.White).Size(12).Append(BA.ObjectToCharSequence("SET")).Pop().Size(15).Append(BA.ObjectToCharSequence("\n")).Pop().Color(Colors.White).Size(20).Append(BA.ObjectToCharSequence("    ")).PopAll();
mostCurrent._setlb11.setText(BA.ObjectToCharSequence(_cs.getObject()));
_cs = new CSBuilder();
_cs.Initialize().Color(Colors.White).Size(12).Append(BA.ObjectToCharSequence("VALUE")).Pop().Size(15).Append(BA.ObjectToCharSequence("\n")).Pop().Color(Colors.White).Size(20).Append(BA.ObjectToCharSequence("    ")).PopAll();
mostCurrent._valuelb11.setText(BA.ObjectToCharSequence(_cs.getObject()));
mostCurrent._valuelb11.setGravity(Gravity.CENTER);
// Pauses this run for 500 ms; the runtime resumes it at state 13, which leads on to _change.
Common.Sleep(mostCurrent.activityBA,this,(int) (500));
this.state = 13;
return;

// Same blanking for the second card when the time is in the afternoon window.
case 8:
this.state = 9;
mostCurrent._livelb.setText(BA.ObjectToCharSequence(" "));
_cs = new CSBuilder();
_cs.Initialize().Color(Colors.White).Size(12).Append(BA.ObjectToCharSequence("SET")).Pop().Size(15).Append(BA.ObjectToCharSequence("\n")).Pop().Color(Colors.White).Size(20).Append(BA.ObjectToCharSequence("    ")).PopAll();
mostCurrent._setlb22.setText(BA.ObjectToCharSequence(_cs.getObject()));
_cs = new CSBuilder();
_cs.Initialize().Color(Colors.White).Size(12).Append(BA.ObjectToCharSequence("VALUE")).Pop().Size(15).Append(BA.ObjectToCharSequence("\n")).Pop().Color(Colors.White).Size(20).Append(BA.ObjectToCharSequence("    ")).PopAll();
mostCurrent._valuelb22.setText(BA.ObjectToCharSequence(_cs.getObject()));
mostCurrent._valuelb22.setGravity(Gravity.CENTER);
Common.Sleep(mostCurrent.activityBA,this,(int) (500));
this.state = 14;
return;

case 9:
this.state = 12;
if (true) break;

case 11:
this.state = 12;
if (true) break;

// Marks the run finished before calling _change, so the loop returns at state -1 once the call
// ends.
case 12:
this.state = -1;
_change();
if (true) break;

// States 13 and 14 only resume after the sleeps and rejoin the common path through state 9.
case 13:
this.state = 9;
if (true) break;

case 14:
this.state = 9;
if (true) break;

            }
        }
    }
}
/**
 * Handler body is empty, so a tap reaching it does nothing.
 */
public static String  _tipbtn_click() throws Exception{
return "";
}
public static String  _twtip_click() throws Exception{
tip._name = "2dtip";
Common.StartActivity(processBA,(Object)(tip.getObject()));
return "";
}
/**
 * Refreshes every label from the internal file "all". The file text passes through _vv3 of
 * stringfunctions before JSON parsing, and the result must be an array of objects. A missing file,
 * an empty array or any exception resets all labels to placeholders. The timer is re-enabled at
 * the end in every case.
 */
public static String  _change() throws Exception{
JSONParser _p = null;
stringfunctions _ss = null;
List _lst = null;
Map _mp = null;
CSBuilder _cs = null;
try {
if (File.Exists(File.getDirInternal(),"all")) { 
_p = new JSONParser();
_ss = new stringfunctions();
_ss._initialize(processBA);
_p.Initialize(_ss._vv3(File.ReadString(File.getDirInternal(),"all")));
_lst = new List();
_lst = _p.NextArray();
// Each entry writes the same labels, so with several entries the last one decides what is shown
// and the final _changeable value.
if (_lst.getSize()>0) { 
final int limit8 = (int) (_lst.getSize()-1);
for (int _i = 0; _i <= limit8; _i++) {
_mp = new Map();
_mp = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _lst.Get(_i));
// Exact, case-sensitive match: "On" sets _changeable and "OFF" clears it; any other status leaves
// it unchanged. A missing status is null, so calling equals on it throws and the catch below shows
// placeholders.
if ((_mp.Get((Object)("status"))).equals((Object)("On"))) { 
_changeable = true;}
else if((_mp.Get((Object)("status"))).equals((Object)("OFF"))) { 
_changeable = false;};
Common.LogImpl("6458771","status"+BA.ObjectToString(_mp.Get((Object)("status"))),0);
// Live label shows the entry's "live" field and the time label its "updatetime".
mostCurrent._livelb.setText(BA.ObjectToCharSequence(_mp.Get((Object)("live"))));
mostCurrent._timelb.setText(BA.ObjectToCharSequence("Last Update : "+BA.ObjectToString(_mp.Get((Object)("updatetime")))));
_cs = new CSBuilder();
// Keys map to cards: "1200..." fills the first card (12:01), "430..." the second (4:30), "930..."
// the third (9:30) and "200..." the fourth (2:00).
_cs.Initialize().Color(((int)0xffedff00)).Size(10).Append(BA.ObjectToCharSequence("SET")).Pop().Size(10).Append(BA.ObjectToCharSequence("\n")).Pop().Color(Colors.White).Size(17).Append(BA.ObjectToCharSequence(_mp.Get((Object)("1200set")))).PopAll();
mostCurrent._setlb11.setText(BA.ObjectToCharSequence(_cs.getObject()));
_cs.Initialize().Color(((int)0xffedff00)).Size(10).Append(BA.ObjectToCharSequence("VALUE")).Pop().Size(10).Append(BA.ObjectToCharSequence("\n")).Pop().Color(Colors.White).Size(17).Append(BA.ObjectToCharSequence(_mp.Get((Object)("1200value")))).PopAll();
mostCurrent._valuelb11.setText(BA.ObjectToCharSequence(_cs.getObject()));
mostCurrent._valuelb11.setGravity(Gravity.CENTER);
// Result digits are drawn in green at size 20, while set and value use white at size 17.
_cs.Initialize().Color(((int)0xffedff00)).Size(10).Append(BA.ObjectToCharSequence("2D")).Pop().Size(10).Append(BA.ObjectToCharSequence("\n")).Pop().Color(Colors.Green).Size(20).Append(BA.ObjectToCharSequence(_mp.Get((Object)("1200")))).PopAll();
mostCurrent._tdlb11.setText(BA.ObjectToCharSequence(_cs.getObject()));
mostCurrent._tdlb11.setGravity(Gravity.CENTER);
_cs.Initialize().Color(((int)0xffedff00)).Size(10).Append(BA.ObjectToCharSequence("SET")).Pop().Size(10).Append(BA.ObjectToCharSequence("\n")).Pop().Color(Colors.White).Size(17).Append(BA.ObjectToCharSequence(_mp.Get((Object)("430set")))).PopAll();
mostCurrent._setlb22.setText(BA.ObjectToCharSequence(_cs.getObject()));
_cs.Initialize().Color(((int)0xffedff00)).Size(10).Append(BA.ObjectToCharSequence("VALUE")).Pop().Size(10).Append(BA.ObjectToCharSequence("\n")).Pop().Color(Colors.White).Size(17).Append(BA.ObjectToCharSequence(_mp.Get((Object)("430value")))).PopAll();
mostCurrent._valuelb22.setText(BA.ObjectToCharSequence(_cs.getObject()));
mostCurrent._valuelb22.setGravity(Gravity.CENTER);
_cs.Initialize().Color(((int)0xffedff00)).Size(10).Append(BA.ObjectToCharSequence("2D")).Pop().Size(10).Append(BA.ObjectToCharSequence("\n")).Pop().Color(Colors.Green).Size(20).Append(BA.ObjectToCharSequence(_mp.Get((Object)("430")))).PopAll();
mostCurrent._tdlb22.setText(BA.ObjectToCharSequence(_cs.getObject()));
mostCurrent._tdlb22.setGravity(Gravity.CENTER);
_cs.Initialize().Color(((int)0xffedff00)).Size(10).Append(BA.ObjectToCharSequence("MODERN")).Pop().Size(10).Append(BA.ObjectToCharSequence("\n")).Pop().Color(Colors.Green).Size(20).Append(BA.ObjectToCharSequence(_mp.Get((Object)("930modern")))).PopAll();
mostCurrent._modernlb33.setText(BA.ObjectToCharSequence(_cs.getObject()));
mostCurrent._modernlb33.setGravity(Gravity.CENTER);
_cs.Initialize().Color(((int)0xffedff00)).Size(10).Append(BA.ObjectToCharSequence("INTERNET")).Pop().Size(10).Append(BA.ObjectToCharSequence("\n")).Pop().Color(Colors.Green).Size(20).Append(BA.ObjectToCharSequence(_mp.Get((Object)("930internet")))).PopAll();
mostCurrent._internetlb33.setText(BA.ObjectToCharSequence(_cs.getObject()));
mostCurrent._internetlb33.setGravity(Gravity.CENTER);
_cs.Initialize().Color(((int)0xffedff00)).Size(10).Append(BA.ObjectToCharSequence("MODERN")).Pop().Size(10).Append(BA.ObjectToCharSequence("\n")).Pop().Color(Colors.Green).Size(20).Append(BA.ObjectToCharSequence(_mp.Get((Object)("200modern")))).PopAll();
mostCurrent._modernlb44.setText(BA.ObjectToCharSequence(_cs.getObject()));
mostCurrent._modernlb44.setGravity(Gravity.CENTER);
_cs.Initialize().Color(((int)0xffedff00)).Size(10).Append(BA.ObjectToCharSequence("INTERNET")).Pop().Size(10).Append(BA.ObjectToCharSequence("\n")).Pop().Color(Colors.Green).Size(20).Append(BA.ObjectToCharSequence(_mp.Get((Object)("200internet")))).PopAll();
mostCurrent._internetlb44.setText(BA.ObjectToCharSequence(_cs.getObject()));
mostCurrent._internetlb44.setGravity(Gravity.CENTER);
 }
 }else {
// An empty array leaves the screen showing the same placeholders that activity_create set.
mostCurrent._livelb.setText(BA.ObjectToCharSequence("??"));
_cs = new CSBuilder();
_cs.Initialize().Color(((int)0xffedff00)).Size(12).Append(BA.ObjectToCharSequence("SET")).Pop().Size(10).Append(BA.ObjectToCharSequence("\n")).Pop().Color(Colors.White).Size(20).Append(BA.ObjectToCharSequence("- - - - ")).PopAll();
mostCurrent._setlb11.setText(BA.ObjectToCharSequence(_cs.getObject()));
_cs.Initialize().Color(((int)0xffedff00)).Size(12).Append(BA.ObjectToCharSequence("VALUE")).Pop().Size(10).Append(BA.ObjectToCharSequence("\n")).Pop().Color(Colors.White).Size(20).Append(BA.ObjectToCharSequence("- - - - ")).PopAll();
mostCurrent._valuelb11.setText(BA.ObjectToCharSequence(_cs.getObject()));
mostCurrent._valuelb11.setGravity(Gravity.CENTER);
_cs.Initialize().Color(((int)0xffedff00)).Size(12).Append(BA.ObjectToCharSequence("2D")).Pop().Size(10).Append(BA.ObjectToCharSequence("\n")).Pop().Color(Colors.White).Size(20).Append(BA.ObjectToCharSequence("??")).PopAll();
mostCurrent._tdlb11.setText(BA.ObjectToCharSequence(_cs.getObject()));
mostCurrent._tdlb11.setGravity(Gravity.CENTER);
_cs.Initialize().Color(((int)0xffedff00)).Size(12).Append(BA.ObjectToCharSequence("SET")).Pop().Size(10).Append(BA.ObjectToCharSequence("\n")).Pop().Color(Colors.White).Size(20).Append(BA.ObjectToCharSequence("- - - - ")).PopAll();
mostCurrent._setlb22.setText(BA.ObjectToCharSequence(_cs.getObject()));
_cs.Initialize().Color(((int)0xffedff00)).Size(12).Append(BA.ObjectToCharSequence("VALUE")).Pop().Size(10).Append(BA.ObjectToCharSequence("\n")).Pop().Color(Colors.White).Size(20).Append(BA.ObjectToCharSequence("- - - - ")).PopAll();
mostCurrent._valuelb22.setText(BA.ObjectToCharSequence(_cs.getObject()));
mostCurrent._valuelb22.setGravity(Gravity.CENTER);
_cs.Initialize().Color(((int)0xffedff00)).Size(12).Append(BA.ObjectToCharSequence("2D")).Pop().Size(10).Append(BA.ObjectToCharSequence("\n")).Pop().Color(Colors.White).Size(20).Append(BA.ObjectToCharSequence("??")).PopAll();
mostCurrent._tdlb22.setText(BA.ObjectToCharSequence(_cs.getObject()));
mostCurrent._tdlb22.setGravity(Gravity.CENTER);
_cs.Initialize().Color(((int)0xffedff00)).Size(12).Append(BA.ObjectToCharSequence("MODERN")).Pop().Size(10).Append(BA.ObjectToCharSequence("\n")).Pop().Color(Colors.White).Size(20).Append(BA.ObjectToCharSequence("??")).PopAll();
mostCurrent._modernlb33.setText(BA.ObjectToCharSequence(_cs.getObject()));
mostCurrent._modernlb33.setGravity(Gravity.CENTER);
_cs.Initialize().Color(((int)0xffedff00)).Size(12).Append(BA.ObjectToCharSequence("INTERNET")).Pop().Size(10).Append(BA.ObjectToCharSequence("\n")).Pop().Color(Colors.White).Size(20).Append(BA.ObjectToCharSequence("??")).PopAll();
mostCurrent._internetlb33.setText(BA.ObjectToCharSequence(_cs.getObject()));
mostCurrent._internetlb33.setGravity(Gravity.CENTER);
_cs.Initialize().Color(((int)0xffedff00)).Size(12).Append(BA.ObjectToCharSequence("MODERN")).Pop().Size(10).Append(BA.ObjectToCharSequence("\n")).Pop().Color(Colors.White).Size(20).Append(BA.ObjectToCharSequence("??")).PopAll();
mostCurrent._modernlb44.setText(BA.ObjectToCharSequence(_cs.getObject()));
mostCurrent._modernlb44.setGravity(Gravity.CENTER);
_cs.Initialize().Color(((int)0xffedff00)).Size(12).Append(BA.ObjectToCharSequence("INTERNET")).Pop().Size(10).Append(BA.ObjectToCharSequence("\n")).Pop().Color(Colors.White).Size(20).Append(BA.ObjectToCharSequence("??")).PopAll();
mostCurrent._internetlb44.setText(BA.ObjectToCharSequence(_cs.getObject()));
mostCurrent._internetlb44.setGravity(Gravity.CENTER);
 };
 }else {
// Without the file the same placeholders are shown, so old results never remain on screen.
mostCurrent._livelb.setText(BA.ObjectToCharSequence("??"));
_cs = new CSBuilder();
_cs.Initialize().Color(((int)0xffedff00)).Size(12).Append(BA.ObjectToCharSequence("SET")).Pop().Size(10).Append(BA.ObjectToCharSequence("\n")).Pop().Color(Colors.White).Size(20).Append(BA.ObjectToCharSequence("- - - - ")).PopAll();
mostCurrent._setlb11.setText(BA.ObjectToCharSequence(_cs.getObject()));
_cs.Initialize().Color(((int)0xffedff00)).Size(12).Append(BA.ObjectToCharSequence("VALUE")).Pop().Size(10).Append(BA.ObjectToCharSequence("\n")).Pop().Color(Colors.White).Size(20).Append(BA.ObjectToCharSequence("- - - - ")).PopAll();
mostCurrent._valuelb11.setText(BA.ObjectToCharSequence(_cs.getObject()));
mostCurrent._valuelb11.setGravity(Gravity.CENTER);
_cs.Initialize().Color(((int)0xffedff00)).Size(12).Append(BA.ObjectToCharSequence("2D")).Pop().Size(10).Append(BA.ObjectToCharSequence("\n")).Pop().Color(Colors.White).Size(20).Append(BA.ObjectToCharSequence("??")).PopAll();
mostCurrent._tdlb11.setText(BA.ObjectToCharSequence(_cs.getObject()));
mostCurrent._tdlb11.setGravity(Gravity.CENTER);
_cs.Initialize().Color(((int)0xffedff00)).Size(12).Append(BA.ObjectToCharSequence("SET")).Pop().Size(10).Append(BA.ObjectToCharSequence("\n")).Pop().Color(Colors.White).Size(20).Append(BA.ObjectToCharSequence("- - - - ")).PopAll();
mostCurrent._setlb22.setText(BA.ObjectToCharSequence(_cs.getObject()));
_cs.Initialize().Color(((int)0xffedff00)).Size(12).Append(BA.ObjectToCharSequence("VALUE")).Pop().Size(10).Append(BA.ObjectToCharSequence("\n")).Pop().Color(Colors.White).Size(20).Append(BA.ObjectToCharSequence("- - - - ")).PopAll();
mostCurrent._valuelb22.setText(BA.ObjectToCharSequence(_cs.getObject()));
mostCurrent._valuelb22.setGravity(Gravity.CENTER);
_cs.Initialize().Color(((int)0xffedff00)).Size(12).Append(BA.ObjectToCharSequence("2D")).Pop().Size(10).Append(BA.ObjectToCharSequence("\n")).Pop().Color(Colors.White).Size(20).Append(BA.ObjectToCharSequence("??")).PopAll();
mostCurrent._tdlb22.setText(BA.ObjectToCharSequence(_cs.getObject()));
mostCurrent._tdlb22.setGravity(Gravity.CENTER);
_cs.Initialize().Color(((int)0xffedff00)).Size(12).Append(BA.ObjectToCharSequence("MODERN")).Pop().Size(10).Append(BA.ObjectToCharSequence("\n")).Pop().Color(Colors.White).Size(20).Append(BA.ObjectToCharSequence("??")).PopAll();
mostCurrent._modernlb33.setText(BA.ObjectToCharSequence(_cs.getObject()));
mostCurrent._modernlb33.setGravity(Gravity.CENTER);
_cs.Initialize().Color(((int)0xffedff00)).Size(12).Append(BA.ObjectToCharSequence("INTERNET")).Pop().Size(10).Append(BA.ObjectToCharSequence("\n")).Pop().Color(Colors.White).Size(20).Append(BA.ObjectToCharSequence("??")).PopAll();
mostCurrent._internetlb33.setText(BA.ObjectToCharSequence(_cs.getObject()));
mostCurrent._internetlb33.setGravity(Gravity.CENTER);
_cs.Initialize().Color(((int)0xffedff00)).Size(12).Append(BA.ObjectToCharSequence("MODERN")).Pop().Size(10).Append(BA.ObjectToCharSequence("\n")).Pop().Color(Colors.White).Size(20).Append(BA.ObjectToCharSequence("??")).PopAll();
mostCurrent._modernlb44.setText(BA.ObjectToCharSequence(_cs.getObject()));
mostCurrent._modernlb44.setGravity(Gravity.CENTER);
_cs.Initialize().Color(((int)0xffedff00)).Size(12).Append(BA.ObjectToCharSequence("INTERNET")).Pop().Size(10).Append(BA.ObjectToCharSequence("\n")).Pop().Color(Colors.White).Size(20).Append(BA.ObjectToCharSequence("??")).PopAll();
mostCurrent._internetlb44.setText(BA.ObjectToCharSequence(_cs.getObject()));
mostCurrent._internetlb44.setGravity(Gravity.CENTER);
 };
 } 
       catch (Exception e115) {
			// Any failure while reading, decoding or parsing is recorded as the last exception,
			// and the placeholders are shown instead of partial data.
			processBA.setLastException(e115);
mostCurrent._livelb.setText(BA.ObjectToCharSequence("??"));
_cs = new CSBuilder();
_cs.Initialize().Color(((int)0xffedff00)).Size(12).Append(BA.ObjectToCharSequence("SET")).Pop().Size(10).Append(BA.ObjectToCharSequence("\n")).Pop().Color(Colors.White).Size(20).Append(BA.ObjectToCharSequence("- - - - ")).PopAll();
mostCurrent._setlb11.setText(BA.ObjectToCharSequence(_cs.getObject()));
_cs.Initialize().Color(((int)0xffedff00)).Size(12).Append(BA.ObjectToCharSequence("VALUE")).Pop().Size(10).Append(BA.ObjectToCharSequence("\n")).Pop().Color(Colors.White).Size(20).Append(BA.ObjectToCharSequence("- - - - ")).PopAll();
mostCurrent._valuelb11.setText(BA.ObjectToCharSequence(_cs.getObject()));
mostCurrent._valuelb11.setGravity(Gravity.CENTER);
_cs.Initialize().Color(((int)0xffedff00)).Size(12).Append(BA.ObjectToCharSequence("2D")).Pop().Size(10).Append(BA.ObjectToCharSequence("\n")).Pop().Color(Colors.White).Size(20).Append(BA.ObjectToCharSequence("??")).PopAll();
mostCurrent._tdlb11.setText(BA.ObjectToCharSequence(_cs.getObject()));
mostCurrent._tdlb11.setGravity(Gravity.CENTER);
_cs.Initialize().Color(((int)0xffedff00)).Size(12).Append(BA.ObjectToCharSequence("SET")).Pop().Size(10).Append(BA.ObjectToCharSequence("\n")).Pop().Color(Colors.White).Size(20).Append(BA.ObjectToCharSequence("- - - - ")).PopAll();
mostCurrent._setlb22.setText(BA.ObjectToCharSequence(_cs.getObject()));
_cs.Initialize().Color(((int)0xffedff00)).Size(12).Append(BA.ObjectToCharSequence("VALUE")).Pop().Size(10).Append(BA.ObjectToCharSequence("\n")).Pop().Color(Colors.White).Size(20).Append(BA.ObjectToCharSequence("- - - - ")).PopAll();
mostCurrent._valuelb22.setText(BA.ObjectToCharSequence(_cs.getObject()));
mostCurrent._valuelb22.setGravity(Gravity.CENTER);
_cs.Initialize().Color(((int)0xffedff00)).Size(12).Append(BA.ObjectToCharSequence("2D")).Pop().Size(10).Append(BA.ObjectToCharSequence("\n")).Pop().Color(Colors.White).Size(20).Append(BA.ObjectToCharSequence("??")).PopAll();
mostCurrent._tdlb22.setText(BA.ObjectToCharSequence(_cs.getObject()));
mostCurrent._tdlb22.setGravity(Gravity.CENTER);
_cs.Initialize().Color(((int)0xffedff00)).Size(12).Append(BA.ObjectToCharSequence("MODERN")).Pop().Size(10).Append(BA.ObjectToCharSequence("\n")).Pop().Color(Colors.White).Size(20).Append(BA.ObjectToCharSequence("??")).PopAll();
mostCurrent._modernlb33.setText(BA.ObjectToCharSequence(_cs.getObject()));
mostCurrent._modernlb33.setGravity(Gravity.CENTER);
_cs.Initialize().Color(((int)0xffedff00)).Size(12).Append(BA.ObjectToCharSequence("INTERNET")).Pop().Size(10).Append(BA.ObjectToCharSequence("\n")).Pop().Color(Colors.White).Size(20).Append(BA.ObjectToCharSequence("??")).PopAll();
mostCurrent._internetlb33.setText(BA.ObjectToCharSequence(_cs.getObject()));
mostCurrent._internetlb33.setGravity(Gravity.CENTER);
_cs.Initialize().Color(((int)0xffedff00)).Size(12).Append(BA.ObjectToCharSequence("MODERN")).Pop().Size(10).Append(BA.ObjectToCharSequence("\n")).Pop().Color(Colors.White).Size(20).Append(BA.ObjectToCharSequence("??")).PopAll();
mostCurrent._modernlb44.setText(BA.ObjectToCharSequence(_cs.getObject()));
mostCurrent._modernlb44.setGravity(Gravity.CENTER);
_cs.Initialize().Color(((int)0xffedff00)).Size(12).Append(BA.ObjectToCharSequence("INTERNET")).Pop().Size(10).Append(BA.ObjectToCharSequence("\n")).Pop().Color(Colors.White).Size(20).Append(BA.ObjectToCharSequence("??")).PopAll();
mostCurrent._internetlb44.setText(BA.ObjectToCharSequence(_cs.getObject()));
mostCurrent._internetlb44.setGravity(Gravity.CENTER);
 };
// Runs after success, empty data, a missing file or an exception alike, so the timer always
// resumes ticking every 2.5 seconds.
_timer.setEnabled(true);
return "";
}
}

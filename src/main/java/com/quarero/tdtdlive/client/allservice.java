/*
 * Runs in the background to poll a chat site over HTTP and pass each newly fetched message to the
 * public_chat component. Starting the service downloads live.php with the shared loader job, and
 * _jobdone receives finished jobs and branches on their job name. For the message job it saves the
 * response to a "message" file and reads it back as lines. It uses the count kept in the "size"
 * file to skip lines already shown, rewrites that count, and starts another live.php download. The
 * static fields, processBA and mostCurrent are shared across the process, and the lifecycle
 * methods below build processBA once and raise service_create and service_start through it.
 */
package com.quarero.tdtdlive.client;

import adr.stringfunctions.stringfunctions;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.NotificationWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

public class allservice extends Service {
	public static Class<?> getObject() {
		return allservice.class;
	}
    private ServiceHelper _service;
	static allservice mostCurrent;
	public static BA processBA;
public static String _td12 = "";
public static String _td4 = "";
public static String _mo9 = "";
public static String _in9 = "";
public static String _in2 = "";
public static String _mo2 = "";
public static String _st = "";
public static String _vl = "";
public static String _live = "";
/**
 * Resets every process-wide string to empty and builds a fresh loader job and notification; both
 * objects still get their Initialize calls later, in _service_create.
 */
public static String  _process_globals() throws Exception{
_td12 = "";
_td4 = "";
_mo9 = "";
_in9 = "";
_in2 = "";
_mo2 = "";
_st = "";
_vl = "";
_live = "";
_loader = new httpjob();
_noti = new NotificationWrapper();
return "";
}
public Common __c = null;
public static httpjob _loader = null;
public static NotificationWrapper _noti = null;
public b4a.example.dateutils _dateutils = null;
/**
 * Each message line is split on "::" into fields. Field 3 is compared with entry 2 of the stored
 * user list. readme receives field 2 and field 0, and readother receives field 1 and the text
 * "field0 : field2".
 */
public static String  _jobdone(httpjob _job) throws Exception{
stringfunctions _m = null;
anywheresoftware.b4a.objects.collections.List _list2 = null;
String _line = "";
anywheresoftware.b4a.objects.collections.List _msg = null;
int _s = 0;
int _i = 0;
anywheresoftware.b4a.objects.collections.List _user = null;
// Failed jobs are ignored entirely: nothing is shown, no count is written and no new download is
// started.
if (_job._success) { 
// Maps the job name to a case index by position: 0 for public_chat's reader job name, 1 for
// "loader" (the name given to _loader in _service_create) and 2 for public_chat's sender job name;
// any other name matches no case and does nothing.
switch (BA.switchObjectToInt(_job._jobname,mostCurrent._public_chat._messreader,"loader",mostCurrent._public_chat._messsender)) {
case 0: {
 // Stores the message list; the "size" file holds how many messages were already shown.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"message",_job._getstring());
_msg = new anywheresoftware.b4a.objects.collections.List();
_msg = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"message");
// An empty response skips display and leaves the stored count unchanged, but the live.php download
// below still runs.
if (_msg.getSize()>0) { 
_s = (int) (0);
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"size")==anywheresoftware.b4a.keywords.Common.True) { };
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"user")) { 
_user = new anywheresoftware.b4a.objects.collections.List();
_user = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"user");
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"size")) { 
// The stored count is parsed as a double and truncated, so a saved "5" gives 5; a non-numeric file
// makes parseDouble throw.
_s = (int)(Double.parseDouble(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"size")));
{
final int step38 = 1;
final int limit38 = (int) (_msg.getSize()-1);
_i = _s ;
// Starts at the stored count: with "size" holding 5 and 8 lines in the message file, indexes 5, 6
// and 7 are shown; if the count is already 8 or more, the loop body never runs.
for (;_i <= limit38 ;_i = _i + step38 ) {
_line = BA.ObjectToString(_msg.Get(_i));
_list2 = new anywheresoftware.b4a.objects.collections.List();
_list2 = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("::",_line));
 // Own messages are shown with "readme", the others with "readother".
if ((_user.Get((int) (2))).equals((_list2.Get((int) (3))))) { 
// Both delayed calls are made only while public_chat's _add flag is set; otherwise the line is
// skipped but still counted when "size" is rewritten.
if (mostCurrent._public_chat._add) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,mostCurrent._public_chat.getObject(),"ProgressHide");
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,mostCurrent._public_chat.getObject(),"readme",(Object)(_list2.Get((int) (2))),_list2.Get((int) (0)));
 };
 }else {
if (mostCurrent._public_chat._add) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,mostCurrent._public_chat.getObject(),"ProgressHide");
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,mostCurrent._public_chat.getObject(),"readother",(Object)(_list2.Get((int) (1))),(Object)(BA.ObjectToString(_list2.Get((int) (0)))+" : "+BA.ObjectToString(_list2.Get((int) (2)))));
 };
 };
 }
};
// Records the full line count so the next reader job shows only lines beyond this count.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"size",BA.NumberToString(_msg.getSize()));
 }else {
{
final int step57 = 1;
final int limit57 = (int) (_msg.getSize()-1);
// No count is stored yet, so every line from index 0 is shown before the count is saved.
_i = (int) (0) ;
for (;_i <= limit57 ;_i = _i + step57 ) {
_line = BA.ObjectToString(_msg.Get(_i));
_list2 = new anywheresoftware.b4a.objects.collections.List();
_list2 = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("::",_line));
if ((_user.Get((int) (2))).equals((_list2.Get((int) (3))))) { 
if (mostCurrent._public_chat._add) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,mostCurrent._public_chat.getObject(),"ProgressHide");
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,mostCurrent._public_chat.getObject(),"readme",(Object)(_list2.Get((int) (2))),_list2.Get((int) (0)));
 };
 }else {
if (mostCurrent._public_chat._add) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,mostCurrent._public_chat.getObject(),"ProgressHide");
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,mostCurrent._public_chat.getObject(),"readother",(Object)(_list2.Get((int) (1))),(Object)(BA.ObjectToString(_list2.Get((int) (0)))+" : "+BA.ObjectToString(_list2.Get((int) (2)))));
 };
 };
 }
};
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"size",BA.NumberToString(_msg.getSize()));
 };
 }else {
 // No stored user: every message is shown as someone else's.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"size")) { 
_s = (int)(Double.parseDouble(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"size")));
{
final int step76 = 1;
final int limit76 = (int) (_msg.getSize()-1);
_i = _s ;
for (;_i <= limit76 ;_i = _i + step76 ) {
_line = BA.ObjectToString(_msg.Get(_i));
_list2 = new anywheresoftware.b4a.objects.collections.List();
_list2 = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("::",_line));
if (mostCurrent._public_chat._add) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,mostCurrent._public_chat.getObject(),"ProgressHide");
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,mostCurrent._public_chat.getObject(),"readother",(Object)(_list2.Get((int) (1))),(Object)(BA.ObjectToString(_list2.Get((int) (0)))+" : "+BA.ObjectToString(_list2.Get((int) (2)))));
 };
 }
};
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"size",BA.NumberToString(_msg.getSize()));
 }else {
{
final int step90 = 1;
final int limit90 = (int) (_msg.getSize()-1);
// Same first-run case without a user file: all lines go to readother, starting at index 0.
_i = (int) (0) ;
for (;_i <= limit90 ;_i = _i + step90 ) {
_line = BA.ObjectToString(_msg.Get(_i));
_list2 = new anywheresoftware.b4a.objects.collections.List();
_list2 = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("::",_line));
if (mostCurrent._public_chat._add) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,mostCurrent._public_chat.getObject(),"ProgressHide");
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(processBA,mostCurrent._public_chat.getObject(),"readother",(Object)(_list2.Get((int) (1))),(Object)(BA.ObjectToString(_list2.Get((int) (0)))+" : "+BA.ObjectToString(_list2.Get((int) (2)))));
 };
 }
};
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"size",BA.NumberToString(_msg.getSize()));
 };
 };
 };
// Each completed reader job queues another live.php download on _loader, whose result arrives in
// case 1, and then re-enables public_chat's refresher timer.
_loader._download(mostCurrent._main._site+"live.php");
mostCurrent._public_chat._refresher.setEnabled(anywheresoftware.b4a.keywords.Common.True);
if (mostCurrent._public_chat._add) { 
// Queues one refresher_Tick call at once in addition to enabling the timer, but only when _add is
// set.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,mostCurrent._public_chat.getObject(),"refresher_Tick");
 };
 break; }
case 1: {
_m = new stringfunctions();
_m._initialize(processBA);
// The live.php response is passed through stringfunctions' _vv6 and the result overwrites the
// "all" file; the helper is initialized with processBA just before the call.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"all",_m._vv6(_job._getstring()));
 break; }
case 2: {
// For the sender job nothing is stored; public_chat's test and refresher_Tick subs are queued, in
// that order, when _add is set.
if (mostCurrent._public_chat._add) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,mostCurrent._public_chat.getObject(),"test");
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,mostCurrent._public_chat.getObject(),"refresher_Tick");
 };
 break; }
}
;
 };
return "";
}
public main _main = null;
public geral _geral = null;
public starter _starter = null;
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
 * _noti and _loader exist only after _process_globals has run. Naming the loader job "loader" with
 * allservice as its target is what case 1 of _jobdone matches.
 */
public static String  _service_create() throws Exception{
_noti.Initialize();
_loader._initialize(processBA,"loader",allservice.getObject());
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
// Leaves the automatic foreground mode the starter helper may have used to launch the service,
// then starts the first live.php download.
mostCurrent._service.StopAutomaticForeground();
_loader._download(mostCurrent._main._site+"live.php");
return "";
}
@Override
	public void onCreate() {
		super.onCreate();
        // mostCurrent is set on every creation because _jobdone reaches public_chat and main
        // through it.
        mostCurrent = this;
        // processBA and its registered subs are built once per process; later service instances
        // reuse them.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "com.quarero.tdtdlive.client", "com.quarero.tdtdlive.client.allservice");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
		    }
            try {
                // Process globals of all modules are initialized through main's static
                // initializeProcessGlobals, found by reflection; any failure aborts creation with
                // a RuntimeException.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "com.quarero.tdtdlive.client.allservice", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // service_create is raised here only when the starter helper's check returns true;
        // otherwise nothing is raised at this point.
        if (!ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
				
		}
		else {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (allservice) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
    }
		
	@Override
	public void onStart(Intent intent, int startId) {
		// The older start callback forwards to onStartCommand with zero flags and a zero start id.
		onStartCommand(intent, 0, 0);
	}
    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
    	// If the starter helper accepts the runnable, handleStart runs through it. Otherwise the
    	// start waits for layout, and the queued runnable raises service_create before
    	// handleStart.
    	if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
			;
		else {
			ServiceHelper.StarterHelper.addWaitForLayout(new Runnable() {
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (allservice) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
		}
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// With START_NOT_STICKY, Android does not recreate the service after killing it unless a
		// new start intent arrives.
		return Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }
    private void handleStart(Intent intent) {
    	BA.LogInfo("** Service (allservice) Start **");
    	// service_start is looked up among the subs loaded in onCreate; since _service_start takes
    	// one parameter, it receives the start intent wrapped by the starter helper.
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
	@Override
	public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (allservice) Destroy **");
		// service_destroy is raised before mostCurrent is cleared, so the sub can still reach this
		// instance.
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

@Override
	public IBinder onBind(Intent intent) {
		// Binding is not supported; clients can only start the service.
		return null;
	}
/**
 * Starts allservice for every broadcast it receives and carries the original intent as the
 * "b4a_internal_intent" extra; a null intent starts the service without the extra.
 */
public static class allservice_BR extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			BA.LogInfo("** Receiver (allservice) OnReceive **");
			android.content.Intent in = new android.content.Intent(context, allservice.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
            ServiceHelper.StarterHelper.startServiceFromReceiver (context, in, false, BA.class);
		}

	}
}

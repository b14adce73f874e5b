/*
 * Runs as the starter service. Its first onCreate builds the process BA, runs main's process
 * globals through reflection, then raises service_create, which initializes the auth object under
 * the "auth" event prefix. Each start raises service_start, which starts allservice. When a Google
 * sign-in completes, auth_SignedIn writes the user's name, photo address and uid to the internal
 * "user" file and then calls the login screen's SignedIn.
 */
package com.quarero.tdtdlive.client;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.FirebaseAuthWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;

public class starter extends Service {
	public static Class<?> getObject() {
		return starter.class;
	}
    private ServiceHelper _service;
	static starter mostCurrent;
	public static BA processBA;
/**
 * Created by process globals and initialized in service_create; login's signin_click calls it, so
 * this service must be created before that button is pressed.
 */
public static FirebaseAuthWrapper _auth = null;
public static String  _process_globals() throws Exception{
_auth = new FirebaseAuthWrapper();
return "";
}
public static String  _service_create() throws Exception{
_auth.Initialize(processBA,"auth");
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
Common.StartService(processBA,(Object)(allservice.getObject()));
return "";
}
/** The signed-in user is kept as the "user" list: display name, photo address, uid. */
public static String  _auth_signedin(FirebaseAuthWrapper.FirebaseUserWrapper _user) throws Exception{
List _ll = new List();
_ll.Initialize();
_ll.Add((Object)(_user.getDisplayName()));
_ll.Add((Object)(_user.getPhotoUrl()));
_ll.Add((Object)(_user.getUid()));
File.WriteList(File.getDirInternal(),"user",_ll);
// The file is written first, so SignedIn runs only after the user is stored.
Common.CallSubDelayed(processBA,login.getObject(),"SignedIn");
return "";
}
@Override
	public void onCreate() {
		super.onCreate();
        mostCurrent = this;
        if (processBA == null) {
		    processBA = new BA(this, null, null, "com.quarero.tdtdlive.client", "com.quarero.tdtdlive.client.starter");
            try {
                // main is looked up by name, and any failure stops the service's creation with a
                // RuntimeException.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        processBA.setActivityPaused(false);
        BA.LogInfo("*** Service (starter) Create ***");
        processBA.raiseEvent(null, "service_create");
    }
    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
    	BA.LogInfo("** Service (starter) Start **");
    	processBA.raiseEvent(null, "service_start", ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA));
		// Not sticky: Android does not restart the service on its own if it is killed.
		return Service.START_NOT_STICKY;
    }
	@Override
	public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (starter) Destroy **");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
	}
@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}

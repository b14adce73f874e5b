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
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.drawable.StateListDrawable;
import anywheresoftware.b4a.objects.streams.File;

import de.amberhome.objects.CardViewWrapper;

import java.lang.ref.WeakReference;

public class threed extends Activity implements B4AActivity{
	public static threed mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    public static WeakReference<Activity> previousOne;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
        if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "com.quarero.tdtdlive.client", "com.quarero.tdtdlive.client.threed");
			processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (threed).");
				p.finish();
			}
		}
        processBA.setActivityPaused(true);
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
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
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.quarero.tdtdlive.client", "com.quarero.tdtdlive.client.threed");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        _activity = new ActivityWrapper(activityBA, "activity");
        main.initializeProcessGlobals();
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
        BA.LogInfo("** Activity (threed) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (threed) Resume **");
        processBA.raiseEvent(null, "activity_resume");
	}
	public void addMenuItem(B4AMenuItem item) {
	}
    public static Class<?> getObject() {
		return threed.class;
	}
    @Override
	public void onPause() {
		super.onPause();
        if (_activity == null || this != mostCurrent)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (threed) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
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
        if (activityBA != null)
        	BA.handler.post(new ResumeMessage(mostCurrent));
	}
	private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;
		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>(activity);
		}
		public void run() {
			threed mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (threed) Resume **");
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
	}
public Common __c = null;
public ScrollViewWrapper _scv = null;
public PanelWrapper _pbar = null;
public PanelWrapper _loadingbar = null;
public PanelWrapper _loading = null;
public ButtonWrapper _backbtn = null;
public LabelWrapper _titlelb = null;
public static int _top = 0;
public static Timer _ploader = null;
public static httpjob _reader = null;

public static String  _globals() throws Exception{
mostCurrent._scv = new ScrollViewWrapper();
mostCurrent._pbar = new PanelWrapper();
mostCurrent._loadingbar = new PanelWrapper();
mostCurrent._loading = new PanelWrapper();
mostCurrent._backbtn = new ButtonWrapper();
mostCurrent._titlelb = new LabelWrapper();
return "";
}
/** The frame: a 50dip top bar with the back button and the title, the loading strip and the scroll view. */
public static String  _activity_create(boolean _firsttime) throws Exception{
StateListDrawable _sd = null;
ColorDrawable _cd = null;
ColorDrawable _cdpressed = null;
geral._set_statusbarcolor(mostCurrent.activityBA,Colors.RGB((int) (212),(int) (175),(int) (55)));
mostCurrent._activity.setColor(((int)0xffdfdcd3));
mostCurrent._pbar.Initialize(mostCurrent.activityBA,"pbar");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pbar.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (50)));
mostCurrent._loadingbar.Initialize(mostCurrent.activityBA,"");
mostCurrent._loading.Initialize(mostCurrent.activityBA,"");
_ploader.Initialize(processBA,"loader",(long) (10));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._loadingbar.getObject()),(int) (0),(int) (mostCurrent._pbar.getHeight()+Common.DipToCurrent((int) (3))),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (5)));
mostCurrent._loadingbar.AddView((android.view.View)(mostCurrent._loading.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (80),mostCurrent.activityBA),Common.DipToCurrent((int) (2)));
mostCurrent._loading.setColor(((int) 0xff0a00ff));
_progressshow();
mostCurrent._pbar.setColor(((int) 0xff033a5b));
mostCurrent._pbar.setElevation(Common.DipToCurrent((int) (10)));
mostCurrent._backbtn.Initialize(mostCurrent.activityBA,"backbtn");
_sd = new StateListDrawable();
_sd.Initialize();
_cd = new ColorDrawable();
_cd.Initialize(Colors.Transparent,(int) (180));
_cdpressed = new ColorDrawable();
_cdpressed.Initialize(((int) 0xbc0185ff),(int) (180));
_sd.AddState(android.R.attr.state_pressed,(android.graphics.drawable.Drawable)(_cdpressed.getObject()));
_sd.AddCatchAllState((android.graphics.drawable.Drawable)(_cd.getObject()));
mostCurrent._backbtn.setBackground((android.graphics.drawable.Drawable)(_sd.getObject()));
mostCurrent._titlelb.Initialize(mostCurrent.activityBA,"titlelb");
mostCurrent._titlelb.setGravity(Gravity.CENTER_VERTICAL);
mostCurrent._titlelb.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
mostCurrent._pbar.AddView((android.view.View)(mostCurrent._backbtn.getObject()),Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (5)),(int) (mostCurrent._pbar.getHeight()-Common.DipToCurrent((int) (10))),(int) (mostCurrent._pbar.getHeight()-Common.DipToCurrent((int) (10))));
mostCurrent._pbar.AddView((android.view.View)(mostCurrent._titlelb.getObject()),(int) (mostCurrent._backbtn.getWidth()+mostCurrent._backbtn.getLeft()+Common.DipToCurrent((int) (5))),Common.DipToCurrent((int) (5)),(int) (mostCurrent._pbar.getWidth()-(mostCurrent._backbtn.getWidth()+mostCurrent._backbtn.getLeft()+Common.DipToCurrent((int) (10)))),(int) (mostCurrent._pbar.getHeight()-Common.DipToCurrent((int) (10))));
mostCurrent._titlelb.setText(BA.ObjectToCharSequence("3D Results"));
mostCurrent._backbtn.setTypeface(TypefaceWrapper.getFONTAWESOME());
mostCurrent._backbtn.setText(BA.ObjectToCharSequence(Common.Chr(0xF060)));
mostCurrent._backbtn.setTextColor(Colors.Yellow);
mostCurrent._titlelb.setTextColor(Colors.Yellow);
mostCurrent._scv.Initialize(mostCurrent.activityBA,Common.DipToCurrent((int) (100)));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._scv.getObject()),(int) (0),(int) (mostCurrent._pbar.getHeight()+mostCurrent._pbar.getTop()),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-(mostCurrent._pbar.getHeight()+mostCurrent._pbar.getTop())));
_reader._initialize(processBA,"reader",threed.getObject());
return "";
}
public static String  _backbtn_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static String  _loader_tick() throws Exception{
mostCurrent._loading.setLeft((int) (mostCurrent._loading.getLeft()+Common.DipToCurrent((int) (5))));
if (mostCurrent._loading.getLeft()>Common.PerXToCurrent((float) (100),mostCurrent.activityBA)) {
mostCurrent._loading.setLeft((int) (-Common.PerXToCurrent((float) (60),mostCurrent.activityBA)));};
return "";
}
public static String  _progresshide() throws Exception{
mostCurrent._loading.setLeft((int) (-Common.PerXToCurrent((float) (60),mostCurrent.activityBA)));
mostCurrent._loadingbar.setVisible(Common.False);
_ploader.setEnabled(Common.False);
return "";
}
public static String  _progressshow() throws Exception{
mostCurrent._loading.setLeft((int) (-Common.PerXToCurrent((float) (60),mostCurrent.activityBA)));
mostCurrent._loadingbar.setVisible(Common.True);
_ploader.setEnabled(Common.True);
return "";
}
public static String  _activity_resume() throws Exception{
_reader._download(main._site+"read.php?name="+"3d");
return "";
}
/** A list replaces the blocks shown before; an empty list or a failed download shows nf.png. */
public static String  _jobdone(httpjob _job) throws Exception{
JSONParser _p = null;
List _ll = null;
_progresshide();
try {
if (_job._success) {
_p = new JSONParser();
_p.Initialize(_job._getstring());
_ll = _p.NextArray();
if (_ll.getSize()>0) {
mostCurrent._scv.getPanel().RemoveAllViews();
_top = Common.DipToCurrent((int) (10));
for (int _i = 0; _i <= _ll.getSize()-1; _i++) {
_addview((Map)(AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_ll.Get(_i)))));
 }
return "";
 };
 };
 }
       catch (Exception e) {
			processBA.setLastException(e);
 };
ImageViewWrapper _nf = new ImageViewWrapper();
_nf.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(_nf.getObject()),Common.PerXToCurrent((float) (15),mostCurrent.activityBA),(int) ((Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-Common.PerXToCurrent((float) (70),mostCurrent.activityBA))/(double)2),Common.PerXToCurrent((float) (70),mostCurrent.activityBA),Common.PerXToCurrent((float) (70),mostCurrent.activityBA));
_nf.SetBackgroundImageNew((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"nf.png").getObject()));
_nf.setGravity(Gravity.FILL);
return "";
}
/** Adds one card at _top in the scroll panel and moves _top below it. */
public static String  _addview(Map _mp) throws Exception{
CardViewWrapper _c = new CardViewWrapper();
LabelWrapper _lb = new LabelWrapper();
StringUtils _u = new StringUtils();
CSBuilder _cs = new CSBuilder();
_c.Initialize(mostCurrent.activityBA,"");
_lb.Initialize(mostCurrent.activityBA,"");
mostCurrent._scv.getPanel().AddView((android.view.View)(_c.getObject()),Common.DipToCurrent((int) (10)),_top,(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (20))),Common.DipToCurrent((int) (80)));
_c.setColor(((int) 0xff033a5b));
_c.setElevation(Common.DipToCurrent((int) (3)));
_c.setCornerRadius(Common.DipToCurrent((int) (10)));
_c.AddView((android.view.View)(_lb.getObject()),Common.DipToCurrent((int) (10)),Common.DipToCurrent((int) (5)),(int) (_c.getWidth()-Common.DipToCurrent((int) (20))),(int) (_c.getHeight()-Common.DipToCurrent((int) (10))));
_lb.setText(BA.ObjectToCharSequence(_cs.Initialize().Color(((int) 0xffedff00)).Size((int) (15)).Append(BA.ObjectToCharSequence(_mp.Get((Object)("date")))).Pop().Append(BA.ObjectToCharSequence("\n")).Color(Colors.Green).Size((int) (30)).Append(BA.ObjectToCharSequence(_mp.Get((Object)("3d")))).PopAll().getObject()));
_lb.setGravity(Gravity.CENTER);
_lb.setHeight((int) (_u.MeasureMultilineTextHeight((android.widget.TextView)(_lb.getObject()),_lb.getObject().getText())+Common.DipToCurrent((int) (10))));
_c.setHeight((int) (_lb.getHeight()+Common.DipToCurrent((int) (10))));
_top = (int) (_top+_c.getHeight()+Common.DipToCurrent((int) (10)));
mostCurrent._scv.getPanel().setHeight((int) (_top+Common.DipToCurrent((int) (10))));
return "";
}
public static String  _process_globals() throws Exception{
_top = Common.DipToCurrent((int) (10));
_reader = new httpjob();
_ploader = new Timer();
return "";
}
}

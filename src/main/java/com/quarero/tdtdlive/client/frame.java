/*
 * Builds the shared frame of a screen and helps that screen show its results. The frame has a dark
 * 50dip top bar holding a back button and the title, a thin loading strip just below the bar that
 * a 10 ms timer slides across, and a scroll view filling the rest of the screen. _initialize must
 * run first, because every other method uses the views and the BA it stores. threed's JobDone
 * passes its job to _entries, which stops the strip and parses the JSON reply. It then calls _card
 * once for each entry, passing each returned top into the next call. _shownf covers the case where
 * nothing was found.
 */
package com.quarero.tdtdlive.client;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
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

/**
 * The frame of the threed, tip, login and download_update screens, as td_history builds its own: a
 * 50dip bar with the back button (its event backbtn goes to the screen) and the title, the loading
 * strip moved by the screen's "loader" timer, and the scroll view under the bar.
 */
public class frame {
/**
 * The screen's activity BA; it owns the views and sets the scale for the %x, %y and dip sizes.
 */
public BA _ba = null;
public ActivityWrapper _activity = null;
public PanelWrapper _pbar = null;
public PanelWrapper _loadingbar = null;
public PanelWrapper _loading = null;
public ButtonWrapper _backbtn = null;
public LabelWrapper _titlelb = null;
public ScrollViewWrapper _scv = null;
/**
 * Raised under the "loader" prefix on the process BA given to _initialize, so each screen using
 * the frame needs a loader_tick sub.
 */
public Timer _ploader = null;
/**
 * Call this from activity_create once the activity BA exists; back-button clicks and timer ticks
 * go to the calling screen's subs.
 */
public String  _initialize(BA _activityba,BA _processba,ActivityWrapper _act,String _title) throws Exception{
StateListDrawable _sd = null;
ColorDrawable _cd = null;
ColorDrawable _cdpressed = null;
_ba = _activityba;
_activity = _act;
_pbar = new PanelWrapper();
_loadingbar = new PanelWrapper();
_loading = new PanelWrapper();
_backbtn = new ButtonWrapper();
_titlelb = new LabelWrapper();
_scv = new ScrollViewWrapper();
_ploader = new Timer();
geral._set_statusbarcolor(_ba,Colors.RGB((int) (212),(int) (175),(int) (55)));
_activity.setColor(((int)0xffdfdcd3));
_pbar.Initialize(_ba,"pbar");
// The bar spans the full width at y 0 and is 50dip tall; the later placements read its height and
// top back from the view.
_activity.AddView((android.view.View)(_pbar.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),_ba),Common.DipToCurrent((int) (50)));
_loadingbar.Initialize(_ba,"");
_loading.Initialize(_ba,"");
_ploader.Initialize(_processba,"loader",(long) (10));
// The strip's 5dip track starts 3dip under the bar's bottom edge.
_activity.AddView((android.view.View)(_loadingbar.getObject()),(int) (0),(int) (_pbar.getHeight()+Common.DipToCurrent((int) (3))),Common.PerXToCurrent((float) (100),_ba),Common.DipToCurrent((int) (5)));
// The moving strip is 80% of the width and 2dip tall inside the track.
_loadingbar.AddView((android.view.View)(_loading.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (80),_ba),Common.DipToCurrent((int) (2)));
_loading.setColor(((int) 0xff0a00ff));
// The strip is shown and the timer enabled from the start; screens that load nothing call
// _progress(false) right after this.
_progress(true);
_pbar.setColor(((int) 0xff033a5b));
_pbar.setElevation(Common.DipToCurrent((int) (10)));
_backbtn.Initialize(_ba,"backbtn");
_sd = new StateListDrawable();
_sd.Initialize();
_cd = new ColorDrawable();
_cd.Initialize(Colors.Transparent,(int) (180));
_cdpressed = new ColorDrawable();
_cdpressed.Initialize(((int) 0xbc0185ff),(int) (180));
// The pressed state is added before the catch-all state, so it is matched first while the button
// is held.
_sd.AddState(android.R.attr.state_pressed,(android.graphics.drawable.Drawable)(_cdpressed.getObject()));
_sd.AddCatchAllState((android.graphics.drawable.Drawable)(_cd.getObject()));
_backbtn.setBackground((android.graphics.drawable.Drawable)(_sd.getObject()));
_titlelb.Initialize(_ba,"titlelb");
_titlelb.setGravity(Gravity.CENTER_VERTICAL);
_titlelb.setTypeface(TypefaceWrapper.DEFAULT_BOLD);
// The back button is square, inset 5dip on every side: in the 50dip bar it is 40dip wide and tall.
_pbar.AddView((android.view.View)(_backbtn.getObject()),Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (5)),(int) (_pbar.getHeight()-Common.DipToCurrent((int) (10))),(int) (_pbar.getHeight()-Common.DipToCurrent((int) (10))));
// The title starts 5dip right of the button and ends 5dip before the bar's right edge. With the
// button at 5dip and 40dip wide, the title's left is 50dip and its width is 100%x minus 55dip.
_pbar.AddView((android.view.View)(_titlelb.getObject()),(int) (_backbtn.getWidth()+_backbtn.getLeft()+Common.DipToCurrent((int) (5))),Common.DipToCurrent((int) (5)),(int) (_pbar.getWidth()-(_backbtn.getWidth()+_backbtn.getLeft()+Common.DipToCurrent((int) (10)))),(int) (_pbar.getHeight()-Common.DipToCurrent((int) (10))));
_titlelb.setText(BA.ObjectToCharSequence(_title));
_backbtn.setTypeface(TypefaceWrapper.getFONTAWESOME());
_backbtn.setText(BA.ObjectToCharSequence(Common.Chr(0xF060)));
_backbtn.setTextColor(Colors.Yellow);
_titlelb.setTextColor(Colors.Yellow);
// The inner panel starts 100dip tall, and _card grows it as cards are added.
_scv.Initialize(_ba,Common.DipToCurrent((int) (100)));
// The scroll view fills the space from the bar's bottom edge down to 100%y.
_activity.AddView((android.view.View)(_scv.getObject()),(int) (0),(int) (_pbar.getHeight()+_pbar.getTop()),Common.PerXToCurrent((float) (100),_ba),(int) (Common.PerYToCurrent((float) (100),_ba)-(_pbar.getHeight()+_pbar.getTop())));
return "";
}
/** Slides the loading strip 5dip to the right; past the right edge it starts again from -60%. */
public String  _loader_tick() throws Exception{
// At 100%x = 1080 px and 5dip = 10 px, the strip restarting at -648 px passes the right edge after
// 173 ticks, about 1.7 s at 10 ms.
_loading.setLeft((int) (_loading.getLeft()+Common.DipToCurrent((int) (5))));
if (_loading.getLeft()>Common.PerXToCurrent((float) (100),_ba)) {
// Restarting at -60% keeps the right end of the 80%-wide strip on screen, at 20% of the width.
_loading.setLeft((int) (-Common.PerXToCurrent((float) (60),_ba)));};
return "";
}
/** Shows or hides the loading strip; either way it starts again from the left. */
public String  _progress(boolean _show) throws Exception{
_loading.setLeft((int) (-Common.PerXToCurrent((float) (60),_ba)));
_loadingbar.setVisible(_show);
_ploader.setEnabled(_show);
return "";
}
/** Adds a card with the text at _top in the scroll panel and returns the top of the next one. */
public int  _card(int _top,CharSequence _text) throws Exception{
CardViewWrapper _c = new CardViewWrapper();
LabelWrapper _lb = new LabelWrapper();
StringUtils _u = new StringUtils();
_c.Initialize(_ba,"");
_lb.Initialize(_ba,"");
// The card starts 80dip tall and is resized below once its text has been measured.
_scv.getPanel().AddView((android.view.View)(_c.getObject()),Common.DipToCurrent((int) (10)),_top,(int) (Common.PerXToCurrent((float) (100),_ba)-Common.DipToCurrent((int) (20))),Common.DipToCurrent((int) (80)));
_c.setColor(((int) 0xff033a5b));
_c.setElevation(Common.DipToCurrent((int) (3)));
_c.setCornerRadius(Common.DipToCurrent((int) (10)));
_c.AddView((android.view.View)(_lb.getObject()),Common.DipToCurrent((int) (10)),Common.DipToCurrent((int) (5)),(int) (_c.getWidth()-Common.DipToCurrent((int) (20))),(int) (_c.getHeight()-Common.DipToCurrent((int) (10))));
_lb.setText(_text);
_lb.setGravity(Gravity.CENTER);
// The label's height is the measured text height plus 10dip, and the card is 10dip taller than the
// label. At a scale of 2, 60 px of text gives an 80 px label and a 100 px card.
_lb.setHeight((int) (_u.MeasureMultilineTextHeight((android.widget.TextView)(_lb.getObject()),_lb.getObject().getText())+Common.DipToCurrent((int) (10))));
_c.setHeight((int) (_lb.getHeight()+Common.DipToCurrent((int) (10))));
// Leaves a 10dip gap before the next card: with _top at 20 px, a 100 px card and a scale of 2, it
// returns 140.
_top = (int) (_top+_c.getHeight()+Common.DipToCurrent((int) (10)));
// The panel ends 10dip below the last card, so the scroll view can reach that card.
_scv.getPanel().setHeight((int) (_top+Common.DipToCurrent((int) (10))));
return _top;
}
/**
 * The entries of a list reply, each a map. A list replaces the cards shown before; an empty list,
 * a bad reply or a failed download shows nf.png and gives no entries.
 */
public List  _entries(httpjob _job) throws Exception{
JSONParser _p = null;
List _ll = new List();
_ll.Initialize();
// The strip stops before the reply is read, whatever the outcome.
_progress(Common.False);
try {
if (_job._success) {
_p = new JSONParser();
_p.Initialize(_job._getstring());
// The top level must be a JSON array; any other reply throws and lands in the catch block.
_ll = _p.NextArray();
// Every element must be a JSON object, so callers can cast each entry to a map.
for (Object _o : _ll.getObject()) {
if (!(_o instanceof Map.MyMap)) throw new Exception("not a list of maps");
 }
 };
 }
       catch (Exception e) {
// The error is kept as the BA's last exception and the list is emptied, so a bad reply is handled
// like an empty one.
_ba.setLastException(e);
_ll.Initialize();
 };
if (_ll.getSize()>0) {
// Old cards are removed only when new entries will replace them; otherwise they stay and nf.png is
// added on top of them.
_scv.getPanel().RemoveAllViews();
 }else {
_shownf();
 };
return _ll;
}
/** The nf.png image in the middle of the screen: nothing was found. */
public String  _shownf() throws Exception{
// Each call adds a new image view, and earlier ones are not removed.
ImageViewWrapper _nf = new ImageViewWrapper();
_nf.Initialize(_ba,"");
// A square 70% of the width, centred on the screen. At 1080x1920 px, the sides are 756 px, x is
// 162 and y is (1920-756)/2 = 582.
_activity.AddView((android.view.View)(_nf.getObject()),Common.PerXToCurrent((float) (15),_ba),(int) ((Common.PerYToCurrent((float) (100),_ba)-Common.PerXToCurrent((float) (70),_ba))/(double)2),Common.PerXToCurrent((float) (70),_ba),Common.PerXToCurrent((float) (70),_ba));
_nf.SetBackgroundImageNew((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"nf.png").getObject()));
_nf.setGravity(Gravity.FILL);
return "";
}
}

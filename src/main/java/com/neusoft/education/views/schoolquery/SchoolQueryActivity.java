/*
 * Map screen that searches for nearby schools by type, subject and radius. onCreate looks up every
 * view and wires the tabs, subject filters, radius popup, list and buttons to listener classes,
 * which work through the package-visible fields here. searchNearby shows progress and runs
 * NearbySearchTask on a new thread, and buildPoiItems turns school records into map points. When
 * no location is known at start, a spinner is shown and LocationTimeoutTask is scheduled for 20
 * seconds later. A swipe flips the ViewFlipper between its pages, and listMode decides which
 * buttons are visible.
 */
package com.neusoft.education.views.schoolquery;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.GestureDetector.OnGestureListener;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.analytics.agent.AnalyticsAgent;
import com.sydedex.mapapi.core.GeoPoint;
import com.sydedex.mapapi.core.PoiItem;
import com.sydedex.mapapi.map.MapActivity;
import com.sydedex.mapapi.map.MapController;
import com.sydedex.mapapi.map.MapView;
import com.sydedex.mapapi.map.MyLocationOverlay;
import com.sydedex.mapapi.map.PoiOverlay;
import com.neusoft.education.R;
import com.neusoft.education.commons.session.AppState;
import com.neusoft.education.schoolquery.SchoolQueryAdapter;
import com.neusoft.education.utils.AppManager;
import com.neusoft.education.utils.NetworkUtils;
import com.neusoft.education.views.HomeActivity;
import com.neusoft.education.vo.school.SchoolInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class SchoolQueryActivity extends MapActivity implements OnGestureListener {
	MapView mapView;
	MapController mapController;
    SchoolQueryAdapter schoolAdapter;
    Button locationButton;
    Timer timer;
    /**
     * Index into schoolTypeNames, used to build the search message, so it must stay within 0 to 3.
     */
    int schoolTypeIndex;
    /**
     * 0 shows the change-map button. 1 shows the back-to-list and locate buttons. onFling toggles
     * it and onResume reapplies it.
     */
    int listMode = 1;
    /**
     * Radius put into the search progress message. It starts at 500, matching the near500 option
     * of the popup.
     */
    int searchRadius = 500;    
    int subjectIndex;
    private final String gpsProvider = LocationManager.GPS_PROVIDER;
    private final String networkProvider = LocationManager.NETWORK_PROVIDER;
    /**
     * Set by onBackPressed. Once true, searchNearby returns at once.
     */
    boolean exiting;
    ProgressDialog progressDialog;
    MyLocationOverlay locationOverlay; 
    /**
     * Map center used when no location is known in onCreate, given in degrees times 1E6.
     */
    private GeoPoint defaultCenter = new GeoPoint(22526990, 114052860);
    PoiOverlay poiOverlay;
    /**
     * Replaced, not appended to, by each buildPoiItems call, and holds PoiItem objects.
     */
    List poiItems;
    private ImageView backButton = null;
	private TextView titleText = null;    
	private ImageView otherButton = null;
	ListView poiListView;
    PopupWindow nearPopup;
    TextView nearText;
    LinearLayout nearLayout;
    boolean autoCenter = true;
    TextView near500Text = null;
    TextView near1000Text = null;
    TextView near2000Text = null;
    private TextView trainingTab = null;
    private TextView kindergartenTab = null;
    private TextView middleSchoolTab = null;
    private TextView primarySchoolTab = null;
    private TextView allSubjectsTab = null;
    private TextView mathTab = null;
    private TextView chineseTab = null;
    private TextView englishTab = null;
    private TextView physicsTab = null;
    private TextView chemistryTab = null;
    private TextView biologyTab = null;
    private TextView computerTab = null;
    private TextView lawTab = null;
    private TextView drivingTab = null;
    private TextView cookingTab = null;
    private TextView artTab = null;
    Button changeMapButton;
    Button backListButton;
    /**
     * Filled in onCreate in the same order as schoolTypeNames. That order puts primary before
     * middle, unlike the field order.
     */
    TextView[] tabViews = new TextView[4];
    /**
     * Filled in onCreate in the same order as subjectNames, so one index picks both a subject view
     * and its name.
     */
    TextView[] subjectViews = new TextView[12];
	private HorizontalScrollView subTypesScroll = null;
    String[] subjectNames = {"", "英语", "数学", "语文", "物理", "化学", "生物", "计算机", "法律", "驾校", "烹饪", "艺术"};
    ViewFlipper viewFlipper = null;
    private GestureDetector gestureDetector = null;
    String[] schoolTypeNames = {"培训机构", "幼儿园", "小学", "中学"};
    PoiItem selectedPoi;
    private final int maxAttempts = 11;
    /**
     * Scheduled once in onCreate when no location is known. A TimerTask can be scheduled only
     * once, so scheduling this same instance again throws IllegalStateException.
     */
    private TimerTask timeoutTask = new LocationTimeoutTask(this);

	// Converts the school records into map POI items, coordinates scaled to 1E6.
	static List buildPoiItems(SchoolQueryActivity activity, List schoolList) {
		// A fresh list on each call leaves only the latest results in poiItems.
		activity.poiItems = new ArrayList<>();
		
		for (int i = 0; i < schoolList.size(); i++) {
			SchoolInfo school = (SchoolInfo) schoolList.get(i);
			// Coordinates arrive as strings, and a malformed one throws NumberFormatException. For
			// example, "22.5" gives 22500000. A float keeps about seven significant digits and the
			// cast truncates, so a three-digit degree value can be off by a few E6 units.
			int latitudeE6 = (int) (Float.valueOf(school.getLatitude()).floatValue() * 1E6);
			int longitudeE6 = (int) (Float.valueOf(school.getLongitude()).floatValue() * 1E6);
			GeoPoint point = new GeoPoint(latitudeE6, longitudeE6);
			PoiItem item = new PoiItem("", point, school.getName(), school.getAddress());
			item.setTel(school.getTel());
			activity.poiItems.add(item);
		}
		
		return activity.poiItems;
	}
	
	/**
	 * Highlights tabViews[tabIndex] in white on gray and resets the other tabs to black on white.
	 * Only tab 0 shows the subject strip. An index outside 0 to 3 leaves every tab unhighlighted
	 * and the strip's visibility unchanged.
	 */
	final void selectTab(int tabIndex) {
		int i = 0;
		
		while (i < this.tabViews.length) {
			if (i == tabIndex) { 
				this.tabViews[i].setTextColor(Color.WHITE);
				this.tabViews[i].setBackgroundColor(Color.GRAY);
				
				if (tabIndex == 0) {
					this.subTypesScroll.setVisibility(View.VISIBLE);
				} else {
					this.subTypesScroll.setVisibility(View.GONE);
				}
			} else {
				this.tabViews[i].setTextColor(Color.BLACK);
				this.tabViews[i].setBackgroundColor(Color.WHITE);
			}
			
			i++;
		}
	}

	// Hooks up the radius choices of the popup while it is shown.
	static void bindRadiusOptions(SchoolQueryActivity activity) {
		// The views are looked up from the popup's content on each call, so the three fields and
		// their listeners are replaced each time. Nothing happens while the popup is hidden.
		if (activity.nearPopup.isShowing()) {
			activity.near500Text = (TextView) activity.nearPopup.getContentView().findViewById(R.id.near500);
			activity.near500Text.setOnClickListener(new Radius500ClickListener(activity));
			activity.near1000Text = (TextView) activity.nearPopup.getContentView().findViewById(R.id.near1000);
			activity.near1000Text.setOnClickListener(new Radius1000ClickListener(activity));
			activity.near2000Text = (TextView) activity.nearPopup.getContentView().findViewById(R.id.near2000);
			activity.near2000Text.setOnClickListener(new Radius2000ClickListener(activity));
		}
	}

	static void disableAutoCenter(SchoolQueryActivity activity) {
		activity.autoCenter = false;
	}

	static void dismissProgressDialog(SchoolQueryActivity activity) {
		// The checks let callers invoke this when no dialog is up or while the activity is
		// finishing.
		if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
			activity.progressDialog.dismiss();
		}
	}

	protected final void searchNearby(){
		if(this.isFinishing() || this.exiting){
			return;
		} else {
			// For example, searchRadius 1000 and schoolTypeIndex 2 put 1000 and schoolTypeNames[2]
			// into the message.
			String searchMsg = "正在查询周边" + searchRadius + "米内所有的" + this.schoolTypeNames[schoolTypeIndex];

			// A dialog that is already showing keeps its old message.
			if (progressDialog != null && !progressDialog.isShowing() && !this.isFinishing()) {
	            this.progressDialog.setMessage(searchMsg);
	            this.progressDialog.show();
			}
			
            // Each call starts a new thread, so repeated calls can run searches side by side.
            Thread searchThread = new Thread(new NearbySearchTask(this));
            
       		searchThread.start();
        }
	}

    @Override
    public void onBackPressed() {
        // Sets exiting before leaving, so searches requested afterwards are skipped.
        // FLAG_ACTIVITY_CLEAR_TOP brings back a HomeActivity already in the task and finishes the
        // activities above it.
        this.exiting = true;

        Intent mainIntent = new Intent();
        
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mainIntent.setClass(this, HomeActivity.class);
        this.startActivity(mainIntent);
    }

    @Override
	public void onCreate(Bundle savedInstanceState){
		this.setMapMode(MapActivity.MAP_MODE_VECTOR);
		super.onCreate(savedInstanceState);
		AppManager.getInstance();
		AppManager.addActivity(this);
		// Each visit runs its search at its own first fix.
		AppState.isAutoLocate = true;
		this.setContentView(R.layout.schoolquery);
		this.gestureDetector = new GestureDetector(this);
		this.progressDialog = new ProgressDialog(this);

		// With no known location, a spinner covers the screen and the timeout task is due after
		// 20000 ms, which is 20 seconds.
		if (AppState.currentLocation == null) {
        	this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        	this.progressDialog.setMessage(this.getResources().getString(R.string.school_location));
            this.progressDialog.show();
            timer = new Timer();
            timer.schedule(timeoutTask, 20000L);
        }
		    
		this.mapView = (MapView) this.findViewById(R.id.mapView);
        this.mapView.setBuiltInZoomControls(true);
        this.mapController = this.mapView.getController();
		
		// Centers on the shared fix if one exists, so a repeat visit opens where the user last
		// was.
		if(AppState.currentLocation != null) {
            this.mapController.setCenter(AppState.currentLocation);
        } else {
        	this.mapController.setCenter(defaultCenter);
        }

        this.mapController.setZoom(15);
        this.locationOverlay = new SchoolQueryLocationOverlay(this, this, this.mapView);      
        this.mapView.getOverlays().add(locationOverlay);
        this.mapView.setOnTouchListener(new PopupDismissTouchListener(this));
        this.trainingTab = (TextView) this.findViewById(R.id.pxjg);
        this.kindergartenTab = (TextView) this.findViewById(R.id.yey);
        this.middleSchoolTab = (TextView) this.findViewById(R.id.midSchool);
        this.primarySchoolTab = (TextView) this.findViewById(R.id.smallSchool);
        this.allSubjectsTab = (TextView) this.findViewById(R.id.all);
        this.mathTab = (TextView) this.findViewById(R.id.sx);
        this.chineseTab = (TextView) this.findViewById(R.id.yw);
        this.englishTab = (TextView) this.findViewById(R.id.english);
        this.physicsTab = (TextView) this.findViewById(R.id.wl);
        this.chemistryTab = (TextView) this.findViewById(R.id.hx);
        this.biologyTab = (TextView) this.findViewById(R.id.sw);
        this.computerTab = (TextView) this.findViewById(R.id.computer);
        this.lawTab = (TextView) this.findViewById(R.id.fl);
        this.drivingTab = (TextView) this.findViewById(R.id.jx);
        this.cookingTab = (TextView) this.findViewById(R.id.pr);
        this.artTab = (TextView) this.findViewById(R.id.ys);
        this.changeMapButton = (Button) this.findViewById(R.id.changeMap);
        this.backListButton = (Button) this.findViewById(R.id.backListBt);
        this.subTypesScroll = (HorizontalScrollView) this.findViewById(R.id.subTypes);
        this.viewFlipper = (ViewFlipper) this.findViewById(R.id.vf);
        this.poiListView = (ListView) this.findViewById(R.id.poiList);
        
        // tabViews indexes follow schoolTypeNames, so selectTab(i) and schoolTypeNames[i] refer to
        // the same type.
        this.tabViews[0] = this.trainingTab;
        this.tabViews[1] = this.kindergartenTab;
        this.tabViews[2] = this.primarySchoolTab;
        this.tabViews[3] = this.middleSchoolTab;
        this.subjectViews[0] = this.allSubjectsTab;
        this.subjectViews[1] = this.englishTab;
        this.subjectViews[2] = this.mathTab;
        this.subjectViews[3] = this.chineseTab;
        this.subjectViews[4] = this.physicsTab;
        this.subjectViews[5] = this.chemistryTab;
        this.subjectViews[6] = this.biologyTab;
        this.subjectViews[7] = this.computerTab;
        this.subjectViews[8] = this.lawTab;
        this.subjectViews[9] = this.drivingTab;
        this.subjectViews[10] = this.cookingTab;
        this.subjectViews[11] = this.artTab;
        
		// One shared listener serves the four type tabs, and another serves the twelve subject
		// tabs.
		SchoolQueryTabClickListener tabClickListener = new SchoolQueryTabClickListener(this);
		this.trainingTab.setOnClickListener(tabClickListener);
		this.kindergartenTab.setOnClickListener(tabClickListener);
		this.middleSchoolTab.setOnClickListener(tabClickListener);
		this.primarySchoolTab.setOnClickListener(tabClickListener);
		SchoolQueryTabColorListener tabColorListener = new SchoolQueryTabColorListener(this);
		this.allSubjectsTab.setOnClickListener(tabColorListener);
		this.mathTab.setOnClickListener(tabColorListener);
		this.chineseTab.setOnClickListener(tabColorListener);
		this.englishTab.setOnClickListener(tabColorListener);
		this.physicsTab.setOnClickListener(tabColorListener);
		this.chemistryTab.setOnClickListener(tabColorListener);
		this.biologyTab.setOnClickListener(tabColorListener);
		this.computerTab.setOnClickListener(tabColorListener);
		this.lawTab.setOnClickListener(tabColorListener);
		this.drivingTab.setOnClickListener(tabColorListener);
		this.cookingTab.setOnClickListener(tabColorListener);
		this.artTab.setOnClickListener(tabColorListener);
		this.changeMapButton.setOnClickListener(new SchoolQueryShowMapListener(this));
		this.backListButton.setOnClickListener(new SchoolQueryShowListListener(this));
		// Selecting tab 0 at start also makes the subject strip visible.
		this.selectTab(0);		
        this.locationButton = (Button) this.findViewById(R.id.location);
        this.nearText = (TextView) this.findViewById(R.id.near);
        this.nearLayout = (LinearLayout) this.findViewById(R.id.nearLayout);
        this.backButton = (ImageView) this.findViewById(R.id.back);
        this.titleText = (TextView) this.findViewById(R.id.title);
        this.titleText.setText(this.getResources().getString(R.string.school_query));
        this.otherButton = (ImageView) this.findViewById(R.id.otherBt);
        this.otherButton.setBackgroundResource(R.drawable.high_query);
        this.otherButton.setOnClickListener(new SchoolQueryMyLocationListener(this));
        this.backButton.setOnClickListener(new SchoolQueryBackListener(this));
        this.locationButton.setOnClickListener(new SchoolQueryLocateListener(this));
        this.poiListView.setOnItemClickListener(new SchoolQueryItemClickListener(this));
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = layoutInflater.inflate(R.layout.map_near_popup, null);        
        // The popup is built once here and shown later. bindRadiusOptions binds its options only
        // while it is showing.
        this.nearPopup = new PopupWindow(layout, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);        
        this.nearLayout.setOnClickListener(new SchoolQueryRadiusButtonListener(this));
        // Both buttons start hidden. onResume then sets them from listMode, which starts at 1 and
        // so shows them again.
        this.backListButton.setVisibility(View.GONE);
        this.locationButton.setVisibility(View.GONE);
	}
	    
	@Override
	protected void onDestroy(){
		super.onDestroy();
		
		// The timer exists only if onCreate started without a location. Cancelling it drops a
		// timeout that has not yet run.
		if (this.timer != null) {
			this.timer.cancel();
		}
			
		// Location updates are turned off here, in onPause and in onStop, and are turned back on
		// only in onResume.
		if (this.locationOverlay != null) {
			this.locationOverlay.disableMyLocation();
		}
	}

	public boolean onDown(MotionEvent e) {
		return false;
	}

	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		if (e1 != null && e2 != null) {
            // Only a right-to-left swipe of more than 10 px flips the page. For example, x going
            // from 300 to 250 flips, but 300 to 295, or any left-to-right swipe, does not. Each
            // flip shows the next page and toggles listMode together with its buttons.
            if (e1.getX() > e2.getX() + 10) {
            	this.viewFlipper.setInAnimation(this, R.anim.in);
            	this.viewFlipper.setOutAnimation(this, R.anim.out);
            	this.viewFlipper.showNext();
            	
            	if (this.listMode == 0) {
            		this.changeMapButton.setVisibility(View.GONE);
                	this.backListButton.setVisibility(View.VISIBLE);
                	this.locationButton.setVisibility(View.VISIBLE);
                	this.listMode = 1;
            	} else {
            		this.changeMapButton.setVisibility(View.VISIBLE);
                	this.backListButton.setVisibility(View.GONE);
                	this.locationButton.setVisibility(View.GONE);
                	this.listMode = 0;
            	}            	
            }
        }
		
		// Returns false even after a flip, so the event is reported as not consumed.
		return false;
	}

	public void onLongPress(MotionEvent e) {

	}

	@Override
	protected void onPause(){
		super.onPause();		
		AnalyticsAgent.onPause(this);
		
		if (this.locationOverlay != null) {
			this.locationOverlay.disableMyLocation();
		}
	}
    
	@Override
	protected void onResume(){
		super.onResume();
		AnalyticsAgent.onResume(this);	
		
		// Location is enabled only when network or GPS location is on. With both off, the overlay
		// receives no fix.
		if (NetworkUtils.isNetworkOrGpsEnabled(this)) {
			this.locationOverlay.enableMyLocation();
		}
		
		// Reapplies the buttons for the current listMode, since onCreate and earlier flips may
		// have left them in another state.
		if (this.listMode == 0) {
			this.changeMapButton.setVisibility(View.VISIBLE);
			this.backListButton.setVisibility(View.GONE);
			this.locationButton.setVisibility(View.GONE);
		} else {
			this.changeMapButton.setVisibility(View.GONE);
			this.backListButton.setVisibility(View.VISIBLE);
			this.locationButton.setVisibility(View.VISIBLE);
		}
    }

	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {

		return false;
	}

	public void onShowPress(MotionEvent e) {

	}

	public boolean onSingleTapUp(MotionEvent e) {

		return false;
	}

	@Override
	protected void onStop(){
		super.onStop();
		
		if (this.locationOverlay != null) {
			this.locationOverlay.disableMyLocation();
		}
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean superTouch = true;
		
        // While the radius popup is open, a touch only closes it and goes to default handling.
        // Otherwise the gesture detector gets the event, so swipes reach onFling.
        if (this.nearPopup.isShowing()) {
        	this.nearPopup.dismiss();
        	superTouch = super.onTouchEvent(event);
        } else {
        	superTouch = this.gestureDetector.onTouchEvent(event);
        }
		
        return superTouch;
    }
    
	/**
	 * Created with the activity on the main thread, so its messages are handled there.
	 */
	Handler searchHandler = new SchoolQueryHandler(this);
}

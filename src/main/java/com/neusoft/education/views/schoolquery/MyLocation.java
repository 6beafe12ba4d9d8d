package com.neusoft.education.views.schoolquery;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import com.sydedex.mapapi.poisearch.PoiPagedResult;
import com.neusoft.education.R;
import com.neusoft.education.schoolquery.SchoolQueryAdapter;
import com.neusoft.education.commons.session.AppState;
import com.neusoft.education.commons.widget.AutoCompleteView;
import com.neusoft.education.utils.AppManager;
import com.neusoft.education.utils.NetworkUtils;
import com.neusoft.education.vo.school.SchoolInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the schools on a map together with a searchable list of them.
 * A fling from right to left switches between the map and the list.
 */
public class MyLocation extends MapActivity  implements android.view.GestureDetector.OnGestureListener, 
AbsListView.OnScrollListener{
	
	/**
	 * Created in onCreate with this activity as its listener; onTouchEvent hands it every touch
	 * the activity receives.
	 */
	private GestureDetector gestureDetector;	

	
	/**default map center when the current location is unknown*/	
	private GeoPoint defaultPoint = new GeoPoint(22526990, 114052860);
	
	/**view object for locating me in the map*/
	Button locationButton = null; 
	
	/**view object for back button*/
	private ImageView backButton = null;
	
	/**view object for title*/
	private TextView titleView = null;
	
	/**view object for menu entry*/
	private ImageView otherButton = null;
	
	private List placeholderList = new ArrayList(); 
	
	/**
	 * The same list is handed to poiAdapter in onCreate. appendSchools only ever adds to it, so it
	 * holds every page loaded so far.
	 */
	List poiItems = new ArrayList(); 
	
	/**
	 * Replaced with a new task each time onScroll starts a load.
	 */
	private LoadMorePoiTask loadMoreTask;
	
	/*the map view*/
	MapView mapView;
	
	/**
	 * The controller object of the map view, for map views the controller for panning
	 * , zooming, animating etc.
	 */
	MapController mapController;
	
	/**
	 * The MyLocationOverlay
	 */
	MyLocationOverlay myLocationOverlay;
	
	PoiOverlay poiOverlay;
	
	AutoCompleteView searchView;

	
	/**
	 * Dialog to show loading status
	 */
	ProgressDialog progressDialog;
	
	/**
	 * The POI item chosen by the user
	 */
	PoiItem selectedItem;
	
	/**
	 * The structure for POI query result from server
	 */
	PoiPagedResult pagedResult;
	

	
	/**view object for detailed page entry*/
	Button changeMapButton;
	
	/**
	 * Button to back to the POI list view
	 */
	Button backListButton;
	
	/**
	 * The view object to display POI query result in the form of list
	 */
	ListView poiListView ;

	/**view object for POI search (submit)*/
	private Button searchButton;
	
	/**the adapter of the POI list**/
	SchoolQueryAdapter poiAdapter;
	
	/**the footer of list*/
	LinearLayout footView ;
	
	/**view object for viewFlipper*/
	ViewFlipper flipper;
	
	boolean backPressed;	
	
	/**
	 * While true, onScroll starts no further load-more task. onScroll sets it when it starts one.
	 */
	boolean loadingMore ;

	
	/**
	 * True from startSearch until stopSearching. Reaching the end of the list loads more only
	 * while it is true.
	 */
	boolean searching;
	
	  @Override	  
		public boolean onTouchEvent(MotionEvent event) {		
			return gestureDetector.onTouchEvent(event);		
		} 			
		@Override	
		public boolean onDown(MotionEvent e) {
			return false;
		}
		@Override	
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,float velocityY) {		
			// Only a leftward move of more than 10 pixels counts, whatever the speed. For example,
			// x 300 to 280 flips the view, but 300 to 295 does not.
			if (e1.getX()-10>e2.getX())// from right to left		
			{
				flipper.setInAnimation(this, R.anim.in); 
				flipper.setOutAnimation(this, R.anim.out);
				flipper.showNext();	
				// viewState follows the flipper. In 0, changeMapButton is shown and the other two
				// are hidden. In 1, the reverse holds. Each fling toggles it once.
				if(viewState ==0){
					changeMapButton.setVisibility(View.GONE);
					backListButton.setVisibility(View.VISIBLE);
					locationButton.setVisibility(View.VISIBLE);
					viewState =1;
				}else{
					changeMapButton.setVisibility(View.VISIBLE);
					backListButton.setVisibility(View.GONE);
					locationButton.setVisibility(View.GONE);
					viewState =0;
				}
		
		
			}
			return false;
		}
		@Override	
		public void onLongPress(MotionEvent e) {
					
		}
		@Override	
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
		float distanceY) {		
			return false;		
			}			
		@Override
		public void onShowPress(MotionEvent e) {
			}			
		@Override
		public boolean onSingleTapUp(MotionEvent e) {
			return false;
		}
		
	/**
	 * Handler object for the search thread to communicate with the UI thread to
	 * update UI and display results.
	 */
	Handler uiHandler = new SearchMessageHandler(this);

	/**
	 * view mode of the MyLocation activity
	 */
	int viewState = 1;
	
    /**
     * The index of the page that is going to be requested for search result
     */
    int pageIndex = 0;

	
	
	/**
	 * super is not called, so back does not finish this activity directly. CLEAR_TOP finishes the
	 * activities above an existing SchoolQueryActivity in the task.
	 */
	@Override
	public void onBackPressed() {
		this.backPressed = true;
		Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClass(MyLocation.this, SchoolQueryActivity.class);
        startActivity(intent);

	}

	   @Override
	    public void onCreate(Bundle savedInstanceState) {
	        setMapMode(MapActivity.MAP_MODE_VECTOR);
	        super.onCreate(savedInstanceState);
	        AppManager.getInstance().addActivity(this);
	        setContentView(R.layout.mapview);
	        gestureDetector = new GestureDetector(this);
	       
	    //init the view
	    mapView = (MapView) findViewById(R.id.mapView);
	    
	    locationButton = (Button) findViewById(R.id.location);
		
		backButton = (ImageView) findViewById(R.id.back);
		
		otherButton = (ImageView) findViewById(R.id.otherBt);
		
		titleView = (TextView) findViewById(R.id.title);
		
		flipper = (ViewFlipper) findViewById(R.id.vf);
		
		searchView = (AutoCompleteView) findViewById(R.id.autocomplete);
		searchView.setOnItemClickListener(new NoopItemClickListener(this));
		

		
		changeMapButton = (Button) findViewById(R.id.changeMap);
		
		backListButton = (Button) findViewById(R.id.backListBt);
		
		poiListView = (ListView) findViewById(R.id.poiList);
		
		footView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.footview, null);
		
		// The footer is added only when the list has none yet, and it starts hidden.
		if (poiListView.getFooterViewsCount()<=0 && poiListView.getFooterViewsCount() == 0) {
			poiListView.addFooterView(footView);
			footView.setVisibility(View.GONE);
		}
		footView.setOnClickListener(new NoopClickListener(this));
		
		poiAdapter = new SchoolQueryAdapter(this,
	            poiItems);
		poiListView.setAdapter(poiAdapter);
		
	changeMapButton.setOnClickListener(new DetailClickListener(this));
		
		backListButton.setOnClickListener(new ListBackClickListener(this));
		
		poiListView.setOnItemClickListener(new PoiItemClickListener(this));
		
		backButton.setOnClickListener(new BackClickListener(this));
		
		otherButton.setVisibility(View.GONE);
		titleView.setText(this.getResources().getString(R.string.school_query));
		
		searchButton = (Button) this.findViewById(R.id.posBt);
		searchButton.setOnClickListener(new SearchClickListener(this));
		
		 locationButton.setOnClickListener(new CenterOnClickListener(this));

		 poiListView.setOnScrollListener(this);

	        mapView.setVectorMap(true);
	        mapView.setBuiltInZoomControls(true);
	        
	        //init controller of map and set default location
	        mapController = mapView.getController();   
	        
	        // Falls back to defaultPoint while no current location is known.
	        if (AppState.currentLocation != null) {
				mapController.setCenter(AppState.currentLocation);
			} else {
				mapController.setCenter(defaultPoint);
			}  
	        
	        mapController.setZoom(15);
	        
	        myLocationOverlay = new LocationUpdateOverlay(this, this, mapView);
	        mapView.getOverlays().add(myLocationOverlay);
	        mapView.invalidate();
	    }
	   
	   
	    /**
	     * Overriden method to start period location update when the activity goes into
	     * foreground
	     * @see com.sydedex.mapapi.map.MapActivity#onResume()
	     */
	    @Override
	    protected void onResume() {
	        // Location updates start only when NetworkUtils reports network or GPS as enabled.
	        // onPause disables them regardless.
	        if (myLocationOverlay != null && NetworkUtils.isNetworkOrGpsEnabled(this)) {
	            myLocationOverlay.enableMyLocation();
	        }
	        mapView.invalidate();
	        super.onResume();
	        AnalyticsAgent.onResume(this);
	    }

	    /**
	     * Overriden method to stop period location update when the activity goes into background
	     * @see com.sydedex.mapapi.map.MapActivity#onPause()
	     */
	    @Override
	    protected void onPause() {
	        if (myLocationOverlay != null) {
	            myLocationOverlay.disableMyLocation();
	        }
	        super.onPause();
	        AnalyticsAgent.onPause(this);
	    }
	    
		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {
			
			// The load fires once the last row is on screen, for example first 12 + visible 8 ==
			// total 20. It also needs a non-empty list, an active search and no load already
			// marked as running.
			if (firstVisibleItem + visibleItemCount == totalItemCount&&
					totalItemCount != 0&&searching&&!loadingMore){

				loadingMore = true;
				loadMoreTask = new LoadMorePoiTask(this);
				loadMoreTask.execute();
			}
		}

		/**
		 * Converts the given schools to POI items and appends them to the POI list
		 * @param schools the schools to append
		 * @return the whole POI list
		 */
		List appendSchools(List schools) {
			List items = new ArrayList();
			for (int index = 0; index < schools.size(); index++) {
				SchoolInfo school = (SchoolInfo) schools.get(index);
				// Decimal degrees become whole microdegrees, for example "39.9" gives 39900000.
				// The value is rounded to the nearest microdegree. A non-numeric value throws and
				// aborts the whole batch.
				int latitudeE6 = (int) Math.round(Double.valueOf(school.getLatitude()).doubleValue() * 1E06);
				int longitudeE6 = (int) Math.round(Double.valueOf(school.getLongitude()).doubleValue() * 1E06);
				GeoPoint point = new GeoPoint(latitudeE6, longitudeE6);
				PoiItem item = new PoiItem("", point, school.getName(), school.getAddress());
				item.setTel(school.getTel());
				items.add(item);
			}
			// Nothing is appended until every school in the batch has converted, so a failed batch
			// leaves poiItems unchanged.
			poiItems.addAll(items);
			return poiItems;
		}

		void stopSearching() {
			searching = false;
		}

		boolean hasSearchKeyword() {
			// Text made only of whitespace counts as no keyword.
			return searchView.getText().toString().trim().length() > 0;
		}

		/**
		 * Shows the wait dialog and starts a new search from the first page
		 */
		void startSearch() {
			searching = true;
			// Every new search restarts from the first page. progressDialog must already be set
			// before this is called.
			pageIndex = 0;
			progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			progressDialog.setMessage(getResources().getString(R.string.school_query_waitData));
			progressDialog.show();
			new PoiSearchThread(this).start();
		}

		void dismissProgressDialog() {
			// Dismissing is skipped when the dialog is not showing or the activity is finishing,
			// because its window may already be gone.
			if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
				progressDialog.dismiss();
			}
		}
	   
}

package com.neusoft.education.views.schoolquery;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.analytics.agent.AnalyticsAgent;
import com.sydedex.mapapi.core.GeoPoint;
import com.sydedex.mapapi.core.PoiItem;
import com.sydedex.mapapi.geocoder.Geocoder;
import com.sydedex.mapapi.map.MapActivity;
import com.sydedex.mapapi.map.MapController;
import com.sydedex.mapapi.map.MapView;
import com.sydedex.mapapi.map.MyLocationOverlay;
import com.sydedex.mapapi.map.RouteMessageHandler;
import com.sydedex.mapapi.map.RouteOverlay;
import com.sydedex.mapapi.route.Route;
import com.neusoft.education.R;
import com.neusoft.education.commons.session.AppState;
import com.neusoft.education.utils.AppManager;

import java.util.List;

/**
 * Shows the route from the current location to a chosen POI
 *
 */
public class RouteDemo extends MapActivity implements RouteMessageHandler {

    String pointToSet;
    
    /**
     * An instance of geo-coder
     */
    Geocoder geocoder;
    
    /**View object for mapView**/
    MapView mapView;
    
    /**
     * The controller object of the map view, for map views the controller for panning
     * , zooming, animating etc.
     */
    MapController mapController;
    
    /**
     * The result of route planning
     */
    List routeResults;
    
    
    /**
     * The result of geo-coder
     */
    List geocodeResults;
    
    /**
     * Progress dialog to display search status
     */
    ProgressDialog progressDialog;
    
    /**
     * Button to search
     */
    Button searchButton;
    
    Route.FromAndTo fromAndTo;
    
    /**
     * Whether user has pressed the BACK button
     */
    boolean backPressed;
    
    /**
     * The driving, walking or busing route overlay
     */
    RouteOverlay routeOverlay;
    
    int routeMode = 0;
    
    PoiPopupOverlay pointPickerOverlay;
    
    /**
     * Start point of the route
     */
    GeoPoint startPoint = null;
    
    /**
     * End point of the route
     */
    GeoPoint endPoint = null;
    
    /**
     * Dynamically update current location
     */
    private MyLocationOverlay locationOverlay;

    /**
     * Location to which route is calculated
     */
    private TextView toLocationView = null;
    
    /**
     * Title view
     */
    private TextView titleView = null;
    
    /**
     * Return button
     */
    private ImageView backButton = null;
    
    /**
     * Location from where route is calculated
     */
    TextView currentLocationView;
    
    /**
     * Set location from where route is calculated to current location
     */
    private Button resetLocationButton;
    
    private Button toCurrentLocationButton = null;
    
    /**
     * Whether it is the first time to calculate route
     */
    boolean initialRoute = true;
    
    /**
     * Title of the end point of the route
     */
    private String routeTitle;
    
    /**
     * Handler for geocoding results
     */
    Handler geocodeHandler = new GeocodeResultHandler(this);
    
    /**
     * Handler for processing result of route searching
     */
    Handler resultHandler = new RouteResultHandler(this);

 
    
    /**
     * Syncs the fields with what the overlay now shows, for example after restoreOverlay.
     */
    private void updatePositions(RouteOverlay ol) {
        this.startPoint = ol.getStartPos();
        this.endPoint = ol.getEndPos();
        
    }

    /**
     * Shows the progress dialog with the given message if it is not already showing
     * @param message the message to display
     */
    void showProgressDialog(String message) {
        // Does nothing if the dialog is already showing or the activity is finishing, so an active
        // message is not replaced.
        if (progressDialog != null && !progressDialog.isShowing() && !isFinishing()) {
            progressDialog.setMessage(message);
            progressDialog.show();
        }
    }

    void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Once cleared, nothing in this class sets it back to true.
     */
    void clearInitialRoute() {
        initialRoute = false;
    }

    /**
     * Geocodes the given coordinates on a new thread
     * @param sLatitude the latitude of the starting POI
     * @param sLongitude the longitude of the starting POI
     */
    public final void startRouteFromCoords(double sLatitude, double sLongitude) {
        // Coordinates are in degrees. Each call starts a separate thread, and calls do not wait
        // for each other.
        Runnable geoCodeRunnable = new GeocodeTask(this, sLatitude , sLongitude);
        new Thread(geoCodeRunnable).start();
    }

    /**
     * Run route planning using new thread
     * @param startPt the starting point
     * @param endPt the end point
     */
    public final void startRouteSearch(GeoPoint startPt, GeoPoint endPt) {
       
        // Runs off the UI thread. Every call starts another thread even if an earlier search is
        // still running.
        Runnable routeThread = new RouteCalculateTask(this, startPt, endPt);
        new Thread(routeThread).start();
    }
    
    /**
     * handle back button 
     */
   @Override
   public void onBackPressed() {
        // Set before super.onBackPressed, which finishes the activity, so code running during
        // shutdown sees it.
        this.backPressed = true;
        super.onBackPressed();
    }
    
    
   
    /**
     * Overriden method to perform specific actions when the activity starts for the first time
     * @see android.app.Activity#onCreate(Bundle)
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getInstance().addActivity(this);
        
        setContentView(R.layout.route);
        
        // wait dialog
           progressDialog = new ProgressDialog(this);
           progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
           progressDialog.setMessage(getResources().getString(R.string.school_query_route));
           // Shown before any search has started. The search threads started below run while it is
           // up.
           progressDialog.show();
        
       
        // geo-search
        geocoder = new Geocoder(this, this.getResources().getString(R.string.maps_api_key));

        // The intent must carry a PoiItem under "endItem". Without it, endItem is null and
        // endItem.getPoint() throws.
        Intent intent = getIntent();
        //get start point from AppState, or from the details screen's "startItem" when it has one;
        startPoint = intent.getParcelableExtra("startItem") != null ? (GeoPoint) intent.getParcelableExtra("startItem") : AppState.currentLocation;
        //get end point from intent
        PoiItem endItem = (PoiItem) intent.getParcelableExtra("endItem");
       
        //get control of mapView 
        mapView  = (MapView) findViewById(R.id.route_MapView);
        mapView.setBuiltInZoomControls(true);
        mapController = mapView.getController();
        
        //get end point
        endPoint = endItem.getPoint();
        // AppState.currentLocation may be null here; the geocoding step is then skipped and the
        // route search finds no start point.
        mapController.setCenter(AppState.currentLocation);
        mapController.setZoom(15);
        pointPickerOverlay = new PoiPopupOverlay( this, this);
        
        routeTitle = endItem.getTitle();
        
        //get control of wordings
        toLocationView = (TextView)findViewById(R.id.toLocation);
        toLocationView.setText(routeTitle);
        resetLocationButton = (Button) findViewById(R.id.resetLocationBt);
        resetLocationButton.setOnClickListener(new RouteDemoQueryListener(this));
        
        backButton = (ImageView) findViewById(R.id.back);
        currentLocationView = (TextView)findViewById(R.id.currentLocationText);
        
        backButton.setOnClickListener(new RouteDemoBackListener(this));
        
        titleView = (TextView) findViewById(R.id.title);
        titleView.setText(this.getResources().getString(R.string.route_query));
        
        //get control of button
        toCurrentLocationButton = (Button) findViewById(R.id.toCurrentLocation);
        if (AppState.currentLocation != null) {
            // Microdegrees become degrees, for example 39900000 / 1000000 = 39.9.
            startRouteFromCoords(((double)AppState.currentLocation.getLatitudeE6())/1000000,
                    ((double)AppState.currentLocation.getLongitudeE6())/1000000);
        }
        geocoder = new Geocoder(this, this.getResources().getString(R.string.maps_api_key));
        searchButton = (Button) findViewById(R.id.imagebtn_roadsearch_search);
        searchButton.setOnClickListener(new RouteButtonListener(this));

        //get control of current location
        locationOverlay = new RouteDemoLocationOverlay(this, this, mapView);
        mapView.getOverlays().add(locationOverlay);
        
        toCurrentLocationButton.setOnClickListener(new MyLocationClickListener(this));
        
        // Runs alongside the geocoding thread started above. Either may finish first.
        startRouteSearch(startPoint, endPoint);
    }


    public void onDragBegin(MapView mapView, RouteOverlay overlay, int indexOfWayPoint, GeoPoint geopoint) {
    }
    
    public void onDrag(MapView mapView, RouteOverlay overlay, int indexOfWayPoint, GeoPoint geopoint) {
    }

    /**
     * Only exceptions thrown before the search thread starts reach these handlers. Failures inside
     * the route search thread do not. startPoint may already hold the new value when endPoint
     * fails. updatePositions then resets both from routeOverlay.
     */
    public void onDragEnd(MapView view, RouteOverlay overlay, int indexOfWayPoint, GeoPoint geopoint) {
        try {
            //search again for route if the just-dragged route is not viable
            startPoint  = overlay.getStartPos();
            endPoint = overlay.getEndPos();
            startRouteSearch(startPoint, endPoint);
           }
        catch (IllegalArgumentException e) {
            // For IllegalArgumentException the field routeOverlay is restored. Other exceptions
            // restore the overlay that was dragged.
            routeOverlay.restoreOverlay(mapView);
            updatePositions(routeOverlay);
        } catch (Exception e) {
            overlay.restoreOverlay(mapView);
            updatePositions(routeOverlay);
        }
    }

    public boolean onRouteEvent(MapView mapView, RouteOverlay ol, int x, int y) {
        return false;
    }



    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsAgent.onPause(this);
        locationOverlay.disableMyLocation();
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsAgent.onResume(this);
        locationOverlay.enableMyLocation();
    }


    
}

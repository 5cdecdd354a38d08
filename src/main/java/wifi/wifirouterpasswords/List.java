/*
 * Lists the distinct manufacturers from the ROUTER table for the set chosen on the start screen,
 * with a banner ad and an interstitial ad. The "set" extra picks the id range, and the rows fill
 * arraylist through a SimpleAdapter. The database is closed once reading ends. Tapping a
 * manufacturer requests the interstitial, then opens Result with that name as the "manif" extra.
 * The action bar home item returns to Home.
 */
package wifi.wifirouterpasswords;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.HashMap;

public class List extends Activity {
	private ListView lv;
	/**
	 * Holds one map per manufacturer, keyed "name"; it is both the adapter's data and what a click
	 * reads back.
	 */
	ArrayList<HashMap<String, String>> arraylist = new ArrayList<HashMap<String, String>>();
	SimpleAdapter adapter;
	private TextView getsets;
	private SQLiteDatabase mydb;	
	Cursor cursor;
	private InterstitialAd interstitial ;
	private AdRequest adRequest;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list);
		 interstitial = new InterstitialAd(this);
		    interstitial.setAdUnitId(getResources().getString(R.string.inter));
	
	// Create an Adview and add one ad to it
			AdView mAdView = (AdView) findViewById(R.id.adView);
			adRequest = new AdRequest.Builder().build();
		    mAdView.loadAd(adRequest);
		lv = (ListView) findViewById(R.id.listView1);
		getsets = (TextView) findViewById(R.id.getsets);
		mydb = openOrCreateDatabase("wifi_router", Context.MODE_PRIVATE, null);
		Intent intent = getIntent();
	
	 
		// getExtras() must be non-null and carry a "set" string; Home supplies "Set 1" or "Set 2".
		getsets.setText(intent.getExtras().getString("set"));
		
		// "Set 1" selects ids above 400 and any other value selects ids up to 400, so row id 401
		// appears under Set 1 and id 400 under Set 2.
		if(intent.getExtras().getString("set").equalsIgnoreCase("Set 1"))
		{
			  cursor = mydb.rawQuery("SELECT DISTINCT(manif) AS manif FROM ROUTER WHERE id>400", null);
		}
		else
		{
			cursor = mydb.rawQuery("SELECT DISTINCT(manif) AS manif FROM ROUTER WHERE id <=400", null);
		}
		
		
		if (cursor.moveToFirst()) {
	        do {
	        	HashMap<String, String> map = new HashMap<String, String>();
	        	map.put("name", cursor.getString(cursor.getColumnIndex("manif")));
	    		
	    		 arraylist.add(map);
	    		 // The adapter is rebuilt and rebound for every row; the last one wraps the full
	    		 // arraylist.
	    		 adapter = new SimpleAdapter(this, arraylist, R.layout.row, new String[] { "name"},
	     	            new int[] { R.id.manif });
	     	      // Binds the Adapter to the ListView
	     	      lv.setAdapter(adapter);
	        } while (cursor.moveToNext());
	    }
		cursor.close();
		mydb.close();
				
		// OnClickListener For List Items
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					final int position, long id) {
				 // The interstitial is shown only when onAdLoaded fires, not at the moment of the
				 // tap.
				 interstitial.loadAd(adRequest);
				    interstitial.setAdListener(new AdListener() {
						 @Override
						    public void onAdLoaded() {
						      interstitial.show();
						    }
						});
				
				// Items are the maps from arraylist, so the cast holds, and "name" is the
				// manufacturer passed on as "manif".
				HashMap<String, String> map = (HashMap<String, String>) parent.getItemAtPosition(position);
				
				Intent mainIntent = new Intent(List.this,Result.class);
					Toast.makeText(List.this, map.get("name"), Toast.LENGTH_SHORT).show();
				
					
					mainIntent.putExtra("manif",map.get("name"));	
			    	List.this.startActivity(mainIntent);
			    	List.this.overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
			
			}
		});
}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    // Handle presses on the action bar items
	    switch (item.getItemId()) {
	    	// There is no break, so after starting Home, control falls into default and returns
	    	// the superclass result.
	    	case R.id.home:
	    		
	    		Intent mainIntent = new Intent(this,Home.class);
				this.startActivity(mainIntent);
	    		
	    	
	    	default:
	    		return super.onOptionsItemSelected(item);
	    }
	}
}

/*
 * Shows every ROUTER row whose manif equals the "manif" extra from List, listing model, port,
 * username and password for each row, with a banner ad. The rows are read once in onCreate into
 * arraylist and bound through a SimpleAdapter, and the database is closed afterwards. The action
 * bar home item returns to Home.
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
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.HashMap;

public class Result extends Activity {
	private ListView lv;
	ArrayList<HashMap<String, String>> arraylist = new ArrayList<HashMap<String, String>>();
	SimpleAdapter adapter;
private Button manifc;
	private SQLiteDatabase mydb;	
	private AdRequest adRequest;

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.detail);
		
		// Create an Adview and add one ad to it
		AdView mAdView = (AdView) findViewById(R.id.adView);
		adRequest = new AdRequest.Builder().build();
	    mAdView.loadAd(adRequest);
		lv = (ListView) findViewById(R.id.listView1);
		manifc = (Button) findViewById(R.id.manifc);
		
		mydb = openOrCreateDatabase("wifi_router", Context.MODE_PRIVATE, null);
		Intent intent = getIntent();
		
		
		// The manufacturer name labels the button and is also the filter for the query below.
		manifc.setText(intent.getExtras().getString("manif"));
		
	    // The name is bound as a ? argument rather than joined into the SQL, so quotes in a name
	    // do not alter the statement.
	    Cursor cursor = mydb.rawQuery("SELECT * FROM ROUTER WHERE manif=?",
	    		new String[] { String.valueOf(intent.getExtras().getString("manif")) });
			
		if (cursor.moveToFirst()) {
	        do {
	        	HashMap<String, String> map = new HashMap<String, String>();
	        	map.put("model", cursor.getString(cursor.getColumnIndex("model")));
	    		map.put("port", cursor.getString(cursor.getColumnIndex("port")));	    		
	    	    map.put("username", cursor.getString(cursor.getColumnIndex("username")));
	    	    map.put("password", cursor.getString(cursor.getColumnIndex("password")));
	    		
	    		 arraylist.add(map);
	    		 // The from keys and the to view ids pair by position: model goes to R.id.model,
	    		 // port to R.id.port, and so on; the adapter is rebuilt for each row, and the last
	    		 // one wraps all rows.
	    		 adapter = new SimpleAdapter(this, arraylist, R.layout.rows, new String[] { "model","port","username","password"},
	     	            new int[] { R.id.model,R.id.port,R.id.username,R.id.password });
	     	      // Binds the Adapter to the ListView
	     	      lv.setAdapter(adapter);
	        } while (cursor.moveToNext());
	    }
		cursor.close();
		mydb.close();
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
	    	// There is no break, so this case falls into default after starting Home.
	    	case R.id.home:
	    		
	    		Intent mainIntent = new Intent(this,Home.class);
				this.startActivity(mainIntent);
	    		
	    	
	    	default:
	    		return super.onOptionsItemSelected(item);
	    }
	}
}

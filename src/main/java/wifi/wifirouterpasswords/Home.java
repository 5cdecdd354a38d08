/*
 * Shows the start screen with a banner ad and two buttons, sends a tracking call, and opens the
 * private wifi_router database, creating the ROUTER table if it is absent. Each button checks
 * whether ROUTER has at least one row. If it does, the button opens List with the extra "set" set
 * to "Set 1" or "Set 2". If it does not, the click disables both buttons, relabels the pressed one
 * and starts MyTask. Both click listeners share the database handle opened here, and it stays open
 * for the life of the activity.
 */
package wifi.wifirouterpasswords;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.appsflyer.AppsFlyerLib;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Home extends Activity{
	private Button set1, set2;
	private SQLiteDatabase mydb;
	private AdRequest adRequest;
            
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		AdView mAdView = (AdView) findViewById(R.id.adView);
		adRequest = new AdRequest.Builder().build();
	    mAdView.loadAd(adRequest);
	    
	    // The key is set before sendTracking so that the tracking call is made with it.
	    AppsFlyerLib.setAppsFlyerKey("YOUR_APPSFLYER_DEV_KEY");
		AppsFlyerLib.sendTracking(getApplicationContext());
	    

		mydb = openOrCreateDatabase("wifi_router", Context.MODE_PRIVATE, null);
		set2 = (Button) findViewById(R.id.set2);
		set1 = (Button) findViewById(R.id.set1);
		
		
		
		
		// IF NOT EXISTS makes repeated launches harmless; List and Result read this same table and
		// its manif, model, port, username and password columns.
		mydb.execSQL("CREATE TABLE IF NOT EXISTS "
				+ "ROUTER" + " (id INTEGER PRIMARY KEY AUTOINCREMENT,manif varchar"
				+ ",model varchar" + ",version varchar" +",port varchar"
				+",username varchar" +",password varchar" +");");
				
		set2.setOnClickListener(new View.OnClickListener() {		
			@Override
			public void onClick(View v) {
				Toast.makeText(Home.this, "Please wait a moment...", 2000).show();
				// LIMIT 1 only tests whether any row exists, so the do-while runs at most once and
				// starts List a single time.
				Cursor cursor = mydb.rawQuery("SELECT * FROM ROUTER LIMIT 1", null);
				if (cursor.moveToFirst()) {
			        do {
			        	Intent mainIntent = new Intent(Home.this,List.class);
						mainIntent.putExtra("set", "Set 2");
				    	Home.this.startActivity(mainIntent);
				    	Home.this.overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
			        } while (cursor.moveToNext());
			    }
			  
			    else
			    {
			    	// Both buttons are disabled so that neither can start a second MyTask while
			    	// this one runs.
			    	set2.setEnabled(false);
			    	set1.setEnabled(false);
					
					set2.setText("Please Wait a moment...");
					MyTask myTask = new MyTask(Home.this);
				    myTask.execute();
			    }
			    cursor.close();
			}
		});
		
		
		set1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Toast.makeText(Home.this, "Please wait a moment...", 2000).show();

			    Cursor cursor = mydb.rawQuery("SELECT * FROM ROUTER  LIMIT 1", null);
			    if (cursor.moveToFirst()) {
			        do {
			        	Intent mainIntent = new Intent(Home.this,List.class);
						mainIntent.putExtra("set", "Set 1");
				    	Home.this.startActivity(mainIntent);
				    	Home.this.overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
			        } while (cursor.moveToNext());
			    }
			    else
				{
			    	set2.setEnabled(false);
					set1.setText("Please Wait a moment...");
					set1.setEnabled(false);
					MyTask myTask = new MyTask(Home.this);
				    myTask.execute();
						
				}
			    cursor.close();
			}
		});
	}
}

package wifi.wifirouterpasswords;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.widget.Button;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Fills ROUTER from res/raw/routers.csv, one router a line as id,manif,model,version,port,
 * username,password, then gives Home both its buttons back.
 */
public class MyTask extends AsyncTask<Void, Void, Void> {
	private Activity activity;

	public MyTask(Activity activity) {
		this.activity = activity;
	}

	@Override
	protected Void doInBackground(Void... params) {
		SQLiteDatabase mydb = activity.openOrCreateDatabase("wifi_router", Context.MODE_PRIVATE, null);
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					activity.getResources().openRawResource(R.raw.routers), "UTF-8"));
			String line;
			while ((line = reader.readLine()) != null) {
				// -1 keeps an empty last field, such as a blank password, as an empty string.
				mydb.execSQL("INSERT INTO ROUTER (id,manif,model,version,port,username,password)"
						+ " VALUES (?,?,?,?,?,?,?)", line.split(",", -1));
			}
			reader.close();
			mydb.close();
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		Button set1 = (Button) activity.findViewById(R.id.set1);
		Button set2 = (Button) activity.findViewById(R.id.set2);
		set1.setText(R.string.set1);
		set2.setText(R.string.set2);
		set1.setEnabled(true);
		set2.setEnabled(true);
	}
}

/*
 * Robolectric tests that launch Home the way the launcher does and follow the app through its
 * screens. Each test writes rows into the ROUTER table of the shared "wifi_router" database,
 * clicks a view, takes the intent that the click started, and opens the next activity (List, then
 * Result) with that intent. One test waits for Home's background load to finish: it waits on the
 * AsyncTask serial executor, then runs the main looper. Most of the others insert their own rows
 * and never tap before the data is in place.
 */
package wifi.wifirouterpasswords;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	/** Starts Home as the launcher does, through the manifest's MAIN/LAUNCHER filter. */
	private Home home() {
		// setPackage limits the lookup to this app, so the assertion below fails if the manifest's
		// launcher entry names any activity other than Home.
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage("wifi.wifirouterpasswords");
		String name = RuntimeEnvironment.getApplication().getPackageManager()
				.resolveActivity(launch, 0).activityInfo.name;
		assertEquals(Home.class.getName(), name);
		// setup() takes the activity through create, start and resume, so its views exist and can
		// be clicked.
		return Robolectric.buildActivity(Home.class, launch).setup().get();
	}

	/**
	 * Opens the same database file that Home and MyTask use, so rows inserted here are the ones
	 * the activities read.
	 */
	private SQLiteDatabase db() {
		return RuntimeEnvironment.getApplication().openOrCreateDatabase("wifi_router", 0, null);
	}

	/**
	 * Every row gets version v1, port 80, user admin and a password built from the id. For
	 * example, id 402 gives pw402, which the Result test reads back.
	 */
	private void insert(int id, String manif, String model) {
		db().execSQL("INSERT INTO ROUTER (id,manif,model,version,port,username,password)"
				+ " VALUES (?,?,?,?,?,?,?)", new Object[] { id, manif, model, "v1", "80", "admin", "pw" + id });
	}

	/**
	 * getNextStartedActivity removes the intent it returns, so each click's intent is read once.
	 * It gives null if the click started nothing.
	 */
	private Intent clickAndGetStarted(Activity activity, View view) {
		view.performClick();
		return shadowOf(activity).getNextStartedActivity();
	}

	private <T extends Activity> T open(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Taps the first manufacturer in List and returns the intent it sends. */
	private Intent clickFirst(List list) {
		((ListView) list.findViewById(R.id.listView1)).performItemClick(null, 0, 0);
		return shadowOf(list).getNextStartedActivity();
	}

	/**
	 * Items are maps keyed by "name", read in adapter order, so the expected lists below also
	 * check the order.
	 */
	private java.util.List<String> manufacturers(List list) {
		ListView lv = (ListView) list.findViewById(R.id.listView1);
		java.util.List<String> names = new ArrayList<String>();
		for (int i = 0; i < lv.getCount(); i++) {
			names.add(((Map<?, ?>) lv.getItemAtPosition(i)).get("name").toString());
		}
		return names;
	}

	@Test
	public void startsHomeWithRouterTable() {
		Home home = home();
		assertTrue(home.findViewById(R.id.set1).isEnabled());
		assertTrue(home.findViewById(R.id.set2).isEnabled());
		assertEquals(1, db().rawQuery("SELECT name FROM sqlite_master WHERE name=?",
				new String[] { "ROUTER" }).getCount());
	}

	@Test
	public void firstTapLoadsRoutersThenOpensList() throws Exception {
		Home home = home();
		Button set1 = (Button) home.findViewById(R.id.set1);
		Button set2 = (Button) home.findViewById(R.id.set2);
		// The first tap is expected to start the load and disable both buttons until MyTask's
		// onPostExecute turns them back on.
		set1.performClick();
		assertFalse(set1.isEnabled());
		assertFalse(set2.isEnabled());

		// The serial executor starts this only after MyTask's background work is done.
		FutureTask<Void> after = new FutureTask<Void>(() -> null);
		AsyncTask.SERIAL_EXECUTOR.execute(after);
		// The executor is serial, so this empty task completes only after the load's background
		// work has ended. onPostExecute is still only posted to the main looper at this point.
		after.get(10, TimeUnit.SECONDS);
		// Running the main looper delivers the posted onPostExecute, which restores the button
		// texts and enables both buttons.
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(10, db().rawQuery("SELECT * FROM ROUTER", null).getCount());
		// Two loaded rows have a blank password, which MyTask keeps as an empty string by
		// splitting with limit -1.
		assertEquals(2, db().rawQuery("SELECT * FROM ROUTER WHERE password=?", new String[] { "" }).getCount());
		assertTrue(set1.isEnabled() && set2.isEnabled());
		assertEquals("Set 1", set1.getText().toString());
		assertEquals("Set 2", set2.getText().toString());
		Intent started = clickAndGetStarted(home, set1);
		assertEquals("Set 1", started.getStringExtra("set"));
		assertEquals(Arrays.asList("ASUS", "Zyxel", "Netgear", "Motorola", "Buffalo"),
				manufacturers(open(List.class, started)));
	}

	@Test
	public void homeButtonsOpenListWithTheirSet() {
		Home home = home();
		insert(1, "Linksys", "WRT54G");
		Intent started = clickAndGetStarted(home, home.findViewById(R.id.set1));
		assertEquals(List.class.getName(), started.getComponent().getClassName());
		assertEquals("Set 1", started.getStringExtra("set"));
		assertEquals("Set 2", clickAndGetStarted(home, home.findViewById(R.id.set2)).getStringExtra("set"));
	}

	@Test
	public void listShowsEachManufacturerOfItsSetOnceAndOpensResult() {
		Home home = home();
		insert(400, "Linksys", "E1200");
		insert(401, "ASUS", "RT-N66U");
		insert(402, "ASUS", "RT-AC68U");
		// Rows 401 and 402 are expected under Set 1 and row 400 under Set 2.
		List set1 = open(List.class, clickAndGetStarted(home, home.findViewById(R.id.set1)));
		assertEquals("Set 1", ((TextView) set1.findViewById(R.id.getsets)).getText().toString());
		// Two ASUS rows still give a single entry.
		assertEquals(Arrays.asList("ASUS"), manufacturers(set1));
		assertEquals(Arrays.asList("Linksys"),
				manufacturers(open(List.class, clickAndGetStarted(home, home.findViewById(R.id.set2)))));

		Intent started = clickFirst(set1);
		assertEquals(Result.class.getName(), started.getComponent().getClassName());
		assertEquals("ASUS", started.getStringExtra("manif"));
	}

	@Test
	public void resultShowsEveryRouterOfTheManufacturer() {
		Home home = home();
		insert(401, "ASUS", "RT-N66U");
		insert(402, "ASUS", "RT-AC68U");
		insert(403, "Zyxel", "NBG-418N");
		List list = open(List.class, clickAndGetStarted(home, home.findViewById(R.id.set1)));
		Result result = open(Result.class, clickFirst(list));
		assertEquals("ASUS", ((Button) result.findViewById(R.id.manifc)).getText().toString());
		ListView lv = (ListView) result.findViewById(R.id.listView1);
		assertEquals(2, lv.getCount());
		// Position 1 is the second ASUS row, id 402, hence pw402.
		View row = lv.getAdapter().getView(1, null, lv);
		assertEquals("RT-AC68U", ((TextView) row.findViewById(R.id.model)).getText().toString());
		assertEquals("80", ((TextView) row.findViewById(R.id.port)).getText().toString());
		assertEquals("admin", ((TextView) row.findViewById(R.id.username)).getText().toString());
		assertEquals("pw402", ((TextView) row.findViewById(R.id.password)).getText().toString());

		// The intent is built directly, with no click. A manufacturer that has no rows gives an
		// empty list.
		ListView none = (ListView) open(Result.class, new Intent().putExtra("manif", "Nobody")).findViewById(R.id.listView1);
		assertEquals(0, none.getCount());
	}

	@Test
	public void menuHomeOpensHome() {
		Home home = home();
		insert(401, "ASUS", "RT-N66U");
		List list = open(List.class, clickAndGetStarted(home, home.findViewById(R.id.set1)));
		// Both List and a Result opened from List's first item must send the home menu item back
		// to Home.
		for (Activity activity : new Activity[] { list, open(Result.class, clickFirst(list)) }) {
			Menu menu = new RoboMenu(activity);
			activity.onCreateOptionsMenu(menu);
			activity.onOptionsItemSelected(menu.findItem(R.id.home));
			assertEquals(Home.class.getName(),
					shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		}
	}
}

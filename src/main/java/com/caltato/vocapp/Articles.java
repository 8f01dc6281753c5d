/*
 * Shows one stored item, with its heading, body, date and type, styled by the category kept in the
 * shared application object, and lets the user share it, open or add thoughts, step the font size
 * and toggle a like. onCreate reads the category and item id from GlobalClass, picks the colours
 * and background, and loads the columns from the local database; News is rewritten to Twitter
 * there, so every later call sees "Twitter". onCreateOptionsMenu shows the thought count and like
 * state. A like tap flips the icon, writes the local table through PutTheLikes, then
 * AreWeConnected checks the network and starts PutLikes or TakeLikes, which send a GET to a
 * per-category server script. Pausing or destroying the screen stores "Articles" as the shared
 * fromWhere value.
 */
package com.caltato.vocapp;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import com.caltato.sqlitehelper.VocAppDatabaseHelper;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreProtocolPNames;

public class Articles extends AppCompatActivity {

	private int[] mImages = { R.drawable.word2background,R.drawable.saints_art_backg, R.drawable.praybackground,R.drawable.journalbackground,R.drawable.discoverbackground,R.drawable.newsbackground};

	LinearLayout mainlinear;
	Toolbar toolinside;
	NestedScrollView scrollview;
	CardView cardTwitter, cardinside;
	TextView heading, content, dateandType, txtRef, Ref;
	/**
	 * Heading, Content, Date, Type and Likes hold the loaded item. Likes is the stored like value,
	 * where only "1" counts as liked. PutWhat holds the last action chosen by PutTheLikes, "Likes"
	 * or "UnLikes".
	 */
	String Content, Heading, Date, Type, DateAndType, Likes, PutWhat;
	CollapsingToolbarLayout collapsingToolbarLayout;
	Bitmap myBitmap, myBitmap2;
	ImageButton slidingimage;
	ImageView image;
	public int dcurrentimageindex = 1;
	int numberOfAdverts, numberOfThoughts;
	private GlobalClass globalVariable;
	String ImageName;
	File imageFile;
	int CFontSize, HFontSize, DFontSize;

	/**
	 * Set by the background task and read in its onPostExecute; it shares its name with the inner
	 * task class.
	 */
	Boolean AreWeConnected;

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.article_layout);

		// This is the way to initialize the variables
		CFontSize = 18;
		HFontSize = 20;
		DFontSize = 18;

		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);

		collapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
		// A transparent expanded title hides the category name while the toolbar is open, so it
		// shows only once collapsed.
		collapsingToolbarLayout.setExpandedTitleColor(getResources().getColor(android.R.color.transparent));

		cardinside = (CardView) findViewById(R.id.cardview);
		cardTwitter = (CardView) findViewById(R.id.cardviewtwitter);
		toolinside = (Toolbar) findViewById(R.id.toolbar);
		scrollview = (NestedScrollView) findViewById(R.id.scroll);
		txtRef = (TextView) findViewById(R.id.txtref);
		mainlinear = (LinearLayout) findViewById(R.id.addThoughtRoot);

		// The application object must be a GlobalClass. categoryID and artID must already be set:
		// a null categoryID throws in the switch below.
		globalVariable = (GlobalClass) getApplicationContext();
		VocAppDatabaseHelper mydb = new VocAppDatabaseHelper(getBaseContext());
		System.out.println("pantalla" + globalVariable.categoryID);
		// Picks background, card and toolbar colour and the label in txtRef for each category.
		// Twitter and News share one look, Prayers leaves the label as it is, and any other
		// category is labelled "err".
		switch (globalVariable.categoryID) {
			case "Gospel":
				mainlinear.setBackgroundResource(R.drawable.word2background);
				cardinside.setCardBackgroundColor(Color.parseColor("#BB294D81"));
				toolinside.setBackgroundColor(Color.parseColor("#BB294D81"));
				txtRef.setTextColor(Color.WHITE);
				txtRef.setText("Word");
				break;
			case "Twitter":
				mainlinear.setBackgroundResource(R.drawable.news2background);
				cardinside.setCardBackgroundColor(Color.parseColor("#BBC21b23"));
				toolinside.setBackgroundColor(Color.parseColor("#BBC21b23"));
				txtRef.setTextColor(Color.WHITE);
				txtRef.setText("news");
				break;
			case "News":
				mainlinear.setBackgroundResource(R.drawable.news2background);
				cardinside.setCardBackgroundColor(Color.parseColor("#BBC21b23"));
				toolinside.setBackgroundColor(Color.parseColor("#BBC21b23"));
				txtRef.setTextColor(Color.WHITE);
				txtRef.setText("news");
				break;
			case "Saints":
				mainlinear.setBackgroundResource(R.drawable.saintbackground);
				cardinside.setCardBackgroundColor(Color.parseColor("#BBC21b23"));
				toolinside.setBackgroundColor(Color.parseColor("#BBC21b23"));
				// Only Saints hides the second card.
				cardTwitter.setVisibility(View.GONE);
				txtRef.setText("saints");
				break;
			case "Discover":
				mainlinear.setBackgroundResource(R.drawable.discoverbackground);
				cardinside.setCardBackgroundColor(Color.parseColor("#BB294D81"));
				toolinside.setBackgroundColor(Color.parseColor("#BB294D81"));
				txtRef.setText("pray");
				break;
			case "Prayers":
				mainlinear.setBackgroundResource(R.drawable.praybackground);
				cardinside.setCardBackgroundColor(Color.parseColor("#BB294D81"));
				toolinside.setBackgroundColor(Color.parseColor("#BB294D81"));
				break;
			default:
				mainlinear.setBackgroundResource(R.drawable.news2background);
				cardinside.setCardBackgroundColor(Color.parseColor("#BBC21b23"));
				toolinside.setBackgroundColor(Color.parseColor("#BBC21b23"));
				txtRef.setText("err");
		}
		// Three loading paths: Gospel builds its body from two columns, the other local categories
		// read generic columns by ID, and Twitter and News both read the Twitter table by
		// TwitterID.
		if (!globalVariable.categoryID.equals("Twitter") && !globalVariable.categoryID.equals("News")) {
			if (globalVariable.categoryID.equals("Gospel")) {
				Heading = mydb.getColumnFromTable(globalVariable.categoryID, "ID", globalVariable.artID, "Day");
				String GospelText = mydb.getColumnFromTable(globalVariable.categoryID, "ID", globalVariable.artID, "GospelText");
				String Questions = mydb.getColumnFromTable(globalVariable.categoryID, "ID", globalVariable.artID, "Questions");
				// fromHtml(...).toString() keeps only the text, so the markup is dropped and the
				// two BR tags become line breaks between the gospel text and the questions.
				Content = Html.fromHtml(GospelText + "<BR><BR>" + Questions).toString();
				Type = "Gospel";
				Date = mydb.getColumnFromTable(globalVariable.categoryID, "ID", globalVariable.artID, "Date");
				// The image name comes from the latest gospel image, not from this row.
				ImageName = mydb.getLastGospelImage();
				Likes = mydb.getColumnFromTable(globalVariable.categoryID, "ID", globalVariable.artID, "Likes");
				// Counts rows in the table named category plus "Thoughts", for example
				// GospelThoughts, whose CategoryID equals artID.
				numberOfThoughts = mydb.NumEntriesCondition(globalVariable.categoryID + "Thoughts", "CategoryID", globalVariable.artID);
			} else {
				String Headingcolumn = "Heading";
				String Contentcolumn = "Content";

				if (globalVariable.categoryID.equals("Twitter")) {
					Headingcolumn = "Name";
					Contentcolumn = "Text";
				}
				Heading = mydb.getColumnFromTable(globalVariable.categoryID, "ID", globalVariable.artID, Headingcolumn);
				Content = mydb.getColumnFromTable(globalVariable.categoryID, "ID", globalVariable.artID, Contentcolumn);
				Type = mydb.getColumnFromTable(globalVariable.categoryID, "ID", globalVariable.artID, "Type");
				Date = mydb.getColumnFromTable(globalVariable.categoryID, "ID", globalVariable.artID, "Date");
				ImageName = mydb.getColumnFromTable(globalVariable.categoryID, "ID", globalVariable.artID, "ImageName");
				Likes = mydb.getColumnFromTable(globalVariable.categoryID, "ID", globalVariable.artID, "Likes");
				numberOfThoughts = 0;
			}
		} else {
			// From here on a News item is treated as Twitter: the title, the like lookup in
			// onOptionsItemSelected and the PutTheLikes case all use "Twitter".
			globalVariable.setCategoryID("Twitter");
			Heading = mydb.getColumnFromTable(globalVariable.categoryID, "TwitterID", globalVariable.artID, "Name");
			Content = mydb.getColumnFromTable(globalVariable.categoryID, "TwitterID", globalVariable.artID, "Text");
			Type = "Twitter";
			Date = mydb.getColumnFromTable(globalVariable.categoryID, "TwitterID", globalVariable.artID, "Date");
			ImageName = mydb.getColumnFromTable(globalVariable.categoryID, "TwitterID", globalVariable.artID, "ImageName");
			Likes = mydb.getColumnFromTable(globalVariable.categoryID, "TwitterID", globalVariable.artID, "Likes");
			numberOfThoughts = 0;
		}
		// For example, Date "D" and Type "Gospel" give "D | Gospel"; a null column shows as the
		// text "null".
		DateAndType = Date + " | " + Type;
		content = (TextView) findViewById(R.id.content);

		heading = (TextView) findViewById(R.id.heading);

		dateandType = (TextView) findViewById(R.id.datetype);

		// Set after the rewrite above, so a News item shows "Twitter" as its title.
		collapsingToolbarLayout.setTitle(globalVariable.categoryID);

		switch (globalVariable.categoryID) {
			case "Gospel":
				// A null typeface with a style picks the default family in bold italic.
				heading.setTypeface(null, Typeface.BOLD_ITALIC);
				break;
			default:
				break;
		}

		heading.setText(Heading);
		content.setText(Content);
		dateandType.setText(DateAndType);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		getMenuInflater().inflate(R.menu.menu_main, menu);

		VocAppDatabaseHelper mydb = new VocAppDatabaseHelper(getBaseContext());

		if (globalVariable.categoryID == "News" || globalVariable.categoryID == "Twitter") {
			numberOfThoughts = 0;
		} else {
			numberOfThoughts = mydb.NumEntriesCondition(globalVariable.categoryID + "Thoughts", "CategoryID", globalVariable.artID);
		}
		// A positive count becomes the title of the thoughts item; zero hides that item rather
		// than showing an empty count.
		if (numberOfThoughts > 0) {
			menu.findItem(R.id.pic2).setTitle("" + numberOfThoughts);
		} else {
			menu.findItem(R.id.pic2).setVisible(false);
		}
		// Only a stored "1" swaps in the full heart; null or any other value keeps the icon from
		// the menu resource.
		if (Likes != null && Likes.equals("1")) {
			menu.findItem(R.id.likes).setIcon(getResources().getDrawable(R.drawable.heartfull));
		}
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// Handle item selection
		if (id == R.id.pic1) {
			// Both thought screens replace this one: the activity finishes, and true marks the tap
			// as handled.
			startActivity(new Intent(this, AddThought.class));
			finish();
			return true;
		}
		if (id == R.id.pic2) {
			startActivity(new Intent(this, Specific_Thoughts.class));
			finish();
			return true;
		}

		// Share and like don't return early, so after them the tap still reaches
		// super.onOptionsItemSelected at the end.
		if (id == R.id.share) {
			shareTheLove();
		}
		if (id == R.id.likes) {
			VocAppDatabaseHelper mydb = new VocAppDatabaseHelper(getBaseContext());
			// The like value is read again from the database, by TwitterID for Twitter and ID
			// otherwise, so the toggle starts from the stored state rather than the value read in
			// onCreate.
			Likes = mydb.getColumnFromTable(globalVariable.categoryID, globalVariable.categoryID.equals("Twitter") ? "TwitterID" : "ID", globalVariable.artID, "Likes");
			if (Likes == null) {
				item.setIcon(getResources().getDrawable(R.drawable.heartfull));
			} else {
				// The icon shows the state after the toggle: a stored "1" becomes the empty heart,
				// null or anything else the full heart.
				if (Likes.equals("1")) {
					item.setIcon(getResources().getDrawable(R.drawable.heartempty));
				} else {
					item.setIcon(getResources().getDrawable(R.drawable.heartfull));
				}
			}
			// Must come after the read above, since PutTheLikes decides from the Likes field.
			PutTheLikes();
		}

		if (id == R.id.action_settings) {
			View menuItemView = findViewById(R.id.action_settings);
			// The popup is anchored to the settings item's view and built from its own menu
			// resource.
			PopupMenu popup = new PopupMenu(this, menuItemView);
			popup.inflate(R.menu.menu_popup);
			popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
				@Override
				public boolean onMenuItemClick(MenuItem item) {
					final int id = item.getItemId();
					// Font steps: content goes 18, 20, 22, 24, the heading always two larger and
					// the date line equal to the content. At 20, increase sets 22, 24 and 22. No
					// case matches at 24, so a further increase does nothing; the same holds for
					// decrease at 18.
					if (id == R.id.increase_font) {
						switch (CFontSize) {
							case 18:
								CFontSize = 20;
								content.setTextSize(20);
								heading.setTextSize(22);
								dateandType.setTextSize(20);
								break;
							case 20:
								CFontSize = 22;
								content.setTextSize(22);
								heading.setTextSize(24);
								dateandType.setTextSize(22);
								break;
							case 22:
								CFontSize = 24;
								content.setTextSize(24);
								heading.setTextSize(26);
								dateandType.setTextSize(24);
								break;
						}
					}
					if (id == R.id.descrease_font) {
						switch (CFontSize) {
							case 20:
								CFontSize = 18;
								content.setTextSize(18);
								heading.setTextSize(20);
								dateandType.setTextSize(18);
								break;
							case 22:
								CFontSize = 20;
								content.setTextSize(20);
								heading.setTextSize(22);
								dateandType.setTextSize(20);
								break;
							case 24:
								CFontSize = 22;
								content.setTextSize(22);
								heading.setTextSize(24);
								dateandType.setTextSize(22);
								break;
						}
					}
					// Showing the popup again after each choice keeps it open, so the user can
					// step the size several times in a row.
					popup.show();
					return true;
				}
			});

			popup.show();
			return true;
		}

		// Other items, and share and like after they run, go to the default handling.
		return super.onOptionsItemSelected(item);
	}

	private void shareTheLove() {
		// Plain-text share through a chooser; the body is heading, content and a fixed tag line
		// joined by " - ", with a fixed subject.
		Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");
		String shareBody = Heading + " - " + Content + " - " + "Get the VocApp APP!!";
		sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
		sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
		startActivity(Intent.createChooser(sharingIntent, "Share via"));
	}

	/**
	 * Toggles the stored like for the current article. A stored "1" becomes 0 and queues an
	 * UnLikes call; null or any other value becomes 1 and queues a Likes call. The local table is
	 * written first, whether or not the server call later runs. A News item, read as Twitter, is
	 * written to the Twitter table by TwitterID and sent to the News scripts.
	 */
	private void PutTheLikes(){
		VocAppDatabaseHelper mydb = new VocAppDatabaseHelper(getBaseContext());

		// Category names with no case here, such as "err", write nothing and send nothing. Each
		// case repeats one pattern with its own helper and table name.
		switch (globalVariable.getCategoryID()) {
			case "Wow":
				if (Likes == null) {
					mydb.PutWowLikes("Wow", globalVariable.artID, 1);
					PutWhat = "Likes";
					// The network task reads PutWhat when it is created, so PutWhat must be set
					// before execute, as every branch here does.
					new AreWeConnected().execute();
				} else {
					if (Likes.equals("1")) {
						mydb.PutWowLikes("Wow", globalVariable.artID, 0);
						PutWhat = "UnLikes";
						new AreWeConnected().execute();
					} else {
						mydb.PutWowLikes("Wow", globalVariable.artID, 1);
						PutWhat = "Likes";
						new AreWeConnected().execute();
					}
				}
				break;
			case "Discover":
				if (Likes == null) {
					mydb.PutDiscoverLikes("Discover", globalVariable.artID, 1);
					PutWhat = "Likes";
					new AreWeConnected().execute();
				} else {
					if (Likes.equals("1")) {
						mydb.PutDiscoverLikes("Discover", globalVariable.artID, 0);
						PutWhat = "UnLikes";
						new AreWeConnected().execute();
					} else {
						mydb.PutDiscoverLikes("Discover", globalVariable.artID, 1);
						PutWhat = "Likes";
						new AreWeConnected().execute();
					}
				}

				break;
			case "News":
				if (Likes == null) {
					mydb.PutNewsLikes("News", globalVariable.artID, 1);
					PutWhat = "Likes";
					new AreWeConnected().execute();
				} else {
					if (Likes.equals("1")) {
						mydb.PutNewsLikes("News", globalVariable.artID, 0);
						PutWhat = "UnLikes";
						new AreWeConnected().execute();
					} else {
						mydb.PutNewsLikes("News", globalVariable.artID, 1);
						PutWhat = "Likes";
						new AreWeConnected().execute();
					}
				}
				break;
			case "Twitter":
				if (Likes == null) {
					mydb.PutTwitterLikes("Twitter", globalVariable.artID, 1);
					PutWhat = "Likes";
					new AreWeConnected().execute();
				} else {
					if (Likes.equals("1")) {
						mydb.PutTwitterLikes("Twitter", globalVariable.artID, 0);
						PutWhat = "UnLikes";
						new AreWeConnected().execute();
					} else {
						mydb.PutTwitterLikes("Twitter", globalVariable.artID, 1);
						PutWhat = "Likes";
						new AreWeConnected().execute();
					}
				}
				break;
			case "Gospel":
				if (Likes == null) {
					mydb.PutGospelLikes("Gospel", globalVariable.artID, 1);
					PutWhat = "Likes";
					new AreWeConnected().execute();
				} else {
					if (Likes.equals("1")) {
						mydb.PutGospelLikes("Gospel", globalVariable.artID, 0);
						PutWhat = "UnLikes";
						new AreWeConnected().execute();
					} else {
						mydb.PutGospelLikes("Gospel", globalVariable.artID, 1);
						PutWhat = "Likes";
						new AreWeConnected().execute();
					}
				}
				break;
			case "Saints":
				if (Likes == null) {
					mydb.PutSaintsLikes("Saints", globalVariable.artID, 1);
					PutWhat = "Likes";
					new AreWeConnected().execute();
				} else {
					if (Likes.equals("1")) {
						mydb.PutSaintsLikes("Saints", globalVariable.artID, 0);
						PutWhat = "UnLikes";
						new AreWeConnected().execute();
					} else {
						mydb.PutSaintsLikes("Saints", globalVariable.artID, 1);
						PutWhat = "Likes";
						new AreWeConnected().execute();
					}
				}
				break;
			case "Prayers":
				if (Likes == null) {
					mydb.PutPrayerLikes("Prayers", globalVariable.artID, 1);
					PutWhat = "Likes";
					new AreWeConnected().execute();
				} else {
					if (Likes.equals("1")) {
						mydb.PutPrayerLikes("Prayers", globalVariable.artID, 0);
						PutWhat = "UnLikes";
						new AreWeConnected().execute();
					} else {
						mydb.PutPrayerLikes("Prayers", globalVariable.artID, 1);
						PutWhat = "Likes";
						new AreWeConnected().execute();
					}
				}
				break;
			default:
				break;
		}

	}


	public boolean isOnline() {
		// True only when an active network exists and reports itself connected; no active network
		// gives false.
		ConnectivityManager cm = (ConnectivityManager)
				getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		return netInfo != null && netInfo.isConnected();
	}

	private void AnimateandSlideShow() {
		String CachedImagePath, imagePath;

		VocAppDatabaseHelper mydb = new VocAppDatabaseHelper(getBaseContext());
		numberOfAdverts = mydb.getLastRowInfo("AdvertsVersion", "NumberAdverts");
		if (dcurrentimageindex < numberOfAdverts) {
			dcurrentimageindex++;
		} else {
			dcurrentimageindex = 1;
		}

		int advertVersion = mydb.getLastRowInfo("AdvertsVersion", "VerNum");
		String advertImageName = mydb.getColumnFromTablewithcondition("Adverts", "VerNum", advertVersion, "ImageName", dcurrentimageindex - 1);

		int height = (int) (60 * getResources().getDisplayMetrics().density);

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		slidingimage.setLayoutParams(params);

		String state = Environment.getExternalStorageState();
		CachedImagePath = String.valueOf(Environment.MEDIA_MOUNTED.equals(state) ? this.getExternalCacheDir() : null) + "/";
		imagePath = CachedImagePath + advertImageName + ".png";
		myBitmap2 = BitmapFactory.decodeFile(imagePath, null);
		slidingimage.setImageBitmap(myBitmap2);
		Animation fadeInAnimation = AnimationUtils.loadAnimation(getBaseContext(), R.anim.fade_in);
		slidingimage.startAnimation(fadeInAnimation);
	}

	@Override
	public void onPause() {
		super.onPause();

		// Stores "Articles" in the shared object each time the screen is paused, and again in
		// onDestroy.
		System.out.println("I am on the On Pause of Articles");
		globalVariable.setFromWhere("Articles");

	}

	public void onStop() {
		super.onStop();
		System.out.println("I am on the On Stop of Articles");
	}

	public void onDestroy() {
		super.onDestroy();

		// Detaches every background drawable's callback and removes all child views, so drawables
		// stop holding the view tree once the activity is gone. System.gc is only a request to the
		// runtime.
		unbindDrawables(findViewById(R.id.main_layout));
		System.gc();
		findViewById(R.id.main_layout).invalidate();

		globalVariable.setFromWhere("Articles");
	}

	/**
	 * Depth first: clears this view's background callback, visits each child, then removes the
	 * children. Removal must follow the loop, since removing first would leave getChildCount at
	 * zero and skip every child.
	 */
	private void unbindDrawables(View view) {
		if (view.getBackground() != null) {
			view.getBackground().setCallback(null);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				unbindDrawables(((ViewGroup) view).getChildAt(i));
			}
			((ViewGroup) view).removeAllViews();
		}
	}

	/**
	 * Takes back one like on the server with a GET to the category's Take script, passing artID as
	 * id. The starting URL is the Wow script, so a category with no case still sends that request.
	 * Twitter and News share the News script.
	 */
	private class TakeLikes extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... params) {
			String url = "http://app.likes-host.example/VocApp/PHP/TakeWowLikes.php?id=" + globalVariable.artID;

			switch (globalVariable.getCategoryID()) {
				case "Wow":
					url = "http://app.likes-host.example/VocApp/PHP/TakeWowLikes.php?id=" + globalVariable.artID;
					break;
				case "Discover":
					url = "http://app.likes-host.example/VocApp/PHP/TakeDiscoverLikes.php?id=" + globalVariable.artID;
					break;
				case "Twitter":
				case "News":
					url = "http://app.likes-host.example/VocApp/PHP/TakeNewsLikes.php?id=" + globalVariable.artID;
					break;
				case "Gospel":
					url = "http://app.likes-host.example/VocApp/PHP/TakeGospelLikes.php?id=" + globalVariable.artID;
					break;
				case "Saints":
					url = "http://app.likes-host.example/VocApp/PHP/TakeSaintsLikes.php?id=" + globalVariable.artID;
					break;
				case "Prayers":
					url = "http://app.likes-host.example/VocApp/PHP/TakePrayersLikes.php?id=" + globalVariable.artID;
					break;
				default:
					break;
			}

			// Errors are only printed; the local table was already written by PutTheLikes and
			// nothing in this class sends the request again.
			System.out.println("This is the https text " + url);
			HttpClient httpclient = new DefaultHttpClient();
			HttpGet request = new HttpGet(url);
			// Every request carries the same fixed user agent.
			request.getParams().setParameter(CoreProtocolPNames.USER_AGENT, "This comes from VocApp in Android");
			try {

				httpclient.execute(request);

			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			// The reply is not read: shutting the client down closes its connection.
			httpclient.getConnectionManager().shutdown();

			return null;
		}

	}

	/**
	 * Adds one like with a GET to the category's Add script; it mirrors TakeLikes, including the
	 * Wow default and the shared News script for Twitter.
	 */
	private class PutLikes extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... params) {
			String url = "http://app.likes-host.example/VocApp/PHP/AddWowLikes.php?id=" + globalVariable.artID;

			switch (globalVariable.getCategoryID()) {
				case "Wow":
					url = "http://app.likes-host.example/VocApp/PHP/AddWowLikes.php?id=" + globalVariable.artID;
					break;
				case "Discover":
					url = "http://app.likes-host.example/VocApp/PHP/AddDiscoverLikes.php?id=" + globalVariable.artID;
					break;
				case "Twitter":
				case "News":
					url = "http://app.likes-host.example/VocApp/PHP/AddNewsLikes.php?id=" + globalVariable.artID;
					break;
				case "Gospel":
					url = "http://app.likes-host.example/VocApp/PHP/AddGospelLikes.php?id=" + globalVariable.artID;
					break;
				case "Saints":
					url = "http://app.likes-host.example/VocApp/PHP/AddSaintsLikes.php?id=" + globalVariable.artID;
					break;
				case "Prayers":
					url = "http://app.likes-host.example/VocApp/PHP/AddPrayersLikes.php?id=" + globalVariable.artID;
					break;
				default:
					break;
			}

			// As in TakeLikes, failures are printed and the local change stays.
			System.out.println("This is the https text " + url);
			HttpClient httpclient = new DefaultHttpClient();
			HttpGet request = new HttpGet(url);
			request.getParams().setParameter(CoreProtocolPNames.USER_AGENT, "This comes from VocApp in Android");
			try {

				httpclient.execute(request);

			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			// The reply is not read: shutting the client down closes its connection.
			httpclient.getConnectionManager().shutdown();

			return null;
		}

	}

	/**
	 * Resolves a fixed public host name in the background as a reachability check, then, on the
	 * main thread, starts the server call chosen by the tap.
	 */
	private class AreWeConnected extends AsyncTask<Void, Void, Void> {
		// The action of the tap that started this task, as a later tap changes PutWhat.
		final String action = PutWhat;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			try {
				InetAddress ipAddr = InetAddress.getByName("google.com");
				if (ipAddr.equals("")) {
					AreWeConnected = false;
					System.out.println("What is the value of Are we connected 2?  ----. " + AreWeConnected);
				} else {
					AreWeConnected = true;
					System.out.println("What is the value of Are we connected 3?  ----. " + AreWeConnected);
				}
			} catch (UnknownHostException e) {
				// A name that can't be resolved counts as offline; the line above prints the value
				// left from before.
				System.out.println("What is the value of Are we connected 4?  ----. " + AreWeConnected);
				AreWeConnected = false;
			}

			return null;

		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);

			System.out.println("What is the value of Online " + isOnline());

			System.out.println("What is the value of Are we connected finally?  ----. " + AreWeConnected);

			// Both the lookup and isOnline must pass before any server call; otherwise nothing is
			// sent and only the local table holds the change.
			if (AreWeConnected) {
				// this is wehere we check if we have internet
				if (isOnline()) {
					System.out.println("I can Load data");

					// Each task sends its own tap's action, even if another tap came before it ended.
					if (action.equals("Likes")) {
						new PutLikes().execute();
					} else {
						// PutTheLikes sets only "Likes" or "UnLikes", so this branch takes back
						// one like.
						new TakeLikes().execute();
					}

				}

			}

		}

	}

}

package com.caltato.vocapp;

import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.caltato.sqlitehelper.VocAppDatabaseHelper;

import java.io.IOException;

import org.achartengine.ChartFactory;
import org.achartengine.model.CategorySeries;
import org.achartengine.renderer.DefaultRenderer;
import org.achartengine.renderer.SimpleSeriesRenderer;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.ParseException;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment that steps through the VoxVoc questions, posts each answer to the server, then shows a
 * result chart per question. All progress is kept in this instance's fields.
 */
public class VoxVoc extends Fragment implements View.OnClickListener {
	VocAppDatabaseHelper helper;
	private View mChart;
	String Question;
	int QuestionNumber = 1; //this is the number for our questions and will stop at the last question
	/**
	 * Row count of the VoxVoc table. Questions are looked up by QNumber from 1 up to this value.
	 */
	int TotalQuestions;
	Button AgreeBtn, DisagreeBtn, DontKnowBtn, QuitThis, Next;
	int versionNumber;
	TextView QuestionCounter, QuitText, ShowQuestion;
	int AnswerNumber = 0; //this is one time around once we have answered all the questions. 
	boolean Sending; //true while an answer is being sent; answer taps wait for it
	float textSize;
	/**
	 * 1 when the current version is already marked Done, which sends onActivityCreated straight to
	 * the results.
	 */
	int IsItDone;

	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {		
		System.out.println("I am on Create View");
		
		View v = inflater.inflate(R.layout.voxvoc_layout, container, false);
		System.out.println("On the OnCreateView with qnumber "+QuestionNumber);
		
		helper = new VocAppDatabaseHelper(this.getActivity().getBaseContext());
		// Every Done update in this class targets the row with this version.
		versionNumber = helper.getLastRowInfo("VoxVocVersion", "Version");
		IsItDone = helper.getLastRowInfo("VoxVocVersion", "Done");
		TotalQuestions = helper.NumEntries("VoxVoc");
		return v;
	} 
	
	/**
	 * Answer buttons only start a request, one at a time. QuestionNumber advances in the task's
	 * onPostExecute, not here.
	 */
	@Override
    public void onClick(View v) { //here are the requests once user presses any of the buttons.
        if (Sending && (v.getId() == R.id.agreeBtn || v.getId() == R.id.disagreeBtn || v.getId() == R.id.dontknowBtn)) return;
        // Start lengthy operation in a background thread
        if (v.getId() == R.id.agreeBtn) {

			System.out.println("I have pressed on agree and this is ONclick");

        	new PutAgreeData().execute();
        }
        if (v.getId() == R.id.disagreeBtn) {
			System.out.println("I have pressed on disagree and this is ONclick");
			
        	new PutDisAgreeData().execute();
        }
        if (v.getId() == R.id.dontknowBtn) {
			System.out.println("I have pressed on don't know and this is ONclick");
			
        	new PutDontKnowData().execute();
        }
        if (v.getId() == R.id.quit) { //executes when you Quit
        
        	// Quitting before the last answer leaves without marking the version Done.
        	if(QuestionNumber<=TotalQuestions)onBackPressed();
        	else{
        		helper.updateTableInt("VoxVocVersion", "Done", 1, "Version", versionNumber);
    			ShowResultsNow();
        	}	
        }
        if (v.getId() == R.id.next) { //executes on Next click. which takes you to the next results and if last question for next voxvoc
        	// With TotalQuestions 3, AnswerNumber is 3 after the third chart. Next passes this
        	// check, then ShowResultsNow finds 3 not below 3 and goes back.
        	if(AnswerNumber<=TotalQuestions){
        		helper.updateTableInt("VoxVocVersion", "Done", 1, "Version", versionNumber);
        		ShowResultsNow();
        	}
        	else onBackPressed();
        }
    }

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);		
		System.out.println("I am on Activity Created");
		
		// This only starts a background fetch and returns at once, so the button setup below still
		// runs.
		if(IsItDone == 1)  ShowResultsNow();
		
		
		AgreeBtn = (Button) getView().findViewById(R.id.agreeBtn);
		AgreeBtn.setOnClickListener(this);
		DisagreeBtn = (Button) getView().findViewById(R.id.disagreeBtn);
		DisagreeBtn.setOnClickListener(this);
		DontKnowBtn = (Button) getView().findViewById(R.id.dontknowBtn);
		DontKnowBtn.setOnClickListener(this);	
		QuitThis = (Button) getView().findViewById(R.id.quit);
		QuitThis.setOnClickListener(this);	
		Next = (Button) getView().findViewById(R.id.next);
		Next.setOnClickListener(this);	
		
		DisplayMetrics metrics = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// 18sp in pixels for this display, used as the chart label size. With scaledDensity 2 this
		// is 36.
		textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, metrics);
		
		//this is to check that we have in the database other additional questions to show. When we have shown all the questions onBackpressed will do
		if(QuestionNumber<TotalQuestions){  //here we know that we are in the middle of the question so will show the question that we have on the actual question number that we have
			Question = new VocAppDatabaseHelper(this.getActivity().getBaseContext())
					.getColumnVoxpopuliQuestionFromTable("VoxVoc", "QNumber", QuestionNumber, "Question");
				    	    		 
			ShowQuestion = (TextView) getView().findViewById(R.id.question);
			ShowQuestion.setText(Question);
			
			QuestionCounter = (TextView) getView().findViewById(R.id.questioncounter);
			QuestionCounter.setText(QuestionNumber+"/"+TotalQuestions);
		}
	
	}
	
	/**
	 * Reloads the current question's text and counter, and hides Next so only an answer button
	 * moves on.
	 */
	public void ShowQuestion(){
		System.out.println("I am on Show Question");
		
		if(QuestionNumber<=TotalQuestions){//here we know that we are in the middle of the question so will show the question that we have on the actual question number that we have
			//here we are loading the QuestionNumber question.
			Question = new VocAppDatabaseHelper(this.getActivity().getBaseContext())
					.getColumnVoxpopuliQuestionFromTable("VoxVoc", "QNumber", QuestionNumber, "Question");
				    	 		 
			ShowQuestion = (TextView) getView().findViewById(R.id.question);
			ShowQuestion.setText(Question);
			
			QuestionCounter = (TextView) getView().findViewById(R.id.questioncounter);
			QuestionCounter.setText(QuestionNumber+"/"+TotalQuestions);
						
			getActivity().findViewById(R.id.next).setVisibility(View.GONE);

		}
	}

	/**
	 * Shows the chart for the next question's results, or returns to MainActivity once every
	 * result has been shown.
	 */
	public void ShowResultsNow(){  //this will be showing our results
		System.out.println("I am on Show Results now "+AnswerNumber);
		if(AnswerNumber<TotalQuestions){
			System.out.println("I am on Answer "+AnswerNumber);
	    	// Bumped before execute(), as doInBackground reads it on another thread. Starting
	    	// from 0 the first chart is for question 1.
	    	AnswerNumber++;
	    	new GetAnswers().execute();
		}else{
			onBackPressed();
		}
	}
	
	@Override
    public void onResume() {
	    System.out.println("I am on Resume");
	    super.onResume();
	    		 
	    // QuestionNumber past TotalQuestions means every answer was sent, so a resume moves on to
	    // results instead of a question.
	    if(QuestionNumber<=TotalQuestions){ //here we know that we are in the middle of the question so will show the question that we have on the actual question number that we have
			ShowQuestion();
	    }else{
	    	// ShowResultsNow raises AnswerNumber itself, so the chart after the one shown comes next.
	    	if(AnswerNumber<=TotalQuestions) {
	    		helper.updateTableInt("VoxVocVersion", "Done", 1, "Version", versionNumber);
	    		ShowResultsNow();
	    	}else{
	    		onBackPressed();
	    	}	    	
	    }
	}
 
 

	/**
	 * Fragment has no such callback. This is a plain method that replaces the host activity with
	 * MainActivity.
	 */
	public void onBackPressed() { //this will go back to MainActivity
		System.out.println("I am on Back Pressed");
		Intent i = new Intent(getActivity(), MainActivity.class);
        startActivity(i);
        getActivity().finish();
	}
	
	public void Quit(){
	}
	
	/**
	 * Sends one Agree vote for the question on screen. PutDisAgreeData and PutDontKnowData differ
	 * only in the script they call.
	 */
	private class PutAgreeData extends AsyncTask<Void, Void, Void> {
		@Override
        protected void onPreExecute() {
            super.onPreExecute();
            Sending = true;
        }

        @Override
        protected Void doInBackground(Void... arg) {
        	
			// http request 
			String url = "http://app.voxpoll.example/VocApp/PHP/putAgreeVoxVoc.php?qnumber="+QuestionNumber;
			
			// QuestionNumber is read here, before onPostExecute increments it, so the vote carries
			// the number of the question shown.
			System.out.println("This is the https text "+url);	
			
			DefaultHttpClient httpclient = new DefaultHttpClient();
			HttpGet request = new HttpGet(url);  
			
			
			HttpParams params = request.getParams();
			
			params.setParameter("http.useragent", "This comes from VocApp in Android");
			
			// The response is neither read nor checked, and a failure is only logged.
			// onPostExecute still moves to the next question.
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
		

		@Override
		protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            Sending = false;
            // The fragment may have been left while the answer was sent.
            if (getActivity() == null) return;
            
            QuestionNumber++;
        	//let's loop back to the showQuestion if there are questions if not the results
        	if(QuestionNumber<=TotalQuestions) ShowQuestion();
        	else{
        		// Marks this version Done, so a later start of the fragment goes straight to the
        		// results.
        		helper.updateTableInt("VoxVocVersion", "Done", 1, "Version", versionNumber);
    			ShowResultsNow();
        	}                                 
            
		}				
	}
	
	private class PutDisAgreeData extends AsyncTask<Void, Void, Void> {
		@Override
        protected void onPreExecute() {
            super.onPreExecute();
            Sending = true;
        }

        @Override
        protected Void doInBackground(Void... arg) {
        	
			// http request 
			String url = "http://app.voxpoll.example/VocApp/PHP/putDisagreeVoxVoc.php?qnumber="+QuestionNumber;
			
			System.out.println("This is the https text "+url);	
			
			DefaultHttpClient httpclient = new DefaultHttpClient();
			HttpGet request = new HttpGet(url);  
			
			
			HttpParams params = request.getParams();
			
			params.setParameter("http.useragent", "This comes from VocApp in Android");
			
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
		

		@Override
		protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            Sending = false;
            // The fragment may have been left while the answer was sent.
            if (getActivity() == null) return;
            
            QuestionNumber++;
        	//let's loop back to the showQuestion if there are questions if not the results
        	if(QuestionNumber<=TotalQuestions) ShowQuestion();
        	else{
        		helper.updateTableInt("VoxVocVersion", "Done", 1, "Version", versionNumber);
    			ShowResultsNow();
        	}                                 
            
		}				
	}

	private class PutDontKnowData extends AsyncTask<Void, Void, Void> {
		@Override
        protected void onPreExecute() {
            super.onPreExecute();
            Sending = true;
        }

        @Override
        protected Void doInBackground(Void... arg) {
        	
			// http request 
			String url = "http://app.voxpoll.example/VocApp/PHP/putDontKnowVoxVoc.php?qnumber="+QuestionNumber;
			
			System.out.println("This is the https text "+url);	
			
			DefaultHttpClient httpclient = new DefaultHttpClient();
			HttpGet request = new HttpGet(url);  
			
			
			HttpParams params = request.getParams();
			
			params.setParameter("http.useragent", "This comes from VocApp in Android");
			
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
		

		@Override
		protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            Sending = false;
            // The fragment may have been left while the answer was sent.
            if (getActivity() == null) return;
            
            QuestionNumber++;
        	//let's loop back to the showQuestion if there are questions if not the results
        	if(QuestionNumber<=TotalQuestions) ShowQuestion();
        	else{
        		helper.updateTableInt("VoxVocVersion", "Done", 1, "Version", versionNumber);
    			ShowResultsNow();
        	}                                 
            
		}				
	}
	
	//return the values for all the answers  
	private class GetAnswers extends AsyncTask<Void, Void, Void> {
		@Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Fetches the vote counts for AnswerNumber and stores them in the A* fields for
         * onPostExecute to chart.
         */
        @Override
        protected Void doInBackground(Void... arg) {
        	System.out.println("I am on getAnswer "+AnswerNumber);
        	
			// http request 
			String url = "http://app.voxpoll.example/VocApp/PHP/fetchVoxVocResults.php?qnumber="+AnswerNumber;
			System.out.println("This is the https text "+url);	
			
			DefaultHttpClient httpclient = new DefaultHttpClient();
			HttpGet request = new HttpGet(url);  
			
			
			HttpParams params = request.getParams();
			
			params.setParameter("http.useragent", "This comes from VocApp in Android");
			
			HttpResponse response = null;
			try {
			    response = httpclient.execute(request);
			} catch (ClientProtocolException e) {
			    e.printStackTrace();
			} catch (IOException e) {
			    e.printStackTrace();
			}  

			
			// On any network, read or JSON failure the A* fields keep their earlier values (0 at
			// first), and onPostExecute still draws the chart with them.
			if (response != null) {
				HttpEntity entity = response.getEntity();  
				
				String entityResponse = null;
				try {
					entityResponse = EntityUtils.toString(entity, HTTP.UTF_8);
				} catch (ParseException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}   
				
				
				JSONArray wholeArray = null;
				if (entityResponse != null) {
					try {
						wholeArray = new JSONArray(entityResponse);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				
				if (wholeArray != null) {
					try {  
						// Only the first object of the array is read.
						JSONObject aResponse = wholeArray.getJSONObject(0);
						
						AAgree =  aResponse.getInt("Agree");
						ADisagree = aResponse.getInt("Disagree");
						ADontknow = aResponse.getInt("DontKnow");
						ATotal = aResponse.getInt("Total");
						
						
					} catch (JSONException e) {
						e.printStackTrace(); 
					}         
				}
			}
			httpclient.getConnectionManager().shutdown();
					 
			return null;
		}
		

		@Override
		protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // The fragment may have been left while the results were fetched.
            if (getActivity() == null) return;
                                            
            // Switches the screen from answering to results. The answer and Quit buttons are
            // hidden; the chart and Next are shown.
            getActivity().findViewById(R.id.quit).setVisibility(View.GONE);//hide the quit button
            getActivity().findViewById(R.id.buttonsbit).setVisibility(View.GONE);//hide the answer buttons
            getActivity().findViewById(R.id.chart).setVisibility(View.VISIBLE); 
            getActivity().findViewById(R.id.top_bit).setVisibility(View.VISIBLE); 
            getActivity().findViewById(R.id.questionbit).setVisibility(View.VISIBLE); 
            getActivity().findViewById(R.id.next).setVisibility(View.VISIBLE); 
            
            if(AnswerNumber<=TotalQuestions){
	        	VocAppDatabaseHelper helper = new VocAppDatabaseHelper(getActivity().getBaseContext());
	    		Question = helper.getColumnVoxpopuliQuestionFromTable("VoxVoc", "QNumber", AnswerNumber, "Question");
	    		System.out.println("This is the question "+Question);
	    	    		 
	    		ShowQuestion = (TextView) getView().findViewById(R.id.question);
	    		ShowQuestion.setText(Question);
	    		
	    		QuestionCounter = (TextView) getView().findViewById(R.id.questioncounter);
	    		QuestionCounter.setText(AnswerNumber+"/"+TotalQuestions);
            
            
	    		openChart();
	                 
	           	
        	}else{
        		System.out.println("Make Quit availabe and go back to home");
        	}
		}				
	}
	
	/**
	 * Builds a pie chart of the three counts and puts it in the chart container.
	 */
	private void openChart() {
	 
		// Colors pair with Answers by index: Agree red, Disagree green, Don't Know blue.
		int[] colors = new int[] { Color.RED, COLOR_GREEN, COLOR_BLUE };
		String[] Answers = new String[] { "Agree", "Disagree", "Don't Know"  };
		double[] Values = new double[] { AAgree, ADisagree, ADontknow };
	 
		CategorySeries distributionSeries1 = new CategorySeries(
				" Android version distribution as on October 1, 2012");
	 
		for (int index = 0; index < 3; index++) {
			distributionSeries1.add(Answers[index], Values[index]);
		}
	 
		DefaultRenderer defaultRenderer = new DefaultRenderer();
		// One renderer per slice, added in the same order as the series entries.
		for (int color : colors) {
			SimpleSeriesRenderer r1 = new SimpleSeriesRenderer();
			r1.setColor(color);
	 
			defaultRenderer.setBackgroundColor(Color.WHITE);
			defaultRenderer.setApplyBackgroundColor(true);
			defaultRenderer.setDisplayValues(true);
			defaultRenderer.addSeriesRenderer(r1); 
		}
		
		defaultRenderer.setZoomButtonsVisible(false);
		defaultRenderer.setPanEnabled(false);
		defaultRenderer.setZoomEnabled(false);
		defaultRenderer.setLabelsTextSize(textSize);
		defaultRenderer.setShowLegend(false);


		LinearLayout chartContainer = (LinearLayout) getView().findViewById(
		R.id.chart);
		// Clears the previous chart so repeated results do not stack.
		chartContainer.removeAllViews();
		
		mChart = ChartFactory.getPieChartView(getActivity().getBaseContext(),
				distributionSeries1, defaultRenderer);
		chartContainer.addView(mChart);
	}
	
	public static final int COLOR_GREEN  = Color.parseColor("#62c51a"); 
	public static final int COLOR_ORANGE = Color.parseColor("#ff6c0a");
	public static final int COLOR_BLUE   = Color.parseColor("#23bae9");
	
	int AAgree;
	int ADisagree;
	int ADontknow;
	int ATotal;
}

/*
 * Runs a poll screen in a fragment: question and option texts come from the local SQLite database,
 * each option tap is sent to a web server as an HTTP GET vote, and after the last question the
 * per-question results are fetched as JSON and drawn one at a time as pie charts. onCreateView
 * counts the questions before onActivityCreated and onResume compare against that count, and
 * ShowQuestion fills in the current question. An option tap starts PutBtnOption, whose
 * onPostExecute advances QuestionNumber and shows either the next question or ShowResultsNow.
 * ShowResultsNow advances AnswerNumber and starts GetAnswers, which fills the OptionText and
 * ScoreOpt fields off the UI thread and then draws them through openChart. QuestionNumber,
 * AnswerNumber and VersionNumber are shared between the UI thread and the background tasks.
 */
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
import org.achartengine.GraphicalView;
import org.achartengine.model.CategorySeries;
import org.achartengine.renderer.DefaultRenderer;
import org.achartengine.renderer.SimpleSeriesRenderer;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.ParseException;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VoxPopuli extends Fragment implements View.OnClickListener {
    /**
     * 1-based index of the question being answered. Only the send tasks' onPostExecute raises it,
     * so once it exceeds TotalQuestions the screen is in the results phase.
     */
    int QuestionNumber = 1;
    // True while a vote is being sent; option taps wait for it.
    boolean Sending;
    String Question;
    TextView ShowQuestion;
    TextView QuestionCounter;
    Button Option1Btn;
    Button Option2Btn;
    Button Option3Btn;
    Button Option4Btn;
    /**
     * Row count of QuestionTable, set in onCreateView. It bounds both the question phase
     * (QuestionNumber) and the results phase (AnswerNumber).
     */
    int TotalQuestions;
    /**
     * Version column of the current question. It is part of every OptionsTable key and is sent
     * with votes and result requests.
     */
    String VersionNumber = "";
    /**
     * Scratch holder for each option text while the buttons are filled.
     */
    String optionText = "";
    Button QuitThis;
    Button Next;
    TextView QuitText;
    /**
     * Vote counts for options 1 to 4, written by GetAnswers and read by openChart as slice sizes.
     */
    int ScoreOpt1;
    private GraphicalView graphView;
    private View mChart;  // The main Chart
    /**
     * 18sp converted to pixels for the current display in onActivityCreated, then used as the pie
     * chart label size.
     */
    float textSize;

    /**
     * 1-based index of the result chart on screen; it stays 0 until the first ShowResultsNow call
     * raises it.
     */
    int AnswerNumber = 0;
    /**
     * Slice labels for options 1 to 4. GetAnswers resets them to "" before each fetch, so an
     * option missing from the reply has an empty label.
     */
    String OptionText1 = "";
    String OptionText2 = "";
    String OptionText3 = "";
    String OptionText4 = "";
    int ScoreOpt2;
    int ScoreOpt3;
    int ScoreOpt4;
    /**
     * Colours parsed once from hex strings; openChart uses COLOR_ORANGE for the fourth slice.
     */
    public final static int COLOR_GREEN = Color.parseColor("#62c51a");
    public final static int COLOR_ORANGE = Color.parseColor("#ff6c0a");
    public final static int COLOR_BLUE = Color.parseColor("#23bae9");


    /**
     * Inflates the layout and counts the rows of QuestionTable. The count must be in place here
     * because onActivityCreated and onResume both compare against it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        System.out.println("I am on Create View");
        // Inflate the layout for this fragment
        View rootview = inflater.inflate(R.layout.newvoxpopuli_layout, container, false);
        System.out.println("On the OnCreateView with qnumber " + QuestionNumber);

        VocAppDatabaseHelper dbhelper = new VocAppDatabaseHelper(getActivity().getBaseContext());
        TotalQuestions = dbhelper.NumEntries("QuestionTable");

        return rootview;
    }


    @Override
    public void onClick(View v) {
        System.out.println("I am on Click");
        // While a vote is in flight, option taps are dropped, so one question cannot get a second
        // vote or be advanced twice. Quit and next are still handled.
        if (Sending && (v.getId() == R.id.BtnOption1 || v.getId() == R.id.BtnOption2 || v.getId() == R.id.BtnOption3 || v.getId() == R.id.BtnOption4)) {
            return;
        }
        // Each option button sends its 1-based number as a string, which PutBtnOption puts in the
        // onumber query parameter.
        if (v.getId() == R.id.BtnOption1) {
            System.out.println("I have pressed Option1");
            new PutBtnOption().execute("1");
        }

        if (v.getId() == R.id.BtnOption2) {
            System.out.println("I have pressed Option2");
            new PutBtnOption().execute("2");
        }

        if (v.getId() == R.id.BtnOption3) {
            System.out.println("I have pressed Option3");
            new PutBtnOption().execute("3");
        }

        if (v.getId() == R.id.BtnOption4) {
            System.out.println("I have pressed Option4");
            new PutBtnOption().execute("4");
        }
        // During the question phase quit goes back to MainActivity; after it, quit moves on to the
        // next result chart.
        if (v.getId() == R.id.quit) {
            if (QuestionNumber <= TotalQuestions) {
                onBackPressed();
            } else {
                ShowResultsNow();
            }

        }
        if (v.getId() == R.id.next) {
            // ShowResultsNow itself goes home once the last chart is shown. With TotalQuestions 3
            // and AnswerNumber 3, the test 3 <= 3 passes, then ShowResultsNow finds 3 < 3 false
            // and calls onBackPressed.
            if (AnswerNumber <= TotalQuestions) {

                ShowResultsNow();
            } else {
                onBackPressed();
            }
        }
    }

    /**
     * Finds the six buttons and routes their clicks to onClick, then works out the chart text size
     * before the first question is filled in.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        System.out.println("I am on Activity Created");

        Option1Btn = (Button) getView().findViewById(R.id.BtnOption1);
        Option1Btn.setOnClickListener(this);

        Option2Btn = (Button) getView().findViewById(R.id.BtnOption2);
        Option2Btn.setOnClickListener(this);

        Option3Btn = (Button) getView().findViewById(R.id.BtnOption3);
        Option3Btn.setOnClickListener(this);

        Option4Btn = (Button) getView().findViewById(R.id.BtnOption4);
        Option4Btn.setOnClickListener(this);

        QuitThis = (Button) getView().findViewById(R.id.quit);
        QuitThis.setOnClickListener(this);

        Next = (Button) getView().findViewById(R.id.next);
        Next.setOnClickListener(this);

        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, metrics);


        // The strict < leaves the view empty here when QuestionNumber equals TotalQuestions.
        // onResume runs after this callback and uses <= through ShowQuestion, so that question is
        // still shown.
        if (QuestionNumber < TotalQuestions) {
            VocAppDatabaseHelper dbhelper = new VocAppDatabaseHelper(getActivity().getBaseContext());
            Question = dbhelper.getColumnVoxpopuliQuestionFromTable("QuestionTable", "QNumber", QuestionNumber, "Question");
            VersionNumber = dbhelper.getColumnVoxpopuliQuestionFromTable("QuestionTable", "QNumber", QuestionNumber, "Version");
            ShowQuestion = (TextView) getView().findViewById(R.id.question);

            ShowQuestion.setText(Question);

            QuestionCounter = (TextView) getView().findViewById(R.id.questioncounter);
            QuestionCounter.setText(QuestionNumber + "/" + TotalQuestions);

            // OptionsTable keys are built as "V" + version + "Q" + question + "O" + option. For
            // example, version "2", question 3 and option 1 give "V2Q3O1".
            optionText = dbhelper.getColumnVoxpopuliQuestionFromTable("OptionsTable", "VQOption", "V" + VersionNumber + "Q" + String.valueOf(QuestionNumber) + "O1", "Option");

            // A missing or empty option text makes the button INVISIBLE rather than GONE, so it
            // keeps its space and the other buttons stay where they are.
            if ((optionText != null) && (!optionText.isEmpty())) {
                //This isn't empty
                Option1Btn.setVisibility(View.VISIBLE);
                Option1Btn.setText(optionText.toString().trim());
            } else {
                Option1Btn.setVisibility(View.INVISIBLE);
            }

            optionText = dbhelper.getColumnVoxpopuliQuestionFromTable("OptionsTable", "VQOption", "V" + VersionNumber + "Q" + String.valueOf(QuestionNumber) + "O2", "Option");

            if ((optionText != null) && (!optionText.isEmpty())) {
                //This isn't empty
                Option2Btn.setVisibility(View.VISIBLE);
                Option2Btn.setText(optionText.toString().trim());
            } else {

                Option2Btn.setVisibility(View.INVISIBLE);
            }

            optionText = dbhelper.getColumnVoxpopuliQuestionFromTable("OptionsTable", "VQOption", "V" + VersionNumber + "Q" + String.valueOf(QuestionNumber) + "O3", "Option");

            if ((optionText != null) && (!optionText.isEmpty())) {
                //This isn't empty
                Option3Btn.setVisibility(View.VISIBLE);
                Option3Btn.setText(optionText.toString().trim());
            } else {

                Option3Btn.setVisibility(View.INVISIBLE);
            }


            optionText = dbhelper.getColumnVoxpopuliQuestionFromTable("OptionsTable", "VQOption", "V" + VersionNumber + "Q" + String.valueOf(QuestionNumber) + "O4", "Option");

            if ((optionText != null) && (!optionText.isEmpty())) {
                //This isn't empty
                Option4Btn.setVisibility(View.VISIBLE);
                Option4Btn.setText(optionText.toString().trim());
            } else {
                Option4Btn.setVisibility(View.INVISIBLE);
            }

        }

    }

    /**
     * Fills the question text, the counter such as "2/5" and up to four option buttons for
     * QuestionNumber. Beyond the last question it does nothing. It also hides the next button,
     * which is only used in the results phase.
     */
    public void ShowQuestion() {
        System.out.println("I am on Show Question");
        if (QuestionNumber <= TotalQuestions) {
            VocAppDatabaseHelper dbhelper = new VocAppDatabaseHelper(getActivity().getBaseContext());
            Question = dbhelper.getColumnVoxpopuliQuestionFromTable("QuestionTable", "QNumber", QuestionNumber, "Question");
            VersionNumber = dbhelper.getColumnVoxpopuliQuestionFromTable("QuestionTable", "QNumber", QuestionNumber, "Version");
            ShowQuestion = (TextView) getView().findViewById(R.id.question);

            ShowQuestion.setText(Question);

            QuestionCounter = (TextView) getView().findViewById(R.id.questioncounter);
            QuestionCounter.setText(QuestionNumber + "/" + TotalQuestions);


            getActivity().findViewById(R.id.next).setVisibility(View.GONE);

            // The same key pattern as in onActivityCreated: option n of this question is looked up
            // as "V<version>Q<question>O<n>".
            optionText = dbhelper.getColumnVoxpopuliQuestionFromTable("OptionsTable", "VQOption", "V" + VersionNumber + "Q" + String.valueOf(QuestionNumber) + "O1", "Option");

            // Options with no text are hidden without freeing their space. With three texts, the
            // fourth button stays INVISIBLE.
            if ((optionText != null) && (!optionText.isEmpty())) {
                //This isn't empty
                Option1Btn.setVisibility(View.VISIBLE);
                Option1Btn.setText(optionText.toString().trim());
            } else {
                Option1Btn.setVisibility(View.INVISIBLE);
            }

            optionText = dbhelper.getColumnVoxpopuliQuestionFromTable("OptionsTable", "VQOption", "V" + VersionNumber + "Q" + String.valueOf(QuestionNumber) + "O2", "Option");

            if ((optionText != null) && (!optionText.isEmpty())) {
                //This isn't empty
                Option2Btn.setVisibility(View.VISIBLE);
                Option2Btn.setText(optionText.toString().trim());
            } else {
                Option2Btn.setVisibility(View.INVISIBLE);
            }

            optionText = dbhelper.getColumnVoxpopuliQuestionFromTable("OptionsTable", "VQOption", "V" + VersionNumber + "Q" + String.valueOf(QuestionNumber) + "O3", "Option");

            if ((optionText != null) && (!optionText.isEmpty())) {
                //This isn't empty
                Option3Btn.setVisibility(View.VISIBLE);
                Option3Btn.setText(optionText.toString().trim());
            } else {
                Option3Btn.setVisibility(View.INVISIBLE);
            }

            optionText = dbhelper.getColumnVoxpopuliQuestionFromTable("OptionsTable", "VQOption", "V" + VersionNumber + "Q" + String.valueOf(QuestionNumber) + "O4", "Option");

            if ((optionText != null) && (!optionText.isEmpty())) {
                //This isn't empty
                Option4Btn.setVisibility(View.VISIBLE);
                Option4Btn.setText(optionText.toString().trim());
            } else {
                Option4Btn.setVisibility(View.INVISIBLE);
            }
        }

    }

    /**
     * Steps through the result charts one per call. With TotalQuestions 3, successive calls fetch
     * charts 1, 2 and 3, and the fourth call returns to MainActivity.
     */
    public void ShowResultsNow() {
        System.out.println("I am on Show Results now " + AnswerNumber);
        if (AnswerNumber < TotalQuestions) {
            System.out.println("I am on Answer " + AnswerNumber);
            // Raised before the task starts, as doInBackground reads it on another thread.
            AnswerNumber = AnswerNumber + 1;
            new GetAnswers().execute();
        } else {
            onBackPressed();
        }
    }


    @Override
    public void onResume() {
        System.out.println("I am on Resume");
        super.onResume();

        // Called again each time the fragment resumes. In the question phase it redraws the
        // current question; otherwise it moves on through the results.
        if (QuestionNumber <= TotalQuestions) {
            ShowQuestion();
        } else {
            // ShowResultsNow raises AnswerNumber itself, so the chart after the one shown comes next.
            if (AnswerNumber <= TotalQuestions) {
                ShowResultsNow();
            } else {
                onBackPressed();
            }

        }
    }

    /**
     * Starts MainActivity and finishes the host activity, leaving this screen. It is a plain
     * method that is called explicitly, not a framework override.
     */
    public void onBackPressed() {
        System.out.println("I am on Back Pressed");
        Intent i = new Intent(getActivity(), MainActivity.class);
        startActivity(i);
        getActivity().finish();
    }

    public void Quit() {
    }


    /**
     * Builds a pie chart from the four label and score pairs that GetAnswers filled in. It always
     * adds four slices, so an option with no reply gets an empty label and a zero value.
     */
    private void openChart() {

        String[] text = {OptionText1, OptionText2, OptionText3, OptionText4};
        double[] score = {ScoreOpt1, ScoreOpt2, ScoreOpt3, ScoreOpt4};
        int[] color = {Color.RED, Color.GREEN, Color.BLUE, COLOR_ORANGE};

        // Instantiating CategorySeries to plot Pie Chart
        CategorySeries distributionSeries = new CategorySeries(" Questions");

        // Slice i takes color[i] because the renderers below are added in the same order as the
        // series entries.
        for (int i = 0; i < 4; i++) {

            distributionSeries.add(text[i], score[i]);
        }


        // Instantiating a renderer for the Pie Chart
        DefaultRenderer defaultRenderer = new DefaultRenderer();
        for (int i = 0; i < 4; i++) {

            SimpleSeriesRenderer seriesRenderer = new SimpleSeriesRenderer();
            seriesRenderer.setColor(color[i]);

            defaultRenderer.setBackgroundColor(Color.WHITE);
            defaultRenderer.setApplyBackgroundColor(true);
            defaultRenderer.setDisplayValues(true);

            //Adding a renderer for a slice
            defaultRenderer.addSeriesRenderer(seriesRenderer);
        }
        // Zoom and pan are turned off so the chart stays fixed inside its container.
        defaultRenderer.setZoomButtonsVisible(false);
        defaultRenderer.setPanEnabled(false);
        defaultRenderer.setZoomEnabled(false);

        defaultRenderer.setLabelsTextSize(textSize);


        mChart = ChartFactory.getPieChartView(getActivity(), distributionSeries, defaultRenderer);
        LinearLayout chartContainer = (LinearLayout) getView().findViewById(R.id.chart);

        // Clearing the container first means each chart replaces the one before it instead of
        // being stacked below it.
        chartContainer.removeAllViews();
        chartContainer.addView(mChart);

    }

    /**
     * Sends one vote for the current question to the server, then advances the poll on the UI
     * thread.
     */
    private class PutBtnOption extends AsyncTask<String, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Set on the UI thread before the request starts, so onClick drops further option taps
            // at once.
            Sending = true;

        }

        @Override
        protected Void doInBackground(String... onumber) {

            VocAppDatabaseHelper dbhelper = new VocAppDatabaseHelper(getActivity().getBaseContext());

            // QuestionNumber is read on the background thread. Only onPostExecute changes it, and
            // option taps are dropped meanwhile, so it still names the question that was tapped.
            String url = "http://app.polls.example/VocApp/PHP/putScoreInTable.php?qnumber=" + QuestionNumber + "&onumber=" + onumber[0] + "&vnumber=" + VersionNumber;
            System.out.println("This is the https text " + url);


            HttpClient httpclient = new DefaultHttpClient();

            HttpGet httpget = new HttpGet(url);

            httpget.getParams().setParameter(CoreProtocolPNames.USER_AGENT, "This comes from VocApp in Android");

            HttpResponse httpResponse = null;
            // A failed request leaves httpResponse null, so the body is never read. onPostExecute
            // still advances to the next question.
            try {
                httpResponse = httpclient.execute(httpget);
            } catch (ClientProtocolException e) {
                e.printStackTrace();

            } catch (IOException e) {
                e.printStackTrace();

            }
            // Retrieving the response
            if (httpResponse != null) {
                HttpEntity resEntity = httpResponse.getEntity();
                String dataString = null;

                try {
                    dataString = EntityUtils.toString(resEntity, "UTF-8");
                } catch (ParseException e) {
                    e.printStackTrace();

                } catch (IOException e) {
                    e.printStackTrace();

                }

                // Only a reply body of exactly "U" makes the local OptionsTable update. Any other
                // body, or a body that failed to read and stayed null, changes nothing.
                if ("U".equals(dataString)) {
                    dbhelper.UpdOptions("OptionsTable", String.valueOf(QuestionNumber), onumber[0], VersionNumber);
                }


            }
            // Each request uses its own client, which is shut down here whether or not the request
            // succeeded.
            httpclient.getConnectionManager().shutdown();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Cleared before the activity check, so the flag is reset even if the fragment was
            // left during the request.
            Sending = false;
            // The fragment may have been left while the vote was sent.
            if (getActivity() == null) {
                return;
            }
            // With TotalQuestions 5, a vote on question 5 makes QuestionNumber 6, which switches
            // to the results phase.
            QuestionNumber = QuestionNumber + 1;
            if (QuestionNumber <= TotalQuestions) {
                ShowQuestion();
            } else {
                ShowResultsNow();
            }

        }

    }

    /**
     * Fetches the result rows for question AnswerNumber in the background, then shows that
     * question with its pie chart.
     */
    private class GetAnswers extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Void doInBackground(Void... arg0) {

            System.out.println("I am on getAnswer " + AnswerNumber);
            // Reset before the request, so a failed fetch draws empty labels and zero scores
            // instead of the previous question's numbers.
            OptionText1 = "";
            OptionText2 = "";
            OptionText3 = "";
            OptionText4 = "";
            ScoreOpt1 = 0;
            ScoreOpt2 = 0;
            ScoreOpt3 = 0;
            ScoreOpt4 = 0;


            // VersionNumber still holds the Version read for the last question that was shown.
            String url = "http://app.polls.example/VocApp/PHP/fetchVPResults.php?qnumber=" + AnswerNumber + "&vernum=" + VersionNumber;

            System.out.println("This is the https text " + url);
            // instantiates httpclient to make request
            HttpClient httpclient = new DefaultHttpClient();

            HttpGet httpget = new HttpGet(url);

            httpget.getParams().setParameter(CoreProtocolPNames.USER_AGENT, "This comes from VocApp in Android");

            HttpResponse httpResponse = null;
            try {
                httpResponse = httpclient.execute(httpget);
            } catch (ClientProtocolException e) {
                e.printStackTrace();

            } catch (IOException e) {
                e.printStackTrace();

            }
            // Retrieving the response
            if (httpResponse != null) {
                HttpEntity resEntity = httpResponse.getEntity();
                String dataString = null;

                try {
                    dataString = EntityUtils.toString(resEntity, "UTF-8");
                } catch (ParseException e) {
                    e.printStackTrace();

                } catch (IOException e) {
                    e.printStackTrace();

                }

                // If the body does not parse as a JSON array, results stays null and the loop
                // below runs zero times.
                JSONArray results = null;
                try {
                    results = new JSONArray(dataString);
                } catch (JSONException e) {
                    e.printStackTrace();
                }


                // Each element is matched on its ONumber string, "1" to "4", and other values are
                // skipped. For example, {"ONumber":"2","OptionText":"Yes","Score":7} sets
                // OptionText2 to "Yes" and ScoreOpt2 to 7. A later element with the same ONumber
                // overwrites an earlier one.
                for (int i = 0; results != null && i < results.length(); i++) {
                    JSONObject optionObj = null;
                    try {
                        optionObj = results.getJSONObject(i);
                        String optionNumber = optionObj.getString("ONumber");

                        switch (optionNumber) {
                            case "1":
                                OptionText1 = optionObj.getString("OptionText");
                                ScoreOpt1 = optionObj.getInt("Score");
                                break;
                            case "2":
                                OptionText2 = optionObj.getString("OptionText");
                                ScoreOpt2 = optionObj.getInt("Score");
                                break;
                            case "3":
                                OptionText3 = optionObj.getString("OptionText");
                                ScoreOpt3 = optionObj.getInt("Score");
                                break;
                            case "4":
                                OptionText4 = optionObj.getString("OptionText");
                                ScoreOpt4 = optionObj.getInt("Score");
                                break;
                        }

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
            if (getActivity() == null) {
                return;
            }
            //Hide some things

            getActivity().findViewById(R.id.quit).setVisibility(View.GONE);
            getActivity().findViewById(R.id.buttonsbit).setVisibility(View.GONE);

            //Show some others
            getActivity().findViewById(R.id.chart).setVisibility(View.VISIBLE);
            getActivity().findViewById(R.id.top_bit).setVisibility(View.VISIBLE);
            getActivity().findViewById(R.id.questionbit).setVisibility(View.VISIBLE);
            getActivity().findViewById(R.id.next).setVisibility(View.VISIBLE);

            if (AnswerNumber <= TotalQuestions) {
                VocAppDatabaseHelper dbhelper = new VocAppDatabaseHelper(getActivity().getBaseContext());
                // The question text is looked up by AnswerNumber, not QuestionNumber, because the
                // question phase is over by now. The counter then reads, for example, "2/5".
                Question = dbhelper.getColumnVoxpopuliQuestionFromTable("QuestionTable", "QNumber", AnswerNumber, "Question");
                System.out.println("This is the question " + Question);

                //Add Question
                ShowQuestion = (TextView) getView().findViewById(R.id.question);

                ShowQuestion.setText(Question);


                //Add changing question counter
                QuestionCounter = (TextView) getView().findViewById(R.id.questioncounter);
                QuestionCounter.setText(AnswerNumber + "/" + TotalQuestions);
                //Add Chart
                openChart();

            } else {
                System.out.println("Make Quit availabe and go back to home");
            }

        }


    }

    /**
     * Sends an agree vote carrying only the question number, without an option or version, and
     * ignores the reply. On completion it advances the question the same way PutBtnOption does.
     */
    private class PutAgreeData extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Void doInBackground(Void... arg0) {


            String url = "http://app.polls.example/VocApp/PHP/putAgreeVoxPopuli.php?qnumber=" + QuestionNumber;
            System.out.println("This is the https text " + url);
            // instantiates httpclient to make request

            HttpClient httpclient = new DefaultHttpClient();

            HttpGet httpget = new HttpGet(url);

            httpget.getParams().setParameter(CoreProtocolPNames.USER_AGENT, "This comes from VocApp in Android");

            try {
                httpclient.execute(httpget);
            } catch (ClientProtocolException e) {
                e.printStackTrace();

            } catch (IOException e) {
                e.printStackTrace();

            }

            return null;

        }

        @Override
        protected void onPostExecute(Void result) {

            super.onPostExecute(result);


            // Advances to the next question, or to the results once the count passes
            // TotalQuestions.
            QuestionNumber = QuestionNumber + 1;
            if (QuestionNumber <= TotalQuestions) {
                ShowQuestion();
            } else {
                ShowResultsNow();
            }

        }


    }

    /**
     * Follows the same flow as PutAgreeData but uses the disagree endpoint. Only qnumber is sent.
     */
    private class PutDisAgreeData extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Void doInBackground(Void... arg0) {


            String url = "http://app.polls.example/VocApp/PHP/putDisagreeVoxPopuli.php?qnumber=" + QuestionNumber;
            System.out.println("This is the https text " + url);
            // instantiates httpclient to make request

            HttpClient httpclient = new DefaultHttpClient();

            HttpGet httpget = new HttpGet(url);

            httpget.getParams().setParameter(CoreProtocolPNames.USER_AGENT, "This comes from VocApp in Android");

            try {
                httpclient.execute(httpget);
            } catch (ClientProtocolException e) {
                e.printStackTrace();

            } catch (IOException e) {
                e.printStackTrace();

            }

            return null;

        }

        @Override
        protected void onPostExecute(Void result) {

            super.onPostExecute(result);

            // Advances exactly as after an agree vote: the next question while QuestionNumber <=
            // TotalQuestions, otherwise the results.
            QuestionNumber = QuestionNumber + 1;
            if (QuestionNumber <= TotalQuestions) {
                ShowQuestion();
            } else {
                ShowResultsNow();
            }


        }


    }

    /**
     * Follows the same flow as PutAgreeData but uses the don't-know endpoint. The reply is never
     * read.
     */
    private class PutDontKnowData extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Void doInBackground(Void... arg0) {


            String url = "http://app.polls.example/VocApp/PHP/putDontKnowVoxPopuli.php?qnumber=" + QuestionNumber;
            System.out.println("This is the https text " + url);
            // instantiates httpclient to make request

            HttpClient httpclient = new DefaultHttpClient();

            HttpGet httpget = new HttpGet(url);

            httpget.getParams().setParameter(CoreProtocolPNames.USER_AGENT, "This comes from VocApp in Android");

            try {
                httpclient.execute(httpget);
            } catch (ClientProtocolException e) {
                e.printStackTrace();

            } catch (IOException e) {
                e.printStackTrace();

            }

            return null;

        }

        @Override
        protected void onPostExecute(Void result) {

            super.onPostExecute(result);

            // Moves to the next question. Past the last one, it starts the results with chart 1.
            QuestionNumber = QuestionNumber + 1;

            if (QuestionNumber <= TotalQuestions) {
                ShowQuestion();
            } else {
                ShowResultsNow();
            }


        }


    }

}

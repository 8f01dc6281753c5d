package com.caltato.vocapp;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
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
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * The phase follows from two counters. While QuestionNumber is at most TotalQuestions the screen
 * is voting; after that it shows results for AnswerNumber while that stays within
 * 1..TotalQuestions, and it leaves the fragment once AnswerNumber moves out of that range.
 */
public class Questions_Fragment  extends Fragment implements View.OnClickListener {

    /**
     * These colours are parsed once, when the class is first initialised. Color.parseColor throws
     * IllegalArgumentException on a malformed string, so a bad edit here fails as soon as the
     * class is first used, not where the colour is drawn.
     */
    public final static int COLOR_GREEN  = Color.parseColor("#62c51a");
    public final static int COLOR_ORANGE = Color.parseColor("#ff6c0a");
    public final static int COLOR_BLUE   = Color.parseColor("#23bae9");
    /**
     * Holds the number of questions in the current poll. It is read only in onCreateView, from the
     * NumQuestions column of the newest VoxPopuliVersion row. Every range check on QuestionNumber
     * and AnswerNumber compares against it, and a value of 0 leaves both phases empty.
     */
    int TotalQuestions;
    TextView ShowQuestion;
    String Question;
    TextView QuestionCounter;
    /**
     * The 1-based number of the question being voted on. onActivityCreated may move it past the
     * highest answered question, and each vote task raises it by one after its request. A value
     * above TotalQuestions means voting is over.
     */
    int QuestionNumber       = 1;
    /** True while a vote is being sent; option taps wait for it. */
    boolean Sending;
    /**
     * Poll version as text. It is used as vnumber in the vote URL and inside every OptionsTable
     * key. It starts as the newest VoxPopuliVersion value and is then replaced by the Version
     * column of the question being shown, so keys follow that question's row.
     */
    String VersionNumber         = "";
    /**
     * Scratch holder for the option text just read during a question render. It is overwritten for
     * every slot and carries nothing between calls.
     */
    String optionText         = "";
    /**
     * Chart label size in pixels, computed from 18sp in onActivityCreated. Until then it holds 0,
     * and openChart passes it to the renderer as it stands.
     */
    float textSize;
    /**
     * During voting these fields point at the ten BtnOptionN buttons wired to onClick. Both
     * results renderers repoint them at the BtnOptionNres buttons, so after a results render these
     * fields no longer refer to the vote buttons.
     */
    Button Option1Btn,Option2Btn,Option3Btn,Option4Btn,Option5Btn,Option6Btn,Option7Btn,Option8Btn,Option9Btn,Option10Btn;
    /**
     * These are the bars behind each result row. Their width is set to the option's share of the
     * votes, and their colour marks whether the option was chosen.
     */
    Button Option1Res,Option2Res,Option3Res,Option4Res,Option5Res,Option6Res,Option7Res,Option8Res,Option9Res,Option10Res;
    /**
     * linlaybit wraps the voting buttons (id buttonsbit) and linlayres the result rows (id
     * buttonsres). The results renderers hide the first and show the second.
     */
    LinearLayout linlaybit,linlayres,linlayqueshead;
    /**
     * The Chosen column of each option row for the question being shown. Only emptiness is tested:
     * any non-empty, non-null value marks that option as picked.
     */
    String chosen1 = "",chosen2 = "",chosen3 = "",chosen4 = "",chosen5 = "",chosen6 = "",chosen7 = "",chosen8 = "",chosen9 = "",chosen10 = "";
    /**
     * Holds the pie chart view that openChart built most recently. Each call builds a new view and
     * replaces the container's content with it.
     */
    private View mChart;
    TextView QuitText;
    ScrollView scroll;
    /**
     * Both buttons are wired to onClick. They step AnswerNumber back or forward through the
     * results pages, and ShowQuestion hides them while voting.
     */
    Button QuitThis,Next;
    /**
     * The 1-based number of the question whose results are shown. next raises it and quit lowers
     * it; stepping below 1 or above TotalQuestions leaves the fragment through onBackPressed.
     */
    int AnswerNumber              = 1;
    /**
     * Option texts for the results page, filled by ShowResults or GetAnswers. An empty string
     * marks an unused slot, whose row is then hidden.
     */
    String OptionText1 = "",OptionText2 = "",OptionText3 = "",OptionText4 = "",OptionText5 = "",OptionText6 = "",OptionText7 = "",OptionText8 = "",OptionText9 = "",OptionText10 = "";
    /**
     * Vote counts read from the Score column. Their sum divides every percentage, so a count left
     * over from another question would skew the shares. GetAnswers resets them to 0 before each
     * page.
     */
    float ScoreOpt1,ScoreOpt2,ScoreOpt3,ScoreOpt4,ScoreOpt5,ScoreOpt6,ScoreOpt7,ScoreOpt8,ScoreOpt9,ScoreOpt10;
    private GraphicalView graphView;

    /**
     * Keeps the public no-argument constructor that the framework uses to re-create a Fragment
     * after a configuration change or process restart.
     */
    public Questions_Fragment (){}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        System.out.println("I am on Create View");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.newvoxpopuli_layout, container, false);
        System.out.println("On the OnCreateView with qnumber "+ QuestionNumber);
        // TotalQuestions is read only here, before onActivityCreated and onResume use it. A poll
        // stored while this fragment lives is not seen until the fragment is created again.
        VocAppDatabaseHelper db = new VocAppDatabaseHelper(getActivity().getBaseContext());
        TotalQuestions = db.getLastRowInfo("VoxPopuliVersion","NumQuestions");
        // getLastRowInfo returns an int, so the version becomes its decimal text; for example, 3
        // becomes "3". onActivityCreated reads the same value again.
        VersionNumber = String.valueOf(db.getLastRowInfo("VoxPopuliVersion", "Version"));
        return rootView;
    }

    /**
     * One handler serves all twelve wired buttons and tells them apart by view id. The ten option
     * ids start a vote, and quit and next move through the results pages.
     */
    @Override
    public void onClick(View v) {
        System.out.println("I am on Click");
        // Option taps count only while voting is open and no vote is in flight. The quit and next
        // checks below sit outside this block, so they act in every phase.
        if (QuestionNumber <= TotalQuestions && !Sending) {
            // The id checks are separate if statements rather than an else chain. Since the ids
            // differ, at most one of them matches any tap.
            if (v.getId() == R.id.BtnOption1) {
                System.out.println("I have pressed Option1");
                // A second tap waits until this task finishes, as the task sends the
                // QuestionNumber it reads in doInBackground and advances it in onPostExecute.
                new PutBtnOption().execute("1");
            }
            if (v.getId() == R.id.BtnOption2) {
                System.out.println("I have pressed Option2");
                // Each option passes its 1-based number as text. PutBtnOption sends it as onumber
                // and reuses it for the local update.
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
            if (v.getId() == R.id.BtnOption5) {
                System.out.println("I have pressed Option5");
                new PutBtnOption().execute("5");
            }
            if (v.getId() == R.id.BtnOption6) {
                System.out.println("I have pressed Option6");
                new PutBtnOption().execute("6");
            }
            if (v.getId() == R.id.BtnOption7) {
                System.out.println("I have pressed Option7");
                new PutBtnOption().execute("7");
            }
            if (v.getId() == R.id.BtnOption8) {
                System.out.println("I have pressed Option8");
                new PutBtnOption().execute("8");
            }
            if (v.getId() == R.id.BtnOption9) {
                System.out.println("I have pressed Option9");
                new PutBtnOption().execute("9");
            }
            if (v.getId() == R.id.BtnOption10) {
                System.out.println("I have pressed Option10");
                new PutBtnOption().execute("10");
            }
        }
        // quit steps back one results page; the decrement comes before the test. From page 1,
        // AnswerNumber drops to 0 and the fragment is left. From page 3, it becomes 2 and that
        // page is loaded again.
        if (v.getId() == R.id.quit) {
            if (--AnswerNumber <= 0) {
                onBackPressed();
            } else {
                // ShowResultsNow checks only the upper bound, so the lower bound must be caught
                // here first.
                ShowResultsNow();
                // The scroll view is found through the activity rather than getView. It is moved
                // to the top so the new page starts in view.
                scroll = (ScrollView) getActivity().findViewById(R.id.scrollvox);
                scroll.fullScroll(ScrollView.FOCUS_UP);
            }
        }
        // next steps forward. With TotalQuestions 5, a tap on page 5 makes AnswerNumber 6 and
        // leaves the fragment instead of rendering anything.
        if (v.getId() == R.id.next) {
            AnswerNumber++;
            // The bound is checked here so the fragment is left at once, without starting a render
            // task.
            if (AnswerNumber <= TotalQuestions) {
                ShowResultsNow();
                scroll = (ScrollView) getActivity().findViewById(R.id.scrollvox);
                scroll.fullScroll(ScrollView.FOCUS_UP);
            } else {
                onBackPressed();
            }
        }
    }

    /**
     * Runs once per view creation, after onCreateView and before onResume. It wires the views and
     * picks the starting phase from the answers stored for the current version.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The view lookups below need the inflated layout, which getView returns only after
        // onCreateView has run.
        super.onActivityCreated(savedInstanceState);
        // When offline, no listener is wired and the button fields stay null. The later
        // ShowQuestion call in onResume tests isOnline before touching them, so it leaves them
        // alone while the connection is still down.
        if (isOnline()) {
            System.out.println("I am on Activity Created");
            // All ten vote buttons share this fragment as their listener, and onClick tells them
            // apart by id.
            Option1Btn = (Button) getView().findViewById(R.id.BtnOption1);
            Option1Btn.setOnClickListener(this);
            Option2Btn = (Button) getView().findViewById(R.id.BtnOption2);
            Option2Btn.setOnClickListener(this);
            Option3Btn = (Button) getView().findViewById(R.id.BtnOption3);
            Option3Btn.setOnClickListener(this);
            Option4Btn = (Button) getView().findViewById(R.id.BtnOption4);
            Option4Btn.setOnClickListener(this);
            Option5Btn = (Button) getView().findViewById(R.id.BtnOption5);
            Option5Btn.setOnClickListener(this);
            Option6Btn = (Button) getView().findViewById(R.id.BtnOption6);
            Option6Btn.setOnClickListener(this);
            Option7Btn = (Button) getView().findViewById(R.id.BtnOption7);
            Option7Btn.setOnClickListener(this);
            Option8Btn = (Button) getView().findViewById(R.id.BtnOption8);
            Option8Btn.setOnClickListener(this);
            Option9Btn = (Button) getView().findViewById(R.id.BtnOption9);
            Option9Btn.setOnClickListener(this);
            Option10Btn = (Button) getView().findViewById(R.id.BtnOption10);
            Option10Btn.setOnClickListener(this);

            // The result bars are looked up here, but only the results renderers size and colour
            // them.
            Option1Res = (Button) getView().findViewById(R.id.btnres1);
            Option2Res = (Button) getView().findViewById(R.id.btnres2);
            Option3Res = (Button) getView().findViewById(R.id.btnres3);
            Option4Res = (Button) getView().findViewById(R.id.btnres4);
            Option5Res = (Button) getView().findViewById(R.id.btnres5);
            Option6Res = (Button) getView().findViewById(R.id.btnres6);
            Option7Res = (Button) getView().findViewById(R.id.btnres7);
            Option8Res = (Button) getView().findViewById(R.id.btnres8);
            Option9Res = (Button) getView().findViewById(R.id.btnres9);
            Option10Res = (Button) getView().findViewById(R.id.btnres10);

            linlaybit = (LinearLayout) getView().findViewById(R.id.buttonsbit);
            linlayres = (LinearLayout) getView().findViewById(R.id.buttonsres);
            // quit and next are wired now even though they belong to the results phase.
            // ShowQuestion hides them while voting.
            QuitThis = (Button) getView().findViewById(R.id.quit);
            QuitThis.setOnClickListener(this);
            Next = (Button) getView().findViewById(R.id.next);
            Next.setOnClickListener(this);

            // The display metrics are needed to turn sp into pixels for the chart labels.
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // With COMPLEX_UNIT_SP the value is scaled by the display density times the font
            // scale. A density of 2 and a font scale of 1 turn 18sp into 36 pixels.
            textSize = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_SP, 18.0f, metrics);
            // Each method makes its own helper; the fragment keeps no database field.
            VocAppDatabaseHelper db = new VocAppDatabaseHelper(getActivity().getBaseContext());

            // The version comes from the newest VoxPopuliVersion row, the same row onCreateView
            // read.
            int VersionNumInt = db.getLastRowInfo("VoxPopuliVersion", "Version");
            System.out.println("this is the version number " + VersionNumInt);
            VersionNumber = String.valueOf(VersionNumInt);
            // Returns the highest question number already answered for this version, as text, or
            // null when none is stored. A non-null value must parse as an integer, or
            // Integer.valueOf throws NumberFormatException.
            String maxChosenQuestion = db.getmaxquestiomchosenVoxpopuliTable("VerNum", String.valueOf(VersionNumInt));
            if (maxChosenQuestion != null) {
                // Resumes after the last answered question; a stored "2" makes QuestionNumber 3.
                // With TotalQuestions 5, a stored "5" makes it 6, which sends this method into the
                // results branch.
                QuestionNumber = Integer.valueOf(maxChosenQuestion) + 1;
            }
            // Shows the resume question while it is at most TotalQuestions. Otherwise the results
            // view opens at AnswerNumber, which is still 1 here.
            if (QuestionNumber <= TotalQuestions) {
                // Both voting panels are made visible here because the results path hides
                // buttonsbit.
                getActivity().findViewById(R.id.buttonsbit).setVisibility(View.VISIBLE);
                getActivity().findViewById(R.id.questionbit).setVisibility(View.VISIBLE);
                // The question text and its version come from the QuestionTable row whose QNumber
                // matches. The version replaces the one read above, so the option keys below use
                // the question row's version.
                Question = db.getColumnVoxpopuliQuestionFromTable("QuestionTable", "QNumber", QuestionNumber, "Question");
                VersionNumber = db.getColumnVoxpopuliQuestionFromTable("QuestionTable", "QNumber", QuestionNumber, "Version");
                ShowQuestion = (TextView) getView().findViewById(R.id.question);
                ShowQuestion.setText(Question);
                QuestionCounter = (TextView) getView().findViewById(R.id.questioncounter);
                // The counter shows position over total; for example, question 3 of 5 reads "3/5".
                QuestionCounter.setText(QuestionNumber+"/"+TotalQuestions);
                // Option rows are keyed by V, the version, Q, the question number, O and the
                // option number. Version 3, question 2, option 1 gives the key V3Q2O1.
                optionText = db.getColumnVoxpopuliQuestionFromTable("OptionsTable", "VQOption", "V"+VersionNumber+"Q"+String.valueOf(QuestionNumber)+"O1", "Option");
                // A null or empty text marks an unused slot. INVISIBLE keeps the slot's space in
                // the layout, so the buttons in use keep their positions. The emptiness test runs
                // on the untrimmed text, and only the displayed text is trimmed.
                if (optionText != null && !optionText.isEmpty()) {
                    Option1Btn.setVisibility(View.VISIBLE);
                    Option1Btn.setText(optionText.toString().trim());
                } else Option1Btn.setVisibility(View.INVISIBLE);
                // Option 2 uses the same lookup and the same rule; each of the ten slots repeats
                // it with its own button and key suffix.
                optionText = db.getColumnVoxpopuliQuestionFromTable("OptionsTable", "VQOption", "V"+VersionNumber+"Q"+String.valueOf(QuestionNumber)+"O2", "Option");
                if (optionText != null && !optionText.isEmpty()) {
                    Option2Btn.setVisibility(View.VISIBLE);
                    Option2Btn.setText(optionText.toString().trim());
                } else Option2Btn.setVisibility(View.INVISIBLE);
                optionText = db.getColumnVoxpopuliQuestionFromTable("OptionsTable", "VQOption", "V"+VersionNumber+"Q"+String.valueOf(QuestionNumber)+"O3", "Option");
                if (optionText != null && !optionText.isEmpty()) {
                    Option3Btn.setVisibility(View.VISIBLE);
                    Option3Btn.setText(optionText.toString().trim());
                } else Option3Btn.setVisibility(View.INVISIBLE);
                optionText = db.getColumnVoxpopuliQuestionFromTable("OptionsTable", "VQOption", "V"+VersionNumber+"Q"+String.valueOf(QuestionNumber)+"O4", "Option");
                if (optionText != null && !optionText.isEmpty()) {
                    Option4Btn.setVisibility(View.VISIBLE);
                    Option4Btn.setText(optionText.toString().trim());
                } else Option4Btn.setVisibility(View.INVISIBLE);
                optionText = db.getColumnVoxpopuliQuestionFromTable("OptionsTable", "VQOption", "V"+VersionNumber+"Q"+String.valueOf(QuestionNumber)+"O5", "Option");
                if (optionText != null && !optionText.isEmpty()) {
                    Option5Btn.setVisibility(View.VISIBLE);
                    Option5Btn.setText(optionText.toString().trim());
                } else Option5Btn.setVisibility(View.INVISIBLE);
                optionText = db.getColumnVoxpopuliQuestionFromTable("OptionsTable", "VQOption", "V"+VersionNumber+"Q"+String.valueOf(QuestionNumber)+"O6", "Option");
                if (optionText != null && !optionText.isEmpty()) {
                    Option6Btn.setVisibility(View.VISIBLE);
                    Option6Btn.setText(optionText.toString().trim());
                } else Option6Btn.setVisibility(View.INVISIBLE);
                optionText = db.getColumnVoxpopuliQuestionFromTable("OptionsTable", "VQOption", "V"+VersionNumber+"Q"+String.valueOf(QuestionNumber)+"O7", "Option");
                if (optionText != null && !optionText.isEmpty()) {
                    Option7Btn.setVisibility(View.VISIBLE);
                    Option7Btn.setText(optionText.toString().trim());
                } else Option7Btn.setVisibility(View.INVISIBLE);
                optionText = db.getColumnVoxpopuliQuestionFromTable("OptionsTable", "VQOption", "V"+VersionNumber+"Q"+String.valueOf(QuestionNumber)+"O8", "Option");
                if (optionText != null && !optionText.isEmpty()) {
                    Option8Btn.setVisibility(View.VISIBLE);
                    Option8Btn.setText(optionText.toString().trim());
                } else Option8Btn.setVisibility(View.INVISIBLE);
                optionText = db.getColumnVoxpopuliQuestionFromTable("OptionsTable", "VQOption", "V"+VersionNumber+"Q"+String.valueOf(QuestionNumber)+"O9", "Option");
                if (optionText != null && !optionText.isEmpty()) {
                    Option9Btn.setVisibility(View.VISIBLE);
                    Option9Btn.setText(optionText.toString().trim());
                } else Option9Btn.setVisibility(View.INVISIBLE);
                // O10 is the last key read. Option rows with higher numbers are never looked up
                // because there is no eleventh button.
                optionText = db.getColumnVoxpopuliQuestionFromTable("OptionsTable", "VQOption", "V"+VersionNumber+"Q"+String.valueOf(QuestionNumber)+"O10", "Option");
                if (optionText != null && !optionText.isEmpty()) {
                    Option10Btn.setVisibility(View.VISIBLE);
                    Option10Btn.setText(optionText.toString().trim());
                } else Option10Btn.setVisibility(View.INVISIBLE);
            } else {
                System.out.println("I am in the else and the values are QNumber " + QuestionNumber + " Total Questions: " + TotalQuestions+" and the aux number "+maxChosenQuestion);
                // Every question is already answered, so the results open at question 1.
                // ShowResults renders on the main thread without the two-second wait of
                // GetAnswers.
                ShowResults();
            }
        }else{
            ((LinearLayout) getActivity().findViewById(R.id.noconnection)).setVisibility(View.VISIBLE);
            ((ScrollView) getActivity().findViewById(R.id.scrollvox)).setVisibility(View.GONE);
        }
    }

    /**
     * Sends a disagree vote for the current QuestionNumber and then moves on. The response is not
     * read and failures are only printed, so the question advances whether or not the request
     * succeeded. This task does not set Sending.
     */
    private class PutDisAgreeData extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
        @Override
        protected Void doInBackground(Void... arg0) {
            // QuestionNumber is read on the worker thread when doInBackground runs. The only
            // parameter is the question number; no option or version number is sent.
            String url = "http://app.pollserver.example/VocApp/PHP/putDisagreeVoxPopuli.php?qnumber="+QuestionNumber;
            System.out.println("This is the https text "+url);
            DefaultHttpClient httpClient = new DefaultHttpClient();
            HttpGet httpGet = new HttpGet(url);
            // Sets the User-Agent header through the client parameter named http.useragent.
            httpGet.getParams().setParameter("http.useragent", "This comes from VocApp in Android");
            // Any ClientProtocolException or IOException is printed and swallowed, so
            // doInBackground always returns normally and onPostExecute still runs.
            try {
                HttpResponse response = httpClient.execute(httpGet);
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
            // Runs on the main thread after the request, whatever its outcome. Past the last
            // question it hands over to ShowResultsNow, which starts at the current AnswerNumber.
            QuestionNumber++;
            if (QuestionNumber <= TotalQuestions) {
                ShowQuestion();
            } else {
                ShowResultsNow();
            }
        }
    }

    /**
     * Follows the same flow as the disagree task but calls the don't-know script. The vote is
     * fire-and-forget, and advancing the question does not depend on the server reply.
     */
    private class PutDontKnowData extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
        @Override
        protected Void doInBackground(Void... arg0) {
            // The only parameter is again qnumber, read on the worker thread at the moment the
            // task runs.
            String url = "http://app.pollserver.example/VocApp/PHP/putDontKnowVoxPopuli.php?qnumber="+QuestionNumber;
            System.out.println("This is the https text "+url);
            DefaultHttpClient httpClient = new DefaultHttpClient();
            HttpGet httpGet = new HttpGet(url);
            // Sets the same User-Agent as the other vote requests.
            httpGet.getParams().setParameter("http.useragent", "This comes from VocApp in Android");
            try {
                HttpResponse response = httpClient.execute(httpGet);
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
            // Advancing here, after the request, means the URL above carried the question that was
            // on screen when the task started.
            QuestionNumber++;
            if (QuestionNumber <= TotalQuestions) {
                ShowQuestion();
            } else {
                ShowResultsNow();
            }
        }
    }

    /**
     * Follows the same flow for an agree vote. Nothing from the response is used, and Sending is
     * neither set nor cleared.
     */
    private class PutAgreeData extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
        @Override
        protected Void doInBackground(Void... arg0) {
            // Carries the question number only; the agree choice is expressed by the script the
            // request goes to.
            String url = "http://app.pollserver.example/VocApp/PHP/putAgreeVoxPopuli.php?qnumber="+QuestionNumber;
            System.out.println("This is the https text "+url);
            DefaultHttpClient httpClient = new DefaultHttpClient();
            HttpGet httpGet = new HttpGet(url);
            httpGet.getParams().setParameter("http.useragent", "This comes from VocApp in Android");
            try {
                HttpResponse response = httpClient.execute(httpGet);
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
            // With TotalQuestions 4 and QuestionNumber 4 before the increment, the value becomes 5
            // and the results open instead of a fifth question.
            QuestionNumber++;
            if (QuestionNumber <= TotalQuestions) {
                ShowQuestion();
            } else {
                ShowResultsNow();
            }
        }
    }

    /**
     * Sends the chosen option for the current question, copies a confirmed vote into the local
     * OptionsTable, and then moves voting to the next question. Sending stays true from
     * onPreExecute until onPostExecute has advanced QuestionNumber, so onClick ignores option taps
     * for that whole span.
     */
    private class PutBtnOption extends AsyncTask<String, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // onPreExecute runs on the main thread inside execute, so the flag is already set
            // before onClick can handle another tap.
            Sending = true;
        }
        @Override
        protected Void doInBackground(String... numberoption) {
            // The helper is created before the request so it is ready for the local update.
            // getActivity is called here on the worker thread.
            VocAppDatabaseHelper db = new VocAppDatabaseHelper(getActivity().getBaseContext());
            // With QuestionNumber 2, option "4" and VersionNumber "3", the query is
            // qnumber=2&onumber=4&vnumber=3.
            String url = "http://app.pollserver.example/VocApp/PHP/putScoreInTable.php?qnumber="+QuestionNumber+"&onumber="+numberoption[0]+"&vnumber="+VersionNumber;
            System.out.println("This is the https text "+url);
            DefaultHttpClient httpClient = new DefaultHttpClient();
            HttpGet httpGet = new HttpGet(url);
            httpGet.getParams().setParameter("http.useragent", "This comes from VocApp in Android");
            // response stays null after any request failure, which skips both the body read and
            // the local update.
            HttpResponse response = null;
            HttpEntity entity = null;
            try {
                response = httpClient.execute(httpGet);
            } catch (ClientProtocolException e) {
                e.printStackTrace();
                response = null;
            } catch (IOException e) {
                e.printStackTrace();
                response = null;
            }
            if(response != null){
                entity = response.getEntity();
                String reply = null;
                try {
                    // Reads the whole body as UTF-8. A ParseException or IOException leaves reply
                    // null, which fails the test below.
                    reply = EntityUtils.toString(entity, "UTF-8");
                } catch (ParseException e) {
                    e.printStackTrace();
                    reply = null;
                } catch (IOException e) {
                    e.printStackTrace();
                    reply = null;
                }
                // Only a body equal to the exact string U, case-sensitive and untrimmed, updates
                // the local row. Any other reply, a failed read or no response leaves OptionsTable
                // unchanged, but the question still advances in onPostExecute. The constant-first
                // equals also covers a null reply.
                if ("U".equals(reply)){
                    //update data base
                    db.UpdOptions("OptionsTable",String.valueOf(QuestionNumber),numberoption[0],VersionNumber);
                }
            }
            // Releases the client's connections on every path through this method, since each
            // failure above is caught and none returns early.
            httpClient.getConnectionManager().shutdown();
            return null;
        }
        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // The flag is cleared before the detached check, so it cannot stay set if the fragment
            // was left during the request.
            Sending = false;
            // The fragment may have been left while the vote was sent.
            if (getActivity() == null) return;
            // Advanced only after the request, so the URL above used the question that was on
            // screen.
            QuestionNumber++;
            if (QuestionNumber <= TotalQuestions) {
                // Renders the next question onto the vote buttons, which are still the ones wired
                // in onActivityCreated during voting.
                ShowQuestion();
            }else{
                // After the last vote the app returns to MainActivity with tab "7" stored in the
                // application object; the results are not shown from here. The cast requires the
                // application class to be GlobalClass.
                Intent mIntent = new Intent(getActivity().getBaseContext(), MainActivity.class);
                GlobalClass appState = ((GlobalClass)getActivity().getApplicationContext());
                appState.setTabSelected("7");
                startActivity(mIntent);
            }
        }
    }

    /**
     * Returns true only when an active network exists and reports connected; this says nothing
     * about whether the poll server can be reached. It needs an attached activity.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager)getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnected()) {
            return true;
        }
        return false;
    }

    /**
     * Renders question QuestionNumber from the local tables onto the voting buttons. When offline,
     * or once voting is over, it does nothing and leaves the screen as it was.
     */
    public void ShowQuestion() {
        System.out.println("I am on Show Question");
        if (isOnline()) {
            if (QuestionNumber <= TotalQuestions) {
                VocAppDatabaseHelper db = new VocAppDatabaseHelper(getActivity().getBaseContext());
                // The question is looked up by its number alone; the version comes from the same
                // row on the next line.
                Question = db.getColumnVoxpopuliQuestionFromTable("QuestionTable", "QNumber", QuestionNumber, "Question");
                // VersionNumber is replaced here too, so both the next vote's vnumber and the
                // option keys below use this question's version.
                VersionNumber = db.getColumnVoxpopuliQuestionFromTable("QuestionTable", "QNumber", QuestionNumber, "Version");
                ShowQuestion = (TextView) getView().findViewById(R.id.question);
                ShowQuestion.setText(Question);
                QuestionCounter = (TextView) getView().findViewById(R.id.questioncounter);
                QuestionCounter.setText(QuestionNumber + "/" + TotalQuestions);
                // next and quit belong to the results phase and stay hidden while a question is
                // open.
                getActivity().findViewById(R.id.next).setVisibility(View.GONE);
                getActivity().findViewById(R.id.quit).setVisibility(View.GONE);
                // The button fields must still point at the vote buttons here. After a results
                // render they refer to the BtnOptionNres buttons instead.
                optionText = db.getColumnVoxpopuliQuestionFromTable("OptionsTable", "VQOption", "V" + VersionNumber + "Q" + String.valueOf(QuestionNumber) + "O1", "Option");
                // As in onActivityCreated, a null or empty text hides the slot with INVISIBLE,
                // which keeps its space in the layout.
                if (optionText != null && !optionText.isEmpty()) {
                    Option1Btn.setVisibility(View.VISIBLE);
                    Option1Btn.setText(optionText.toString().trim());
                } else Option1Btn.setVisibility(View.INVISIBLE);
                optionText = db.getColumnVoxpopuliQuestionFromTable("OptionsTable", "VQOption", "V" + VersionNumber + "Q" + String.valueOf(QuestionNumber) + "O2", "Option");
                if (optionText != null && !optionText.isEmpty()) {
                    Option2Btn.setVisibility(View.VISIBLE);
                    Option2Btn.setText(optionText.toString().trim());
                } else Option2Btn.setVisibility(View.INVISIBLE);
                optionText = db.getColumnVoxpopuliQuestionFromTable("OptionsTable", "VQOption", "V"+VersionNumber+"Q"+String.valueOf(QuestionNumber)+"O3", "Option");
                if (optionText != null && !optionText.isEmpty()) {
                    Option3Btn.setVisibility(View.VISIBLE);
                    Option3Btn.setText(optionText.toString().trim());
                } else Option3Btn.setVisibility(View.INVISIBLE);
                optionText = db.getColumnVoxpopuliQuestionFromTable("OptionsTable", "VQOption", "V"+VersionNumber+"Q"+String.valueOf(QuestionNumber)+"O4", "Option");
                if (optionText != null && !optionText.isEmpty()) {
                    Option4Btn.setVisibility(View.VISIBLE);
                    Option4Btn.setText(optionText.toString().trim());
                } else Option4Btn.setVisibility(View.INVISIBLE);
                optionText = db.getColumnVoxpopuliQuestionFromTable("OptionsTable", "VQOption", "V"+VersionNumber+"Q"+String.valueOf(QuestionNumber)+"O5", "Option");
                if (optionText != null && !optionText.isEmpty()) {
                    Option5Btn.setVisibility(View.VISIBLE);
                    Option5Btn.setText(optionText.toString().trim());
                } else Option5Btn.setVisibility(View.INVISIBLE);
                optionText = db.getColumnVoxpopuliQuestionFromTable("OptionsTable", "VQOption", "V"+VersionNumber+"Q"+String.valueOf(QuestionNumber)+"O6", "Option");
                if (optionText != null && !optionText.isEmpty()) {
                    Option6Btn.setVisibility(View.VISIBLE);
                    Option6Btn.setText(optionText.toString().trim());
                } else Option6Btn.setVisibility(View.INVISIBLE);
                optionText = db.getColumnVoxpopuliQuestionFromTable("OptionsTable", "VQOption", "V"+VersionNumber+"Q"+String.valueOf(QuestionNumber)+"O7", "Option");
                if (optionText != null && !optionText.isEmpty()) {
                    Option7Btn.setVisibility(View.VISIBLE);
                    Option7Btn.setText(optionText.toString().trim());
                } else Option7Btn.setVisibility(View.INVISIBLE);
                optionText = db.getColumnVoxpopuliQuestionFromTable("OptionsTable", "VQOption", "V"+VersionNumber+"Q"+String.valueOf(QuestionNumber)+"O8", "Option");
                if (optionText != null && !optionText.isEmpty()) {
                    Option8Btn.setVisibility(View.VISIBLE);
                    Option8Btn.setText(optionText.toString().trim());
                } else Option8Btn.setVisibility(View.INVISIBLE);
                optionText = db.getColumnVoxpopuliQuestionFromTable("OptionsTable", "VQOption", "V"+VersionNumber+"Q"+String.valueOf(QuestionNumber)+"O9", "Option");
                if (optionText != null && !optionText.isEmpty()) {
                    Option9Btn.setVisibility(View.VISIBLE);
                    Option9Btn.setText(optionText.toString().trim());
                } else Option9Btn.setVisibility(View.INVISIBLE);
                // The tenth slot is the last one read; a question with fewer options leaves the
                // trailing buttons invisible.
                optionText = db.getColumnVoxpopuliQuestionFromTable("OptionsTable", "VQOption", "V"+VersionNumber+"Q"+String.valueOf(QuestionNumber)+"O10", "Option");
                if (optionText != null && !optionText.isEmpty()) {
                    Option10Btn.setVisibility(View.VISIBLE);
                    Option10Btn.setText(optionText.toString().trim());
                } else Option10Btn.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Starts the asynchronous render of results page AnswerNumber, or leaves the fragment when
     * AnswerNumber is past the last question. When offline it does nothing at all, not even leave.
     */
    public void ShowResultsNow() {
        System.out.println("I am on Show Results now1 "+AnswerNumber);

        if (isOnline()) {
            // Only the upper bound is checked here; onClick handles the lower one before calling.
            if (AnswerNumber <= TotalQuestions) {
                System.out.println("voxapp: I am on Answer " + AnswerNumber);
                // Each call starts a new task. Its render reads AnswerNumber when its
                // onPostExecute runs, not when the task was started.
                new GetAnswers().execute();
            } else {
                // Starting MainActivity and finishing the host activity ends the results phase.
                onBackPressed();
            }
        }
    }

    /**
     * Does on the main thread the same render that GetAnswers does after its wait;
     * onActivityCreated calls it when every question is already answered. It reads the question,
     * option texts, scores and Chosen marks for AnswerNumber and turns the vote area into result
     * rows whose bar width and label show each option's share.
     */
    public void ShowResults() {
        if (isOnline()) {
            if (AnswerNumber <= TotalQuestions) {
                // buttonsbit is made visible here and hidden again further down through linlaybit,
                // which is looked up by the same id.
                getActivity().findViewById(R.id.buttonsbit).setVisibility(View.VISIBLE);
                // The chart container stays hidden; these results use bars rather than the pie
                // chart.
                getActivity().findViewById(R.id.chart).setVisibility(View.GONE);
                getActivity().findViewById(R.id.quit).setVisibility(View.VISIBLE);
                getActivity().findViewById(R.id.questionbit).setVisibility(View.VISIBLE);
                getActivity().findViewById(R.id.next).setVisibility(View.VISIBLE);
                // Makes the question block visible so the question text shows above its results.
                getActivity().findViewById(R.id.linlayoutquestion1).setVisibility(View.VISIBLE);

                if (AnswerNumber <= TotalQuestions) {
                    final VocAppDatabaseHelper db = new VocAppDatabaseHelper(getActivity().getBaseContext());
                    // The question text is fetched by AnswerNumber, but VersionNumber is not
                    // re-read per question. On the path from onActivityCreated it still holds the
                    // newest VoxPopuliVersion value.
                    Question = db.getColumnVoxpopuliQuestionFromTable("QuestionTable", "QNumber", AnswerNumber, "Question");
                    System.out.println("This is the question " + Question);
                    ShowQuestion = (TextView) getView().findViewById(R.id.question);
                    ShowQuestion.setText(Question);
                    QuestionCounter = (TextView) getView().findViewById(R.id.questioncounter);
                    // The counter follows the results page; for example, page 2 of 4 reads "2/4".
                    QuestionCounter.setText(AnswerNumber+"/"+TotalQuestions);
                    // Scores are first read as text; a blank string means no count is stored for
                    // that slot. The key scheme matches the voting phase, so version 3, question
                    // 1, option 1 reads row V3Q1O1.
                    String score1 = db.getColumnVoxpopuliQuestionFromTable("OptionsTable", "VQOption", "V"+VersionNumber+"Q"+String.valueOf(AnswerNumber)+"O1", "Score");
                    String score2 = db.getColumnVoxpopuliQuestionFromTable("OptionsTable", "VQOption", "V"+VersionNumber+"Q"+String.valueOf(AnswerNumber)+"O2", "Score");
                    String score3 = db.getColumnVoxpopuliQuestionFromTable("OptionsTable", "VQOption", "V"+VersionNumber+"Q"+String.valueOf(AnswerNumber)+"O3", "Score");
                    String score4 = db.getColumnVoxpopuliQuestionFromTable("OptionsTable", "VQOption", "V"+VersionNumber+"Q"+String.valueOf(AnswerNumber)+"O4", "Score");
                    String score5 = db.getColumnVoxpopuliQuestionFromTable("OptionsTable", "VQOption", "V"+VersionNumber+"Q"+String.valueOf(AnswerNumber)+"O5", "Score");
                    String score6 = db.getColumnVoxpopuliQuestionFromTable("OptionsTable", "VQOption", "V"+VersionNumber+"Q"+String.valueOf(AnswerNumber)+"O6", "Score");
                    String score7 = db.getColumnVoxpopuliQuestionFromTable("OptionsTable", "VQOption", "V"+VersionNumber+"Q"+String.valueOf(AnswerNumber)+"O7", "Score");
                    String score8 = db.getColumnVoxpopuliQuestionFromTable("OptionsTable", "VQOption", "V"+VersionNumber+"Q"+String.valueOf(AnswerNumber)+"O8", "Score");
                    String score9 = db.getColumnVoxpopuliQuestionFromTable("OptionsTable", "VQOption", "V"+VersionNumber+"Q"+String.valueOf(AnswerNumber)+"O9", "Score");
                    String score10 = db.getColumnVoxpopuliQuestionFromTable("OptionsTable", "VQOption", "V"+VersionNumber+"Q"+String.valueOf(AnswerNumber)+"O10", "Score");
                    // Parses only a non-blank score, and reads the column a second time to do so.
                    // A blank score leaves the field as it was, which on this call from
                    // onActivityCreated is still the initial 0.
                    if (!score1.trim().equals("")) {
                        ScoreOpt1 = Float.parseFloat(db.getColumnVoxpopuliQuestionFromTable("OptionsTable", "VQOption", "V" + VersionNumber + "Q" + String.valueOf(AnswerNumber) + "O1", "Score"));
                    }
                    if (!score2.trim().equals("")) {
                        ScoreOpt2 = Float.parseFloat(db.getColumnVoxpopuliQuestionFromTable("OptionsTable", "VQOption", "V" + VersionNumber + "Q" + String.valueOf(AnswerNumber) + "O2", "Score"));
                    }
                    if (!score3.trim().equals("")) {
                        ScoreOpt3 = Float.parseFloat(db.getColumnVoxpopuliQuestionFromTable("OptionsTable", "VQOption", "V" + VersionNumber + "Q" + String.valueOf(AnswerNumber) + "O3", "Score"));
                    }
                    if (!score4.trim().equals("")) {
                        ScoreOpt4 = Float.parseFloat(db.getColumnVoxpopuliQuestionFromTable("OptionsTable", "VQOption", "V" + VersionNumber + "Q" + String.valueOf(AnswerNumber) + "O4", "Score"));
                    }
                    if (!score5.trim().equals("")) {
                        ScoreOpt5 = Float.parseFloat(db.getColumnVoxpopuliQuestionFromTable("OptionsTable", "VQOption", "V" + VersionNumber + "Q" + String.valueOf(AnswerNumber) + "O5", "Score"));
                    }
                    if (!score6.trim().equals("")) {
                        ScoreOpt6 = Float.parseFloat(db.getColumnVoxpopuliQuestionFromTable("OptionsTable", "VQOption", "V" + VersionNumber + "Q" + String.valueOf(AnswerNumber) + "O6", "Score"));
                    }
                    if (!score7.trim().equals("")) {
                        ScoreOpt7 = Float.parseFloat(db.getColumnVoxpopuliQuestionFromTable("OptionsTable", "VQOption", "V" + VersionNumber + "Q" + String.valueOf(AnswerNumber) + "O7", "Score"));
                    }
                    if (!score8.trim().equals("")) {
                        ScoreOpt8 = Float.parseFloat(db.getColumnVoxpopuliQuestionFromTable("OptionsTable", "VQOption", "V" + VersionNumber + "Q" + String.valueOf(AnswerNumber) + "O8", "Score"));
                    }
                    if (!score9.trim().equals("")) {
                        ScoreOpt9 = Float.parseFloat(db.getColumnVoxpopuliQuestionFromTable("OptionsTable", "VQOption", "V" + VersionNumber + "Q" + String.valueOf(AnswerNumber) + "O9", "Score"));
                    }
                    if (!score10.trim().equals("")) {
                        ScoreOpt10 = Float.parseFloat(db.getColumnVoxpopuliQuestionFromTable("OptionsTable", "VQOption", "V" + VersionNumber + "Q" + String.valueOf(AnswerNumber) + "O10", "Score"));
                    }
                    // Texts are stored untrimmed in the fields; trimming happens where they are
                    // tested and printed.
                    OptionText1 = db.getColumnVoxpopuliQuestionFromTable("OptionsTable", "VQOption", "V" + VersionNumber + "Q" + String.valueOf(AnswerNumber) + "O1", "Option");
                    OptionText2 = db.getColumnVoxpopuliQuestionFromTable("OptionsTable", "VQOption", "V" + VersionNumber + "Q" + String.valueOf(AnswerNumber) + "O2", "Option");
                    OptionText3 = db.getColumnVoxpopuliQuestionFromTable("OptionsTable", "VQOption", "V" + VersionNumber + "Q" + String.valueOf(AnswerNumber) + "O3", "Option");
                    OptionText4 = db.getColumnVoxpopuliQuestionFromTable("OptionsTable", "VQOption", "V" + VersionNumber + "Q" + String.valueOf(AnswerNumber) + "O4", "Option");
                    OptionText5 = db.getColumnVoxpopuliQuestionFromTable("OptionsTable", "VQOption", "V" + VersionNumber + "Q" + String.valueOf(AnswerNumber) + "O5", "Option");
                    OptionText6 = db.getColumnVoxpopuliQuestionFromTable("OptionsTable", "VQOption", "V" + VersionNumber + "Q" + String.valueOf(AnswerNumber) + "O6", "Option");
                    OptionText7 = db.getColumnVoxpopuliQuestionFromTable("OptionsTable", "VQOption", "V" + VersionNumber + "Q" + String.valueOf(AnswerNumber) + "O7", "Option");
                    OptionText8 = db.getColumnVoxpopuliQuestionFromTable("OptionsTable", "VQOption", "V" + VersionNumber + "Q" + String.valueOf(AnswerNumber) + "O8", "Option");
                    OptionText9 = db.getColumnVoxpopuliQuestionFromTable("OptionsTable", "VQOption", "V" + VersionNumber + "Q" + String.valueOf(AnswerNumber) + "O9", "Option");
                    OptionText10 = db.getColumnVoxpopuliQuestionFromTable("OptionsTable", "VQOption", "V" + VersionNumber + "Q" + String.valueOf(AnswerNumber) + "O10", "Option");
                    // Only whether Chosen is empty matters below, not what it contains.
                    chosen1 = db.getColumnVoxpopuliQuestionFromTable("OptionsTable", "VQOption", "V" + VersionNumber + "Q" + String.valueOf(AnswerNumber) + "O1", "Chosen");
                    chosen2 = db.getColumnVoxpopuliQuestionFromTable("OptionsTable", "VQOption", "V" + VersionNumber + "Q" + String.valueOf(AnswerNumber) + "O2", "Chosen");
                    chosen3 = db.getColumnVoxpopuliQuestionFromTable("OptionsTable", "VQOption", "V" + VersionNumber + "Q" + String.valueOf(AnswerNumber) + "O3", "Chosen");
                    chosen4 = db.getColumnVoxpopuliQuestionFromTable("OptionsTable", "VQOption", "V" + VersionNumber + "Q" + String.valueOf(AnswerNumber) + "O4", "Chosen");
                    chosen5 = db.getColumnVoxpopuliQuestionFromTable("OptionsTable", "VQOption", "V" + VersionNumber + "Q" + String.valueOf(AnswerNumber) + "O5", "Chosen");
                    chosen6 = db.getColumnVoxpopuliQuestionFromTable("OptionsTable", "VQOption", "V" + VersionNumber + "Q" + String.valueOf(AnswerNumber) + "O6", "Chosen");
                    chosen7 = db.getColumnVoxpopuliQuestionFromTable("OptionsTable", "VQOption", "V" + VersionNumber + "Q" + String.valueOf(AnswerNumber) + "O7", "Chosen");
                    chosen8 = db.getColumnVoxpopuliQuestionFromTable("OptionsTable", "VQOption", "V" + VersionNumber + "Q" + String.valueOf(AnswerNumber) + "O8", "Chosen");
                    chosen9 = db.getColumnVoxpopuliQuestionFromTable("OptionsTable", "VQOption", "V" + VersionNumber + "Q" + String.valueOf(AnswerNumber) + "O9", "Chosen");
                    chosen10 = db.getColumnVoxpopuliQuestionFromTable("OptionsTable", "VQOption", "V" + VersionNumber + "Q" + String.valueOf(AnswerNumber) + "O10", "Chosen");
                    // Repoints the button fields from the vote buttons to the result buttons, so
                    // all later code in this method, and any later use of these fields, acts on
                    // the result rows.
                    Option1Btn = (Button) getView().findViewById(R.id.BtnOption1res);
                    Option2Btn = (Button) getView().findViewById(R.id.BtnOption2res);
                    Option3Btn = (Button) getView().findViewById(R.id.BtnOption3res);
                    Option4Btn = (Button) getView().findViewById(R.id.BtnOption4res);
                    Option5Btn = (Button) getView().findViewById(R.id.BtnOption5res);
                    Option6Btn = (Button) getView().findViewById(R.id.BtnOption6res);
                    Option7Btn = (Button) getView().findViewById(R.id.BtnOption7res);
                    Option8Btn = (Button) getView().findViewById(R.id.BtnOption8res);
                    Option9Btn = (Button) getView().findViewById(R.id.BtnOption9res);
                    Option10Btn = (Button) getView().findViewById(R.id.BtnOption10res);

                    Option1Res = (Button) getView().findViewById(R.id.btnres1);
                    Option2Res = (Button) getView().findViewById(R.id.btnres2);
                    Option3Res = (Button) getView().findViewById(R.id.btnres3);
                    Option4Res = (Button) getView().findViewById(R.id.btnres4);
                    Option5Res = (Button) getView().findViewById(R.id.btnres5);
                    Option6Res = (Button) getView().findViewById(R.id.btnres6);
                    Option7Res = (Button) getView().findViewById(R.id.btnres7);
                    Option8Res = (Button) getView().findViewById(R.id.btnres8);
                    Option9Res = (Button) getView().findViewById(R.id.btnres9);
                    Option10Res = (Button) getView().findViewById(R.id.btnres10);

                    linlaybit = (LinearLayout) getView().findViewById(R.id.buttonsbit);
                    linlayres = (LinearLayout) getView().findViewById(R.id.buttonsres);
                    // Swaps the vote panel out for the results panel.
                    linlaybit.setVisibility(View.GONE);
                    linlayres.setVisibility(View.VISIBLE);
                    // A chosen option gets the blue selection style on both its label and its bar.
                    // Every other option gets a transparent label and a red bar, so the voter's
                    // pick stands out among the shares.
                    if (chosen1 != null && chosen1.length() > 0) {
                        Option1Btn.setBackgroundResource(R.drawable.listview_button_blueselect);
                        Option1Res.setBackgroundResource(R.drawable.listview_button_itemblue);
                    } else {
                        Option1Btn.setBackgroundResource(R.drawable.listview_button_itemtransparent);
                        Option1Res.setBackgroundResource(R.drawable.listview_button_itemred);
                    }
                    if (chosen2 != null && chosen2.length() > 0) {
                        Option2Btn.setBackgroundResource(R.drawable.listview_button_blueselect);
                        Option2Res.setBackgroundResource(R.drawable.listview_button_itemblue);
                    } else {
                        Option2Btn.setBackgroundResource(R.drawable.listview_button_itemtransparent);
                        Option2Res.setBackgroundResource(R.drawable.listview_button_itemred);
                    }
                    if (chosen3 != null && chosen3.length() > 0) {
                        Option3Btn.setBackgroundResource(R.drawable.listview_button_blueselect);
                        Option3Res.setBackgroundResource(R.drawable.listview_button_itemblue);
                    } else {
                        Option3Btn.setBackgroundResource(R.drawable.listview_button_itemtransparent);
                        Option3Res.setBackgroundResource(R.drawable.listview_button_itemred);
                    }
                    if (chosen4 != null && chosen4.length() > 0) {
                        Option4Btn.setBackgroundResource(R.drawable.listview_button_blueselect);
                        Option4Res.setBackgroundResource(R.drawable.listview_button_itemblue);
                    } else {
                        Option4Btn.setBackgroundResource(R.drawable.listview_button_itemtransparent);
                        Option4Res.setBackgroundResource(R.drawable.listview_button_itemred);
                    }
                    if (chosen5 != null && chosen5.length() > 0) {
                        Option5Btn.setBackgroundResource(R.drawable.listview_button_blueselect);
                        Option5Res.setBackgroundResource(R.drawable.listview_button_itemblue);
                    } else {
                        Option5Btn.setBackgroundResource(R.drawable.listview_button_itemtransparent);
                        Option5Res.setBackgroundResource(R.drawable.listview_button_itemred);
                    }
                    if (chosen6 != null && chosen6.length() > 0) {
                        Option6Btn.setBackgroundResource(R.drawable.listview_button_blueselect);
                        Option6Res.setBackgroundResource(R.drawable.listview_button_itemblue);
                    } else {
                        Option6Btn.setBackgroundResource(R.drawable.listview_button_itemtransparent);
                        Option6Res.setBackgroundResource(R.drawable.listview_button_itemred);
                    }
                    if (chosen7 != null && chosen7.length() > 0) {
                        Option7Btn.setBackgroundResource(R.drawable.listview_button_blueselect);
                        Option7Res.setBackgroundResource(R.drawable.listview_button_itemblue);
                    } else {
                        Option7Btn.setBackgroundResource(R.drawable.listview_button_itemtransparent);
                        Option7Res.setBackgroundResource(R.drawable.listview_button_itemred);
                    }
                    if (chosen8 != null && chosen8.length() > 0) {
                        Option8Btn.setBackgroundResource(R.drawable.listview_button_blueselect);
                        Option8Res.setBackgroundResource(R.drawable.listview_button_itemblue);
                    } else {
                        Option8Btn.setBackgroundResource(R.drawable.listview_button_itemtransparent);
                        Option8Res.setBackgroundResource(R.drawable.listview_button_itemred);
                    }
                    if (chosen9 != null && chosen9.length() > 0) {
                        Option9Btn.setBackgroundResource(R.drawable.listview_button_blueselect);
                        Option9Res.setBackgroundResource(R.drawable.listview_button_itemblue);
                    } else {
                        Option9Btn.setBackgroundResource(R.drawable.listview_button_itemtransparent);
                        Option9Res.setBackgroundResource(R.drawable.listview_button_itemred);
                    }
                    if (chosen10 != null && chosen10.length() > 0) {
                        Option10Btn.setBackgroundResource(R.drawable.listview_button_blueselect);
                        Option10Res.setBackgroundResource(R.drawable.listview_button_itemblue);
                    } else {
                        Option10Btn.setBackgroundResource(R.drawable.listview_button_itemtransparent);
                        Option10Res.setBackgroundResource(R.drawable.listview_button_itemred);
                    }
                    // This is the question's vote total, the divisor of every share. A total of 0
                    // would give 0/0, which is NaN, so it becomes 1 instead, and every share then
                    // reads 0.00 % with a zero-width bar.
                    float ScoreSum = ScoreOpt1 + ScoreOpt2 + ScoreOpt3 + ScoreOpt4 + ScoreOpt5 + ScoreOpt6 + ScoreOpt7 + ScoreOpt8 + ScoreOpt9 + ScoreOpt10;
                    if (ScoreSum == 0) {
                        ScoreSum = 1;
                    }
                    // A slot with text gets a bar scaled to its share of the button's width. With
                    // scores 3 and 1, option 1 has 3/4 = 75 %, and a 400-pixel button gives a bar
                    // of 400*75/100 = 300 pixels.
                    if (!OptionText1.toString().trim().equals("")) {
                        Option1Btn.setVisibility(View.VISIBLE);
                        Option1Res.setVisibility(View.VISIBLE);
                        ViewGroup.LayoutParams params = Option1Res.getLayoutParams();
                        // Math.round turns the share into a whole percent before the integer
                        // multiply and divide, so widths step in 1 % units; a share of 1/3 becomes
                        // 33, giving 132 pixels on a 400-pixel button. getWidth returns the size
                        // from the most recent layout pass.
                        params.width = (Option1Btn.getWidth()*Math.round(ScoreOpt1/ScoreSum*100))/100;
                        // The bar takes the button's height so the two line up.
                        params.height = Option1Btn.getHeight();
                        Option1Res.setLayoutParams(params);
                        Option1Res.setVisibility(View.VISIBLE);
                        // View.VISIBLE equals 0, so this call passes no system UI flags.
                        Option1Res.setSystemUiVisibility(View.VISIBLE);
                    } else {
                        Option1Btn.setVisibility(View.GONE);
                        Option1Res.setVisibility(View.GONE);
                    }

                    // The label is the trimmed option text plus its share to two decimals, such as
                    // 75.00 %. String.format uses the default locale, so some locales show a
                    // decimal comma. The text is set even on a slot hidden just above.
                    Option1Btn.setText(OptionText1.toString().trim() + "\n" + String.format("%.2f", ((ScoreOpt1 * 100) / ScoreSum)) + " %");

                    // Slot 2 follows the same rule: it gets a sized bar when it has text, and both
                    // views are hidden when it has none.
                    if (!OptionText2.toString().trim().equals("")) {
                        Option2Btn.setVisibility(View.VISIBLE);
                        Option2Res.setVisibility(View.VISIBLE);
                        ViewGroup.LayoutParams params = Option2Res.getLayoutParams();
                        params.width = (Option2Btn.getWidth()*Math.round(ScoreOpt2/ScoreSum*100))/100;
                        params.height = Option2Btn.getHeight();
                        Option2Res.setLayoutParams(params);
                        Option2Res.setVisibility(View.VISIBLE);
                        Option2Res.setSystemUiVisibility(View.VISIBLE);
                    } else {
                        Option2Btn.setVisibility(View.GONE);
                        Option2Res.setVisibility(View.GONE);
                    }
                    // With scores 3 and 1, this label reads 25.00 %, and its bar on a 400-pixel
                    // button is 100 pixels wide.
                    Option2Btn.setText(OptionText2.toString().trim() + "\n" + String.format("%.2f", ((ScoreOpt2 * 100) / ScoreSum)) + " %");
                    if (!OptionText3.toString().trim().equals("")) {
                        Option3Btn.setVisibility(View.VISIBLE);
                        Option3Res.setVisibility(View.VISIBLE);
                        ViewGroup.LayoutParams params = Option3Res.getLayoutParams();
                        params.width = (Option3Btn.getWidth()*Math.round(ScoreOpt3/ScoreSum*100))/100;
                        params.height = Option3Btn.getHeight();
                        Option3Res.setLayoutParams(params);
                        Option3Res.setVisibility(View.VISIBLE);
                        Option3Res.setSystemUiVisibility(View.VISIBLE);
                    } else {
                        Option3Btn.setVisibility(View.GONE);
                        Option3Res.setVisibility(View.GONE);
                    }
                    Option3Btn.setText(OptionText3.toString().trim() + "\n" + String.format("%.2f", ((ScoreOpt3 * 100) / ScoreSum)) + " %");
                    if (!OptionText4.toString().trim().equals("")) {
                        Option4Btn.setVisibility(View.VISIBLE);
                        Option4Res.setVisibility(View.VISIBLE);
                        ViewGroup.LayoutParams params = Option4Res.getLayoutParams();
                        params.width = (Option4Btn.getWidth()*Math.round(ScoreOpt4/ScoreSum*100))/100;
                        params.height = Option4Btn.getHeight();
                        Option4Res.setLayoutParams(params);
                        Option4Res.setVisibility(View.VISIBLE);
                        Option4Res.setSystemUiVisibility(View.VISIBLE);
                    } else {
                        Option4Btn.setVisibility(View.GONE);
                        Option4Res.setVisibility(View.GONE);
                    }
                    Option4Btn.setText(OptionText4.toString().trim() + "\n" + String.format("%.2f", ((ScoreOpt4 * 100) / ScoreSum)) + " %");
                    if (!OptionText5.toString().trim().equals("")) {
                        Option5Btn.setVisibility(View.VISIBLE);
                        Option5Res.setVisibility(View.VISIBLE);
                        ViewGroup.LayoutParams params = Option5Res.getLayoutParams();
                        params.width = (Option5Btn.getWidth()*Math.round(ScoreOpt5/ScoreSum*100))/100;
                        params.height = Option5Btn.getHeight();
                        Option5Res.setLayoutParams(params);
                        Option5Res.setVisibility(View.VISIBLE);
                        Option5Res.setSystemUiVisibility(View.VISIBLE);
                    } else {
                        Option5Btn.setVisibility(View.GONE);
                        Option5Res.setVisibility(View.GONE);
                    }
                    Option5Btn.setText(OptionText5.toString().trim() + "\n" + String.format("%.2f", ((ScoreOpt5 * 100) / ScoreSum)) + " %");
                    // Slots 3 to 10 repeat the same pattern; their GONE state set here is undone
                    // by the toggles below and restored by the final pass.
                    if (!OptionText6.toString().trim().equals("")) {
                        Option6Btn.setVisibility(View.VISIBLE);
                        Option6Res.setVisibility(View.VISIBLE);
                        ViewGroup.LayoutParams params = Option6Res.getLayoutParams();
                        params.width = (Option6Btn.getWidth()*Math.round(ScoreOpt6/ScoreSum*100))/100;
                        params.height = Option6Btn.getHeight();
                        Option6Res.setLayoutParams(params);
                        Option6Res.setVisibility(View.VISIBLE);
                        Option6Res.setSystemUiVisibility(View.VISIBLE);
                    } else {
                        Option6Btn.setVisibility(View.GONE);
                        Option6Res.setVisibility(View.GONE);
                    }
                    Option6Btn.setText(OptionText6.toString().trim() + "\n" + String.format("%.2f", ((ScoreOpt6 * 100) / ScoreSum)) + " %");
                    if (!OptionText7.toString().trim().equals("")) {
                        Option7Btn.setVisibility(View.VISIBLE);
                        Option7Res.setVisibility(View.VISIBLE);
                        ViewGroup.LayoutParams params = Option7Res.getLayoutParams();
                        params.width = (Option7Btn.getWidth()*Math.round(ScoreOpt7/ScoreSum*100))/100;
                        params.height = Option7Btn.getHeight();
                        Option7Res.setLayoutParams(params);
                        Option7Res.setVisibility(View.VISIBLE);
                        Option7Res.setSystemUiVisibility(View.VISIBLE);
                    } else {
                        Option7Btn.setVisibility(View.GONE);
                        Option7Res.setVisibility(View.GONE);
                    }
                    Option7Btn.setText(OptionText7.toString().trim() + "\n" + String.format("%.2f", ((ScoreOpt7 * 100) / ScoreSum)) + " %");
                    if (!OptionText8.toString().trim().equals("")) {
                        Option8Btn.setVisibility(View.VISIBLE);
                        Option8Res.setVisibility(View.VISIBLE);
                        ViewGroup.LayoutParams params = Option8Res.getLayoutParams();
                        params.width = (Option8Btn.getWidth()*Math.round(ScoreOpt8/ScoreSum*100))/100;
                        params.height = Option8Btn.getHeight();
                        Option8Res.setLayoutParams(params);
                        Option8Res.setVisibility(View.VISIBLE);
                        Option8Res.setSystemUiVisibility(View.VISIBLE);
                    } else {
                        Option8Btn.setVisibility(View.GONE);
                        Option8Res.setVisibility(View.GONE);
                    }
                    Option8Btn.setText(OptionText8.toString().trim() + "\n" + String.format("%.2f", ((ScoreOpt8 * 100) / ScoreSum)) + " %");
                    if (!OptionText9.toString().trim().equals("")) {
                        Option9Btn.setVisibility(View.VISIBLE);
                        Option9Res.setVisibility(View.VISIBLE);
                        ViewGroup.LayoutParams params = Option9Res.getLayoutParams();
                        params.width = (Option9Btn.getWidth()*Math.round(ScoreOpt9/ScoreSum*100))/100;
                        params.height = Option9Btn.getHeight();
                        Option9Res.setLayoutParams(params);
                        Option9Res.setVisibility(View.VISIBLE);
                        Option9Res.setSystemUiVisibility(View.VISIBLE);
                    } else {
                        Option9Btn.setVisibility(View.GONE);
                        Option9Res.setVisibility(View.GONE);
                    }
                    Option9Btn.setText(OptionText9.toString().trim() + "\n" + String.format("%.2f", ((ScoreOpt9 * 100) / ScoreSum)) + " %");
                    if (!OptionText10.toString().trim().equals("")) {
                        Option10Btn.setVisibility(View.VISIBLE);
                        Option10Res.setVisibility(View.VISIBLE);
                        ViewGroup.LayoutParams params = Option10Res.getLayoutParams();
                        params.width = (Option10Btn.getWidth()*Math.round(ScoreOpt10/ScoreSum*100))/100;
                        params.height = Option10Btn.getHeight();
                        Option10Res.setLayoutParams(params);
                        Option10Res.setVisibility(View.VISIBLE);
                        Option10Res.setSystemUiVisibility(View.VISIBLE);
                    } else {
                        Option10Btn.setVisibility(View.GONE);
                        Option10Res.setVisibility(View.GONE);
                    }
                    Option10Btn.setText(OptionText10.toString().trim() + "\n" + String.format("%.2f", ((ScoreOpt10 * 100) / ScoreSum)) + " %");

                    // Each bar is toggled off and then on. After these pairs every bar is VISIBLE,
                    // including those set to GONE above for empty slots.
                    Option1Res.setVisibility(View.GONE);
                    Option1Res.setVisibility(View.VISIBLE);

                    Option2Res.setVisibility(View.GONE);
                    Option2Res.setVisibility(View.VISIBLE);

                    Option3Res.setVisibility(View.GONE);
                    Option3Res.setVisibility(View.VISIBLE);

                    Option4Res.setVisibility(View.GONE);
                    Option4Res.setVisibility(View.VISIBLE);

                    Option5Res.setVisibility(View.GONE);
                    Option5Res.setVisibility(View.VISIBLE);

                    Option6Res.setVisibility(View.GONE);
                    Option6Res.setVisibility(View.VISIBLE);

                    Option7Res.setVisibility(View.GONE);
                    Option7Res.setVisibility(View.VISIBLE);

                    Option8Res.setVisibility(View.GONE);
                    Option8Res.setVisibility(View.VISIBLE);

                    Option9Res.setVisibility(View.GONE);
                    Option9Res.setVisibility(View.VISIBLE);

                    Option10Res.setVisibility(View.GONE);
                    Option10Res.setVisibility(View.VISIBLE);


                    // The labels get the same toggle, so all ten end up VISIBLE before the
                    // empty-slot pass.
                    Option1Btn.setVisibility(View.GONE);
                    Option1Btn.setVisibility(View.VISIBLE);

                    Option2Btn.setVisibility(View.GONE);
                    Option2Btn.setVisibility(View.VISIBLE);

                    Option3Btn.setVisibility(View.GONE);
                    Option3Btn.setVisibility(View.VISIBLE);

                    Option4Btn.setVisibility(View.GONE);
                    Option4Btn.setVisibility(View.VISIBLE);

                    Option5Btn.setVisibility(View.GONE);
                    Option5Btn.setVisibility(View.VISIBLE);

                    Option6Btn.setVisibility(View.GONE);
                    Option6Btn.setVisibility(View.VISIBLE);

                    Option7Btn.setVisibility(View.GONE);
                    Option7Btn.setVisibility(View.VISIBLE);

                    Option8Btn.setVisibility(View.GONE);
                    Option8Btn.setVisibility(View.VISIBLE);

                    Option9Btn.setVisibility(View.GONE);
                    Option9Btn.setVisibility(View.VISIBLE);

                    Option10Btn.setVisibility(View.GONE);
                    Option10Btn.setVisibility(View.VISIBLE);


                    // Another call with View.VISIBLE, which equals 0, so these request no system
                    // UI flags.
                    Option1Btn.setSystemUiVisibility(View.VISIBLE);
                    Option2Btn.setSystemUiVisibility(View.VISIBLE);
                    Option3Btn.setSystemUiVisibility(View.VISIBLE);
                    Option4Btn.setSystemUiVisibility(View.VISIBLE);
                    Option5Btn.setSystemUiVisibility(View.VISIBLE);
                    Option6Btn.setSystemUiVisibility(View.VISIBLE);
                    Option7Btn.setSystemUiVisibility(View.VISIBLE);
                    Option8Btn.setSystemUiVisibility(View.VISIBLE);
                    Option9Btn.setSystemUiVisibility(View.VISIBLE);
                    Option10Btn.setSystemUiVisibility(View.VISIBLE);


                    // Only slots 3 to 10 are hidden again, and only when their text is exactly
                    // empty, so slots 1 and 2 stay visible in every case. This test does not trim,
                    // unlike the one above, so a text of only spaces stays visible here.
                    if (OptionText3.equals("")) {
                        Option3Btn.setVisibility(View.GONE);
                        Option3Res.setVisibility(View.GONE);
                        Option3Btn.setSystemUiVisibility(View.GONE);
                    }
                    if (OptionText4.equals("")) {
                        Option4Res.setVisibility(View.GONE);
                        Option4Btn.setVisibility(View.GONE);
                        Option4Btn.setSystemUiVisibility(View.GONE);
                    }
                    if (OptionText5.equals("")) {
                        Option5Res.setVisibility(View.GONE);
                        Option5Btn.setVisibility(View.GONE);
                        Option5Btn.setSystemUiVisibility(View.GONE);
                    }
                    if (OptionText6.equals("")) {
                        Option6Res.setVisibility(View.GONE);
                        Option6Btn.setVisibility(View.GONE);
                        Option6Btn.setSystemUiVisibility(View.GONE);
                    }
                    if (OptionText7.equals("")) {
                        Option7Res.setVisibility(View.GONE);
                        Option7Btn.setVisibility(View.GONE);
                        Option7Btn.setSystemUiVisibility(View.GONE);
                    }
                    if (OptionText8.equals("")) {
                        Option8Res.setVisibility(View.GONE);
                        Option8Btn.setVisibility(View.GONE);
                        Option8Btn.setSystemUiVisibility(View.GONE);
                    }
                    if (OptionText9.equals("")) {
                        Option9Res.setVisibility(View.GONE);
                        Option9Btn.setVisibility(View.GONE);
                        Option9Btn.setSystemUiVisibility(View.GONE);
                    }
                    // Option 10 ends the pass; a question with two options shows exactly two
                    // result rows.
                    if (OptionText10.equals("")) {
                        Option10Res.setVisibility(View.GONE);
                        Option10Btn.setVisibility(View.GONE);
                        Option10Btn.setSystemUiVisibility(View.GONE);
                    }
                } else {
                    System.out.println("Make Quit availabe and go back to home");
                }
            }
        }
    }

    /**
     * doInBackground only clears the per-option text and scores, then waits. All database reads
     * and view updates happen in onPostExecute on the main thread, because views may only be
     * touched there. The rendering mirrors ShowResults.
     */
    private class GetAnswers extends AsyncTask<Void, Void, Void> {
        ProgressDialog pDialog;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
        @Override
        protected Void doInBackground(Void... arg0) {
            // AnswerNumber is logged on the worker thread; the render itself reads it again after
            // the wait.
            System.out.println("I am on getAnswer "+AnswerNumber);
            // Scores are assigned below only when non-blank, so this reset is what keeps a
            // previous page's counts out of the new total. The texts are cleared too, though the
            // render overwrites them.
            OptionText1 = "";OptionText2 = "";OptionText3 = "";OptionText4 = "";OptionText5 = "";OptionText6 = "";OptionText7 = "";OptionText8 = "";OptionText9 = "";OptionText10 = "";
            ScoreOpt1 = 0;ScoreOpt2 = 0;ScoreOpt3 = 0;ScoreOpt4 = 0;ScoreOpt5 = 0;ScoreOpt6 = 0;ScoreOpt7 = 0;ScoreOpt8 = 0;ScoreOpt9 = 0;ScoreOpt10 = 0;
            // The page waits two seconds here, off the main thread, so the screen stays responsive.
            try {
                // An interrupt only cuts the wait short, and the render still follows.
                Thread.sleep(2000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return null;
        }
        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // The fragment may have been left during the wait.
            if (getActivity() == null) return;
            // Unlike ShowResults, this does not make buttonsbit visible first, since that panel is
            // hidden below anyway.
            getActivity().findViewById(R.id.chart).setVisibility(View.GONE);
            getActivity().findViewById(R.id.quit).setVisibility(View.VISIBLE);
            getActivity().findViewById(R.id.questionbit).setVisibility(View.VISIBLE);
            getActivity().findViewById(R.id.next).setVisibility(View.VISIBLE);
            getActivity().findViewById(R.id.linlayoutquestion1).setVisibility(View.VISIBLE);
            // This check reads AnswerNumber now, after the wait, so a next or quit tap during
            // those two seconds decides which page is drawn.
            if (AnswerNumber <= TotalQuestions) {
                final VocAppDatabaseHelper db = new VocAppDatabaseHelper(getActivity().getBaseContext());
                // As in ShowResults, the question comes by AnswerNumber and the option keys use
                // VersionNumber as it was last set.
                Question = db.getColumnVoxpopuliQuestionFromTable("QuestionTable", "QNumber", AnswerNumber, "Question");
                System.out.println("This is the question " + Question);
                ShowQuestion = (TextView) getView().findViewById(R.id.question);
                ShowQuestion.setText(Question);
                QuestionCounter = (TextView) getView().findViewById(R.id.questioncounter);
                QuestionCounter.setText(AnswerNumber+"/"+TotalQuestions);
                // Counts come from the local OptionsTable; this task fetches nothing from the
                // server.
                String score1 = db.getColumnVoxpopuliQuestionFromTable("OptionsTable", "VQOption", "V" + VersionNumber + "Q" + String.valueOf(AnswerNumber) + "O1", "Score");
                String score2 = db.getColumnVoxpopuliQuestionFromTable("OptionsTable", "VQOption", "V" + VersionNumber + "Q" + String.valueOf(AnswerNumber) + "O2", "Score");
                String score3 = db.getColumnVoxpopuliQuestionFromTable("OptionsTable", "VQOption", "V" + VersionNumber + "Q" + String.valueOf(AnswerNumber) + "O3", "Score");
                String score4 = db.getColumnVoxpopuliQuestionFromTable("OptionsTable", "VQOption", "V" + VersionNumber + "Q" + String.valueOf(AnswerNumber) + "O4", "Score");
                String score5 = db.getColumnVoxpopuliQuestionFromTable("OptionsTable", "VQOption", "V" + VersionNumber + "Q" + String.valueOf(AnswerNumber) + "O5", "Score");
                String score6 = db.getColumnVoxpopuliQuestionFromTable("OptionsTable", "VQOption", "V" + VersionNumber + "Q" + String.valueOf(AnswerNumber) + "O6", "Score");
                String score7 = db.getColumnVoxpopuliQuestionFromTable("OptionsTable", "VQOption", "V" + VersionNumber + "Q" + String.valueOf(AnswerNumber) + "O7", "Score");
                String score8 = db.getColumnVoxpopuliQuestionFromTable("OptionsTable", "VQOption", "V" + VersionNumber + "Q" + String.valueOf(AnswerNumber) + "O8", "Score");
                String score9 = db.getColumnVoxpopuliQuestionFromTable("OptionsTable", "VQOption", "V" + VersionNumber + "Q" + String.valueOf(AnswerNumber) + "O9", "Score");
                String score10 = db.getColumnVoxpopuliQuestionFromTable("OptionsTable", "VQOption", "V" + VersionNumber + "Q" + String.valueOf(AnswerNumber) + "O10", "Score");
                // A blank score keeps the 0 set in doInBackground, so an option with no stored
                // count adds nothing to the total.
                if (!score1.trim().equals("")) {
                    ScoreOpt1 = Float.parseFloat(db.getColumnVoxpopuliQuestionFromTable("OptionsTable", "VQOption", "V" + VersionNumber + "Q" + String.valueOf(AnswerNumber) + "O1", "Score"));
                }
                if (!score2.trim().equals("")) {
                    ScoreOpt2 = Float.parseFloat(db.getColumnVoxpopuliQuestionFromTable("OptionsTable", "VQOption", "V" + VersionNumber + "Q" + String.valueOf(AnswerNumber) + "O2", "Score"));
                }
                if (!score3.trim().equals("")) {
                    ScoreOpt3 = Float.parseFloat(db.getColumnVoxpopuliQuestionFromTable("OptionsTable", "VQOption", "V" + VersionNumber + "Q" + String.valueOf(AnswerNumber) + "O3", "Score"));
                }
                if (!score4.trim().equals("")) {
                    ScoreOpt4 = Float.parseFloat(db.getColumnVoxpopuliQuestionFromTable("OptionsTable", "VQOption", "V" + VersionNumber + "Q" + String.valueOf(AnswerNumber) + "O4", "Score"));
                }
                if (!score5.trim().equals("")) {
                    ScoreOpt5 = Float.parseFloat(db.getColumnVoxpopuliQuestionFromTable("OptionsTable", "VQOption", "V" + VersionNumber + "Q" + String.valueOf(AnswerNumber) + "O5", "Score"));
                }
                if (!score6.trim().equals("")) {
                    ScoreOpt6 = Float.parseFloat(db.getColumnVoxpopuliQuestionFromTable("OptionsTable", "VQOption", "V" + VersionNumber + "Q" + String.valueOf(AnswerNumber) + "O6", "Score"));
                }
                if (!score7.trim().equals("")) {
                    ScoreOpt7 = Float.parseFloat(db.getColumnVoxpopuliQuestionFromTable("OptionsTable", "VQOption", "V" + VersionNumber + "Q" + String.valueOf(AnswerNumber) + "O7", "Score"));
                }
                if (!score8.trim().equals("")) {
                    ScoreOpt8 = Float.parseFloat(db.getColumnVoxpopuliQuestionFromTable("OptionsTable", "VQOption", "V" + VersionNumber + "Q" + String.valueOf(AnswerNumber) + "O8", "Score"));
                }
                if (!score9.trim().equals("")) {
                    ScoreOpt9 = Float.parseFloat(db.getColumnVoxpopuliQuestionFromTable("OptionsTable", "VQOption", "V" + VersionNumber + "Q" + String.valueOf(AnswerNumber) + "O9", "Score"));
                }
                if (!score10.trim().equals("")) {
                    ScoreOpt10 = Float.parseFloat(db.getColumnVoxpopuliQuestionFromTable("OptionsTable", "VQOption", "V" + VersionNumber + "Q" + String.valueOf(AnswerNumber) + "O10", "Score"));
                }
                // Option texts come from the same rows and decide which slots get a bar.
                OptionText1 = db.getColumnVoxpopuliQuestionFromTable("OptionsTable", "VQOption", "V" + VersionNumber + "Q" + String.valueOf(AnswerNumber) + "O1", "Option");
                OptionText2 = db.getColumnVoxpopuliQuestionFromTable("OptionsTable", "VQOption", "V" + VersionNumber + "Q" + String.valueOf(AnswerNumber) + "O2", "Option");
                OptionText3 = db.getColumnVoxpopuliQuestionFromTable("OptionsTable", "VQOption", "V" + VersionNumber + "Q" + String.valueOf(AnswerNumber) + "O3", "Option");
                OptionText4 = db.getColumnVoxpopuliQuestionFromTable("OptionsTable", "VQOption", "V" + VersionNumber + "Q" + String.valueOf(AnswerNumber) + "O4", "Option");
                OptionText5 = db.getColumnVoxpopuliQuestionFromTable("OptionsTable", "VQOption", "V" + VersionNumber + "Q" + String.valueOf(AnswerNumber) + "O5", "Option");
                OptionText6 = db.getColumnVoxpopuliQuestionFromTable("OptionsTable", "VQOption", "V" + VersionNumber + "Q" + String.valueOf(AnswerNumber) + "O6", "Option");
                OptionText7 = db.getColumnVoxpopuliQuestionFromTable("OptionsTable", "VQOption", "V" + VersionNumber + "Q" + String.valueOf(AnswerNumber) + "O7", "Option");
                OptionText8 = db.getColumnVoxpopuliQuestionFromTable("OptionsTable", "VQOption", "V" + VersionNumber + "Q" + String.valueOf(AnswerNumber) + "O8", "Option");
                OptionText9 = db.getColumnVoxpopuliQuestionFromTable("OptionsTable", "VQOption", "V" + VersionNumber + "Q" + String.valueOf(AnswerNumber) + "O9", "Option");
                OptionText10 = db.getColumnVoxpopuliQuestionFromTable("OptionsTable", "VQOption", "V" + VersionNumber + "Q" + String.valueOf(AnswerNumber) + "O10", "Option");
                // Chosen marks decide the blue or transparent-and-red styles below, using the same
                // rule as ShowResults.
                chosen1 = db.getColumnVoxpopuliQuestionFromTable("OptionsTable", "VQOption", "V" + VersionNumber + "Q" + String.valueOf(AnswerNumber) + "O1", "Chosen");
                chosen2 = db.getColumnVoxpopuliQuestionFromTable("OptionsTable", "VQOption", "V" + VersionNumber + "Q" + String.valueOf(AnswerNumber) + "O2", "Chosen");
                chosen3 = db.getColumnVoxpopuliQuestionFromTable("OptionsTable", "VQOption", "V" + VersionNumber + "Q" + String.valueOf(AnswerNumber) + "O3", "Chosen");
                chosen4 = db.getColumnVoxpopuliQuestionFromTable("OptionsTable", "VQOption", "V" + VersionNumber + "Q" + String.valueOf(AnswerNumber) + "O4", "Chosen");
                chosen5 = db.getColumnVoxpopuliQuestionFromTable("OptionsTable", "VQOption", "V" + VersionNumber + "Q" + String.valueOf(AnswerNumber) + "O5", "Chosen");
                chosen6 = db.getColumnVoxpopuliQuestionFromTable("OptionsTable", "VQOption", "V" + VersionNumber + "Q" + String.valueOf(AnswerNumber) + "O6", "Chosen");
                chosen7 = db.getColumnVoxpopuliQuestionFromTable("OptionsTable", "VQOption", "V" + VersionNumber + "Q" + String.valueOf(AnswerNumber) + "O7", "Chosen");
                chosen8 = db.getColumnVoxpopuliQuestionFromTable("OptionsTable", "VQOption", "V" + VersionNumber + "Q" + String.valueOf(AnswerNumber) + "O8", "Chosen");
                chosen9 = db.getColumnVoxpopuliQuestionFromTable("OptionsTable", "VQOption", "V" + VersionNumber + "Q" + String.valueOf(AnswerNumber) + "O9", "Chosen");
                chosen10 = db.getColumnVoxpopuliQuestionFromTable("OptionsTable", "VQOption", "V" + VersionNumber + "Q" + String.valueOf(AnswerNumber) + "O10", "Chosen");
                // From here the button fields refer to the result rows, and they keep doing so
                // after this render ends.
                Option1Btn = (Button) getView().findViewById(R.id.BtnOption1res);
                Option2Btn = (Button) getView().findViewById(R.id.BtnOption2res);
                Option3Btn = (Button) getView().findViewById(R.id.BtnOption3res);
                Option4Btn = (Button) getView().findViewById(R.id.BtnOption4res);
                Option5Btn = (Button) getView().findViewById(R.id.BtnOption5res);
                Option6Btn = (Button) getView().findViewById(R.id.BtnOption6res);
                Option7Btn = (Button) getView().findViewById(R.id.BtnOption7res);
                Option8Btn = (Button) getView().findViewById(R.id.BtnOption8res);
                Option9Btn = (Button) getView().findViewById(R.id.BtnOption9res);
                Option10Btn = (Button) getView().findViewById(R.id.BtnOption10res);

                Option1Res = (Button) getView().findViewById(R.id.btnres1);
                Option2Res = (Button) getView().findViewById(R.id.btnres2);
                Option3Res = (Button) getView().findViewById(R.id.btnres3);
                Option4Res = (Button) getView().findViewById(R.id.btnres4);
                Option5Res = (Button) getView().findViewById(R.id.btnres5);
                Option6Res = (Button) getView().findViewById(R.id.btnres6);
                Option7Res = (Button) getView().findViewById(R.id.btnres7);
                Option8Res = (Button) getView().findViewById(R.id.btnres8);
                Option9Res = (Button) getView().findViewById(R.id.btnres9);
                Option10Res = (Button) getView().findViewById(R.id.btnres10);

                linlaybit = (LinearLayout) getView().findViewById(R.id.buttonsbit);
                linlayres = (LinearLayout) getView().findViewById(R.id.buttonsres);
                // Swaps the vote panel for the result rows, as in ShowResults.
                linlaybit.setVisibility(View.GONE);
                linlayres.setVisibility(View.VISIBLE);
                if (chosen1 != null && chosen1.length() > 0) {
                    Option1Btn.setBackgroundResource(R.drawable.listview_button_blueselect);
                    Option1Res.setBackgroundResource(R.drawable.listview_button_itemblue);
                } else {
                    Option1Btn.setBackgroundResource(R.drawable.listview_button_itemtransparent);
                    Option1Res.setBackgroundResource(R.drawable.listview_button_itemred);
                }
                if (chosen2 != null && chosen2.length() > 0) {
                    Option2Btn.setBackgroundResource(R.drawable.listview_button_blueselect);
                    Option2Res.setBackgroundResource(R.drawable.listview_button_itemblue);
                } else {
                    Option2Btn.setBackgroundResource(R.drawable.listview_button_itemtransparent);
                    Option2Res.setBackgroundResource(R.drawable.listview_button_itemred);
                }
                if (chosen3 != null && chosen3.length() > 0) {
                    Option3Btn.setBackgroundResource(R.drawable.listview_button_blueselect);
                    Option3Res.setBackgroundResource(R.drawable.listview_button_itemblue);
                } else {
                    Option3Btn.setBackgroundResource(R.drawable.listview_button_itemtransparent);
                    Option3Res.setBackgroundResource(R.drawable.listview_button_itemred);
                }
                if (chosen4 != null && chosen4.length() > 0) {
                    Option4Btn.setBackgroundResource(R.drawable.listview_button_blueselect);
                    Option4Res.setBackgroundResource(R.drawable.listview_button_itemblue);
                } else {
                    Option4Btn.setBackgroundResource(R.drawable.listview_button_itemtransparent);
                    Option4Res.setBackgroundResource(R.drawable.listview_button_itemred);
                }
                if (chosen5 != null && chosen5.length() > 0) {
                    Option5Btn.setBackgroundResource(R.drawable.listview_button_blueselect);
                    Option5Res.setBackgroundResource(R.drawable.listview_button_itemblue);
                } else {
                    Option5Btn.setBackgroundResource(R.drawable.listview_button_itemtransparent);
                    Option5Res.setBackgroundResource(R.drawable.listview_button_itemred);
                }
                if (chosen6 != null && chosen6.length() > 0) {
                    Option6Btn.setBackgroundResource(R.drawable.listview_button_blueselect);
                    Option6Res.setBackgroundResource(R.drawable.listview_button_itemblue);
                } else {
                    Option6Btn.setBackgroundResource(R.drawable.listview_button_itemtransparent);
                    Option6Res.setBackgroundResource(R.drawable.listview_button_itemred);
                }
                if (chosen7 != null && chosen7.length() > 0) {
                    Option7Btn.setBackgroundResource(R.drawable.listview_button_blueselect);
                    Option7Res.setBackgroundResource(R.drawable.listview_button_itemblue);
                } else {
                    Option7Btn.setBackgroundResource(R.drawable.listview_button_itemtransparent);
                    Option7Res.setBackgroundResource(R.drawable.listview_button_itemred);
                }
                if (chosen8 != null && chosen8.length() > 0) {
                    Option8Btn.setBackgroundResource(R.drawable.listview_button_blueselect);
                    Option8Res.setBackgroundResource(R.drawable.listview_button_itemblue);
                } else {
                    Option8Btn.setBackgroundResource(R.drawable.listview_button_itemtransparent);
                    Option8Res.setBackgroundResource(R.drawable.listview_button_itemred);
                }
                if (chosen9 != null && chosen9.length() > 0) {
                    Option9Btn.setBackgroundResource(R.drawable.listview_button_blueselect);
                    Option9Res.setBackgroundResource(R.drawable.listview_button_itemblue);
                } else {
                    Option9Btn.setBackgroundResource(R.drawable.listview_button_itemtransparent);
                    Option9Res.setBackgroundResource(R.drawable.listview_button_itemred);
                }
                if (chosen10 != null && chosen10.length() > 0) {
                    Option10Btn.setBackgroundResource(R.drawable.listview_button_blueselect);
                    Option10Res.setBackgroundResource(R.drawable.listview_button_itemblue);
                } else {
                    Option10Btn.setBackgroundResource(R.drawable.listview_button_itemtransparent);
                    Option10Res.setBackgroundResource(R.drawable.listview_button_itemred);
                }
                // For example, scores of 0, 0 and 0 sum to 0, so the divisor becomes 1 and every
                // label reads 0.00 %. Scores of 2 and 6 sum to 8.
                float ScoreSum = ScoreOpt1 + ScoreOpt2 + ScoreOpt3 + ScoreOpt4 + ScoreOpt5 + ScoreOpt6 + ScoreOpt7 + ScoreOpt8 + ScoreOpt9 + ScoreOpt10;
                if (ScoreSum == 0) {
                    ScoreSum = 1;
                }
                if (!OptionText1.toString().trim().equals("")) {
                    Option1Btn.setVisibility(View.VISIBLE);
                    Option1Res.setVisibility(View.VISIBLE);
                    ViewGroup.LayoutParams params = Option1Res.getLayoutParams();
                    // On a 500-pixel button, scores of 2 and 6 give option 1 a share of 2/8 = 25
                    // %, so its bar is 125 pixels wide; the 75 % share of option 2 gives 375.
                    params.width = (Option1Btn.getWidth()*Math.round(ScoreOpt1/ScoreSum*100))/100;
                    params.height = Option1Btn.getHeight();
                    Option1Res.setLayoutParams(params);
                    Option1Res.setVisibility(View.VISIBLE);
                    Option1Res.setSystemUiVisibility(View.VISIBLE);
                } else {
                    Option1Btn.setVisibility(View.GONE);
                    Option1Res.setVisibility(View.GONE);
                }


                // The label is set whether or not the slot has text; an empty slot gets only a
                // line break and its share.
                Option1Btn.setText(OptionText1.toString().trim() + "\n" + String.format("%.2f", ((ScoreOpt1 * 100) / ScoreSum)) + " %");
                if (!OptionText2.toString().trim().equals("")) {
                    Option2Btn.setVisibility(View.VISIBLE);
                    Option2Res.setVisibility(View.VISIBLE);
                    ViewGroup.LayoutParams params = Option2Res.getLayoutParams();
                    params.width = (Option2Btn.getWidth()*Math.round(ScoreOpt2/ScoreSum*100))/100;
                    params.height = Option2Btn.getHeight();
                    Option2Res.setLayoutParams(params);
                    Option2Res.setVisibility(View.VISIBLE);
                    Option2Res.setSystemUiVisibility(View.VISIBLE);

                } else {

                    Option2Btn.setVisibility(View.GONE);
                    Option2Res.setVisibility(View.GONE);
                }
                Option2Btn.setText(OptionText2.toString().trim() + "\n" + String.format("%.2f", ((ScoreOpt2 * 100) / ScoreSum)) + " %");
                if (!OptionText3.toString().trim().equals("")) {
                    Option3Btn.setVisibility(View.VISIBLE);
                    Option3Res.setVisibility(View.VISIBLE);
                    ViewGroup.LayoutParams params = Option3Res.getLayoutParams();
                    params.width = (Option3Btn.getWidth()*Math.round(ScoreOpt3/ScoreSum*100))/100;
                    params.height = Option3Btn.getHeight();
                    Option3Res.setLayoutParams(params);
                    Option3Res.setVisibility(View.VISIBLE);
                    Option3Res.setSystemUiVisibility(View.VISIBLE);
                } else {
                    Option3Btn.setVisibility(View.GONE);
                    Option3Res.setVisibility(View.GONE);
                }
                Option3Btn.setText(OptionText3.toString().trim() + "\n" + String.format("%.2f", ((ScoreOpt3 * 100) / ScoreSum)) + " %");
                if (!OptionText4.toString().trim().equals("")) {
                    Option4Btn.setVisibility(View.VISIBLE);
                    Option4Res.setVisibility(View.VISIBLE);
                    ViewGroup.LayoutParams params = Option4Res.getLayoutParams();
                    params.width = (Option4Btn.getWidth()*Math.round(ScoreOpt4/ScoreSum*100))/100;
                    params.height = Option4Btn.getHeight();
                    Option4Res.setLayoutParams(params);
                    Option4Res.setVisibility(View.VISIBLE);
                    Option4Res.setSystemUiVisibility(View.VISIBLE);
                } else {
                    Option4Btn.setVisibility(View.GONE);
                    Option4Res.setVisibility(View.GONE);
                }
                Option4Btn.setText(OptionText4.toString().trim() + "\n" + String.format("%.2f", ((ScoreOpt4 * 100) / ScoreSum)) + " %");
                if (!OptionText5.toString().trim().equals("")) {
                    Option5Btn.setVisibility(View.VISIBLE);
                    Option5Res.setVisibility(View.VISIBLE);
                    ViewGroup.LayoutParams params = Option5Res.getLayoutParams();
                    params.width = (Option5Btn.getWidth()*Math.round(ScoreOpt5/ScoreSum*100))/100;
                    params.height = Option5Btn.getHeight();
                    Option5Res.setLayoutParams(params);
                    Option5Res.setVisibility(View.VISIBLE);
                    Option5Res.setSystemUiVisibility(View.VISIBLE);
                } else {
                    Option5Btn.setVisibility(View.GONE);
                    Option5Res.setVisibility(View.GONE);
                }
                Option5Btn.setText(OptionText5.toString().trim() + "\n" + String.format("%.2f", ((ScoreOpt5 * 100) / ScoreSum)) + " %");
                if (!OptionText6.toString().trim().equals("")) {
                    Option6Btn.setVisibility(View.VISIBLE);
                    Option6Res.setVisibility(View.VISIBLE);

                    ViewGroup.LayoutParams params = Option6Res.getLayoutParams();
                    params.width = (Option6Btn.getWidth()*Math.round(ScoreOpt6/ScoreSum*100))/100;
                    params.height = Option6Btn.getHeight();
                    Option6Res.setLayoutParams(params);
                    Option6Res.setVisibility(View.VISIBLE);
                    Option6Res.setSystemUiVisibility(View.VISIBLE);
                } else {
                    Option6Btn.setVisibility(View.GONE);
                    Option6Res.setVisibility(View.GONE);
                }
                Option6Btn.setText(OptionText6.toString().trim() + "\n" + String.format("%.2f", ((ScoreOpt6 * 100) / ScoreSum)) + " %");
                if (!OptionText7.toString().trim().equals("")) {
                    Option7Btn.setVisibility(View.VISIBLE);
                    Option7Res.setVisibility(View.VISIBLE);

                    ViewGroup.LayoutParams params = Option7Res.getLayoutParams();
                    params.width = (Option7Btn.getWidth()*Math.round(ScoreOpt7/ScoreSum*100))/100;
                    params.height = Option7Btn.getHeight();
                    Option7Res.setLayoutParams(params);
                    Option7Res.setVisibility(View.VISIBLE);
                    Option7Res.setSystemUiVisibility(View.VISIBLE);
                } else {
                    Option7Btn.setVisibility(View.GONE);
                    Option7Res.setVisibility(View.GONE);
                }
                Option7Btn.setText(OptionText7.toString().trim() + "\n" + String.format("%.2f", ((ScoreOpt7 * 100) / ScoreSum)) + " %");
                if (!OptionText8.toString().trim().equals("")) {
                    Option8Btn.setVisibility(View.VISIBLE);
                    Option8Res.setVisibility(View.VISIBLE);

                    ViewGroup.LayoutParams params = Option8Res.getLayoutParams();
                    params.width = (Option8Btn.getWidth()*Math.round(ScoreOpt8/ScoreSum*100))/100;
                    params.height = Option8Btn.getHeight();
                    Option8Res.setLayoutParams(params);
                    Option8Res.setVisibility(View.VISIBLE);
                    Option8Res.setSystemUiVisibility(View.VISIBLE);
                } else {
                    Option8Btn.setVisibility(View.GONE);
                    Option8Res.setVisibility(View.GONE);
                }
                Option8Btn.setText(OptionText8.toString().trim() + "\n" + String.format("%.2f", ((ScoreOpt8 * 100) / ScoreSum)) + " %");
                if (!OptionText9.toString().trim().equals("")) {
                    Option9Btn.setVisibility(View.VISIBLE);
                    Option9Res.setVisibility(View.VISIBLE);

                    ViewGroup.LayoutParams params = Option9Res.getLayoutParams();
                    params.width = (Option9Btn.getWidth()*Math.round(ScoreOpt9/ScoreSum*100))/100;
                    params.height = Option9Btn.getHeight();
                    Option9Res.setLayoutParams(params);
                    Option9Res.setVisibility(View.VISIBLE);
                    Option9Res.setSystemUiVisibility(View.VISIBLE);
                } else {
                    Option9Btn.setVisibility(View.GONE);
                    Option9Res.setVisibility(View.GONE);
                }
                Option9Btn.setText(OptionText9.toString().trim() + "\n" + String.format("%.2f", ((ScoreOpt9 * 100) / ScoreSum)) + " %");
                if (!OptionText10.toString().trim().equals("")) {
                    Option10Btn.setVisibility(View.VISIBLE);
                    Option10Res.setVisibility(View.VISIBLE);
                    ViewGroup.LayoutParams params = Option10Res.getLayoutParams();
                    params.width = (Option10Btn.getWidth()*Math.round(ScoreOpt10/ScoreSum*100))/100;
                    params.height = Option10Btn.getHeight();
                    Option10Res.setLayoutParams(params);
                    Option10Res.setVisibility(View.VISIBLE);
                    Option10Res.setSystemUiVisibility(View.VISIBLE);
                } else {
                    Option10Btn.setVisibility(View.GONE);
                    Option10Res.setVisibility(View.GONE);
                }
                Option10Btn.setText(OptionText10.toString().trim() + "\n" + String.format("%.2f", ((ScoreOpt10 * 100) / ScoreSum)) + " %");

                // Every bar and label is toggled, which leaves all twenty views VISIBLE before the
                // empty-slot pass below.
                Option1Res.setVisibility(View.GONE);
                Option1Res.setVisibility(View.VISIBLE);

                Option2Res.setVisibility(View.GONE);
                Option2Res.setVisibility(View.VISIBLE);

                Option3Res.setVisibility(View.GONE);
                Option3Res.setVisibility(View.VISIBLE);

                Option4Res.setVisibility(View.GONE);
                Option4Res.setVisibility(View.VISIBLE);

                Option5Res.setVisibility(View.GONE);
                Option5Res.setVisibility(View.VISIBLE);

                Option6Res.setVisibility(View.GONE);
                Option6Res.setVisibility(View.VISIBLE);

                Option7Res.setVisibility(View.GONE);
                Option7Res.setVisibility(View.VISIBLE);

                Option8Res.setVisibility(View.GONE);
                Option8Res.setVisibility(View.VISIBLE);

                Option9Res.setVisibility(View.GONE);
                Option9Res.setVisibility(View.VISIBLE);

                Option10Res.setVisibility(View.GONE);
                Option10Res.setVisibility(View.VISIBLE);


                Option1Btn.setVisibility(View.GONE);
                Option1Btn.setVisibility(View.VISIBLE);

                Option2Btn.setVisibility(View.GONE);
                Option2Btn.setVisibility(View.VISIBLE);

                Option3Btn.setVisibility(View.GONE);
                Option3Btn.setVisibility(View.VISIBLE);

                Option4Btn.setVisibility(View.GONE);
                Option4Btn.setVisibility(View.VISIBLE);

                Option5Btn.setVisibility(View.GONE);
                Option5Btn.setVisibility(View.VISIBLE);

                Option6Btn.setVisibility(View.GONE);
                Option6Btn.setVisibility(View.VISIBLE);

                Option7Btn.setVisibility(View.GONE);
                Option7Btn.setVisibility(View.VISIBLE);

                Option8Btn.setVisibility(View.GONE);
                Option8Btn.setVisibility(View.VISIBLE);

                Option9Btn.setVisibility(View.GONE);
                Option9Btn.setVisibility(View.VISIBLE);

                Option10Btn.setVisibility(View.GONE);
                Option10Btn.setVisibility(View.VISIBLE);


                Option1Btn.setSystemUiVisibility(View.VISIBLE);
                Option2Btn.setSystemUiVisibility(View.VISIBLE);
                Option3Btn.setSystemUiVisibility(View.VISIBLE);
                Option4Btn.setSystemUiVisibility(View.VISIBLE);
                Option5Btn.setSystemUiVisibility(View.VISIBLE);
                Option6Btn.setSystemUiVisibility(View.VISIBLE);
                Option7Btn.setSystemUiVisibility(View.VISIBLE);
                Option8Btn.setSystemUiVisibility(View.VISIBLE);
                Option9Btn.setSystemUiVisibility(View.VISIBLE);
                Option10Btn.setSystemUiVisibility(View.VISIBLE);


                // As in ShowResults, only slots 3 to 10 are hidden again, and only when their text
                // is exactly empty.
                if (OptionText3.equals("")) {
                    Option3Btn.setVisibility(View.GONE);
                    Option3Res.setVisibility(View.GONE);
                    Option3Btn.setSystemUiVisibility(View.GONE);
                }
                if (OptionText4.equals("")) {
                    Option4Res.setVisibility(View.GONE);
                    Option4Btn.setVisibility(View.GONE);
                    Option4Btn.setSystemUiVisibility(View.GONE);
                }
                if (OptionText5.equals("")) {
                    Option5Res.setVisibility(View.GONE);
                    Option5Btn.setVisibility(View.GONE);
                    Option5Btn.setSystemUiVisibility(View.GONE);
                }
                if (OptionText6.equals("")) {
                    Option6Res.setVisibility(View.GONE);
                    Option6Btn.setVisibility(View.GONE);
                    Option6Btn.setSystemUiVisibility(View.GONE);
                }
                if (OptionText7.equals("")) {
                    Option7Res.setVisibility(View.GONE);
                    Option7Btn.setVisibility(View.GONE);
                    Option7Btn.setSystemUiVisibility(View.GONE);
                }
                if (OptionText8.equals("")) {
                    Option8Res.setVisibility(View.GONE);
                    Option8Btn.setVisibility(View.GONE);
                    Option8Btn.setSystemUiVisibility(View.GONE);
                }
                if (OptionText9.equals("")) {
                    Option9Res.setVisibility(View.GONE);
                    Option9Btn.setVisibility(View.GONE);
                    Option9Btn.setSystemUiVisibility(View.GONE);
                }
                if (OptionText10.equals("")) {
                    Option10Res.setVisibility(View.GONE);
                    Option10Btn.setVisibility(View.GONE);
                    Option10Btn.setSystemUiVisibility(View.GONE);
                }
            } else {
                System.out.println("Make Quit availabe and go back to home");
            }
        }
    }

    /**
     * Runs after onActivityCreated on first display and on every return to the fragment. It
     * re-renders whichever phase is current. With no poll (TotalQuestions 0) nothing is shown and
     * the tab stays open; next and quit leave the fragment themselves.
     */
    @Override
    public void onResume() {
        System.out.println("I am on Resume");
        super.onResume();
        // During voting this renders the current question again, which on first display repeats
        // what onActivityCreated just drew.
        if (QuestionNumber <= TotalQuestions) {
            ShowQuestion();
        } else {
            // After voting, a results page is rendered again after the two-second wait, including
            // right after onActivityCreated drew it with ShowResults.
            if (AnswerNumber <= TotalQuestions) {
                ShowResultsNow();
            }
        }
    }

    public void Quit() {

    }

    /**
     * Starts MainActivity and finishes the host activity, which takes the fragment with it. The
     * calls in onClick and ShowResultsNow reach it, and it needs an attached activity.
     */
    public void onBackPressed() {
        System.out.println("I am on Back Pressed");
        Intent mIntent = new Intent(getActivity(), MainActivity.class);
        startActivity(mIntent);
        getActivity().finish();
    }

    /**
     * Builds a pie chart of the scores of options 1 to 4 and places it in the chart container,
     * replacing whatever was there. Options 5 to 10 are not part of the chart.
     */
    private void openChart() {
        // Labels, values and colours are indexed together, so the three arrays must keep the same
        // length and order.
        String[] labels = new String[]{OptionText1, OptionText2, OptionText3, OptionText4};
        double[] distribution = {ScoreOpt1, ScoreOpt2, ScoreOpt3, ScoreOpt4};
        // The colour strings are in #AARRGGBB form, with the first pair giving alpha.
        int[] colors = {Color.parseColor("#BBC21b23"), Color.parseColor("#BBD7C8BA"), Color.parseColor("#BB294D81"), Color.parseColor("#BBFFD300")};
        // This string is the series title only; the legend that would show it is turned off below.
        CategorySeries distributionSeries = new CategorySeries(" Questions");
        // Adds one slice per option, in array order.
        for (int i = 0; i < distribution.length; i++) {
            distributionSeries.add(labels[i], distribution[i]);
        }
        DefaultRenderer defaultRenderer = new DefaultRenderer();
        for (int i = 0; i < distribution.length; i++) {
            // Creates one series renderer per slice. The renderers pair with slices by order, so
            // adding them in the same loop order keeps each colour on its slice.
            SimpleSeriesRenderer seriesRenderer = new SimpleSeriesRenderer();
            seriesRenderer.setColor(colors[i]);
            // These renderer settings repeat on every pass. The label size 26 set here is replaced
            // by textSize further down.
            defaultRenderer.setDisplayValues(true);
            defaultRenderer.setApplyBackgroundColor(false);
            defaultRenderer.setLabelsColor(Color.WHITE);
            defaultRenderer.setLabelsTextSize(26);
            defaultRenderer.addSeriesRenderer(seriesRenderer);

        }
        // Disable zoom and panning
        defaultRenderer.setZoomButtonsVisible(false);
        defaultRenderer.setPanEnabled(false);
        defaultRenderer.setZoomEnabled(false);

        // The label size is the scaled 18sp from onActivityCreated, so textSize must be set before this
        // runs.
        defaultRenderer.setLabelsTextSize(textSize);
        defaultRenderer.setShowLegend(false);

        // R.id.chart is the container the results renderers hide, so a chart placed here shows
        // only when that view is visible.
        LinearLayout linearLayout = (LinearLayout) getView().findViewById(R.id.chart);
        // Clearing first means repeated calls leave a single chart rather than stacking them.
        linearLayout.removeAllViews();
        // getPieChartView needs the attached activity as its context.
        mChart = ChartFactory.getPieChartView(getActivity(), distributionSeries, defaultRenderer);
        linearLayout.addView(mChart);
    }
}

/*
 * Builds a tabbed screen: a ViewPager of nine pages, whose fragments MyAdapter creates by
 * position, linked to a TabLayout whose tabs get their icons in a deferred run. Selecting a page
 * swaps the container background from mImages and tints the tab bar by position. The survey tab's
 * icon depends on answer progress stored in the database. A tab number left in GlobalClass opens
 * that page once and is then cleared. The views are kept in public static fields, which each
 * onCreateView overwrites, and onResume sends the back key to MainHomeActivity.
 */
package com.caltato.vocapp;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.caltato.sqlitehelper.VocAppDatabaseHelper;
import com.google.android.material.tabs.TabLayout;

public class TabFragment extends Fragment {
    public static TabLayout tabLayout;
    public static ViewPager viewPager;
    public static LinearLayout linlayout;
    /**
     * Page count returned by getCount. mImages, the colour switch, the icon loop and getItem each
     * handle positions 0 to 8, so changing the count means changing all of them.
     */
    public static int int_items = 9 ;
    /**
     * Indexed by page position, so it needs one entry per page or onPageSelected throws
     * ArrayIndexOutOfBoundsException.
     */
    private int[] mImages = new int[]{
            R.drawable.word2background,
            R.drawable.saintbackground,
            R.drawable.praybackground,
            R.drawable.journalbackground,
            R.drawable.discoverbackground,
            R.drawable.newsbackground,
            R.drawable.voxpopulibackground,
            R.drawable.linksbackground,
            R.drawable.infobackground
    };



    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        /**
         *Inflate tab_layout and setup Views.
         */
        View view =  inflater.inflate(R.layout.tab_layout,null);
        tabLayout = (TabLayout) view.findViewById(R.id.tabs);
        viewPager = (ViewPager) view.findViewById(R.id.viewpager);
        linlayout = view.findViewById(R.id.LinTabLayout);
        // These match what onPageSelected sets for position 0, because no page has been selected
        // yet when the view first shows.
        tabLayout.setBackgroundColor(Color.parseColor("#BB294D81"));
        linlayout.setBackgroundResource(R.drawable.word2background);
        /**
         *Set an Apater for the View Pager
         */
        viewPager.setAdapter(new MyAdapter(getChildFragmentManager()));

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // In Color.parseColor's eight-digit form the first two hex digits are alpha.
                // Positions 1, 5 and 8 use the second colour; every other position uses the first.
                linlayout.setBackgroundResource(mImages[position]);
                switch(position) {
                    case 0:
                        tabLayout.setBackgroundColor(Color.parseColor("#BB294D81"));
                        break;
                    case 1:
                        tabLayout.setBackgroundColor(Color.parseColor("#BBC21b23"));
                        break;
                    case 2:
                        tabLayout.setBackgroundColor(Color.parseColor("#BB294D81"));
                        break;
                    case 3:
                        tabLayout.setBackgroundColor(Color.parseColor("#BB294D81"));
                        break;
                    case 4:
                        tabLayout.setBackgroundColor(Color.parseColor("#BB294D81"));
                        break;
                    case 5:
                        tabLayout.setBackgroundColor(Color.parseColor("#BBC21b23"));
                        break;
                    case 6:
                        tabLayout.setBackgroundColor(Color.parseColor("#BB294D81"));
                        break;
                    case 7:
                        tabLayout.setBackgroundColor(Color.parseColor("#BB294D81"));
                        break;
                    case 8:
                        tabLayout.setBackgroundColor(Color.parseColor("#BBC21b23"));
                        break;

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Posting delays this run until the tab bar's message queue reaches it, after onCreateView
        // has returned. setupWithViewPager then builds one tab per adapter page, and the loop
        // below sets their icons.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                tabLayout.setupWithViewPager(viewPager);
                VocAppDatabaseHelper dbh = new VocAppDatabaseHelper(getActivity().getBaseContext());

                FrameLayout.LayoutParams surveyIcon = new FrameLayout.LayoutParams(60,86);

                // Tab index i is page i, so the icons follow the same order as the fragments in
                // getItem.
                for (int i=0;i<tabLayout.getTabCount();i++) {
                    switch (i) {
                        case 0: {
                            tabLayout.getTabAt(i).setIcon(R.drawable.wordiconw);
                            tabLayout.getTabAt(i).setCustomView(R.layout.customtab);
                            break;
                        }

                        case 1: {
                            tabLayout.getTabAt(i).setIcon(R.drawable.sainticonw);
                            tabLayout.getTabAt(i).setCustomView(R.layout.customtab);
                            break;
                        }
                        case 2: {
                            tabLayout.getTabAt(i).setIcon(R.drawable.prayiconw);
                            tabLayout.getTabAt(i).setCustomView(R.layout.customtab);
                            break;
                        }
                        case 3: {
                            tabLayout.getTabAt(i).setIcon(R.drawable.journaliconw);
                            tabLayout.getTabAt(i).setCustomView(R.layout.customtab);
                            break;
                        }
                        case 4: {
                            tabLayout.getTabAt(i).setIcon(R.drawable.eventsiconw);
                            tabLayout.getTabAt(i).setCustomView(R.layout.customtab);
                            break;
                        }
                        case 5: {
                            tabLayout.getTabAt(i).setIcon(R.drawable.newsiconw);
                            tabLayout.getTabAt(i).setCustomView(R.layout.customtab);
                            break;
                        }
                        // The survey tab shows a done icon once the next question number exceeds
                        // the question count. With 5 questions and a highest answered of 4, the
                        // next is 5 <= 5, so the normal icon shows; with 5 answered, the next is 6
                        // and the done icon shows. With no answers the next is 1. A non-numeric
                        // stored value throws NumberFormatException.
                        case 6: {
                            //check if we need to add icon or greentick
                            int VoxVerNum = dbh.getLastRowInfo("VoxPopuliVersion", "Version");
                            int numberOfQuestions = dbh.getLastRowInfo("VoxPopuliVersion", "NumQuestions");
                            //find max question for user
                            String questionChosenMax = dbh.getmaxquestiomchosenVoxpopuliTable("VerNum", String.valueOf(VoxVerNum));
                            int nextQuestion;
                            if (questionChosenMax == null) {
                                nextQuestion = 1;
                            } else {
                                nextQuestion = Integer.valueOf(questionChosenMax) + 1;
                            }
                            //if we haven't done the last question then show icon; otherwise show greentick
                            if (nextQuestion <= numberOfQuestions) {
                                tabLayout.getTabAt(i).setIcon(R.drawable.surveyiconw);
                                tabLayout.getTabAt(i).setCustomView(R.layout.customtab);
                            } else {
                                tabLayout.getTabAt(i).setIcon(R.drawable.surveyicondone);
                                tabLayout.getTabAt(i).setCustomView(R.layout.customtab);
                            }
                            break;
                        }
                        case 7: {
                            tabLayout.getTabAt(i).setIcon(R.drawable.linksiconw);
                            tabLayout.getTabAt(i).setCustomView(R.layout.customtab);
                            break;
                        }
                        case 8: {
                            tabLayout.getTabAt(i).setIcon(R.drawable.infoiconw);
                            tabLayout.getTabAt(i).setCustomView(R.layout.customtab);
                            break;
                        }
                    }


                }

            }
        });

        //Go to a specific tab if one was selected before coming here
        GlobalClass globalVariable = (GlobalClass) getActivity().getApplicationContext();

        // A null or empty value means no tab was requested, so the pager opens on page 0.
        if ((globalVariable.getTabSelected()!=null)&&(!globalVariable.getTabSelected().equals(""))){
            int tabposition;
            System.out.print("Tab:"+globalVariable.getTabSelected());
            //stored tab numbers start with 1 while pager positions start with 0
            tabposition=Integer.valueOf(globalVariable.getTabSelected())-1;
            viewPager.setCurrentItem(tabposition);
            // Cleared so the request applies only once; the next creation of this fragment opens
            // on page 0.
            globalVariable.setTabSelected("");


        }

        return view ;


    }




    /**
     * FragmentPagerAdapter calls getItem only for a position that has no fragment yet, and the
     * child fragment manager keeps the fragments it has created.
     */
    class MyAdapter extends FragmentPagerAdapter{
        Drawable myDrawable;
        public MyAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
        }

        /**
         * Return fragment with respect to Position .
         */

        @Override
        public Fragment getItem(int position)
        {GlobalClass globalVariable = (GlobalClass) getActivity().getApplicationContext();
            VocAppDatabaseHelper dbh = new VocAppDatabaseHelper(getActivity().getBaseContext());
            System.out.println("categoryid "+globalVariable.getCategoryID());
            System.out.println("positionid "+String.valueOf(position));
            System.out.println("GetTabSelected "+globalVariable.getTabSelected());

            // The order here matches mImages and the tab icons. The log texts do not name the
            // fragment returned, so go by the returned class.
            switch (position) {
                case 0: {
                    System.out.println("Setting Home Fragment position " + position);
                    return new Gospel_Fragment();
                }
                case 1: {
                    System.out.println("Setting Discover Fragment position " + position);
                    return new Saints_Fragment();
                }
                case 2: {
                    System.out.println("Setting News Fragment position " + position);
                    return new Prayers_Fragment();

                }
                case 3: {
                    System.out.println("Setting Gospel Fragment position " + position);
                    return new Thoughts_Fragment();

                }
                case 4: {
                    System.out.println("Setting Saints Fragment position " + position);
                    return new Discover_Fragment();
                }
                case 5: {
                    System.out.println("Setting Prayers Fragment position " + position);
                    return new News_Fragment();
                }
                case 6: {
                    System.out.println("Setting Links Fragment position " + position);
                    return new Questions_Fragment();

                }
                case 7: {
                    System.out.println("Setting Links Fragment position " + position);
                    return new Links_Fragment();

                }
                case 8: {
                    return new Info_Fragment();
                }
            }
            // Reached only for a position outside 0 to 8, which getCount does not allow while it
            // stays 9.
            return null;
        }

        @Override
        public int getCount() {
            return int_items;
        }

    }

    // Back key returns to the home screen
    @Override
    public void onResume() {
        super.onResume();
        // Returns early when there is no view yet to attach the key listener to.
        if(getView() == null){
            return;
        }

        // A view receives key events only while it has focus, so it is made focusable and focused
        // before the listener is set. This runs again on every resume.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Acting only on ACTION_UP keeps the key-down from also firing. Returning true
                // consumes the back key, and false lets every other key pass on.
                if( event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK ) {
                    Intent myIntent = new Intent(getActivity().getBaseContext(), MainHomeActivity.class);
                    startActivity(myIntent);
                    getActivity().finish();
                    return true;
                }

                return false;
            }
        });
    }

}

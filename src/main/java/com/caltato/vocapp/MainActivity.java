/*
 * Hosts the main screen: a drawer whose NavigationView swaps fragments in the containerView slot,
 * starting with a TabFragment. The home, VoxPopuli and links items each replace the current
 * fragment, while the database-manager item launches AndroidDatabaseManager as a separate
 * activity. Back does not pop fragments; it opens MainHomeActivity and closes this activity.
 */
package com.caltato.vocapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.caltato.ExternalClass.AndroidDatabaseManager;
import com.google.android.material.navigation.NavigationView;

public class MainActivity extends AppCompatActivity {

    FragmentManager mFragmentManager;
    NavigationView mNavigationView;
    FragmentTransaction mFragmentTransaction;
    Fragment fragment;
    DrawerLayout mDrawerLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        mFragmentManager = this.getSupportFragmentManager();
        mFragmentTransaction = mFragmentManager.beginTransaction();
        // Only this first transaction goes on the back stack; the drawer's later replacements are
        // not added to it.
        mFragmentTransaction.addToBackStack(null);
        mFragmentTransaction.replace(R.id.containerView, new TabFragment()).commit();

        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawerLayout);
        mNavigationView = (NavigationView) findViewById(R.id.navstuff);

        mNavigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {

                // The drawer closes on every selection before any item is matched, including items
                // none of the checks below handle.
                mDrawerLayout.closeDrawers();


                // Each check compares the same item id, so at most one branch runs per selection.
                if(menuItem.getItemId() == R.id.nav_item_home) {
                    FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.containerView, new TabFragment()).commit();
                }

                if(menuItem.getItemId() == R.id.nav_item_voxpopuli) {
                    FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.containerView, new VoxPopuli()).commit();
                }

                if(menuItem.getItemId() == R.id.nav_item_links) {
                    FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.containerView, new LinksFragment()).commit();
                }

                //////////////// Database Manager Code
                if(menuItem.getItemId() == R.id.nav_db_manager){
                    Intent manager = new Intent(MainActivity.this, AndroidDatabaseManager.class);
                    startActivity(manager);
                }

                // Returning false tells NavigationView not to mark the tapped item as selected.
                return false;
            }
        });


    }

    @Override
    public void onBackPressed(){
        // finish() keeps this activity from staying in the task beneath MainHomeActivity.
        startActivity(new Intent(this, MainHomeActivity.class));
        finish();
    }

}

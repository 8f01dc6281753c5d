package com.caltato.ExternalClass;

import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.caltato.sqlitehelper.VocAppDatabaseHelper;
import com.caltato.vocapp.R;

import java.util.ArrayList;

/**
 * Looks at VocApp.db: a spinner of its tables and, for the chosen table, its rows in a table
 * (column names first). Everything is read through VocAppDatabaseHelper.getData, whose second
 * cursor says "Success" or carries the error message, which is then shown instead.
 */
public class AndroidDatabaseManager extends AppCompatActivity {

    VocAppDatabaseHelper dbHelper;
    TextView message;
    TableLayout rows;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.android_database_manager);
        message = (TextView) findViewById(R.id.dbMessage);
        rows = (TableLayout) findViewById(R.id.dbRows);
        Spinner tables = (Spinner) findViewById(R.id.dbTables);
        dbHelper = new VocAppDatabaseHelper(this);

        ArrayList<Cursor> alc = dbHelper.getData("SELECT name FROM sqlite_master WHERE type='table' ORDER BY name");
        final ArrayList<String> names = new ArrayList<String>();
        Cursor c = alc.get(0);
        // getData hands back its result cursor already on the first row, or null when empty.
        if (c != null) {
            do {
                names.add(c.getString(0));
            } while (c.moveToNext());
            c.close();
        }
        String error = readError(alc.get(1));
        message.setText(error != null ? error : names.size() + " tables");

        tables.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, names));
        tables.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                showTable(names.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Fills the table view with every row of the named table, or shows getData's error message.
     */
    void showTable(String table) {
        rows.removeAllViews();
        ArrayList<Cursor> alc = dbHelper.getData("SELECT * FROM \"" + table + "\"");
        Cursor c = alc.get(0);
        String error = readError(alc.get(1));
        if (error != null) {
            message.setText(error);
            if (c != null) c.close();
            return;
        }
        if (c == null) {
            message.setText(table + ": 0 rows");
            return;
        }
        message.setText(table + ": " + c.getCount() + " rows");
        TableRow header = new TableRow(this);
        for (String column : c.getColumnNames()) {
            header.addView(cell(column, true));
        }
        rows.addView(header);
        do {
            TableRow row = new TableRow(this);
            for (int i = 0; i < c.getColumnCount(); i++) {
                row.addView(cell(c.getString(i), false));
            }
            rows.addView(row);
        } while (c.moveToNext());
        c.close();
    }

    /**
     * The message cursor's last row is "Success" or the error text; returns null for success.
     */
    private String readError(Cursor m) {
        m.moveToLast();
        String text = m.getString(0);
        m.close();
        return "Success".equals(text) ? null : text;
    }

    private TextView cell(String text, boolean heading) {
        TextView tv = new TextView(this);
        tv.setText(text);
        tv.setPadding(8, 4, 8, 4);
        if (heading) tv.setTypeface(null, Typeface.BOLD);
        return tv;
    }

    @Override
    protected void onDestroy() {
        dbHelper.close();
        super.onDestroy();
    }
}

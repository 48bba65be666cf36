package db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import constants.EVariable;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Reads and writes the settings table VARIABLE_DATA (VARIABLE, VARVALUE) of the app's private
 * SQLite database. Each call opens the database and closes it again, unless openConnection has
 * opened it first; then it stays open until closeConnection. Failures are logged, not thrown.
 */
public class DAO {

    private static final String TAG = DAO.class.getSimpleName();
    private static final String DATABASE_NAME = "BatteryAlarm.db";

    private final Context context;
    private SQLiteDatabase connection;

    public DAO(Context context) {
        this.context = context;
    }

    public void openConnection() {
        connection = open();
    }

    public void closeConnection() {
        if (connection != null) {
            connection.close();
            connection = null;
        }
    }

    /**
     * Runs each ";"-terminated statement of the file. A failing statement is thrown to the caller,
     * so a schema that was not built is not taken as built.
     */
    public void readSQlFile(InputStream inputStream) throws IOException {
        StringBuilder sql = new StringBuilder();
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
        try {
            String line;
            while ((line = reader.readLine()) != null) {
                sql.append(line).append('\n');
            }
        } finally {
            reader.close();
        }
        SQLiteDatabase db = open();
        try {
            for (String statement : sql.toString().split(";")) {
                if (statement.trim().length() != 0) {
                    db.execSQL(statement);
                }
            }
        } finally {
            close(db);
        }
    }

    /**
     * The stored value, or null when the variable has no row or the table does not exist yet.
     */
    public String getVariableValue(EVariable variable) {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = open();
            cursor = db.rawQuery("SELECT VARVALUE FROM VARIABLE_DATA WHERE VARIABLE = ?",
                    new String[] { variable.name() });
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } catch (Exception e) {
            Log.d(TAG, "Error reading " + variable + ". Reason: " + e.getMessage());
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            close(db);
        }
    }

    /**
     * Adds a row for the variable. A variable that already has a row keeps its value.
     */
    public void prepareAndFireInsertQuery(EVariable variable, String value) {
        execute("INSERT OR IGNORE INTO VARIABLE_DATA (VARIABLE, VARVALUE) VALUES (?, ?)",
                new Object[] { variable.name(), value });
    }

    public void prepareAndFireUpdateQuery(EVariable variable, String value) {
        execute("UPDATE VARIABLE_DATA SET VARVALUE = ? WHERE VARIABLE = ?",
                new Object[] { value, variable.name() });
    }

    public void executeQuery(String query) {
        execute(query, new Object[0]);
    }

    private void execute(String sql, Object[] args) {
        SQLiteDatabase db = null;
        try {
            db = open();
            db.execSQL(sql, args);
        } catch (Exception e) {
            Log.e(TAG, "Error executing " + sql + ". Reason: " + e.getMessage());
        } finally {
            close(db);
        }
    }

    private SQLiteDatabase open() {
        return connection != null ? connection
                : context.openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
    }

    private void close(SQLiteDatabase db) {
        if (db != null && db != connection) {
            db.close();
        }
    }
}

// Stand-in for the Android DataFramework library (com.android.dataframework; on no registry): only the members this project calls.
package com.android.dataframework;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A SQLite database whose tables are read from the package's res/xml/tables.xml:
 * {@code <database name version><table name><field name type="text|int|long|real"/>…</table>…</database>}.
 * Each table also gets an "_id" key. Opens are counted; the database is closed when every open
 * has been closed, and reopened by the next query.
 */
public class DataFramework {

    private static DataFramework instance;

    private SQLiteOpenHelper helper;
    private int openCount;

    public static synchronized DataFramework getInstance() {
        if (instance == null) {
            instance = new DataFramework();
        }
        return instance;
    }

    public synchronized void open(Context context, String packageName) {
        if (helper == null) {
            int id = context.getResources().getIdentifier("tables", "xml", packageName);
            if (id == 0) {
                id = context.getResources().getIdentifier("tables", "xml", context.getPackageName());
            }
            if (id == 0) {
                throw new IllegalStateException("res/xml/tables.xml not found in " + packageName);
            }
            helper = readTables(context, id);
        }
        helper.getWritableDatabase();
        openCount++;
    }

    public synchronized void close() {
        if (openCount > 0 && --openCount == 0 && helper != null) {
            helper.close();
        }
    }

    public synchronized List<Entity> getEntityList(String table, String where, String orderBy) {
        List<Entity> list = new ArrayList<>();
        Cursor c = getDB().query(table, null, empty(where) ? null : where, null, null, null, empty(orderBy) ? null : orderBy);
        try {
            while (c.moveToNext()) {
                list.add(new Entity(table, c));
            }
        } finally {
            c.close();
        }
        return list;
    }

    public synchronized void emptyTable(String table) {
        getDB().delete(table, null, null);
    }

    synchronized SQLiteDatabase getDB() {
        if (helper == null) {
            throw new IllegalStateException("DataFramework is not open");
        }
        return helper.getWritableDatabase();
    }

    private static boolean empty(String s) {
        return s == null || s.trim().length() == 0;
    }

    private static SQLiteOpenHelper readTables(Context context, int xmlId) {
        String name = null;
        int version = 1;
        final Map<String, StringBuilder> tables = new LinkedHashMap<>();
        StringBuilder current = null;
        XmlResourceParser p = context.getResources().getXml(xmlId);
        try {
            for (int e = p.getEventType(); e != XmlPullParser.END_DOCUMENT; e = p.next()) {
                if (e != XmlPullParser.START_TAG) {
                    continue;
                }
                if ("database".equals(p.getName())) {
                    name = p.getAttributeValue(null, "name");
                    version = Integer.parseInt(p.getAttributeValue(null, "version"));
                } else if ("table".equals(p.getName())) {
                    current = new StringBuilder("\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT");
                    tables.put(p.getAttributeValue(null, "name"), current);
                } else if ("field".equals(p.getName()) && current != null) {
                    current.append(", \"").append(p.getAttributeValue(null, "name")).append("\" ")
                            .append(sqlType(p.getAttributeValue(null, "type")));
                }
            }
        } catch (Exception ex) {
            throw new IllegalStateException("Cannot read res/xml/tables.xml", ex);
        } finally {
            p.close();
        }
        return new SQLiteOpenHelper(context.getApplicationContext(), name, null, version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                for (Map.Entry<String, StringBuilder> t : tables.entrySet()) {
                    db.execSQL("CREATE TABLE \"" + t.getKey() + "\" (" + t.getValue() + ")");
                }
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                for (String t : tables.keySet()) {
                    db.execSQL("DROP TABLE IF EXISTS \"" + t + "\"");
                }
                onCreate(db);
            }
        };
    }

    private static String sqlType(String type) {
        if ("int".equals(type) || "long".equals(type)) {
            return "INTEGER";
        }
        return "real".equals(type) ? "REAL" : "TEXT";
    }
}

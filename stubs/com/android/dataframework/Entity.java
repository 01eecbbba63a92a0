// Stand-in for the Android DataFramework library (com.android.dataframework; on no registry): only the members this project calls.
package com.android.dataframework;

import android.content.ContentValues;
import android.database.Cursor;

/**
 * One row of a DataFramework table. A new Entity is inserted by its first save(); one read by
 * DataFramework.getEntityList keeps its "_id", so save() updates that row and delete() removes it.
 */
public class Entity {

    private static final String ID = "_id";

    private final String table;
    private final ContentValues values = new ContentValues();
    private long id = -1;

    public Entity(String table) {
        this.table = table;
    }

    Entity(String table, Cursor c) {
        this(table);
        for (int i = 0; i < c.getColumnCount(); i++) {
            String column = c.getColumnName(i);
            switch (c.getType(i)) {
                case Cursor.FIELD_TYPE_NULL:
                    values.putNull(column);
                    break;
                case Cursor.FIELD_TYPE_INTEGER:
                    values.put(column, c.getLong(i));
                    break;
                case Cursor.FIELD_TYPE_FLOAT:
                    values.put(column, c.getDouble(i));
                    break;
                default:
                    values.put(column, c.getString(i));
            }
        }
        id = values.getAsLong(ID);
        values.remove(ID);
    }

    public void setValue(String name, Object value) {
        if (value == null) {
            values.putNull(name);
        } else if (value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte) {
            values.put(name, ((Number) value).longValue());
        } else if (value instanceof Float || value instanceof Double) {
            values.put(name, ((Number) value).doubleValue());
        } else if (value instanceof Boolean) {
            values.put(name, (Boolean) value ? 1 : 0);
        } else {
            values.put(name, value.toString());
        }
    }

    public String getString(String name) {
        return values.getAsString(name);
    }

    public int getInt(String name) {
        Integer v = values.getAsInteger(name);
        return v == null ? 0 : v;
    }

    public void save() {
        DataFramework df = DataFramework.getInstance();
        if (id < 0) {
            id = df.getDB().insertOrThrow(table, null, values);
        } else {
            df.getDB().update(table, values, ID + " = ?", new String[]{String.valueOf(id)});
        }
    }

    public void delete() {
        if (id >= 0) {
            DataFramework.getInstance().getDB().delete(table, ID + " = ?", new String[]{String.valueOf(id)});
            id = -1;
        }
    }
}

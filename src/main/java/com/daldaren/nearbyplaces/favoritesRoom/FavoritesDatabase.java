/*
 * Stores favorite places in a local SQLite table, one row per place with a name, coordinates and a
 * distance. Rows are added one at a time and removed by matching latitude and longitude. Reads
 * rebuild FavoritePlace objects from every row, so callers keep their own lists in sync by
 * reloading after each change.
 */
package com.daldaren.nearbyplaces.favoritesRoom;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import androidx.annotation.Nullable;

import java.util.ArrayList;

public final class FavoritesDatabase extends SQLiteOpenHelper {

    private static final String DB_NAME="favoriteLocations.db";



    public static final String NAME_FAVS_LOC="name";
    public static final String ID_FAVS_LOC="id";
    public static final String LATITUDE_FAVS_LOC="latitude";
    public static final String LONGITUDE_FAVS_LOC="londitude";
    public static final String DISTANCE_FAVS_LOC="distance";
    private final String TABLE_FAVS_LOC="favs_loc";


    public FavoritesDatabase(@Nullable Context context) {
        // Schema version 1 is passed to the helper, and onCreate runs only when the database file
        // is first created.
        super(context,DB_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The column order here fixes the indexes used when reading: 0 id, 1 name, 2 latitude, 3
        // longitude, 4 distance.
        String QUERY=" CREATE TABLE "+TABLE_FAVS_LOC+"("+ID_FAVS_LOC+" INTEGER PRIMARY KEY,"+NAME_FAVS_LOC+" TEXT, "+LATITUDE_FAVS_LOC+" TEXT, "+LONGITUDE_FAVS_LOC+" TEXT, "+DISTANCE_FAVS_LOC+" TEXT )";
        Log.d("DB_CHIld","QUERY BEING RUN PHONE: "+QUERY);
        db.execSQL(QUERY);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * Nothing prevents duplicate coordinates, so adding the same place twice creates two rows.
     * Each call opens and closes its own connection.
     */
    public void addNewLocationToFavorites(FavoritePlace place)
    {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put(NAME_FAVS_LOC, place.getName());
        cv.put(LATITUDE_FAVS_LOC, place.getLatitude());
        cv.put(LONGITUDE_FAVS_LOC, place.getLongitude());
        cv.put(DISTANCE_FAVS_LOC, place.getDistance());
        db.insert(TABLE_FAVS_LOC, null, cv);
        Log.d("DB_CHIld", "SuccessFully Inserted Child: ");
        db.close();

    }

    public boolean deleteFromFavorites(double latitude, double longitude) {
        SQLiteDatabase db = getReadableDatabase();
        // The where clause is built from the doubles' string forms, so latitude 24.5 and longitude
        // 67.25 give "latitude=24.5 and londitude=67.25". Every matching row is removed, and true
        // means at least one was.
        int rowsDel =db.delete(TABLE_FAVS_LOC, LATITUDE_FAVS_LOC+"="+latitude+" and "+LONGITUDE_FAVS_LOC+"="+longitude, null);

        if (rowsDel>0) {
            return true;
        }else {
            return false;
        }
    }

    public ArrayList<FavoritePlace> getAllLocationsFromFavorites()
    {
        ArrayList<FavoritePlace> allPlacesFromSearched_loc=new ArrayList<>();
        FavoritePlace place ;
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery(" SELECT * FROM "+TABLE_FAVS_LOC,null);

        // An empty table makes moveToFirst return false, so an empty list comes back. The id
        // column is skipped and the distance is read as an int.
        if (cursor.moveToFirst()) {
            do {
                place=new FavoritePlace();
                place.setName(cursor.getString(1));
                place.setLatitude(cursor.getDouble(2));
                place.setLongitude(cursor.getDouble(3));
                place.setDistance(cursor.getInt(4));
                allPlacesFromSearched_loc.add(place);
            } while (cursor.moveToNext());
        }
        cursor.close();

        return allPlacesFromSearched_loc;
    }

}

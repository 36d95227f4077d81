/*
 * Serves IR remote data from a prebuilt SQLite file that ships as an app asset.
 * copyDatabaseFromAssets copies that file into the app's databases folder. ensureOpen then opens
 * the copy directly and keeps the connection in the database field, which the queries share.
 * Button lookups search the remote table by fragment, brand and a LIKE pattern, and the load
 * methods build one layout object per remote style from many such lookups. Favorites live in
 * fav_Table, with add, remove, list and membership checks keyed on sub_type. Because onCreate and
 * onUpgrade do nothing, every table must already exist in the copied file.
 */
package app.remote;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import android.widget.Toast;

import app.remote.layout.AudioRemoteLayout;
import app.remote.layout.CompactRemoteLayout;
import app.remote.layout.DeviceItem;
import app.remote.layout.FullRemoteLayout;
import app.remote.layout.HomeTheaterRemoteLayout;
import app.remote.layout.RemoteButton;
import app.remote.layout.TvRemoteLayout;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class RemoteDatabaseHelper extends SQLiteOpenHelper
{
    /**
     * Each constructor call sets this to the app's data directory plus /databases/, and
     * copyDatabaseFromAssets uses it as the target folder; because it is static, the value from
     * the most recently constructed helper is the one in effect.
     */
    public static String databasePath;
    private Context context;
    /**
     * ensureOpen opens this connection lazily and every query method except addFavorite reuses it;
     * addFavorite's insert goes through getWritableDatabase instead.
     */
    private SQLiteDatabase database;

    public RemoteDatabaseHelper(Context context) {
        super(context, "Philips", null, 1);
        databasePath = context.getApplicationInfo().dataDir + "/databases/";
        this.context = context;
    }

    public void ensureOpen() {
        // The path comes from the context rather than from databasePath.
        String path = this.context.getDatabasePath("Philips").getPath();
        // A closed or never-opened connection is replaced, so callers can call this before every
        // query. Flag 0 opens read-write without creating the file, so openDatabase throws if the
        // asset has not been copied yet.
        if (this.database == null || !this.database.isOpen()) {
            this.database = SQLiteDatabase.openDatabase(path, null, 0);
        }
    }

    public boolean copyDatabaseFromAssets(Context context) {
        boolean success = false;
        // The target is databasePath plus the same file name that is read from the assets.
        String outFileName = databasePath + "Philips";
        // Both streams close automatically when the block exits, even after an exception; the
        // databases folder must already exist, or opening the output stream fails and the method
        // returns false.
        try (InputStream myInput = context.getAssets().open("Philips");
             OutputStream myOutput = new FileOutputStream(outFileName))
        {
            byte[] buffer = new byte[1024];
            int length;
            // read returns -1 at end of stream, which ends the loop, and each pass writes only the
            // bytes actually read; a 2,500-byte asset, for example, is written as 1024 + 1024 +
            // 452.
            while ((length = myInput.read(buffer)) > 0) {
                myOutput.write(buffer, 0, length);
            }
            myOutput.flush();
            myOutput.close();
            // Reached only if every read and write succeeded; any exception skips this line, its
            // stack trace is printed, and the method returns false.
            success = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        return success;
    }

    public int removeFavorite(String subType, String brand) {
        ensureOpen();
        // Only rows matching both sub-type and brand are deleted, and the method returns how many
        // were deleted.
        int result = database.delete("fav_Table", "sub_type=? and brand=?", new String[] {subType, brand});
        // The toast shows even when nothing matched and the count is 0; Toast needs a thread with
        // a Looper, normally the UI thread.
        Toast.makeText(this.context, "Deleted Succesfully!!!....", Toast.LENGTH_SHORT).show();
        return result;
    }

    public long addFavorite(String subType, String brand) {
        // Returned unchanged when nothing is inserted; otherwise the result is insert's new row
        // id, or -1 if the insert failed.
        long result = 1l;
        // Opening through the helper runs onOpen on this connection; isFavorite below uses the
        // separate connection from ensureOpen.
        SQLiteDatabase database = getWritableDatabase();
        // Duplicates are judged by sub-type alone, so a second brand with an existing sub-type is
        // not added.
        if (!isFavorite(subType)) {
            ContentValues values = new ContentValues();
            values.put("sub_type", subType);
            values.put("brand", brand);
            result = database.insert("fav_Table", null, values);
            Toast.makeText(this.context, "Added to Fav Succesfully!!!....", Toast.LENGTH_SHORT).show();
        }
        return result;
    }

    /**
     * Left empty. When the helper opens a file that has no version set, it calls this method and
     * then records version 1, so a copied file keeps its tables as they are, while a file that
     * does not exist becomes an empty database.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        // Runs only when the database is opened through the helper, as in addFavorite; the direct
        // openDatabase call in ensureOpen does not pass through here.
        db.disableWriteAheadLogging();
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Works like findButton but wraps the key in LIKE wildcards. Returns null when no row matches;
     * otherwise it builds the button from columns 5 and 6 of the first row.
     */
    public RemoteButton findButtonLike(String brand, String typeString, String key) {
        ensureOpen();
        // "Blue" matches anywhere in the name, "Play" as a prefix, everything else as a suffix
        String pattern = key.equals("Blue") ? "%" + key + "%" : key.equals("Play") ? key + "%" : "%" + key;
        // With key Power the pattern is %Power, which matches a button_fragment such as TV_Power
        // but not Power_Toggle. SQLite LIKE ignores ASCII case, and the underscore in keys such as
        // Volume_Down itself matches any single character.
        String query = "SELECT * FROM remote Where fragment =? AND brand=? AND button_fragment LIKE ?";
        Cursor cursor = this.database.rawQuery(query, new String[] {typeString, brand, pattern});
        RemoteButton button = null;
        // Only the first row is read; the query has no ORDER BY, so when several rows match,
        // SQLite decides which one comes first.
        if (cursor.moveToNext()) {
            button = new RemoteButton(cursor.getString(5), cursor.getString(6));
            Log.e("Hello", ">>>>" + cursor.getString(5) + "========" + cursor.getString(6));
        }
        cursor.close();
        return button;
    }

    /**
     * Runs a separate exact findButton query for each of 31 keys; a key with no matching row
     * passes null to its setter.
     */
    public FullRemoteLayout loadFullRemote(String brand, String type) {
        FullRemoteLayout remoteLayout2 = new FullRemoteLayout();
        remoteLayout2.setZero(findButton(brand, type, "0"));
        remoteLayout2.setOne(findButton(brand, type, "1"));
        remoteLayout2.setTwo(findButton(brand, type, "2"));
        remoteLayout2.setThree(findButton(brand, type, "3"));
        remoteLayout2.setFour(findButton(brand, type, "4"));
        remoteLayout2.setFive(findButton(brand, type, "5"));
        remoteLayout2.setSix(findButton(brand, type, "6"));
        remoteLayout2.setSeven(findButton(brand, type, "7"));
        remoteLayout2.setEight(findButton(brand, type, "8"));
        remoteLayout2.setNine(findButton(brand, type, "9"));
        remoteLayout2.setDelay(findButton(brand, type, "Delay"));
        remoteLayout2.setDisplay(findButton(brand, type, "Display"));
        remoteLayout2.setExit(findButton(brand, type, "Exit"));
        remoteLayout2.setFastForward(findButton(brand, type, "Fast_Forward"));
        remoteLayout2.setGreen(findButton(brand, type, "Green"));
        remoteLayout2.setRed(findButton(brand, type, "Red"));
        remoteLayout2.setYellow(findButton(brand, type, "Yellow"));
        remoteLayout2.setBlue(findButton(brand, type, "Blue"));
        remoteLayout2.setMenu(findButton(brand, type, "Menu"));
        remoteLayout2.setNavigateDown(findButton(brand, type, "Navigate_Down"));
        remoteLayout2.setNavigateLeft(findButton(brand, type, "Navigate_Left"));
        remoteLayout2.setNavigateRight(findButton(brand, type, "Navigate_Right"));
        remoteLayout2.setNavigateUp(findButton(brand, type, "Navigate_Up"));
        remoteLayout2.setNext(findButton(brand, type, "Next"));
        remoteLayout2.setPause(findButton(brand, type, "Pause"));
        remoteLayout2.setPlay(findButton(brand, type, "Play"));
        remoteLayout2.setPower(findButton(brand, type, "Power"));
        remoteLayout2.setPrevious(findButton(brand, type, "Previous"));
        remoteLayout2.setRewind(findButton(brand, type, "Rewind"));
        remoteLayout2.setSelect(findButton(brand, type, "Select"));
        remoteLayout2.setStop(findButton(brand, type, "Stop"));
        return remoteLayout2;
    }

    /**
     * Runs exact findButton lookups for 15 keys; a key with no matching row passes null to its
     * setter.
     */
    public CompactRemoteLayout loadCompactRemote(String brand, String type) {
        CompactRemoteLayout remoteLayout = new CompactRemoteLayout();
        remoteLayout.setPower(findButton(brand, type, "Power"));
        remoteLayout.setPrevious(findButton(brand, type, "Previous"));
        remoteLayout.setRewind(findButton(brand, type, "Rewind"));
        remoteLayout.setFastForward(findButton(brand, type, "Fast_Forward"));
        remoteLayout.setNext(findButton(brand, type, "Next"));
        remoteLayout.setStop(findButton(brand, type, "Stop"));
        remoteLayout.setPlay(findButton(brand, type, "Play"));
        remoteLayout.setPause(findButton(brand, type, "Pause"));
        remoteLayout.setNavigateUp(findButton(brand, type, "Navigate_Up"));
        remoteLayout.setNavigateDown(findButton(brand, type, "Navigate_Down"));
        remoteLayout.setNavigateRight(findButton(brand, type, "Navigate_Right"));
        remoteLayout.setNavigateLeft(findButton(brand, type, "Navigate_Left"));
        remoteLayout.setSelect(findButton(brand, type, "Select"));
        remoteLayout.setVolumeDown(findButton(brand, type, "Volume_Down"));
        remoteLayout.setVolumeUp(findButton(brand, type, "Volume_Up"));
        return remoteLayout;
    }

    /**
     * Runs exact findButton lookups for 19 keys; a key with no matching row passes null to its
     * setter.
     */
    public HomeTheaterRemoteLayout loadHomeTheaterRemote(String brand, String type) {
        HomeTheaterRemoteLayout remoteLayout = new HomeTheaterRemoteLayout();
        remoteLayout.setPhilpHt1(findButton(brand, type, "PhilpHT1"));
        remoteLayout.setDelay(findButton(brand, type, "Delay"));
        remoteLayout.setDisplay(findButton(brand, type, "Display"));
        remoteLayout.setFastForward(findButton(brand, type, "Fast_Forward"));
        remoteLayout.setMenu(findButton(brand, type, "Menu"));
        remoteLayout.setNavigateDown(findButton(brand, type, "Navigate_Down"));
        remoteLayout.setNavigateLeft(findButton(brand, type, "Navigate_Left"));
        remoteLayout.setNavigateRight(findButton(brand, type, "Navigate_Right"));
        remoteLayout.setNavigateUp(findButton(brand, type, "Navigate_Up"));
        remoteLayout.setPause(findButton(brand, type, "Pause"));
        remoteLayout.setPower(findButton(brand, type, "Power"));
        remoteLayout.setPlay(findButton(brand, type, "Play"));
        remoteLayout.setRewind(findButton(brand, type, "Rewind"));
        remoteLayout.setSelect(findButton(brand, type, "Select"));
        remoteLayout.setStop(findButton(brand, type, "Stop"));
        remoteLayout.setTuner(findButton(brand, type, "Tuner"));
        remoteLayout.setUsb(findButton(brand, type, "USB"));
        remoteLayout.setVolumeDown(findButton(brand, type, "Volume_Down"));
        remoteLayout.setVolumeUp(findButton(brand, type, "Volume_Up"));
        return remoteLayout;
    }

    /**
     * Digits use exact findButton, which keeps key 1 from matching a name such as 11, as the
     * suffix pattern %1 would. Every other key uses findButtonLike, so prefixed names such as
     * TV_Mute still match.
     */
    public TvRemoteLayout loadTvRemote(String brand, String type) {
        TvRemoteLayout remoteLayout = new TvRemoteLayout();
        remoteLayout.setOne(findButton(brand, type, "1"));
        remoteLayout.setTwo(findButton(brand, type, "2"));
        remoteLayout.setThree(findButton(brand, type, "3"));
        remoteLayout.setFour(findButton(brand, type, "4"));
        remoteLayout.setFive(findButton(brand, type, "5"));
        remoteLayout.setSix(findButton(brand, type, "6"));
        remoteLayout.setSeven(findButton(brand, type, "7"));
        remoteLayout.setEight(findButton(brand, type, "8"));
        remoteLayout.setNine(findButton(brand, type, "9"));
        remoteLayout.setZero(findButton(brand, type, "0"));
        remoteLayout.setPower(findButtonLike(brand, type, "Power"));
        remoteLayout.setMute(findButtonLike(brand, type, "Mute"));
        remoteLayout.setMenu(findButtonLike(brand, type, "Menu"));
        remoteLayout.setVolumeDown(findButtonLike(brand, type, "Volume_Down"));
        remoteLayout.setVolumeUp(findButtonLike(brand, type, "Volume_Up"));
        remoteLayout.setChannelDown(findButtonLike(brand, type, "Channel_Down"));
        remoteLayout.setChannelUp(findButtonLike(brand, type, "Channel_Up"));
        remoteLayout.setRed(findButtonLike(brand, type, "Red"));
        remoteLayout.setBlue(findButtonLike(brand, type, "Blue"));
        remoteLayout.setGreen(findButtonLike(brand, type, "Green"));
        remoteLayout.setYellow(findButtonLike(brand, type, "Yellow"));
        remoteLayout.setPlay(findButtonLike(brand, type, "Play"));
        remoteLayout.setStop(findButtonLike(brand, type, "Stop"));
        remoteLayout.setExit(findButtonLike(brand, type, "Exit"));
        remoteLayout.setRewind(findButtonLike(brand, type, "Rewind"));
        remoteLayout.setBack(findButtonLike(brand, type, "Back"));
        remoteLayout.setDisplay(findButtonLike(brand, type, "Display"));
        remoteLayout.setNavigateLeft(findButtonLike(brand, type, "Navigate_Left"));
        remoteLayout.setInput(findButtonLike(brand, type, "Input"));
        remoteLayout.setSelect(findButtonLike(brand, type, "Select"));
        remoteLayout.setHome(findButtonLike(brand, type, "Home"));
        remoteLayout.setFastForward(findButtonLike(brand, type, "Fast_Forward"));
        remoteLayout.setEnter(findButtonLike(brand, type, "Enter"));
        remoteLayout.setDelay(findButtonLike(brand, type, "Delay"));
        remoteLayout.setLast(findButtonLike(brand, type, "Last"));
        remoteLayout.setNavigateDown(findButtonLike(brand, type, "Navigate_Down"));
        remoteLayout.setNavigateUp(findButtonLike(brand, type, "Navigate_Up"));
        remoteLayout.setNavigateRight(findButtonLike(brand, type, "Navigate_Right"));
        return remoteLayout;
    }

    /**
     * Runs exact findButton lookups for 8 keys; a key with no matching row passes null to its
     * setter.
     */
    public AudioRemoteLayout loadAudioRemote(String brand, String type) {
        AudioRemoteLayout remoteLayout = new AudioRemoteLayout();
        remoteLayout.setPower(findButton(brand, type, "Power"));
        remoteLayout.setAux(findButton(brand, type, "AUX"));
        remoteLayout.setDelay(findButton(brand, type, "Delay"));
        remoteLayout.setEq(findButton(brand, type, "EQ"));
        remoteLayout.setMute(findButton(brand, type, "Mute"));
        remoteLayout.setPlay(findButton(brand, type, "Play"));
        remoteLayout.setVolumeDown(findButton(brand, type, "Volume_Down"));
        remoteLayout.setVolumeUp(findButton(brand, type, "Volume_Up"));
        return remoteLayout;
    }

    /**
     * Returns every remote row whose brand and device columns equal the arguments, or an empty
     * list. Each DeviceItem takes column 0 as an int and columns 1 to 6 as strings, so it depends
     * on the table's column order.
     */
    public List<DeviceItem> listRemoteKeys(String brand, String device) {
        List<DeviceItem> deviceList = new ArrayList<>();
        ensureOpen();
        String query = "SELECT * FROM remote WHERE brand=? AND device = ?";
        Log.e("QUERY", query);
        Cursor cursor = this.database.rawQuery(query, new String[] {brand, device});
        Log.e("DATABASE", "LIST PICKED" + cursor.getCount());
        while (cursor.moveToNext()) {
            DeviceItem item = new DeviceItem(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4), cursor.getString(5), cursor.getString(6));
            deviceList.add(item);
        }
        cursor.close();
        return deviceList;
    }

    /**
     * Reads the whole favorites table. Column 0 is passed as the sub-type and column 1 as the
     * brand, matching FavoriteItem's constructor, so the table's first two columns must stay in
     * that order.
     */
    public ArrayList<FavoriteItem> listFavorites() {
        ensureOpen();
        ArrayList<FavoriteItem> deviceList = new ArrayList<>();
        Log.e("QUERY", "SELECT * FROM fav_Table");
        Cursor cursor = this.database.rawQuery("SELECT * FROM fav_Table", null);
        Log.e("DATABASE", "LIST PICKED" + cursor.getCount());
        while (cursor.moveToNext()) {
            FavoriteItem item = new FavoriteItem(cursor.getString(0), cursor.getString(1));
            deviceList.add(item);
        }
        cursor.close();
        return deviceList;
    }

    /**
     * Passes the key to LIKE with no wildcards, so it must match the whole button_fragment,
     * ignoring ASCII case; key Menu matches menu but not TV_Menu. Underscores in the key still
     * match any one character, and the method returns null when nothing matches.
     */
    public RemoteButton findButton(String brand, String typeString, String key) {
        ensureOpen();
        String query = "SELECT * FROM remote Where fragment =? AND brand=? AND button_fragment LIKE ?";
        Cursor cursor = this.database.rawQuery(query, new String[] {typeString, brand, key});
        RemoteButton button = null;
        if (cursor.moveToNext()) {
            button = new RemoteButton(cursor.getString(5), cursor.getString(6));
            Log.e("Hello", ">>>>" + cursor.getString(5) + "========" + cursor.getString(6));
        }
        cursor.close();
        return button;
    }

    /**
     * Returns true when any favorites row has this sub-type, whatever its brand; the cursor is
     * closed on both return paths.
     */
    public boolean isFavorite(String subType) {
        ensureOpen();
        String selectQuery = "SELECT * FROM fav_Table where sub_type=?";
        Log.e("QUERY", selectQuery);
        Cursor cursor = this.database.rawQuery(selectQuery, new String[] {subType});
        if (cursor.moveToNext()) {
            cursor.close();
            return true;
        }
        cursor.close();
        return false;
    }

    /**
     * Always returns the same result as isFavorite.
     */
    public boolean hasFavorite(String subType) {
        if (isFavorite(subType)) {
            return true;
        }
        return false;
    }
}

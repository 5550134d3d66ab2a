/*
 * Turns spreadsheet JSON text into GSheet objects, then into upgrade, playlist, promotion,
 * category and Facebook key models. setContext must be called before loadSheetFromAsset, because
 * the asset is opened through the stored Context. Every parse method first calls findSectionStart
 * to skip past the first row whose column 0 contains "####". It then walks the rows in order,
 * skipping rows whose first three cells are null and treating the next marker row as an end or a
 * group boundary. Parse failures are swallowed and turn into null or empty results.
 */
package com.app.data.sheets;

import android.content.Context;

import com.app.data.config.AppConfig;
import com.app.data.internal.FBKey;
import com.app.data.internal.MyCategory;
import com.app.data.internal.MyPromo;
import com.app.data.internal.MyTags;
import com.app.data.internal.MyUpgrade;
import com.app.data.internal.SignInType;
import com.app.data.internal.TagType;
import com.app.data.models.Cell;
import com.app.data.models.GSheet;
import com.app.data.models.Row;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class SheetParser {

    /**
     * If setContext was never called, getAssets throws inside readAssetFile. The exception is
     * caught there, and loadSheetFromAsset then returns null.
     */
    private static Context context;

    /**
     * Returns the index just after the first marker row, so a marker at row 2 gives 3. With no
     * marker it returns 0 and the whole table is read. Each row needs at least one cell, since
     * get(0) on an empty list throws.
     */
    public static int findSectionStart(GSheet sheet) {
        int startIndex=0;
        for (int index = 0; index < sheet.getTable().getRows().size(); index++) {
            if (cellValue(sheet.getTable().getRows().get(index).getC().get(0)).contains("####")) {
                startIndex = index + 1;
                break;
            }
        }
        return startIndex;
    }

    /**
     * Expects name, key, type and sign-in text in columns 1 to 4. Any exception, such as a row
     * with fewer than five cells, yields null, and callers drop that row.
     */
    private static MyTags parseTag(Row row, String ctName,String region) {
        try {
            String name = cellValue(row.getC().get(1));
            String key = cellValue(row.getC().get(2));
            TagType type = TagType.getType(cellValue(row.getC().get(3)));
            SignInType signInType = SignInType.getType(cellValue(row.getC().get(4)));
            // Category lists store a region and a numeric id instead of a key. "10" or "10.0"
            // gives 10, and text that is not a number leaves -1.
            if (type == TagType.YT_CATEGORYLIST) {
                int categoryId = -1;
                try {
                    categoryId = (int)Float.parseFloat(key);
                }catch (Exception e){}
                return new MyTags(ctName, name, region, categoryId, type, signInType);
            } else {
                return new MyTags(ctName, name, key, type, signInType);
            }
        } catch (Exception e) {
        }
        return null;
    }

    // Load Parsed Sheet
    public static GSheet loadSheetFromAsset() {
        // Reads the asset named by AppConfig and parses it. An empty or unreadable file, or a
        // parse error, gives null.
        DebugLog.log("GLOBAL::getGSheetFromAsset::");
        GSheet mGSheet = null;
        String jsonString = readAssetFile(AppConfig.getInstance().getAssetFileName());
        if (jsonString != null && jsonString.length() > 0) {
            try {
                mGSheet = parseSheet(jsonString);
            } catch (Exception e) {
            }
        }
        return mGSheet;
    }

    // Parsed JSON
    public static GSheet parseSheet(String jsonString) {
        // Returns null when Gson throws on malformed text; the exception is logged, not rethrown.
        DebugLog.log("GLOBAL::parseData::");
        GSheet mGSheet = null;
        try {
            String mJSON;
            // Drops a callback wrapper. For x({"a":1}); the text after the first "(" is {"a":1});
            // and cutting at the first ");" leaves {"a":1}. A "(" at index 0 is not treated as a
            // wrapper, and input with neither marker passes through unchanged.
            String EXTERNAL_TABLE_HEADER = "(";
            int indexJSONStart = jsonString.indexOf(EXTERNAL_TABLE_HEADER);
            if (indexJSONStart > 0)
                mJSON = jsonString.substring(indexJSONStart + 1, jsonString.length());
            else
                mJSON = jsonString;
            String EXTERNAL_TABLE_FOOTER = ");";
            int indexJSONEnd = mJSON.indexOf(EXTERNAL_TABLE_FOOTER);
            if (indexJSONEnd > 0)
                mJSON = mJSON.substring(0, indexJSONEnd);
            mGSheet = new Gson().fromJson(mJSON, GSheet.class);
       } catch (Exception e) {
            e.printStackTrace();
            DebugLog.log("GLOBAL::parseData::Exception - " + e.toString());
        }
        return mGSheet;
    }

    /**
     * Missing cells come back as "", so marker checks such as contains("####") do not fail on gaps
     * in a row.
     */
    public static String cellValue(Cell cell) {
        return cell == null ? "" : cell.getV();
    }

    /**
     * Returns at most one entry: the first row after the section start whose version code is
     * greater than codeVersion. Columns 1 to 6 are read as title, version, description, button,
     * force flag and URL, so each row needs at least seven cells. A shorter row throws
     * IndexOutOfBoundsException, which is not caught here.
     */
    public static ArrayList<MyUpgrade> parseUpgrades(GSheet mGSheet, int codeVersion) {
        ArrayList<MyUpgrade> upgradeList = new ArrayList<>();
        if (mGSheet != null && mGSheet.getTable() != null && mGSheet.getTable().getRows() != null) {
            int sectionStart = SheetParser.findSectionStart(mGSheet);

            for (int index = sectionStart; index < mGSheet.getTable().getRows().size(); index++) {
                Row row = mGSheet.getTable().getRows().get(index);
                if (row.getC().get(0) == null && row.getC().get(1) == null && row.getC().get(2) == null) {
                    continue;
                } else if ((SheetParser.cellValue(row.getC().get(0)).contains("####"))) {
                    break;
                } else {
                    MyUpgrade mData = new MyUpgrade(
                            cellValue(row.getC().get(1)),
                            cellValue(row.getC().get(2)),
                            cellValue(row.getC().get(3)),
                            cellValue(row.getC().get(4)),
                            cellValue(row.getC().get(5)),
                            cellValue(row.getC().get(6))
                    );
                    // Stops at the first newer version. With codeVersion 5 and rows holding 3, 7
                    // and 9, the result is just the row with 7, so sheet order decides which
                    // notice wins.
                    if (mData != null && mData.getVersionCode() > codeVersion) {
                        upgradeList.add(mData);
                        break;
                    }
                }
            }
        }
        return upgradeList;
    }

    // Playlist - Tags - CategoryTabs
    public static ArrayList<MyTags> parsePlaylist(GSheet mGSheet, String region) {
        // Every tag gets the column 0 text of the first non-blank row in the section as its
        // category name, and that row is itself parsed as a tag. Reading ends at the next marker,
        // and rows that parseTag rejects are left out. If the first non-blank row is a marker, the
        // list comes back empty.
        DebugLog.log("GLOBAL::getPlaylist::");
        ArrayList<MyTags> tabPlayList = new ArrayList<>();
        if (mGSheet != null && mGSheet.getTable() != null && mGSheet.getTable().getRows() != null) {
            int sectionStart = SheetParser.findSectionStart(mGSheet);
            String tabName = null;

            for (int index = sectionStart; index < mGSheet.getTable().getRows().size(); index++) {
                Row row = mGSheet.getTable().getRows().get(index);
                if (row.getC().get(0) == null && row.getC().get(1) == null && row.getC().get(2) == null) {
                    continue;
                }
                if (tabName == null) {
                    tabName = cellValue(row.getC().get(0));
                }
                if ((cellValue(row.getC().get(0)).contains("####"))) {
                    break;
                }
                MyTags mData = parseTag(row, tabName, region);
                if (null != mData) {
                    tabPlayList.add(mData);
                }
            }
            DebugLog.log("GLOBAL::getTabPlaylist::size - " + tabPlayList.size());
        }
        return tabPlayList;
    }

    public static void setContext(Context ctx) {
        context = ctx;
    }

    /**
     * Unlike cellValue, a missing cell reads as "0", so parsing a gap as a number gives 0 rather
     * than failing on "".
     */
    public static String cellValueOrZero(Cell cell) {
        return cell == null ? "0" : cell.getV();
    }

    /**
     * Joins the lines with a newline, dropping any final line break. An empty file makes the first
     * readLine return null, so null is returned. On an open or read error the exception is printed
     * and whatever was read so far is returned, or "" if nothing was read.
     */
    private static String readAssetFile(String fileName) {
        String mString = "";
        InputStream input = null;
        BufferedReader r = null;
        try {
            input = context.getAssets().open(fileName);
            r = new BufferedReader(new InputStreamReader(input, "UTF-8"));
            mString = r.readLine();
            String mTemp = null;
            while ((mTemp = r.readLine()) != null) {
                mString = mString + "\n" + mTemp;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (input != null)
                try {
                    input.close();
                } catch (IOException e) {
                }
            if (r != null)
                try {
                    r.close();
                } catch (IOException e) {
                }
        }
        return mString;
    }

    /**
     * Turns every non-blank row up to the next marker into a MyPromo, reading title, package,
     * description, icon link, image link and click URL from columns 1 to 6. Each entry starts with
     * promoShown false.
     */
    public static ArrayList<MyPromo> parsePromos(GSheet mGSheet) {
        ArrayList<MyPromo> promoList = new ArrayList<>();
        if (mGSheet != null && mGSheet.getTable() != null && mGSheet.getTable().getRows() != null) {
            int sectionStart = SheetParser.findSectionStart(mGSheet);

            for (int index = sectionStart; index < mGSheet.getTable().getRows().size(); index++) {
                Row row = mGSheet.getTable().getRows().get(index);
                if (row.getC().get(0) == null && row.getC().get(1) == null && row.getC().get(2) == null) {
                    continue;
                } else if ((SheetParser.cellValue(row.getC().get(0)).contains("####"))) {
                    break;
                } else {
                    MyPromo mData = new MyPromo(
                            cellValue(row.getC().get(1)),
                            cellValue(row.getC().get(2)),
                            cellValue(row.getC().get(3)),
                            cellValue(row.getC().get(4)),
                            cellValue(row.getC().get(5)),
                            cellValue(row.getC().get(6))
                    );
                    if (mData != null) {
                        promoList.add(mData);
                    }
                }
            }
        }
        return promoList;
    }

    // Category - Tabs
    public static ArrayList<MyCategory> parseCategories(GSheet mGSheet, String region) {
        // Splits the section into groups. A group's name is column 0 of its first non-blank row,
        // that row and the rows after it become its tags, and a marker row closes it. A group with
        // no tags or an empty name is dropped. A group named "Default", in any case, collects no
        // tags, so it never becomes a category. For example, rows Music, an unnamed row, a marker,
        // then News give Music with two tags and News with one.
        DebugLog.log("GLOBAL::getCategoryList::");
        ArrayList<MyCategory> categoryList = new ArrayList<>();
        final ArrayList<MyTags> inCategoryTagsList = new ArrayList<>();

        if (mGSheet != null && mGSheet.getTable() != null && mGSheet.getTable().getRows() != null) {
            int sectionStart = SheetParser.findSectionStart(mGSheet);
            String tabName = null;

            for (int index = sectionStart; index < mGSheet.getTable().getRows().size(); index++) {
                Row row = mGSheet.getTable().getRows().get(index);
                if (row.getC().get(0) == null && row.getC().get(1) == null && row.getC().get(2) == null)
                    continue;
                if (tabName == null)
                    tabName = cellValue(row.getC().get(0));

                if (cellValue(row.getC().get(0)).contains("####")) {
                    // MyCategory copies the tags into its own list, which is why the shared buffer
                    // can be cleared for the next group.
                    if (inCategoryTagsList.size() > 0 && tabName != null && tabName.length() > 0) {
                        MyCategory categoryData = new MyCategory(tabName, inCategoryTagsList);
                        categoryList.add(categoryData);
                        inCategoryTagsList.clear();
                    }
                    // Resetting the name makes the next non-blank row start a new group.
                    tabName = null;
                    continue;
                }
                MyTags mData = parseTag(row, tabName, region);
                if (null != mData && !tabName.equalsIgnoreCase("Default")) {
                    inCategoryTagsList.add(mData);
                }
            }
            // A last group that the rows end before any closing marker is kept the same way.
            if (inCategoryTagsList.size() > 0 && tabName != null && tabName.length() > 0) {
                categoryList.add(new MyCategory(tabName, inCategoryTagsList));
            }
            DebugLog.log("GLOBAL::getCategoryList::size - " + categoryList.size());
        }
        return categoryList;
    }

    /**
     * Builds an FBKey from columns 1 and 2 of the first non-blank row in the section. Returns null
     * if no such row comes before a marker or the end of the table.
     */
    public static FBKey parseFbKey(GSheet mGSheet) {
        if (mGSheet != null && mGSheet.getTable() != null && mGSheet.getTable().getRows() != null) {
            int sectionStart = SheetParser.findSectionStart(mGSheet);
            for (int index = sectionStart; index < mGSheet.getTable().getRows().size(); index++) {
                Row row = mGSheet.getTable().getRows().get(index);
                if (row.getC().get(0) == null && row.getC().get(1) == null && row.getC().get(2) == null) {
                    continue;
                } else if ((SheetParser.cellValue(row.getC().get(0)).contains("####"))) {
                    break;
                } else {
                    return new FBKey(
                            cellValue(row.getC().get(1)),
                            cellValue(row.getC().get(2))
                    );
                }
            }
        }
        return null;
    }
}

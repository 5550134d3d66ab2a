/*
 * Unit tests of SheetParser and its model classes, fed with replies that the sheet helper builds
 * in the Sheets table format. A row whose first cell starts with #### marks a section; tabs,
 * upgrades, promos and the key are read from the first section only, skipping blank rows, while
 * categories are read from every named section after Default. TAGS is one sample sheet, read both
 * as tabs and as categories. The last test reads a real reply for an unknown key and checks that
 * every parser gives an empty list or null for an error with no table.
 */
package com.velnodor.app.home;

import com.app.data.internal.MyCategory;
import com.app.data.internal.MyPromo;
import com.app.data.internal.MyTags;
import com.app.data.internal.MyUpgrade;
import com.app.data.internal.SignInType;
import com.app.data.internal.TagType;
import com.app.data.models.GSheet;
import com.app.data.sheets.SheetParser;
import com.velnodor.app.AppTest;

import org.junit.Test;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** How the app reads its Sheets tables: sections, cells, tags, categories, upgrades, promos, keys. */
public class SheetRulesTest extends AppTest {

    /** A table query reply of the given rows; cells split on '|', an empty one is a missing cell. */
    static GSheet sheet(String... rows) {
        // The reply is wrapped in a setResponse callback, the way the query endpoint returns it.
        StringBuilder json = new StringBuilder("google.visualization.Query.setResponse({\"status\":\"ok\",\"table\":{\"rows\":[");
        for (int r = 0; r < rows.length; r++) {
            // Limit -1 keeps trailing empty strings, so "|||" gives four cells, all of them null.
            String[] cells = rows[r].split("\\|", -1);
            json.append(r > 0 ? ",{\"c\":[" : "{\"c\":[");
            for (int i = 0; i < cells.length; i++) {
                // Cell text is not escaped, so cells given to this helper must hold no quotes or
                // backslashes.
                json.append(i > 0 ? "," : "").append(cells[i].isEmpty() ? "null" : "{\"v\":\"" + cells[i] + "\"}");
            }
            json.append("]}");
        }
        return SheetParser.parseSheet(json + "]}});");
    }

    /**
     * Rows hold a note before the first marker, a Default section with a blank row, a key with #
     * inside, a decimal category, a non-numeric category and a short row, then Comedy, an empty
     * section between two markers, Music, and a last section with no closing marker.
     */
    private static final String[] TAGS = {
            "notes before the section|||",
            "#### tab: name, key, type, sign-in",
            "|||",
            "Default|funny|PL#fun#|YT_PLAYLIST|NO",
            "|chart|10.0|YT_CATEGORYLIST|yes",
            "|odd chart|ten|YT_CATEGORYLIST|NO",
            "|short row|PLx",
            "####",
            "Comedy|standup|PLstand|YT_PLAYLIST|NO",
            "|sketches|PLsketch|FB_VIDEO|NO",
            "####",
            "####",
            "Music|songs|10|YT_CATEGORYLIST|NO",
            "####",
            "Left open|never|PLno|YT_PLAYLIST|NO"};

    @Test
    public void sheetReplyIsReadInsideItsWrapperAndSectionsStartAfterTheFirstMarker() {
        GSheet wrapped = sheet("a|b", "#### head", "c");
        assertEquals(3, wrapped.getTable().getRows().size());
        // For the rows a|b, "#### head" and c, the section starts at index 2, the row after the
        // marker; with no marker it starts at 0.
        assertEquals(2, SheetParser.findSectionStart(wrapped));
        assertEquals(0, SheetParser.findSectionStart(sheet("a", "b")));
        // A reply with no wrapper is read as it is, and one whose body is not JSON gives null.
        assertEquals(1, SheetParser.parseSheet("{\"table\":{\"rows\":[{\"c\":[]}]}}").getTable().getRows().size());
        assertNull(SheetParser.parseSheet("cb(<html>Not found</html>);"));

        // A missing cell reads as empty text, or as 0 where a number is wanted.
        assertEquals("", SheetParser.cellValue(null));
        assertEquals("0", SheetParser.cellValueOrZero(null));
        assertEquals("b", SheetParser.cellValueOrZero(wrapped.getTable().getRows().get(0).getC().get(1)));
    }

    @Test
    public void tabsAreTheFirstSectionNamedByItsFirstRow() {
        ArrayList<MyTags> tabs = SheetParser.parsePlaylist(sheet(TAGS), "IN");
        // The blank row is skipped and the row too short to read is dropped.
        assertEquals(3, tabs.size());
        MyTags funny = tabs.get(0);
        // Only the first row names the section; the later rows, with an empty first cell, still
        // carry Default.
        assertEquals("Default", funny.getCtName());
        assertEquals("funny", funny.getName());
        // The # characters are removed from the key, so PL#fun# becomes PLfun.
        assertEquals("PLfun", funny.getYTKey());
        assertEquals(TagType.YT_PLAYLIST, funny.getType());
        assertEquals(SignInType.NO, funny.getSignInType());
        // A chart keeps its category as a number, with the region it was read for.
        MyTags chart = tabs.get(1);
        assertEquals("Default", chart.getCtName());
        // The category text 10.0 reads as 10, while ten in the odd chart row reads as -1 below.
        assertEquals(10, chart.getCategoryId());
        assertEquals("IN", chart.getRegion());
        assertEquals("", chart.getYTKey());
        assertEquals(SignInType.YES, chart.getSignInType());
        assertEquals(-1, tabs.get(2).getCategoryId());
    }

    @Test
    public void categoriesAreTheNamedSectionsAfterDefault() {
        ArrayList<MyCategory> categories = SheetParser.parseCategories(sheet(TAGS), "IN");
        // Default is left out, an empty section is skipped and the last section needs no closing marker.
        assertEquals(3, categories.size());
        assertEquals("Comedy", categories.get(0).getCtName());
        // Comedy holds both its rows, standup and then sketches, in sheet order.
        assertEquals(2, categories.get(0).getMyTagsList().size());
        assertEquals("sketches", categories.get(0).getMyTagsList().get(1).getName());
        assertEquals(TagType.FB_VIDEO, categories.get(0).getMyTagsList().get(1).getType());
        // The section between two adjacent markers has no rows and gives no category, so Music
        // comes second.
        assertEquals("Music", categories.get(1).getCtName());
        assertEquals(1, categories.get(1).getMyTagsList().size());
        assertEquals("Left open", categories.get(2).getCtName());
        assertEquals("never", categories.get(2).getMyTagsList().get(0).getName());
    }

    @Test
    public void upgradeIsTheFirstRowAboveTheInstalledVersion() {
        GSheet upgrades = sheet("#### upgrade", "|Old|1|d1|Update|NO|u1", "|||", "|Mid|3.0|d3|Update|yes|u3",
                "|New|5|d5|Update|NO|u5", "####", "|Later section|9|d9|Update|NO|u9");
        // With version 1 installed, Old at 1 is not above it, the blank row is skipped and Mid,
        // whose 3.0 reads as 3, is the first above it; only that row is returned.
        ArrayList<MyUpgrade> list = SheetParser.parseUpgrades(upgrades, 1);
        assertEquals(1, list.size());
        MyUpgrade mid = list.get(0);
        assertEquals("Mid", mid.getTitle());
        assertEquals(3, mid.getVersionCode());
        assertEquals("d3", mid.getDescription());
        assertEquals("Update", mid.getButtonName());
        assertTrue(mid.isForceUpdate());
        assertEquals("u3", mid.getClickUrl());
        // At 3 the first row above is New at 5; at 5 no row qualifies, since the row after the
        // closing marker is never read.
        assertEquals("New", SheetParser.parseUpgrades(upgrades, 3).get(0).getTitle());
        assertTrue(SheetParser.parseUpgrades(upgrades, 5).isEmpty());

        // Versions are numbers read whole; only YES forces.
        assertEquals(12, new MyUpgrade("t", "12.9", "d", "b", "NO", "u").getVersionCode());
        // Worked: 12.9 becomes 12, while empty text, v2 and null all become 0.
        assertEquals(0, new MyUpgrade("t", "", "d", "b", "NO", "u").getVersionCode());
        assertEquals(0, new MyUpgrade("t", "v2", "d", "b", "NO", "u").getVersionCode());
        assertEquals(0, new MyUpgrade("t", null, "d", "b", "NO", "u").getVersionCode());
        // Neither empty text nor "YES please" forces, so the whole cell must be the word; Mid's
        // lowercase yes forced, so case is ignored.
        assertFalse(new MyUpgrade("t", "2", "d", "b", "", "u").isForceUpdate());
        assertFalse(new MyUpgrade("t", "2", "d", "b", "YES please", "u").isForceUpdate());
    }

    @Test
    public void promosAreEveryRowOfTheSectionAndTheKeyItsFirstRow() {
        GSheet promos = sheet("#### promo", "|A|pkg.a|about a|icon a|image a|url a", "|||", "|B|pkg.b|about b|icon b|image b|url b",
                "####", "|C|pkg.c|about c|icon c|image c|url c");
        // A and B, before the closing marker, become promos; C after it is left out, and the blank
        // row between gives nothing.
        ArrayList<MyPromo> list = SheetParser.parsePromos(promos);
        assertEquals(2, list.size());
        MyPromo a = list.get(0);
        assertEquals("A", a.getTitle());
        assertEquals("pkg.a", a.getPackageName());
        assertEquals("about a", a.getDescription());
        assertEquals("icon a", a.getAppIconLink());
        assertEquals("image a", a.getImageLink());
        assertEquals("url a", a.getClickUrl());
        // A parsed promo starts as not yet shown.
        assertFalse(a.isPromoShown());
        assertEquals("B", list.get(1).getTitle());

        // The key is the second cell of the first non-blank row: key-1, not key-2.
        assertEquals("key-1", SheetParser.parseFbKey(sheet("#### key", "|||", "|first|key-1", "|second|key-2")).getKey());
        // A section closed before any row gives null; the key after the marker is not read.
        assertNull(SheetParser.parseFbKey(sheet("#### key", "|||", "####", "|later|key-3")));
    }

    @Test
    public void tagAndSignInTypesAreReadByName() {
        // Names match their own spellings with case ignored: yt_trendy gives EXPLORE and FB_LIVE
        // gives FB_VIDEO, while the texts fb_live and EXPLORE, and null, all fall back to
        // YT_PLAYLIST.
        assertEquals(TagType.EXPLORE, TagType.getType("yt_trendy"));
        assertEquals(TagType.YT_CATEGORYLIST, TagType.getType("YT_CATEGORYLIST"));
        assertEquals(TagType.FB_POST, TagType.getType("fb_post"));
        assertEquals(TagType.FB_VIDEO, TagType.getType("FB_LIVE"));
        assertEquals(TagType.YT_PLAYLIST, TagType.getType("fb_live"));
        assertEquals(TagType.YT_PLAYLIST, TagType.getType("EXPLORE"));
        assertEquals(TagType.YT_PLAYLIST, TagType.getType((String) null));
        // An integer also maps: 5 gives FB_POST, while 9 falls back to YT_PLAYLIST.
        assertEquals(TagType.FB_POST, TagType.getType(5));
        assertEquals(TagType.YT_PLAYLIST, TagType.getType(9));

        // Only yes, in any case, gives YES as text; Y and null give NO, and the number 1 gives
        // YES.
        assertEquals(SignInType.YES, SignInType.getType("yes"));
        assertEquals(SignInType.NO, SignInType.getType("Y"));
        assertEquals(SignInType.NO, SignInType.getType((String) null));
        assertEquals(SignInType.YES, SignInType.getType(1));
    }

    @Test
    public void unknownSheetKeyAnswersAnErrorThatGivesNothing() throws Exception {
        String reply;
        // Reads the reply for a key the server does not know; try-with-resources closes the
        // stream.
        try (InputStream in = new URL("https://spreadsheets.google.com/tq?key=velnodor-fbkey").openStream()) {
            reply = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        GSheet error = SheetParser.parseSheet(reply);
        assertNotNull(error);
        assertNull(error.getTable());
        // Every parser takes the sheet with no table without throwing and gives an empty list or
        // null.
        assertTrue(SheetParser.parsePlaylist(error, "IN").isEmpty());
        assertTrue(SheetParser.parseCategories(error, "IN").isEmpty());
        assertTrue(SheetParser.parseUpgrades(error, 0).isEmpty());
        assertTrue(SheetParser.parsePromos(error).isEmpty());
        assertNull(SheetParser.parseFbKey(error));
    }
}

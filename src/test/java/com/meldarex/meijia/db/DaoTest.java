/*
 * Exercises SearchDao and ExpressCityDao against SQLite in the Robolectric application. Search
 * rows are saved and read through a fresh getInstance call each time. Ids are assigned on save and
 * written back into the bean, and the deletes use those ids. City rows go in through the DAO's own
 * getDb handle and are then looked up by a fragment of their name. A lookup gives the row or its
 * id, or null and 0 when nothing matches.
 */
package com.meldarex.meijia.db;

import com.meldarex.meijia.AppTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.meldarex.meijia.bean.DbCity;
import com.meldarex.meijia.bean.DbSearch;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The search-history and city DAOs over SQLite. */
public class DaoTest extends AppTestBase {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void searchHistoryIsKeptAcrossInstancesAndDeletedByRowOrId() {
        DbSearch floor = search("木地板", SearchDao.SEARCH_TYPE_GENERAL);
        DbSearch tile = search("瓷砖", SearchDao.SEARCH_TYPE_CIRCLE);
        SearchDao.getInstance(context).save(floor);
        SearchDao.getInstance(context).save(tile);
        // save writes the generated id back into the DbSearch passed in, and delete and deleteById
        // below rely on that.
        assertTrue("saved rows get their own ids", floor.getId() > 0 && tile.getId() != floor.getId());

        List<DbSearch> all = SearchDao.getInstance(context).getAllSearches();
        assertEquals(2, all.size());
        // Rows are looked up by id rather than by position, so the test does not depend on the
        // order getAllSearches returns.
        assertEquals("瓷砖", byId(all, tile.getId()).getTag());
        assertEquals(SearchDao.SEARCH_TYPE_CIRCLE, byId(all, tile.getId()).getType());

        // delete takes the bean and deleteById the bare id; the counts after each call show only
        // that one row goes.
        SearchDao.getInstance(context).delete(floor);
        all = SearchDao.getInstance(context).getAllSearches();
        assertEquals(1, all.size());
        assertEquals(tile.getId(), all.get(0).getId());
        SearchDao.getInstance(context).deleteById(tile.getId());
        assertTrue(SearchDao.getInstance(context).getAllSearches().isEmpty());
    }

    @Test
    public void cityIsFoundByPartOfItsNameQuotesIncluded() {
        ExpressCityDao dao = ExpressCityDao.getInstance(context);
        DbCity sf = city("顺丰速运", "shunfeng");
        // The apostrophe checks that a quote in the search text still matches instead of breaking
        // the query.
        DbCity quoted = city("O'Neil快递", "oneil");
        dao.getDb().save(sf);
        dao.getDb().save(quoted);

        assertEquals("shunfeng", dao.findCity("顺丰").getCompany_code());
        assertEquals("oneil", dao.findCity("O'Neil").getCompany_code());
        assertNull(dao.findCity("圆通"));
        // findCityId matches a fragment from the middle of the name and returns the row's _id; a
        // name with no match gives 0, not an exception.
        assertEquals(quoted.get_id(), dao.findCityId("Neil快"));
        assertEquals(0, dao.findCityId("圆通"));
        // The count of 2 needs the table to hold no rows from elsewhere.
        assertEquals(2, dao.getAllCities().size());
    }

    private static DbSearch search(String tag, int type) {
        DbSearch s = new DbSearch();
        s.setTag(tag);
        s.setType(type);
        return s;
    }

    private static DbCity city(String name, String code) {
        DbCity c = new DbCity();
        c.setCompany_name(name);
        c.setCompany_code(code);
        return c;
    }

    /**
     * Fails with the missing id named, rather than a NullPointerException at the caller.
     */
    private static DbSearch byId(List<DbSearch> list, int id) {
        for (DbSearch s : list) {
            if (s.getId() == id) return s;
        }
        throw new AssertionError("no row " + id);
    }
}

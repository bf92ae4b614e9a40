package app;

import android.content.ContentResolver;
import android.database.Cursor;
import java.util.HashMap;

/** Reads every Gservices key under the prefixes. */
public final class GservicesQuery {
    public static HashMap queryByPrefixes(ContentResolver resolver, String[] prefixes, ResultMapFactory factory) throws zzgf {
        Cursor cursor = resolver.query(GservicesUris.prefixUri, null, null, prefixes, null);
        // A null cursor fails with zzgf rather than reading as a map with no keys.
        if (cursor == null) throw new zzgf("Unable to query Gservices");
        try {
            HashMap<String, String> map = factory.create(cursor.getCount());
            while (cursor.moveToNext()) map.put(cursor.getString(0), cursor.getString(1));
            return map;
        } finally {
            // Closed in finally so a failing read still releases the cursor.
            cursor.close();
        }
    }
}

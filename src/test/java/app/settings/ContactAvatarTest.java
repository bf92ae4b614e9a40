package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.ContactsContract;

import java.io.ByteArrayOutputStream;

import dralalio.launcher.theming.ThemeProvider;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Contact avatars: the provider's photo, else a letter face; work contacts get the briefcase badge. */
@RunWith(RobolectricTestRunner.class)
public class ContactAvatarTest {
    /** The Contacts provider: the photo row of a contact holds photo. */
    public static class Contacts extends ContentProvider {
        static byte[] photo;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            if ("photo".equals(uri.getLastPathSegment())) {
                cursor.addRow(new Object[]{photo});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void aContactShowsItsPhotoElseItsLetterWithTheWorkBadge() {
        Context context = RuntimeEnvironment.getApplication();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Contacts.photo = png.toByteArray();
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        ContactState.IconSlotFactory colors = (c, size) -> new IconColors(Color.WHITE, Color.BLUE);
        ThemeProvider theme = new ThemeProvider(context, 0);

        Object ann = new ContactAvatarLoader(new ContactState(context, "ann", "Ann", false, 48, true, colors, theme), context, null).invokeSuspend(Unit.INSTANCE);
        assertTrue(((DecoratedIcon) ann).getDrawable() instanceof ScaledDrawable);

        BadgedIcon bob = (BadgedIcon) new ContactAvatarLoader(new ContactState(context, "bob", "bob", true, 48, true, colors, theme), context, null).invokeSuspend(Unit.INSTANCE);
        assertEquals("B", ((TextIcon) ((DecoratedIcon) bob.getIcon()).getDrawable()).getText());
    }
}

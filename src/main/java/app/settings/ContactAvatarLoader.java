/*
 * Builds the avatar icon for one contact as a coroutine body. Unless the configuration asks for a
 * badge, it reads the contact's photo bytes from the contacts provider by lookup key and decodes
 * them. If that yields nothing, or when the icon is badged, it draws a face from the display
 * name's initial or a generic user icon, both tinted by the icon factory. The result is decorated
 * with the current theme and, when badged, paired with a briefcase badge. Every input comes from
 * the captured ContactState and Context.
 */
package app.settings;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.ContactsContract;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.drawable.DrawableCompat;

import app.settings.ContactState.IconSlotFactory;
import app.settings.ContactsQuery.ContactsQueryCompanion;
import app.settings.ContentQueries.CachedValue;
import app.settings.ContentQueries.StreamCallback;

import dralalio.launcher.theming.ThemeProvider;

import kotlinx.coroutines.CoroutineScope;

import dralalio.launcher.R;

import java.io.ByteArrayInputStream;

public final class ContactAvatarLoader extends ContinuationBase implements Combiner {
    public final ContactState state;
    public final Context context;

    public ContactAvatarLoader(ContactState state, Context context, Continuation cont) {
        super(2, cont);
        this.state = state;
        this.context = context;
    }

    @Override
    public final Continuation create(Continuation cont, Object obj) {
        return new ContactAvatarLoader(this.state, this.context, cont);
    }

    @Override
    public final Object invoke(Object obj, Object cont) {
        CoroutineScope scope = (CoroutineScope) obj;
        // The incoming scope is only used to pick the overload; the result depends solely on the
        // captured state and context.
        return ((ContactAvatarLoader) create((Continuation) cont, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Drawable photoDrawable;
        // Rethrows if the coroutine was resumed with a failure, before any work starts.
        ResultKt.throwOnFailure(obj);
        ContactState state = this.state;
        boolean badged = state.config.badged;
        int size = state.size;
        IconSlotFactory iconFactory = state.iconFactory;
        Context context = this.context;
        // With a badge the contact photo is never queried, so a badged icon always uses the
        // generated fallback.
        if (!badged) {
            // Load the contact's own photo from the contacts provider
            ContactsQueryCompanion contactsQuery = ContactsQuery.Companion;
            ContentResolver contentResolver = state.host.getContentResolver();
            contactsQuery.getClass();
            CachedValue cachedValue = new CachedValue();
            Uri photoUri = ContactsContract.Contacts.CONTENT_LOOKUP_URI.buildUpon().appendEncodedPath(state.lookupKey).appendPath("photo").build();
            // Asks only for the data15 column of the contact's photo entry, and the callback
            // stores what it reads in cachedValue, which is then read as a byte stream.
            ContentQueries.query(contentResolver, photoUri, new String[]{"data15"}, null, new StreamCallback(cachedValue, 0));
            photoDrawable = Drawable.createFromStream((ByteArrayInputStream) cachedValue.value, null);
            // Only a decoded photo is wrapped for scaling, and a failed decode stays null and
            // falls through to the fallback below.
            if (photoDrawable != null) {
                photoDrawable = new ScaledDrawable(photoDrawable);
            }
        } else {
            photoDrawable = null;
        }
        if (photoDrawable == null) {
            // Fall back to a generated face or the generic user icon
            IconColors tint = iconFactory.create(context, size);
            CoinFaceFactory coinFaceSpec = CoinFaceSpec.Companion;
            coinFaceSpec.getClass();
            String initial = CoinFaceFactory.initialOf(state.displayName);
            // A generated face is used only when the name has a letter or digit; otherwise the
            // generic circled user icon is tinted instead.
            if (initial != null) {
                photoDrawable = CoinFaceFactory.createWithDefaults(coinFaceSpec, initial, tint, 0.0f, true, state.circular, 12);
            } else {
                Drawable resolvedIcon = AppCompatResources.getDrawable(context, R.drawable.ic_ip_act_user_circled);
                photoDrawable = new BenefitIcon(resolvedIcon, tint);
            }
        }
        // The theme decoration runs on whichever drawable was chosen, photo or fallback.
        DecoratedIcon decoratedIcon = MathUtil.decorate(((ThemeProvider) state.themeProvider).theme(), photoDrawable, null, false, 4);
        if (state.config.badged) {
            Drawable resolvedIcon2 = AppCompatResources.getDrawable(context, R.drawable.ic_ip_act_briefcase);
            Drawable workIcon = DrawableCompat.wrap(resolvedIcon2);
            // The badge gets its own tint from a second factory call with the same context and
            // size.
            Badge badge = new Badge(workIcon, iconFactory.create(context, size), 0.6666667f);
            return new BadgedIcon(decoratedIcon, badge);
        }
        return decoratedIcon;
    }
}

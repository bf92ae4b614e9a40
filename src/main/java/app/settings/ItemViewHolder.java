/*
 * Binds one list row in one of two layouts, chosen by the constructor. One is a FAQ row whose
 * tappable header expands an answer and an optional link. The other is a wallpaper tile with a
 * remotely loaded thumbnail, themed text and card colours. Each constructor looks up its views
 * once and stores them in the same shared fields, so what a field holds depends on viewType. bind
 * then casts the item and those fields to that layout's types, so an item must match its holder's
 * layout, and taps are sent back to the owning adapter.
 */
package app.settings;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.drawable.DrawableCompat;

import dralalio.launcher.R;

import com.google.android.material.card.MaterialCardView;

import coil.request.ImageRequest;
import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity;
import dralalio.launcher.theming.wallpapers.WallpaperInfo;

public final class ItemViewHolder extends BindableViewHolder {
    // 0: FAQ entry, 1: wallpaper entry
    public final int viewType;
    /**
     * Owning adapter, a PurchaseAdapter or a WallpaperAdapter according to viewType; bind casts it
     * back and passes it to click listeners.
     */
    public final ItemListAdapter callback;
    public final Object headerContainer;
    public final ImageView expandIndicator;
    public final TextView titleText;
    public final View bodyView;
    public final View answerView;
    public final View linkContainer;
    public final Object linkLabel;

    /**
     * FAQ layout: the fields hold the header row, arrow, question text, expandable body, answer
     * text and link row, and linkLabel holds the link's TextView.
     */
    public ItemViewHolder(PurchaseAdapter adapter, View itemView) {
        super(itemView);

        this.viewType = 0;
        this.callback = adapter;
        this.headerContainer = itemView.findViewById(R.id.header_container);
        this.expandIndicator = itemView.findViewById(R.id.expand_indicator);
        this.titleText = itemView.findViewById(R.id.question);
        this.bodyView = itemView.findViewById(R.id.body);
        this.answerView = itemView.findViewById(R.id.answer_text);
        this.linkContainer = itemView.findViewById(R.id.link_container);
        this.linkLabel = itemView.findViewById(R.id.link_label_text);
    }
    /**
     * The wallpaper layout reuses the fields for other views: expandIndicator is the thumbnail,
     * bodyView an info icon, linkContainer a scrim and answerView the root card, so the root must
     * be a MaterialCardView or the cast fails.
     */
    public ItemViewHolder(WallpaperAdapter adapter, View view) {
        super(view);

        this.viewType = 1;
        this.callback = adapter;
        this.headerContainer = new Placeholder();
        this.expandIndicator = view.findViewById(R.id.wallpaper_thumbnail);
        this.bodyView = view.findViewById(R.id.info_icon);
        this.titleText = view.findViewById(R.id.wallpaper_name);
        this.linkContainer = view.findViewById(R.id.scrim_view);
        this.answerView = (MaterialCardView) view;

        // The folder icon span is built once per holder and put in front of the title on every
        // bind.
        Context context = view.getContext();
        Drawable drawable = AppCompatResources.getDrawable(context, R.drawable.ic_ip_act_folder);
        this.linkLabel = new CenteredImageSpan(drawable, 1.8f, true);
    }

    @Override
    public final void bind(ListItem item) {
        switch(this.viewType) {
            case 0: {
                PurchaseFaqItem faqItem = (PurchaseFaqItem)item;
                String title = faqItem.title;
                TextView titleText = this.titleText;
                titleText.setText(title);
                PurchaseAdapter adapter = (PurchaseAdapter)this.callback;
                ConstraintLayout headerContainer = (ConstraintLayout)this.headerContainer;
                HolderClickListener listener = new HolderClickListener(adapter, faqItem, this, 3);
                headerContainer.setOnClickListener(listener);
                ImageView expandIndicator = this.expandIndicator;
                // A highlighted item turns the arrow to 180 degrees, otherwise to 0, and the body
                // is shown only in that same state.
                float rotation = 180.0f;
                float indicatorRotation = faqItem.highlighted ? rotation : 0.0f;
                expandIndicator.setRotation(indicatorRotation);
                View body = this.bodyView;
                boolean expanded = faqItem.highlighted;
                int bodyVisibility = expanded ? View.VISIBLE : View.GONE;
                ((ConstraintLayout)body).setVisibility(bodyVisibility);
                String subtitle = faqItem.subtitle;
                // A null or empty subtitle hides the answer view instead of showing a blank line;
                // for example, subtitle "" gives GONE.
                boolean answerVisible = !(subtitle == null || subtitle.length() == 0);
                View answerView = this.answerView;
                int answerVisibility = answerVisible ? View.VISIBLE : View.GONE;
                ((TextView)answerView).setVisibility(answerVisibility);
                if(answerVisible) {
                    ((TextView)answerView).setText(subtitle);
                }
                String linkTarget = faqItem.body;
                String actionLabel = faqItem.actionLabel;
                // The link row needs both a target and a label; if either is null the row is
                // hidden.
                boolean linkVisible = linkTarget != null && actionLabel != null;
                Object linkView = this.linkLabel;
                int linkVisibility = linkVisible ? View.VISIBLE : View.GONE;
                ((TextView)linkView).setVisibility(linkVisibility);
                if(linkVisible) {
                    ((TextView)linkView).setText(actionLabel);
                }

                View linkContainer = this.linkContainer;
                if(linkVisible) {
                    HolderClickListener linkListener = new HolderClickListener(adapter, faqItem, this, 5);
                    ((ConstraintLayout)linkContainer).setOnClickListener(linkListener);
                    return;
                }
                ((ConstraintLayout)linkContainer).setOnClickListener(null);
                return;
            }
            default: {
                WallpaperInfo wallpaper = (WallpaperInfo)item;
                String thumbnailPath = wallpaper.path;
                // The item's path is both the URL suffix and the memory cache key, so tiles with
                // the same path share one cached image.
                String imageUrl = UrlUtils.join("https://wallpapers.example/", thumbnailPath);
                ImageView thumbnail = this.expandIndicator;
                coil.ImageLoader imageLoader = AutostartHelper.getInstance(thumbnail.getContext());
                ImageRequest.Builder builder = new ImageRequest.Builder(thumbnail.getContext());
                builder.data(imageUrl);
                builder.target(thumbnail);
                builder.allowHardware(false);
                builder.crossfade(100);
                builder.placeholder(R.drawable.box_background_secondary);
                builder.memoryCacheKey(thumbnailPath);
                LoadCallback cacheListener = new LoadCallback(8, this);
                builder.listener(cacheListener);
                imageLoader.enqueue(builder.build());

                View itemView = this.itemView;
                Context context = itemView.getContext();
                WallpaperAdapter wallpaperAdapter = (WallpaperAdapter)this.callback;
                // Colours come from the adapter for the current context, and every themed view is
                // styled again on each bind, so a reused tile takes the current colours.
                ThemeColors colors = WallpaperAdapter.getColors(wallpaperAdapter, context);
                this.titleText.setTextColor(colors.textColor);
                Resources resources = itemView.getResources();
                int shadowRadius = resources.getInteger(R.integer.shadow_radius);
                int shadowDy = resources.getInteger(R.integer.shadow_dy);
                // Shadow radius and vertical offset come from integer resources, with no
                // horizontal offset, in the theme's shadow colour.
                this.titleText.setShadowLayer(((float)shadowRadius), 0f, ((float)shadowDy), colors.shadowColor);
                Drawable scrimDrawable = ScrimFactory.create(colors.shadowColor, 80);
                this.linkContainer.setBackground(scrimDrawable);
                ColorStateList rippleColor = ColorStateList.valueOf(colors.rippleColor);
                MaterialCardView card = (MaterialCardView)this.answerView;
                card.setRippleColor(rippleColor);
                ColorStateList backgroundTint = ColorStateList.valueOf(colors.backgroundColor);
                card.setBackgroundTintList(backgroundTint);
                // The info icon is tinted and set here but left hidden, so each bind starts with
                // it invisible whatever the last item showed.
                Drawable noInternet = AppCompatResources.getDrawable(context, R.drawable.ic_ip_act_no_internet_connection);
                DrawableCompat.setTint(noInternet, colors.iconColor);
                ImageView infoIcon = (ImageView)this.bodyView;
                infoIcon.setImageDrawable(noInternet);
                infoIcon.setVisibility(View.GONE);
                // The title is the folder span added by SpanUtils, then a narrow no-break space
                // (U+202F) that keeps the icon on the name's line, then the name.
                SpannableStringBuilder title = new SpannableStringBuilder();
                CenteredImageSpan icon = (CenteredImageSpan)this.linkLabel;
                SpanUtils.appendSpanWithSpace(title, icon);
                title.append('\u202f');
                String name = wallpaper.name;
                title.append(name);
                this.titleText.setText(title);
                // In the collection, a tap opens the wallpaper in the full preview while the grid takes taps.
                if (context instanceof WallpaperCollectionActivity) {
                    WallpaperCollectionActivity collection = (WallpaperCollectionActivity) context;
                    // The position is read at tap time, not at bind time, so the selection matches
                    // where the row is then; taps are ignored while interactionEnabled is false.
                    itemView.setOnClickListener(view -> {
                        if (collection.interactionEnabled) {
                            new WallpaperPreviewLambda(new CollectionHolder(collection), 16, this)
                                    .invoke(collection.recyclerView, new WallpaperSelection(wallpaper, getBindingAdapterPosition()));
                        }
                    });
                }
                return;
            }
        }
    }
}

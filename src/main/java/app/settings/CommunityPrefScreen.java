/*
 * Builds the community settings category as one group of rows and hands the built view back to the
 * caller. Rows are filled in as chains. NotificationHelper.addItem takes the group, the row just
 * configured and a new key, and returns the next row to set up. The last row of each chain goes to
 * group.add directly. The remote config map picks between an invite row with a reward length and a
 * plain share row, and each help row opens a list dialog on one help page.
 */
package app.settings;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import dralalio.launcher.R;

public final class CommunityPrefScreen extends PreferenceController {
    public final Navigation navigation;
    public final Scheduler analytics;
    public final LauncherState shareHelper;
    /**
     * Of the four dependencies, only this one is read in this file: its config map supplies the
     * invite flag and reward days, and its context formats the reward text.
     */
    public final AppUsageHook remoteConfig;

    public CommunityPrefScreen(
            @NonNull ControllerScope scope,
            @NonNull Navigation navigation,
            @NonNull Scheduler analytics,
            @NonNull LauncherState shareHelper,
            @NonNull AppUsageHook remoteConfig
    ) {
        super(scope, "KEY_SCREEN_COMMUNITY");
        this.navigation = navigation;
        this.analytics = analytics;
        this.shareHelper = shareHelper;
        this.remoteConfig = remoteConfig;
    }

    @NonNull
    @Override
    public final String getKey() {
        return "pref_screen_community";
    }

    @Override
    @NonNull
    public final PreferenceView createController(
            @NonNull Activity context,
            @NonNull Options options
    ) {
        final Options group = new Options(options, key);
        group.title = R.string.pref_category_community;
        group.iconRes = R.drawable.ic_ip_act_hand_waving;
        group.visible = false;

        final PreferenceItem discord = new PreferenceItem("KEY_DISCORD");
        discord.title = R.string.pref_discord;
        discord.summary = R.string.pref_discord_summary_new;
        discord.icon = createRow(context, R.drawable.ic_ip_app_com_discord, R.color.discord);
        // Handlers take this screen and an index, so one handler class serves several rows;
        // LinkClickHandler gets 0 here, 2 for Medium and 1 for Translations.
        discord.clickListener = new LinkClickHandler(this, 0);

        // Discord heads the first chain and is not passed to group.add in this method; it goes in
        // here as the previous row.
        final PreferenceItem twitter = NotificationHelper.addItem(group, discord, "KEY_TWITTER");
        twitter.title = R.string.pref_twitter;
        twitter.summary = R.string.pref_twitter_summary;
        twitter.icon = createRow(context, R.drawable.ic_ip_app_com_twitter_android, R.color.twitter);
        twitter.clickListener = new ActionHandler(this, 1);

        final PreferenceItem medium = NotificationHelper.addItem(group, twitter, "KEY_MEDIUM");
        medium.title = R.string.pref_medium;
        medium.summary = R.string.pref_medium_summary;
        medium.icon = createRow(context, R.drawable.ic_ip_app_com_medium_reader, R.color.medium);
        medium.clickListener = new LinkClickHandler(this, 2);

        final PreferenceItem telegram = NotificationHelper.addItem(group, medium, "KEY_TELEGRAM");
        telegram.title = R.string.pref_telegram_group;
        telegram.summary = R.string.pref_telegram_group_summary;
        telegram.icon = createRow(context, R.drawable.ic_ip_app_org_telegram_messenger, R.color.telegram);
        telegram.clickListener = new OpenHandler(this, 2);

        final PreferenceItem reddit = NotificationHelper.addItem(group, telegram, "KEY_REDDIT");
        reddit.title = R.string.pref_reddit;
        reddit.summary = R.string.pref_reddit_summary;
        reddit.icon = createRow(context, R.drawable.ic_ip_app_com_reddit_frontpage, R.color.reddit);
        reddit.clickListener = new AboutItemClickListener(this, 2);
        group.add(reddit);

        // Only a stored Boolean.TRUE hides the invite; a missing key, null or a non-Boolean value
        // leaves showInvite true.
        final boolean showInvite = !Boolean.TRUE.equals(remoteConfig.config.get("hide_invite_button"));
        if (showInvite) {
            final PreferenceItem share = new PreferenceItem("KEY_SHARE_APP");
            share.title = R.string.invite_a_friend;
            // Reward length comes from the config, falling back to 50 days
            final Integer trialDays = remoteConfig.config.getInt("invite_reward_trial_days");
            // A null from getInt means no value is set; a config of 30 gives 30 days, no value
            // gives 50.
            final int rewardDays = trialDays != null ? trialDays : 50;
            final Context rewardContext = remoteConfig.context;
            // The days are formatted with the config's context and placed in the reward
            // placeholder, and that string is placed in the description formatted by the activity.
            share.description = context.getString(R.string.invite_a_friend_description,
                    rewardContext.getString(R.string.invite_reward_placeholder,
                            DurationFormat.formatDays(rewardContext, rewardDays))
            );
            share.iconRes = R.drawable.ic_ip_act_ic_fluent_gift;
            share.clickListener = new OpenHandler(this, 0);
            group.add(share);
        } else {
            // Both branches use KEY_SHARE_APP, so one share row exists either way; this one has no
            // description.
            final PreferenceItem share = new PreferenceItem("KEY_SHARE_APP");
            share.title = R.string.pref_share;
            share.iconRes = R.drawable.ic_ip_act_share;
            share.clickListener = new AboutItemClickListener(this, 0);
            group.add(share);
        }

        // Start of the second chain: Rate, Credits and Press kit set resolved text, while
        // Translations and the help rows set a title resource.
        PreferenceItem item = new PreferenceItem("KEY_RATE");
        item.text = context.getString(R.string.pref_rate);
        item.iconRes = R.drawable.ic_ip_act_star;
        item.clickListener = new ActionHandler(this, 0);
        item = NotificationHelper.addItem(group, item, "KEY_TRANSLATIONS");
        item.title = R.string.pref_translations;
        item.iconRes = R.drawable.ic_ip_act_translate;
        item.clickListener = new LinkClickHandler(this, 1);
        item = NotificationHelper.addItem(group, item, "KEY_CREDITS");
        item.text = context.getString(R.string.pref_credits);
        item.iconRes = R.drawable.ic_ip_act_popcorn;
        item.clickListener = new OpenHandler(this, 1);
        item = NotificationHelper.addItem(group, item, "KEY_PRESS_KIT");
        item.text = context.getString(R.string.pref_press_kit);
        item.iconRes = R.drawable.ic_ip_act_presentation;
        item.clickListener = new AboutItemClickListener(this, 1);
        // The help dialog's pages, a row each: feature requests, how-to, Pro help, bug reports.
        final int[] helpTitles = {R.string.help_dialog_section_feature_requests_title, R.string.help_dialog_section_how_to_title,
                R.string.help_dialog_section_pro_help_title, R.string.help_dialog_section_bug_reports_title};
        final int[] helpIcons = {R.drawable.ic_ip_act_light_bulb, R.drawable.ic_ip_cat_books, R.drawable.ic_ip_act_niagara_pro, R.drawable.ic_ip_act_bug};
        // The bound of 4 must match the length of both arrays above; keys run from KEY_HELP_0 to
        // KEY_HELP_3.
        for (int page = 0; page < 4; page++) {
            // A copy per iteration, because the lambda cannot capture the changing loop variable.
            final int section = page;
            item = NotificationHelper.addItem(group, item, "KEY_HELP_" + page);
            item.title = helpTitles[page];
            item.iconRes = helpIcons[page];
            // HelpArticles is fetched from the Koin container when the row is clicked, not when
            // the screen is built.
            item.clickListener = callback -> PromptDialog.showList(context, new HelpDialogLambda((HelpArticles)
                    ServiceLocatorHolder.getKoin().get(ClassRefs.keyOf(HelpArticles.class), null, null), section), null);
        }
        // The last help row closes the second chain.
        group.add(item);

        final PreferenceView view = group.build();
        options.add(view);
        return view;
    }

    @NonNull
    public final Drawable createRow(@NonNull Context context, @DrawableRes int iconResId, @ColorRes int colorResId) {
        // The white icon at 62% of a circle in the service's colour.
        final Drawable drawable = ContextCompat.getDrawable(context, iconResId).mutate();
        // The mutate above gives this drawable its own state, so the white tint does not change
        // other uses of the same resource.
        drawable.setTint(Color.WHITE);
        // The circle colour is resolved through the controller's own context, while the icon comes
        // from the context passed in.
        final ShapeDrawable circle = new ShapeDrawable(new OvalShape());
        circle.getPaint().setColor(ContextCompat.getColor(this.context, colorResId));
        // Layers draw in array order, so the circle sits beneath the icon; a 0.19 inset on each
        // side leaves 1 − 2 × 0.19 = 0.62 of the width.
        return new LayerDrawable(new Drawable[] {circle, new InsetDrawable(drawable, 0.19f)});
    }
}

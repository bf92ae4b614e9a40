/*
 * Fills a dialog holder with one help page, chosen by the section number given at construction:
 * feature requests, how-to guides, paid-tier help, or bug reports. invoke casts its argument to
 * BindingHolder and logs a page-specific event through the analytics field of HelpArticles. It
 * then sets the layout flags, title and icon, and adds headers, article rows and buttons in
 * display order. Each button is wired to a HelpDialogAction id from 0 to 5.
 */
package app.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import android.content.Context;

import dralalio.launcher.R;

/**
 * Builds one page of the help dialog into the BindingHolder it is given; section picks the page,
 * and each branch returns Unit.INSTANCE after filling the holder.
 */
public final class HelpDialogLambda extends LambdaBase implements Function1<Object, Object> {
    /**
     * Page selector read by invoke; 0, 1 and 2 pick fixed pages, and every other value, negative
     * ones included, falls through to the bug-report page.
     */
    public final int section;
    /**
     * Shared by every page: it supplies the analytics object, builds the article rows, and is
     * handed to each HelpDialogAction so the buttons act through it.
     */
    public final HelpArticles notice;

    public HelpDialogLambda(HelpArticles notice, int section) {
        super(1);
        this.section = section;
        this.notice = notice;
    }

    /**
     * Returns Unit.INSTANCE on every path; the argument must be a BindingHolder, or the cast in
     * each branch throws ClassCastException before anything is logged or changed.
     */
    @Override
    public final Object invoke(Object holder) {
        BindingHolder bindingHolder;
        HelpArticles confirmNotice = this.notice;
        // Each section id fills one page of the help dialog.
        switch (this.section) {
            // Feature-request page: five commonly requested articles, a secondary button for the
            // full list (action 0), and a primary button with a subtitle (action 1).
            case 0:
                bindingHolder = (BindingHolder) holder;
                // Logging comes first, so the event is recorded even if a later step throws.
                AnalyticsLogger.logEvent(confirmNotice.analytics, "help_dialog_request_feature");
                // All four pages set these two flags the same way, so change them together to keep
                // the pages consistent.
                bindingHolder.scrollable = true;
                bindingHolder.compact = false;
                // Every string on the page is resolved through the holder's own context.
                Context context = bindingHolder.context;
                bindingHolder.setTitle(context.getText(R.string.help_dialog_section_feature_requests_title));
                // iconRes and tintIcon are set as a pair, and all four pages request tinting.
                bindingHolder.iconRes = R.drawable.ic_ip_act_light_bulb;
                bindingHolder.tintIcon = true;
                // This header passes false, false and 14, while the fallback headers on the how-to
                // and paid pages pass true, false and 12, so keep each kind of header matched.
                DialogHelper.addHeader(bindingHolder, context.getText(R.string.commonly_requested), false, false, 14);
                // Each addArticle row takes a title, a description, an icon, a help-page link and
                // a tag string; all five rows here share the same feature-suggestion tag.
                confirmNotice.addArticle(bindingHolder, context.getText(R.string.help_dialog_feature_request_work_profiles_title), context.getText(R.string.help_dialog_feature_request_work_profiles_description), R.drawable.ic_ip_act_briefcase, "https://help.homeapp.example/article/165-work-profile", "help_dialog_request_feature_suggestion");
                confirmNotice.addArticle(bindingHolder, context.getText(R.string.help_dialog_feature_request_backups_title), context.getText(R.string.help_dialog_feature_request_backups_description), R.drawable.ic_ip_cat_cloud_storage, "https://help.homeapp.example/article/37-backup-settings", "help_dialog_request_feature_suggestion");
                confirmNotice.addArticle(bindingHolder, context.getText(R.string.help_dialog_feature_request_widgets_title), context.getText(R.string.help_dialog_feature_request_widgets_description), R.drawable.ic_ip_act_widget, "https://help.homeapp.example/article/160-widgets", "help_dialog_request_feature_suggestion");
                confirmNotice.addArticle(bindingHolder, context.getText(R.string.help_dialog_feature_request_folder_improvements_title), context.getText(R.string.help_dialog_feature_request_folder_improvements_description), R.drawable.ic_ip_act_folder_create, "https://help.homeapp.example/article/161-pop-ups-folders", "help_dialog_request_feature_suggestion");
                confirmNotice.addArticle(bindingHolder, context.getText(R.string.help_dialog_feature_request_visual_customizations_title), context.getText(R.string.help_dialog_feature_request_visual_customizations_description), R.drawable.ic_ip_cat_theme, "https://help.homeapp.example/article/77-missing-customization-features", "help_dialog_request_feature_suggestion");
                // Action ids are unique across the pages: 0 and 1 here, 2 and 3 for the help-page
                // buttons, 4 and 5 on the bug page.
                DialogHelper.addButton(bindingHolder, context.getText(R.string.button_all_feature_requests), new HelpDialogAction(confirmNotice, null, 0), 2);
                // Unlike addButton, the primary button takes a second text line beneath its label,
                // here the account-requirement string.
                bindingHolder.setPrimaryButton(context.getText(R.string.button_request_feature), context.getText(R.string.requires_a_github_account), new HelpDialogAction(confirmNotice, null, 1));
                return Unit.INSTANCE;
            // How-to page: four articles, a divider, then a fallback header and a single button
            // (action 2), with no primary button.
            case 1:
                bindingHolder = (BindingHolder) holder;
                // Each page logs its own event name, so the four branches can be told apart in
                // analytics.
                AnalyticsLogger.logEvent(confirmNotice.analytics, "help_dialog_how_to");
                bindingHolder.scrollable = true;
                bindingHolder.compact = false;
                Context context2 = bindingHolder.context;
                bindingHolder.setTitle(context2.getText(R.string.help_dialog_section_how_to_title));
                bindingHolder.iconRes = R.drawable.ic_ip_cat_books;
                bindingHolder.tintIcon = true;
                // addArticleWithDefaults is static and takes the HelpArticles explicitly; here it
                // gets a null description and a trailing 2, while the alphabet row below uses
                // addArticle because it has a description.
                HelpArticles.addArticleWithDefaults(confirmNotice, bindingHolder, context2.getText(R.string.help_dialog_how_to_move_clock_title), null, R.drawable.ic_ip_act_clock, "https://help.homeapp.example/article/156-move-clock", "help_dialog_how_to_suggestion", 2);
                HelpArticles.addArticleWithDefaults(confirmNotice, bindingHolder, context2.getText(R.string.help_dialog_how_to_customize_clock_title), null, R.drawable.ic_ip_act_clock, "https://help.homeapp.example/article/23-custom-clock", "help_dialog_how_to_suggestion", 2);
                confirmNotice.addArticle(bindingHolder, context2.getText(R.string.help_dialog_how_to_localize_alphabet_title), context2.getText(R.string.help_dialog_how_to_localize_alphabet_description), R.drawable.ic_ip_act_translate, "https://help.homeapp.example/article/155-alphabet-localization", "help_dialog_how_to_suggestion");
                HelpArticles.addArticleWithDefaults(confirmNotice, bindingHolder, context2.getText(R.string.help_dialog_how_to_uninstall_launcher_title), null, R.drawable.ic_ip_act_delete, "https://help.homeapp.example/article/66-uninstall-app", "help_dialog_how_to_suggestion", 2);
                // The divider separates the article list from the fallback prompt; the paid page
                // closes with the same divider, header and button block.
                bindingHolder.addDivider();
                DialogHelper.addHeader(bindingHolder, context2.getText(R.string.not_what_you_are_looking_for), true, false, 12);
                DialogHelper.addButton(bindingHolder, context2.getText(R.string.button_open_help_page), new HelpDialogAction(confirmNotice, null, 2), 2);
                return Unit.INSTANCE;
            // Paid-tier page: two groups under their own headers, common issues then information,
            // followed by the same divider and fallback button (action 3).
            case 2:
                bindingHolder = (BindingHolder) holder;
                AnalyticsLogger.logEvent(confirmNotice.analytics, "help_dialog_pro");
                bindingHolder.scrollable = true;
                bindingHolder.compact = false;
                Context context3 = bindingHolder.context;
                bindingHolder.setTitle(context3.getText(R.string.help_dialog_section_pro_help_title));
                bindingHolder.iconRes = R.drawable.ic_ip_act_niagara_pro;
                bindingHolder.tintIcon = true;
                DialogHelper.addHeader(bindingHolder, context3.getText(R.string.common_issues), false, false, 14);
                confirmNotice.addArticle(bindingHolder, context3.getText(R.string.help_dialog_pro_issues_lost_access_title), context3.getText(R.string.help_dialog_pro_issues_lost_access_description), R.drawable.ic_ip_act_clear, "https://help.homeapp.example/article/29-lost-access-to-pro", "help_dialog_pro_common_issues_suggestion");
                // This row and the next two link to anchors within one purchase-help article, each
                // with a null description.
                HelpArticles.addArticleWithDefaults(confirmNotice, bindingHolder, context3.getText(R.string.help_dialog_pro_issues_upgrade_subscription_title), null, R.drawable.ic_ip_act_update, "https://help.homeapp.example/article/10-purchase-help#I-want-to-upgrade-from-a-Pro-subscription-to-Pro-Lifet-Y4Y1N", "help_dialog_pro_common_issues_suggestion", 2);
                HelpArticles.addArticleWithDefaults(confirmNotice, bindingHolder, context3.getText(R.string.help_dialog_pro_issues_refund_policy_title), null, R.drawable.ic_ip_cat_trading, "https://help.homeapp.example/article/10-purchase-help#I-would-like-to-have-a-refund-for-Pro-yM8Zd", "help_dialog_pro_common_issues_suggestion", 2);
                HelpArticles.addArticleWithDefaults(confirmNotice, bindingHolder, context3.getText(R.string.help_dialog_pro_issues_manage_subscription_title), null, R.drawable.ic_ip_act_credit_card, "https://help.homeapp.example/article/10-purchase-help#Manage-active-subscription-Zm58v", "help_dialog_pro_common_issues_suggestion", 2);
                // The second header starts the information group, whose rows use a different tag
                // string from the issue rows above.
                DialogHelper.addHeader(bindingHolder, context3.getText(R.string.information), false, false, 14);
                confirmNotice.addArticle(bindingHolder, context3.getText(R.string.help_dialog_pro_information_all_features_title), context3.getText(R.string.help_dialog_pro_information_all_features_description), R.drawable.ic_ip_act_niagara_pro, "https://help.homeapp.example/article/40-pro-features", "help_dialog_pro_information_suggestion");
                confirmNotice.addArticle(bindingHolder, context3.getText(R.string.help_dialog_pro_information_switch_device_title), context3.getText(R.string.help_dialog_pro_information_switch_device_description), R.drawable.ic_ip_act_arrow_swap, "https://help.homeapp.example/article/138-restore-purchase", "help_dialog_pro_information_suggestion");
                HelpArticles.addArticleWithDefaults(confirmNotice, bindingHolder, context3.getText(R.string.help_dialog_pro_information_price_title), null, R.drawable.ic_ip_cat_banking, "https://help.homeapp.example/article/104-price-of-pro", "help_dialog_pro_information_suggestion", 2);
                bindingHolder.addDivider();
                DialogHelper.addHeader(bindingHolder, context3.getText(R.string.not_what_you_are_looking_for), true, false, 12);
                DialogHelper.addButton(bindingHolder, context3.getText(R.string.button_open_help_page), new HelpDialogAction(confirmNotice, null, 3), 2);
                return Unit.INSTANCE;
            // Any section other than 0, 1 or 2 builds the bug-report page, so an out-of-range id
            // never leaves the holder empty.
            default:
                bindingHolder = (BindingHolder) holder;
                AnalyticsLogger.logEvent(confirmNotice.analytics, "help_dialog_report_bug");
                bindingHolder.scrollable = true;
                bindingHolder.compact = false;
                Context context4 = bindingHolder.context;
                bindingHolder.setTitle(context4.getText(R.string.help_dialog_section_bug_reports_title));
                bindingHolder.iconRes = R.drawable.ic_ip_act_bug;
                bindingHolder.tintIcon = true;
                DialogHelper.addHeader(bindingHolder, context4.getText(R.string.help_android_issues_header), false, false, 14);
                // This row alone gives addArticleWithDefaults a description, a null tag string and
                // 16 as its last argument, which sets it apart from the rows below.
                HelpArticles.addArticleWithDefaults(confirmNotice, bindingHolder, context4.getText(R.string.help_android_issues_upvote_issues_title), context4.getText(R.string.help_android_issues_upvote_issues_description), R.drawable.ic_ip_app_com_google_android_apps_betterbug, "https://help.homeapp.example/article/174-bug-reports-on-androids-issue-tracker", null, 16);
                DialogHelper.addHeader(bindingHolder, context4.getText(R.string.commonly_reported), false, false, 14);
                HelpArticles.addArticleWithDefaults(confirmNotice, bindingHolder, context4.getText(R.string.help_dialog_bug_reports_widgets_disappear_title), null, R.drawable.ic_ip_act_widget, "https://help.homeapp.example/article/163-commonly-reported-bugs#-Disappearing-widgets-B7rfw", "help_dialog_report_bug_suggestion", 2);
                // Rows with a description go through addArticle; title-only rows use
                // addArticleWithDefaults with null, as in the line above.
                confirmNotice.addArticle(bindingHolder, context4.getText(R.string.help_dialog_bug_reports_niagara_unresponsive_title), context4.getText(R.string.help_dialog_bug_reports_niagara_unresponsive_description), R.drawable.ic_ip_act_snowflake, "https://help.homeapp.example/article/163-commonly-reported-bugs#-App-freezingunresponsive--Tap-in-favorites-opens-app-above-iMekv", "help_dialog_report_bug_suggestion");
                confirmNotice.addArticle(bindingHolder, context4.getText(R.string.help_dialog_bug_reports_last_app_see_through_title), context4.getText(R.string.help_dialog_bug_reports_last_app_see_through_description), R.drawable.ic_ip_act_arrow_back, "https://help.homeapp.example/article/163-commonly-reported-bugs#-Most-recent-app-is-transparent-in-recent-apps-screenoverview-lXjnN", "help_dialog_report_bug_suggestion");
                confirmNotice.addArticle(bindingHolder, context4.getText(R.string.help_dialog_bug_reports_navigation_issues_title), context4.getText(R.string.help_dialog_bug_reports_navigation_issues_description), R.drawable.ic_ip_act_gesture_swipe_up, "https://help.homeapp.example/article/163-commonly-reported-bugs#-Navigation-issues-rS-iK", "help_dialog_report_bug_suggestion");
                // The secondary button (action 4) opens the full list of reported bugs; the
                // primary button below (action 5) copies the feature page's layout, subtitle
                // included.
                DialogHelper.addButton(bindingHolder, context4.getText(R.string.button_all_reported_bugs), new HelpDialogAction(confirmNotice, null, 4), 2);
                bindingHolder.setPrimaryButton(context4.getText(R.string.button_report_bug), context4.getText(R.string.requires_a_github_account), new HelpDialogAction(confirmNotice, null, 5));
                return Unit.INSTANCE;
        }
    }
}

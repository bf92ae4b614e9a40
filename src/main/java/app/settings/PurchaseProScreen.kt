/*
 * Builds and drives the screen that offers the paid upgrade: the constructor assembles a list of
 * items from remote config flags, billing state and resources, hands it to a PurchaseAdapter and
 * attaches that adapter to the RecyclerView. Remote config decides which sections appear and in
 * which visual style, and an unknown bullet style value throws. When loaded billing prices carry a
 * region found in FairPricing, showFairPrices inserts one extra item with a flag and a link.
 * Padding and clipping are set after first layout so content starts below the toolbar, and
 * applyBottomInset later builds on the padding saved then. Entrance waits for the list's layout
 * animation, and removal unregisters the billing listener, fades out, detaches the view and
 * cancels the scope.
 */
package app.settings

import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import app.settings.ListItem as PurchaseItem
import androidx.core.view.doOnLayout
import androidx.recyclerview.widget.RecyclerView
import dralalio.launcher.R
import dralalio.launcher.purchase.ui.PurchaseProActivity
import dralalio.launcher.ui.MotionLayoutRubberBandChild
import dralalio.launcher.ui.RubberBandLayout
import dralalio.launcher.util.SwitchCaseException
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay

/**
 * When isPreview is true the promotion item is left out and showFairPrices does nothing, so a
 * preview shows only the config-driven sections.
 */
class PurchaseProScreen(
		context: PurchaseProActivity,
		val isPreview: Boolean,
		purchaseModule: PurchaseModule,
		val analytics: Analytics,
) : ActivityScreen(context, R.layout.purchase_activity_locked), PurchaseScreenListener {
	val rubberBandLayout: RubberBandLayout = rootView.findViewById(R.id.rubber_band_layout)
	val recyclerView: RecyclerView = rootView.findViewById(R.id.recycler_view)
	/**
	 * Installed on the RecyclerView in init, next to the adapter.
	 */
	val itemAnimator = PurchaseItemAnimator(recyclerView.context)

	val itemFactory = ItemFactory(
			isPreview,
			context,
			purchaseModule.remoteSettings,
			purchaseModule.subscriptions,
			purchaseModule.products,
			purchaseModule.lifetimeOffer,
	)
	/**
	 * The adapter receives the screen's scope, which fadeOutAndRemove cancels at the end of the
	 * screen's life.
	 */
	val adapter = PurchaseAdapter(context, scope)
	/**
	 * Holds the RecyclerView's own bottom padding as captured in doOnLayout, so each inset can be
	 * added to it rather than to a value that already holds an earlier inset.
	 */
	var bottomPadding = 0

	init {
		// Registered for the life of the screen; fadeOutAndRemove unregisters it before the view
		// is removed.
		context.billingManager.listeners.register(this)

		// The subscriptions object is cast to SubscriptionManager to reach its promotion, and a
		// null promotion also gives no item.
		val promotionItem = if (!isPreview) {
			(purchaseModule.subscriptions as SubscriptionManager).promotion?.let { PromotionItem(context, it) }
		} else {
			null
		}

		val remoteSettings = purchaseModule.remoteSettings
		// Comparing with true means a missing or null flag hides the quotes section.
		val quotesItem = if (remoteSettings.config.getBoolean("purchase_screen_show_quotations") == true) {
			QuotesItem(
					context,
					listOf(
							Quote(
									R.string.quote_author_name_joe_fedewa,
									R.string.quote_author_job_joe_fedewa,
									R.string.quote_text_joe_fedewa,
									R.drawable.quote_author_joe_fedewa,
							),
							Quote(
									R.string.quote_author_name_joe_maring,
									R.string.quote_author_job_joe_maring,
									R.string.quote_text_joe_maring,
									R.drawable.quote_author_joe_maring,
							),
							Quote(
									R.string.quote_author_name_jr_raphael,
									R.string.quote_author_job_jr_raphael,
									R.string.quote_text_jr_raphael,
									R.drawable.quote_author_jr_raphael,
							),
							Quote(
									R.string.quote_author_name_lewis_hilsenteger,
									R.string.quote_author_job_lewis_hilsenteger,
									R.string.quote_text_lewis_hilsenteger,
									R.drawable.quote_author_lewis_hilsenteger,
							),
							Quote(
									R.string.quote_author_name_marton_barcza,
									R.string.quote_author_job_marton_barcza,
									R.string.quote_text_marton_barcza,
									R.drawable.quote_author_marton_barcza,
							),
							Quote(
									R.string.quote_author_name_ryne_hager,
									R.string.quote_author_job_ryne_hager,
									R.string.quote_text_ryne_hager,
									R.drawable.quote_author_ryne_hager,
							),
							Quote(
									R.string.quote_author_name_michael_fisher,
									R.string.quote_author_job_michael_fisher,
									R.string.quote_text_michael_fisher,
									R.drawable.quote_author_michael_fisher,
							),
					),
			)
		} else {
			null
		}

		// Items are appended in a fixed order: promotion, quotes, benefits, reviews, FAQ, then the
		// learn-more buttons.
		val items = ArrayList<PurchaseItem>()
		if (promotionItem != null) {
			items.add(promotionItem)
		}
		if (quotesItem != null) {
			items.add(quotesItem)
		}

		val config = remoteSettings.config
		// A missing value counts as style 0; styles 1 and 2 use icons from a five-color palette,
		// and any other number throws SwitchCaseException.
		val benefits: List<PurchaseItem> = when (config.getInt("purchase_screen_bullet_point_look") ?: 0) {
			0 -> listOf(
					BulletItem(context.getString(R.string.purchase_pro_benefit_calendar_and_weather), 0, 1),
					BulletItem(context.getString(R.string.pop_up_pro_benefit_widgets_title), 1, 1),
					BulletItem(context.getString(R.string.purchase_pro_benefit_support_development), 2, 1),
					HeaderItem(context.getString(R.string.purchase_pro_upcoming_title), 3, 3),
					BulletItem(context.getString(R.string.purchase_pro_upcoming_less_distractions), 4, 3),
			)
			1 -> {
				// Five colors cover at most five icons here: indices 0 to 3 for the fixed entries
				// and 4 for the optional guarantee.
				val palette = ColorPalette(5)
				listOfNotNull(
						BenefitItem(
								context,
								0,
								BenefitIcon(requireDrawable(context, R.drawable.ic_ip_act_calendar), palette.colorAt(context, 0)),
								R.string.purchase_pro_benefit_calendar_and_weather,
						),
						BenefitItem(
								context,
								1,
								BenefitIcon(requireDrawable(context, R.drawable.ic_ip_act_widget), palette.colorAt(context, 1)),
								R.string.pop_up_pro_benefit_widgets_title,
						),
						BenefitItem(
								context,
								2,
								BenefitIcon(requireDrawable(context, R.drawable.ic_ip_act_heart), palette.colorAt(context, 2)),
								R.string.purchase_pro_benefit_support_development,
						),
						HeaderItem(context.getString(R.string.purchase_pro_upcoming_title), 3, 3),
						BenefitItem(
								context,
								4,
								BenefitIcon(requireDrawable(context, R.drawable.ic_ip_act_lotus), palette.colorAt(context, 3)),
								R.string.purchase_pro_upcoming_less_distractions,
						),
						if (config.getBoolean("purchase_screen_show_satisfaction_guarantee") == true) {
							// Added only when the guarantee flag is exactly true; otherwise the
							// null is dropped by listOfNotNull.
							BenefitItem(
									context,
									5,
									BenefitIcon(requireDrawable(context, R.drawable.ic_ip_act_smiley), palette.colorAt(context, 4)),
									R.string.purchase_satisfaction_guarantee_title,
									summary = R.string.purchase_satisfaction_guarantee_summary,
							)
						} else {
							null
						},
				)
			}
			2 -> {
				// Style 2 has four fixed entries with summaries, so the optional guarantee takes
				// color 4 and number 4.
				val palette = ColorPalette(5)
				listOfNotNull(
						BenefitItem(
								context,
								0,
								BenefitIcon(requireDrawable(context, R.drawable.ic_ip_act_calendar), palette.colorAt(context, 0)),
								R.string.purchase_pro_benefit_plan_your_day_title,
								summary = R.string.purchase_pro_benefit_plan_your_day_summary,
						),
						BenefitItem(
								context,
								1,
								BenefitIcon(requireDrawable(context, R.drawable.ic_ip_act_brush), palette.colorAt(context, 1)),
								R.string.purchase_pro_benefit_customization_title,
								summary = R.string.purchase_pro_benefit_customization_summary,
						),
						BenefitItem(
								context,
								2,
								BenefitIcon(requireDrawable(context, R.drawable.ic_ip_act_pop_up), palette.colorAt(context, 2)),
								R.string.purchase_pro_benefit_organized_title,
								summary = R.string.purchase_pro_benefit_organized_summary,
						),
						BenefitItem(
								context,
								3,
								BenefitIcon(requireDrawable(context, R.drawable.ic_ip_act_heart), palette.colorAt(context, 3)),
								R.string.purchase_pro_benefit_support_development,
								summary = R.string.purchase_pro_benefit_support_development_summary,
						),
						if (config.getBoolean("purchase_screen_show_satisfaction_guarantee") == true) {
							BenefitItem(
									context,
									4,
									BenefitIcon(requireDrawable(context, R.drawable.ic_ip_act_smiley), palette.colorAt(context, 4)),
									R.string.purchase_satisfaction_guarantee_title,
									summary = R.string.purchase_satisfaction_guarantee_summary,
							)
						} else {
							null
						},
				)
			}
			else -> throw SwitchCaseException(config.getInt("purchase_screen_bullet_point_look") ?: 0)
		}
		items.addAll(benefits)

		// A missing or zero reviews look yields no review section at all.
		val reviewItems: List<PurchaseItem> = if ((config.getInt("purchase_screen_reviews_look") ?: 0) == 0) {
			emptyList()
		} else {
			val palette = ColorPalette(5)
			val header = HeaderItem(context.getString(R.string.purchase_pro_review_header), 4, 0)
			val reviews = listOf(
					Review(
							context.getString(R.string.review_author_0),
							context.resources.getInteger(R.integer.review_rating_0),
							context.getString(R.string.review_text_0),
					),
					Review(
							context.getString(R.string.review_author_1),
							context.resources.getInteger(R.integer.review_rating_1),
							context.getString(R.string.review_text_1),
					),
					Review(
							context.getString(R.string.review_author_2),
							context.resources.getInteger(R.integer.review_rating_2),
							context.getString(R.string.review_text_2),
					),
					Review(
							context.getString(R.string.review_author_3),
							context.resources.getInteger(R.integer.review_rating_3),
							context.getString(R.string.review_text_3),
					),
					Review(
							context.getString(R.string.review_author_4),
							context.resources.getInteger(R.integer.review_rating_4),
							context.getString(R.string.review_text_4),
					),
			)
			buildList<PurchaseItem> {
				val firstColors = palette.colorAt(context, 0)
				// The rating header is built only when showRating is set and the count is not
				// null.
				val ratingCount = if (remoteSettings.showRating) remoteSettings.ratingCount else null
				val ratingItem = if (ratingCount != null) {
					// The count is formatted with the device locale's number format, so grouping
					// separators follow that locale.
					val formattedRating = NumberFormat.getNumberInstance().format(ratingCount)
					val description = context.getString(R.string.overall_rating_description)
					val star = requireDrawable(context, R.drawable.ic_star_round_fill)
					val color = firstColors.color
					// The star is tinted with the first palette color, matching the first review's
					// colors in look 1.
					tintDrawable(star, color)
					RatingHeaderItem(formattedRating, description, color, star)
				} else {
					null
				}
				// A rating header, when present, takes the place of the plain review header, so
				// only one of the two is added.
				add(ratingItem ?: header)

				// Review numbers start at 1 and the disclaimer takes the next free one: with five
				// reviews they get 1 to 5 and the disclaimer 6; with a look other than 1 or 2 no
				// reviews are added and the disclaimer gets 1.
				var id = 1
				when (config.getInt("purchase_screen_reviews_look") ?: 0) {
					// Look 1 shows star ratings with fill and outline stars tinted in each
					// review's own palette color; look 2 shows text reviews with only the author
					// icon.
					1 -> reviews.forEachIndexed { index, review ->
						val colors = palette.colorAt(context, index)
						val icon = itemFactory.createAuthorIcon(review.author, colors)
						val itemContext = itemFactory.context
						val starFill = requireDrawable(itemContext, R.drawable.ic_star_round_fill)
						tintDrawable(starFill, colors.color)
						val starOutline = requireDrawable(itemContext, R.drawable.ic_star_round_outline)
						tintDrawable(starOutline, colors.color)
						add(StarReviewItem(id++, review.author, review.text, icon, false, review.rating, starFill, starOutline))
					}
					2 -> reviews.forEachIndexed { index, review ->
						val icon = itemFactory.createAuthorIcon(review.author, palette.colorAt(context, index))
						add(ReviewItem(id++, review.author, review.text, icon, false))
					}
				}

				val disclaimer = SpannableStringBuilder()
				// The italic span covers the whole appended disclaimer text.
				disclaimer.append(context.getString(R.string.purchase_pro_review_disclaimer), StyleSpan(Typeface.ITALIC), 0)
				add(DisclaimerItem(id, disclaimer) { itemFactory.openReviewDisclaimer() })
			}
		}
		items.addAll(reviewItems)

		// The FAQ section appears only when its flag is exactly true.
		val faqItems: List<PurchaseItem> = if (config.getBoolean("purchase_screen_show_faq") == true) {
			listOf(
					HeaderItem(context.getString(R.string.pro_faq_header), 5, 0),
					FaqItem(
							1,
							context.getString(R.string.pro_faq_purchase_failed_question),
							context.getString(R.string.pro_faq_purchase_failed_answer),
							"https://support.google.com/googleplay/answer/1267137",
							context.getString(R.string.pro_faq_purchase_failed_action),
					),
					FaqItem(
							2,
							context.getString(R.string.pro_faq_pro_expensive_question),
							context.getString(R.string.pro_faq_pro_expensive_answer),
							"https://help.launcher.example/article/104-price-of-pro",
					),
					FaqItem(
							3,
							context.getString(R.string.pro_faq_more_questions_question),
							context.getString(R.string.pro_faq_more_questions_answer),
							"https://help.launcher.example",
							context.getString(R.string.pro_faq_more_questions_action),
					),
			)
		} else {
			emptyList()
		}
		items.addAll(faqItems)

		items.addAll(
				listOfNotNull(
						HeaderItem(context.getString(R.string.button_learn_more), 6, 0),
						ButtonItem(1, context.getString(R.string.purchase_pro_button_all_features)) {
							itemFactory.openAllFeatures()
						},
						ButtonItem(2, context.getString(R.string.purchase_pro_button_announcement)) {
							itemFactory.openAnnouncement()
						},
						ButtonItem(4, context.getString(R.string.restore_membership)) {
							AccountRows.restore(context)
						},
						if (config.getBoolean("purchase_screen_show_help_in_sheet") ?: true) {
							null
						} else {
							ButtonItem(3, context.getString(R.string.button_common_questions)) {
								itemFactory.openCommonQuestions()
							}
						},
				)
		)
		// The list is set before showFairPrices runs, so a fair-price item can be inserted into
		// it.
		adapter.items.set(items)

		// Checks the billing result already available at construction, so a region item can appear
		// without waiting for a later billing update.
		showFairPrices(context.billingManager.billingResult)

		recyclerView.adapter = adapter
		recyclerView.itemAnimator = itemAnimator

		// Push the list below the toolbar and clip it halfway into the toolbar
		recyclerView.doOnLayout {
			// Saved before any padding change, as the base for applyBottomInset.
			bottomPadding = recyclerView.paddingBottom
			val toolbarHeight = rootView.findViewById<View>(R.id.toolbar_background).height
			// The clip starts halfway down the toolbar and has no real bottom edge; with a 112 px
			// toolbar, content above y 56 is hidden while the top padding grows by 112.
			recyclerView.clipBounds = Rect(0, toolbarHeight / 2, recyclerView.width, Int.MAX_VALUE)
			recyclerView.setPadding(
					recyclerView.paddingLeft,
					recyclerView.paddingTop + toolbarHeight,
					recyclerView.paddingRight,
					recyclerView.paddingBottom,
			)
			// Scrolling to the top after the padding change keeps the first item just below the
			// toolbar.
			recyclerView.scrollToPosition(0)
		}

		val motionLayout: MotionLayoutRubberBandChild = rootView.findViewById(R.id.motion_layout)
		// Only the top inset is applied to the motion layout; the bottom inset reaches the list
		// through applyBottomInset.
		SpanUtils.applyWindowInsets(motionLayout, InsetSide.TOP)
		motionLayout.setRubberBandLayout(rubberBandLayout)
	}

	override fun applyBottomInset(inset: Int) {
		// The base is the saved padding, so repeated calls replace the inset instead of stacking
		// it: base 24 with inset 48 gives 72, and a later inset of 0 gives 24 again.
		val padding = inset + bottomPadding
		recyclerView.setPadding(
				recyclerView.paddingLeft,
				recyclerView.paddingTop,
				recyclerView.paddingRight,
				padding,
		)
	}

	override fun showFairPrices(billingResult: BillingResultBase) {
		if (isPreview) return

		// Returns quietly unless billing has loaded, some product pricing has a region code, and
		// FairPricing has an entry for that region.
		val productDetails = (billingResult as? LoadedBillingResult)?.productDetails() ?: return
		// The region code comes from the first of the three products whose pricing has one.
		val country = productDetails.first?.pricing?.regionCode
				?: productDetails.second?.pricing?.regionCode
				?: productDetails.third?.pricing?.regionCode
				?: return
		val fairPriceDetails = FairPricing.byRegion[country] ?: return

		// FLOOR rounding never shows a larger ratio than the real one: 0.456 formats as 45%, not
		// 46%.
		val percentage = NumberFormat.getPercentInstance().apply {
			roundingMode = RoundingMode.FLOOR
		}.format(fairPriceDetails.priceRatio)

		val description = SpannableStringBuilder()
		val context = itemFactory.context
		description.append(context.getString(R.string.purchase_pro_fair_prices_text, percentage))
		description.append('\n')

		val launchIcon = CenteredImageSpan(requireDrawable(context, R.drawable.ic_unthemed_launch), 1.2f, true)
		val iconStart = description.length
		val learnMore = context.getText(R.string.button_learn_more)
		// The "?" placeholder carries the icon, followed by a narrow no-break space
		description.append("?").append('\u202f').append(learnMore)
		// The link skips the placeholder and the narrow space: if iconStart is 40, the icon spans
		// 40 to 41 and the link starts at 42 and runs for the length of the learn-more text.
		val linkStart = iconStart + 2
		description.setSpan(
				ClickableTextSpan { openUrl(context, "https://help.launcher.example/article/139-price-localization") },
				linkStart,
				learnMore.length + linkStart,
				Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
		)
		// The image span replaces only the one placeholder character.
		description.setSpan(launchIcon, iconStart, iconStart + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

		// Regional indicator symbols turn the country code into a flag emoji
		val flag = StringBuilder()
		val countryCode = fairPriceDetails.countryCode.uppercase(Locale.ENGLISH)
		for (letter in countryCode) {
			// Each uppercase letter is shifted by the same offset: D (68) becomes code point
			// 127465 and E (69) becomes 127466, and the pair renders as one flag.
			flag.appendCodePoint(letter.code + 127397)
		}
		val flagIcon = TextIcon(flag.toString(), IconColors(Color.BLACK, 0))

		val item = BenefitItem(
				itemFactory.context,
				Int.MAX_VALUE,
				flagIcon,
				R.string.purchase_pro_fair_prices_title,
				description = description,
		)

		// Insert into list
		analytics.logEvent("fair_prices_item_shown")
		// The event is logged just before the insert, each time an item is inserted.
		adapter.items.insert(item)
	}

	/**
	 * Both views start fully transparent so nothing shows before its animation runs.
	 */
	override suspend fun runEntranceAnimation() {
		rubberBandLayout.alpha = 0f
		recyclerView.alpha = 0f

		fadeIn(rubberBandLayout)

		// Starts the list's animation 400 ms after fadeIn returns.
		delay(400)

		// The coroutine resumes only when the layout animation reports its end; until then the
		// caller stays suspended.
		suspendCoroutine { continuation ->
			recyclerView.layoutAnimation =
					AnimationUtils.loadLayoutAnimation(recyclerView.context, R.anim.layout_animation_fall_down_long)
			recyclerView.layoutAnimationListener = object : Animation.AnimationListener {
				override fun onAnimationStart(animation: Animation?) {
					// The list becomes visible when the animation starts, so its items appear
					// through the fall-down animation.
					recyclerView.alpha = 1f
				}

				override fun onAnimationEnd(animation: Animation?) {
					continuation.resume(Unit)
				}

				override fun onAnimationRepeat(animation: Animation?) {}
			}
			// scheduleLayoutAnimation runs the animation on the next layout pass, and invalidate
			// requests the redraw that leads to that pass.
			recyclerView.scheduleLayoutAnimation()
			recyclerView.invalidate()
		}
	}

	override suspend fun runExitAnimation() {
	}

	/**
	 * Unregisters from billing updates before the fade, so showFairPrices cannot insert into a
	 * screen being removed; cancelling the scope comes last, after the view is gone.
	 */
	override suspend fun fadeOutAndRemove() {
		(activity as PurchaseProActivity).billingManager.listeners.unregister(this)
		rubberBandLayout.animate()
				.alpha(0f)
				.setInterpolator(Interpolators.fadeOut)
				.setDuration(250L)
				.await()
		container.removeView(rootView)
		scope.cancel()
	}
}

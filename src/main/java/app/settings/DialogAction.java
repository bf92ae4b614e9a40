/*
 * Bundles many one-argument functions into one Kotlin Function1 class: each instance fixes a
 * caseId at construction, and invoke switches on it to cast its argument and either build a value
 * or fill a dialog holder. The values built include icon specs, a survey question, a JSON
 * key-value string and a language tag. The side-effect branches, such as prompts, refresh, dismiss
 * and rule registration, return Unit. One branch, case 11, hands its argument to registerRules,
 * which makes 148 bindings, each keyed by a rule class descriptor and a qualifier constant.
 * Callers must pass the type the selected branch casts to, or a ClassCastException is thrown.
 */
package app.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import dralalio.launcher.R;
import dralalio.launcher.usage.survey.SurveyQuestionType;
import dralalio.launcher.usage.survey.SurveyResponseType;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import app.settings.qualifier.Scope;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.json.JsonElement;

/**
 * Extends LambdaBase, passing kind through unchanged, and implements Function1 over Object, so an
 * instance can go wherever Kotlin code expects a one-argument lambda. Primitive results are boxed,
 * so case 13 and case 14 return Boolean objects.
 */
public final class DialogAction extends LambdaBase implements Function1<Object, Object> {
	/**
	 * Shared instances with caseId 0 through 29 in declaration order, all passing 1 as kind. The
	 * only field declared in this class is the final caseId, so each shared instance behaves the
	 * same on every call.
	 */
	public final static DialogAction ACTION_0 = new DialogAction( 1, 0x0 );
	public final static DialogAction ACTION_1 = new DialogAction( 1, 0x1 );
	public final static DialogAction ACTION_2 = new DialogAction( 1, 0x2 );
	public final static DialogAction ACTION_3 = new DialogAction( 1, 0x3 );
	public final static DialogAction ACTION_4 = new DialogAction( 1, 0x4 );
	public final static DialogAction ACTION_5 = new DialogAction( 1, 0x5 );
	public final static DialogAction ACTION_6 = new DialogAction( 1, 0x6 );
	public final static DialogAction ACTION_7 = new DialogAction( 1, 0x7 );
	public final static DialogAction ACTION_8 = new DialogAction( 1, 0x8 );
	public final static DialogAction ACTION_9 = new DialogAction( 1, 0x9 );
	public final static DialogAction ACTION_10 = new DialogAction( 1, 0xa );
	/**
	 * 0xb is 11, so invoke on this instance runs case 11, which treats the argument as a rule
	 * definition and registers every rule binding through registerRules.
	 */
	public final static DialogAction ICON_ELEVEN = new DialogAction( 1, 0xb );
	public final static DialogAction ACTION_12 = new DialogAction( 1, 0xc );
	/**
	 * 0xd is 13, so invoke on this instance casts the argument to FolderItem and returns the boxed
	 * result of isFolderEmpty().
	 */
	public final static DialogAction ICON_THIRTEEN = new DialogAction( 1, 0xd );
	public final static DialogAction ACTION_14 = new DialogAction( 1, 0xe );
	public final static DialogAction ACTION_15 = new DialogAction( 1, 0xf );
	public final static DialogAction ACTION_16 = new DialogAction( 1, 0x10 );
	public final static DialogAction ACTION_17 = new DialogAction( 1, 0x11 );
	public final static DialogAction ACTION_18 = new DialogAction( 1, 0x12 );
	public final static DialogAction ACTION_19 = new DialogAction( 1, 0x13 );
	public final static DialogAction ACTION_20 = new DialogAction( 1, 0x14 );
	public final static DialogAction ACTION_21 = new DialogAction( 1, 0x15 );
	public final static DialogAction ACTION_22 = new DialogAction( 1, 0x16 );
	public final static DialogAction ACTION_23 = new DialogAction( 1, 0x17 );
	public final static DialogAction ACTION_24 = new DialogAction( 1, 0x18 );
	public final static DialogAction ACTION_25 = new DialogAction( 1, 0x19 );
	public final static DialogAction ACTION_26 = new DialogAction( 1, 0x1a );
	public final static DialogAction ACTION_27 = new DialogAction( 1, 0x1b );
	public final static DialogAction ACTION_28 = new DialogAction( 1, 0x1c );
	/**
	 * 0x1d is 29, which matches no case label in invoke, so this instance always runs the default
	 * branch and needs a Locale argument.
	 */
	public final static DialogAction ACTION_29 = new DialogAction( 1, 0x1d );

	/**
	 * Selects the branch of invoke. It is final, so an instance can never switch branches. Values
	 * 0 to 28 each have their own case; any other value, negative or above 28, runs the Locale
	 * branch.
	 */
	public final int caseId;

	/**
	 * caseId is stored without a range check. An unexpected value is only noticed when invoke
	 * reaches the default branch and casts the argument to Locale.
	 */
	public DialogAction(int kind, int caseId) {
		super(kind);
		this.caseId = caseId;
	}

  // Registers one binding per rule class and qualifier; bindings of a registry that creates
  // at start are also queued for that.
  public void registerRules(RuleRegistry registry) {
    // Each step below builds a RegistrationKey from the rule class descriptor, a qualifier
    // constant and the fixed value 1, then registers it. Only after that does it query
    // isCreatedAtStart() and queue the Registration that register returned, so registration must
    // stay first. For example, Rule001 is keyed with CATEGORY_22. If the registry answers false,
    // that binding exists but is not queued.
    Category qualifier0 = Category.CATEGORY_22;
    Registration registration0 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule001.class),
        qualifier0, 1), registry);
    // The flag is asked for again at every step rather than read once. Each queuing decision
    // therefore uses the answer the registry gives at that moment.
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration0);
    }
    // TIER_03, TIER_14 and TIER_25 are used here. The long Tier run that starts with Rule028 skips
    // exactly these three, so each of TIER_01 to TIER_30 is bound once.
    Tier qualifier1 = Tier.TIER_03;
    Registration registration1 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule002.class),
        qualifier1, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration1);
    }
    Tier qualifier2 = Tier.TIER_14;
    Registration registration2 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule003.class),
        qualifier2, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration2);
    }
    Tier qualifier3 = Tier.TIER_25;
    Registration registration3 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule004.class),
        qualifier3, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration3);
    }
    // GROUP_06, GROUP_17 and GROUP_28 are used here. The later Group run from Rule055 skips them,
    // so GROUP_01 through GROUP_30 each appear exactly once.
    Group qualifier4 = Group.GROUP_06;
    Registration registration4 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule005.class),
        qualifier4, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration4);
    }
    Group qualifier5 = Group.GROUP_17;
    Registration registration5 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule006.class),
        qualifier5, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration5);
    }
    Group qualifier6 = Group.GROUP_28;
    Registration registration6 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule007.class),
        qualifier6, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration6);
    }
    // SLOT_09 and SLOT_20 are used here. The later Slot run covers SLOT_01 to SLOT_19 without
    // SLOT_09, so Slot qualifiers span 01 to 20 only, each used once.
    Slot qualifier7 = Slot.SLOT_09;
    Registration registration7 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule008.class),
        qualifier7, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration7);
    }
    Slot qualifier8 = Slot.SLOT_20;
    Registration registration8 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule009.class),
        qualifier8, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration8);
    }
    // MODE_03, MODE_14 and MODE_25 are used here and skipped by the later Mode run from Rule108.
    // Together they give MODE_01 through MODE_30 once each.
    Mode qualifier9 = Mode.MODE_03;
    Registration registration9 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule010.class),
        qualifier9, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration9);
    }
    Mode qualifier10 = Mode.MODE_14;
    Registration registration10 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule011.class),
        qualifier10, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration10);
    }
    Mode qualifier11 = Mode.MODE_25;
    Registration registration11 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule012.class),
        qualifier11, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration11);
    }
    // This Category run takes CATEGORY_06, 16 to 21 and 23 to 30. With CATEGORY_22 above and the
    // run from Rule135 (01 to 05, then 07 to 15), every constant from CATEGORY_01 to CATEGORY_30
    // is used exactly once. When adding a rule, check these runs to see which constants are
    // already taken.
    Category qualifier12 = Category.CATEGORY_06;
    Registration registration12 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule013.class),
        qualifier12, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration12);
    }
    Category qualifier13 = Category.CATEGORY_16;
    Registration registration13 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule014.class),
        qualifier13, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration13);
    }
    Category qualifier14 = Category.CATEGORY_17;
    Registration registration14 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule015.class),
        qualifier14, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration14);
    }
    Category qualifier15 = Category.CATEGORY_18;
    Registration registration15 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule016.class),
        qualifier15, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration15);
    }
    Category qualifier16 = Category.CATEGORY_19;
    Registration registration16 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule017.class),
        qualifier16, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration16);
    }
    Category qualifier17 = Category.CATEGORY_20;
    Registration registration17 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule018.class),
        qualifier17, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration17);
    }
    Category qualifier18 = Category.CATEGORY_21;
    Registration registration18 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule019.class),
        qualifier18, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration18);
    }
    Category qualifier19 = Category.CATEGORY_23;
    Registration registration19 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule020.class),
        qualifier19, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration19);
    }
    Category qualifier20 = Category.CATEGORY_24;
    Registration registration20 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule021.class),
        qualifier20, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration20);
    }
    Category qualifier21 = Category.CATEGORY_25;
    Registration registration21 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule022.class),
        qualifier21, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration21);
    }
    Category qualifier22 = Category.CATEGORY_26;
    Registration registration22 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule023.class),
        qualifier22, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration22);
    }
    Category qualifier23 = Category.CATEGORY_27;
    Registration registration23 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule024.class),
        qualifier23, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration23);
    }
    Category qualifier24 = Category.CATEGORY_28;
    Registration registration24 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule025.class),
        qualifier24, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration24);
    }
    Category qualifier25 = Category.CATEGORY_29;
    Registration registration25 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule026.class),
        qualifier25, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration25);
    }
    Category qualifier26 = Category.CATEGORY_30;
    Registration registration26 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule027.class),
        qualifier26, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration26);
    }
    // Rule028 to Rule054 take the remaining 27 Tier constants in ascending order.
    Tier qualifier27 = Tier.TIER_01;
    Registration registration27 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule028.class),
        qualifier27, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration27);
    }
    Tier qualifier28 = Tier.TIER_02;
    Registration registration28 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule029.class),
        qualifier28, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration28);
    }
    Tier qualifier29 = Tier.TIER_04;
    Registration registration29 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule030.class),
        qualifier29, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration29);
    }
    Tier qualifier30 = Tier.TIER_05;
    Registration registration30 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule031.class),
        qualifier30, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration30);
    }
    Tier qualifier31 = Tier.TIER_06;
    Registration registration31 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule032.class),
        qualifier31, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration31);
    }
    Tier qualifier32 = Tier.TIER_07;
    Registration registration32 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule033.class),
        qualifier32, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration32);
    }
    Tier qualifier33 = Tier.TIER_08;
    Registration registration33 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule034.class),
        qualifier33, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration33);
    }
    Tier qualifier34 = Tier.TIER_09;
    Registration registration34 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule035.class),
        qualifier34, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration34);
    }
    Tier qualifier35 = Tier.TIER_10;
    Registration registration35 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule036.class),
        qualifier35, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration35);
    }
    Tier qualifier36 = Tier.TIER_11;
    Registration registration36 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule037.class),
        qualifier36, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration36);
    }
    Tier qualifier37 = Tier.TIER_12;
    Registration registration37 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule038.class),
        qualifier37, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration37);
    }
    Tier qualifier38 = Tier.TIER_13;
    Registration registration38 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule039.class),
        qualifier38, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration38);
    }
    Tier qualifier39 = Tier.TIER_15;
    Registration registration39 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule040.class),
        qualifier39, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration39);
    }
    Tier qualifier40 = Tier.TIER_16;
    Registration registration40 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule041.class),
        qualifier40, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration40);
    }
    Tier qualifier41 = Tier.TIER_17;
    Registration registration41 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule042.class),
        qualifier41, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration41);
    }
    Tier qualifier42 = Tier.TIER_18;
    Registration registration42 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule043.class),
        qualifier42, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration42);
    }
    Tier qualifier43 = Tier.TIER_19;
    Registration registration43 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule044.class),
        qualifier43, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration43);
    }
    Tier qualifier44 = Tier.TIER_20;
    Registration registration44 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule045.class),
        qualifier44, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration44);
    }
    Tier qualifier45 = Tier.TIER_21;
    Registration registration45 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule046.class),
        qualifier45, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration45);
    }
    Tier qualifier46 = Tier.TIER_22;
    Registration registration46 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule047.class),
        qualifier46, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration46);
    }
    Tier qualifier47 = Tier.TIER_23;
    Registration registration47 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule048.class),
        qualifier47, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration47);
    }
    Tier qualifier48 = Tier.TIER_24;
    Registration registration48 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule049.class),
        qualifier48, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration48);
    }
    Tier qualifier49 = Tier.TIER_26;
    Registration registration49 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule050.class),
        qualifier49, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration49);
    }
    Tier qualifier50 = Tier.TIER_27;
    Registration registration50 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule051.class),
        qualifier50, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration50);
    }
    Tier qualifier51 = Tier.TIER_28;
    Registration registration51 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule052.class),
        qualifier51, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration51);
    }
    Tier qualifier52 = Tier.TIER_29;
    Registration registration52 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule053.class),
        qualifier52, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration52);
    }
    Tier qualifier53 = Tier.TIER_30;
    Registration registration53 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule054.class),
        qualifier53, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration53);
    }
    // Rule055 to Rule081 take the remaining 27 Group constants in ascending order, continuing the
    // one-rule-per-constant pattern.
    Group qualifier54 = Group.GROUP_01;
    Registration registration54 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule055.class),
        qualifier54, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration54);
    }
    Group qualifier55 = Group.GROUP_02;
    Registration registration55 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule056.class),
        qualifier55, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration55);
    }
    Group qualifier56 = Group.GROUP_03;
    Registration registration56 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule057.class),
        qualifier56, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration56);
    }
    Group qualifier57 = Group.GROUP_04;
    Registration registration57 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule058.class),
        qualifier57, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration57);
    }
    Group qualifier58 = Group.GROUP_05;
    Registration registration58 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule059.class),
        qualifier58, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration58);
    }
    Group qualifier59 = Group.GROUP_07;
    Registration registration59 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule060.class),
        qualifier59, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration59);
    }
    Group qualifier60 = Group.GROUP_08;
    Registration registration60 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule061.class),
        qualifier60, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration60);
    }
    Group qualifier61 = Group.GROUP_09;
    Registration registration61 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule062.class),
        qualifier61, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration61);
    }
    Group qualifier62 = Group.GROUP_10;
    Registration registration62 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule063.class),
        qualifier62, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration62);
    }
    Group qualifier63 = Group.GROUP_11;
    Registration registration63 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule064.class),
        qualifier63, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration63);
    }
    Group qualifier64 = Group.GROUP_12;
    Registration registration64 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule065.class),
        qualifier64, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration64);
    }
    Group qualifier65 = Group.GROUP_13;
    Registration registration65 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule066.class),
        qualifier65, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration65);
    }
    Group qualifier66 = Group.GROUP_14;
    Registration registration66 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule067.class),
        qualifier66, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration66);
    }
    Group qualifier67 = Group.GROUP_15;
    Registration registration67 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule068.class),
        qualifier67, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration67);
    }
    Group qualifier68 = Group.GROUP_16;
    Registration registration68 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule069.class),
        qualifier68, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration68);
    }
    Group qualifier69 = Group.GROUP_18;
    Registration registration69 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule070.class),
        qualifier69, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration69);
    }
    Group qualifier70 = Group.GROUP_19;
    Registration registration70 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule071.class),
        qualifier70, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration70);
    }
    Group qualifier71 = Group.GROUP_20;
    Registration registration71 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule072.class),
        qualifier71, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration71);
    }
    Group qualifier72 = Group.GROUP_21;
    Registration registration72 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule073.class),
        qualifier72, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration72);
    }
    Group qualifier73 = Group.GROUP_22;
    Registration registration73 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule074.class),
        qualifier73, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration73);
    }
    Group qualifier74 = Group.GROUP_23;
    Registration registration74 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule075.class),
        qualifier74, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration74);
    }
    Group qualifier75 = Group.GROUP_24;
    Registration registration75 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule076.class),
        qualifier75, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration75);
    }
    Group qualifier76 = Group.GROUP_25;
    Registration registration76 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule077.class),
        qualifier76, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration76);
    }
    Group qualifier77 = Group.GROUP_26;
    Registration registration77 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule078.class),
        qualifier77, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration77);
    }
    Group qualifier78 = Group.GROUP_27;
    Registration registration78 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule079.class),
        qualifier78, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration78);
    }
    Group qualifier79 = Group.GROUP_29;
    Registration registration79 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule080.class),
        qualifier79, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration79);
    }
    Group qualifier80 = Group.GROUP_30;
    Registration registration80 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule081.class),
        qualifier80, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration80);
    }
    // Rule082 to Rule099 take 18 Slot constants: SLOT_01 to SLOT_19 without SLOT_09, which Rule008
    // already holds.
    Slot qualifier81 = Slot.SLOT_01;
    Registration registration81 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule082.class),
        qualifier81, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration81);
    }
    Slot qualifier82 = Slot.SLOT_02;
    Registration registration82 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule083.class),
        qualifier82, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration82);
    }
    Slot qualifier83 = Slot.SLOT_03;
    Registration registration83 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule084.class),
        qualifier83, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration83);
    }
    Slot qualifier84 = Slot.SLOT_04;
    Registration registration84 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule085.class),
        qualifier84, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration84);
    }
    Slot qualifier85 = Slot.SLOT_05;
    Registration registration85 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule086.class),
        qualifier85, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration85);
    }
    Slot qualifier86 = Slot.SLOT_06;
    Registration registration86 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule087.class),
        qualifier86, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration86);
    }
    Slot qualifier87 = Slot.SLOT_07;
    Registration registration87 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule088.class),
        qualifier87, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration87);
    }
    Slot qualifier88 = Slot.SLOT_08;
    Registration registration88 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule089.class),
        qualifier88, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration88);
    }
    Slot qualifier89 = Slot.SLOT_10;
    Registration registration89 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule090.class),
        qualifier89, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration89);
    }
    Slot qualifier90 = Slot.SLOT_11;
    Registration registration90 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule091.class),
        qualifier90, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration90);
    }
    Slot qualifier91 = Slot.SLOT_12;
    Registration registration91 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule092.class),
        qualifier91, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration91);
    }
    Slot qualifier92 = Slot.SLOT_13;
    Registration registration92 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule093.class),
        qualifier92, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration92);
    }
    Slot qualifier93 = Slot.SLOT_14;
    Registration registration93 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule094.class),
        qualifier93, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration93);
    }
    Slot qualifier94 = Slot.SLOT_15;
    Registration registration94 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule095.class),
        qualifier94, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration94);
    }
    Slot qualifier95 = Slot.SLOT_16;
    Registration registration95 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule096.class),
        qualifier95, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration95);
    }
    Slot qualifier96 = Slot.SLOT_17;
    Registration registration96 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule097.class),
        qualifier96, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration96);
    }
    Slot qualifier97 = Slot.SLOT_18;
    Registration registration97 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule098.class),
        qualifier97, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration97);
    }
    Slot qualifier98 = Slot.SLOT_19;
    Registration registration98 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule099.class),
        qualifier98, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration98);
    }
    // Scope is the only qualifier type brought in by an import; the others are referenced from
    // this package. Rule100 to Rule107 take SCOPE_23 to SCOPE_30, the only eight Scope constants
    // used in this method.
    Scope qualifier99 = Scope.SCOPE_23;
    Registration registration99 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule100.class),
        qualifier99, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration99);
    }
    Scope qualifier100 = Scope.SCOPE_24;
    Registration registration100 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule101.class),
        qualifier100, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration100);
    }
    Scope qualifier101 = Scope.SCOPE_25;
    Registration registration101 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule102.class),
        qualifier101, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration101);
    }
    Scope qualifier102 = Scope.SCOPE_26;
    Registration registration102 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule103.class),
        qualifier102, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration102);
    }
    Scope qualifier103 = Scope.SCOPE_27;
    Registration registration103 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule104.class),
        qualifier103, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration103);
    }
    Scope qualifier104 = Scope.SCOPE_28;
    Registration registration104 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule105.class),
        qualifier104, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration104);
    }
    Scope qualifier105 = Scope.SCOPE_29;
    Registration registration105 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule106.class),
        qualifier105, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration105);
    }
    Scope qualifier106 = Scope.SCOPE_30;
    Registration registration106 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule107.class),
        qualifier106, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration106);
    }
    // Rule108 to Rule134 take the remaining 27 Mode constants in ascending order.
    Mode qualifier107 = Mode.MODE_01;
    Registration registration107 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule108.class),
        qualifier107, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration107);
    }
    Mode qualifier108 = Mode.MODE_02;
    Registration registration108 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule109.class),
        qualifier108, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration108);
    }
    Mode qualifier109 = Mode.MODE_04;
    Registration registration109 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule110.class),
        qualifier109, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration109);
    }
    Mode qualifier110 = Mode.MODE_05;
    Registration registration110 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule111.class),
        qualifier110, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration110);
    }
    Mode qualifier111 = Mode.MODE_06;
    Registration registration111 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule112.class),
        qualifier111, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration111);
    }
    Mode qualifier112 = Mode.MODE_07;
    Registration registration112 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule113.class),
        qualifier112, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration112);
    }
    Mode qualifier113 = Mode.MODE_08;
    Registration registration113 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule114.class),
        qualifier113, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration113);
    }
    Mode qualifier114 = Mode.MODE_09;
    Registration registration114 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule115.class),
        qualifier114, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration114);
    }
    Mode qualifier115 = Mode.MODE_10;
    Registration registration115 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule116.class),
        qualifier115, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration115);
    }
    Mode qualifier116 = Mode.MODE_11;
    Registration registration116 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule117.class),
        qualifier116, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration116);
    }
    Mode qualifier117 = Mode.MODE_12;
    Registration registration117 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule118.class),
        qualifier117, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration117);
    }
    Mode qualifier118 = Mode.MODE_13;
    Registration registration118 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule119.class),
        qualifier118, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration118);
    }
    Mode qualifier119 = Mode.MODE_15;
    Registration registration119 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule120.class),
        qualifier119, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration119);
    }
    Mode qualifier120 = Mode.MODE_16;
    Registration registration120 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule121.class),
        qualifier120, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration120);
    }
    Mode qualifier121 = Mode.MODE_17;
    Registration registration121 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule122.class),
        qualifier121, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration121);
    }
    Mode qualifier122 = Mode.MODE_18;
    Registration registration122 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule123.class),
        qualifier122, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration122);
    }
    Mode qualifier123 = Mode.MODE_19;
    Registration registration123 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule124.class),
        qualifier123, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration123);
    }
    Mode qualifier124 = Mode.MODE_20;
    Registration registration124 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule125.class),
        qualifier124, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration124);
    }
    Mode qualifier125 = Mode.MODE_21;
    Registration registration125 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule126.class),
        qualifier125, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration125);
    }
    Mode qualifier126 = Mode.MODE_22;
    Registration registration126 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule127.class),
        qualifier126, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration126);
    }
    Mode qualifier127 = Mode.MODE_23;
    Registration registration127 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule128.class),
        qualifier127, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration127);
    }
    Mode qualifier128 = Mode.MODE_24;
    Registration registration128 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule129.class),
        qualifier128, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration128);
    }
    Mode qualifier129 = Mode.MODE_26;
    Registration registration129 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule130.class),
        qualifier129, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration129);
    }
    Mode qualifier130 = Mode.MODE_27;
    Registration registration130 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule131.class),
        qualifier130, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration130);
    }
    Mode qualifier131 = Mode.MODE_28;
    Registration registration131 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule132.class),
        qualifier131, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration131);
    }
    Mode qualifier132 = Mode.MODE_29;
    Registration registration132 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule133.class),
        qualifier132, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration132);
    }
    Mode qualifier133 = Mode.MODE_30;
    Registration registration133 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule134.class),
        qualifier133, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration133);
    }
    // Rule135 to Rule148 take the last 14 Category constants. In total the method makes 148
    // register calls: 30 each for Category, Tier, Group and Mode, 20 for Slot and 8 for Scope.
    Category qualifier134 = Category.CATEGORY_01;
    Registration registration134 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule135.class),
        qualifier134, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration134);
    }
    Category qualifier135 = Category.CATEGORY_02;
    Registration registration135 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule136.class),
        qualifier135, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration135);
    }
    Category qualifier136 = Category.CATEGORY_03;
    Registration registration136 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule137.class),
        qualifier136, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration136);
    }
    Category qualifier137 = Category.CATEGORY_04;
    Registration registration137 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule138.class),
        qualifier137, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration137);
    }
    Category qualifier138 = Category.CATEGORY_05;
    Registration registration138 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule139.class),
        qualifier138, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration138);
    }
    Category qualifier139 = Category.CATEGORY_07;
    Registration registration139 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule140.class),
        qualifier139, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration139);
    }
    Category qualifier140 = Category.CATEGORY_08;
    Registration registration140 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule141.class),
        qualifier140, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration140);
    }
    Category qualifier141 = Category.CATEGORY_09;
    Registration registration141 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule142.class),
        qualifier141, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration141);
    }
    Category qualifier142 = Category.CATEGORY_10;
    Registration registration142 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule143.class),
        qualifier142, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration142);
    }
    Category qualifier143 = Category.CATEGORY_11;
    Registration registration143 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule144.class),
        qualifier143, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration143);
    }
    Category qualifier144 = Category.CATEGORY_12;
    Registration registration144 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule145.class),
        qualifier144, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration144);
    }
    Category qualifier145 = Category.CATEGORY_13;
    Registration registration145 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule146.class),
        qualifier145, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration145);
    }
    Category qualifier146 = Category.CATEGORY_14;
    Registration registration146 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule147.class),
        qualifier146, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration146);
    }
    // Last binding, Rule148 with CATEGORY_15. The method returns nothing, so callers see its work
    // only through the registry's contents and its queue of bindings to create at start.
    Category qualifier147 = Category.CATEGORY_15;
    Registration registration147 = Registrations.register(new RegistrationKey(ClassRefs.describe(Rule148.class),
        qualifier147, 1), registry);
    if (registry.isCreatedAtStart()) {
      registry.addCreatedAtStart(registration147);
    }
  }

    // Runs the branch selected by caseId on the given argument.
    @Override
    public final Object invoke(Object arg) {
        // Shared Unit value returned by every branch whose work is a side effect. Kotlin callers
        // of a Unit-returning lambda expect this value.
        Unit unit = Unit.INSTANCE;
        // A null argument gets past the casts. Case 14 then returns false, and cases 15 and 21
        // return null. Branches that read a field or call a method on the argument throw
        // NullPointerException instead.
        switch (caseId) {
            // Cases 0 to 4 each build an IconSpec from a background ColorDrawable and a foreground
            // drawable loaded from resources with the argument as Context. They always pass true
            // and 8 as the last two arguments.
            case 0: {
                Drawable fg = IconLoader.loadDrawable((Context) arg, R.drawable.ic_logo_youtube_foreground);
                // Fully opaque white is the solid icon background.
                return new IconSpec(new ColorDrawable(Color.WHITE), fg, true, 8);
            }
            // Same spec shape as case 0, with a fixed white background and a different foreground
            // drawable resource.
            case 1: {
                Drawable fg = IconLoader.loadDrawable((Context) arg, R.drawable.ic_logo_google_translate_foreground);
                return new IconSpec(new ColorDrawable(Color.WHITE), fg, true, 8);
            }
            // Unlike cases 0 and 1, the background colour is read from a color resource through
            // PromptRenderer.getColor rather than taken from a Color constant.
            case 2: {
                Context ctx = (Context) arg;
                Drawable fg = IconLoader.loadDrawable(ctx, R.drawable.ic_logo_wolfram_alpha_foreground);
                int bg = PromptRenderer.getColor(ctx, R.color.wolfram_alpha);
                return new IconSpec(new ColorDrawable(bg), fg, true, 8);
            }
            // Cases 3 and 4 build specs from the same colour resource and the same launcher
            // foreground drawable. Each call still creates a new IconSpec and a new ColorDrawable,
            // so two calls never return the same object.
            case 3: {
                Context ctx = (Context) arg;
                int bg = PromptRenderer.getColor(ctx, R.color.niagara_ocean);
                Drawable fg = IconLoader.loadDrawable(ctx, R.drawable.ic_launcher_foreground);
                return new IconSpec(new ColorDrawable(bg), fg, true, 8);
            }
            case 4: {
                Context ctx = (Context) arg;
                int bg = PromptRenderer.getColor(ctx, R.color.niagara_ocean);
                Drawable fg = IconLoader.loadDrawable(ctx, R.drawable.ic_launcher_foreground);
                return new IconSpec(new ColorDrawable(bg), fg, true, 8);
            }
            // Builds the phone satisfaction survey question. It has six options ordered from
            // VERY_DISSATISFIED to VERY_SATISFIED, and each option pairs a response type with a
            // label and a sentiment icon.
            case 5: {
                Context ctx = (Context) arg;
                CharSequence title = ctx.getText(R.string.wi_survey_phone_satisfaction_title);
                SurveyQuestionType type = SurveyQuestionType.PHONE_SATISFACTION;
                // Only the two extreme options, o1 and o6, use the constructor that takes a second
                // description string. The four middle ones take no description and pass 4 as their
                // last argument instead.
                SurveyOption o1 = new SurveyOption(SurveyResponseType.VERY_DISSATISFIED, ctx.getText(R.string.wi_survey_phone_satisfaction_option_very_dissatisfied), ctx.getText(R.string.wi_survey_phone_satisfaction_option_very_dissatisfied_description), R.drawable.ic_ip_act_sentiment_very_dissatisfied);
                SurveyOption o2 = new SurveyOption(SurveyResponseType.DISSATISFIED, ctx.getText(R.string.wi_survey_phone_satisfaction_option_dissatisfied), R.drawable.ic_ip_act_sentiment_dissatisfied, 4);
                SurveyOption o3 = new SurveyOption(SurveyResponseType.SLIGHTLY_DISSATISFIED, ctx.getText(R.string.wi_survey_phone_satisfaction_option_slightly_dissatisfied), R.drawable.ic_ip_act_sentiment_slightly_dissatisfied, 4);
                SurveyOption o4 = new SurveyOption(SurveyResponseType.SLIGHTLY_SATISFIED, ctx.getText(R.string.wi_survey_phone_satisfaction_option_slightly_satisfied), R.drawable.ic_ip_act_sentiment_slightly_satisfied, 4);
                SurveyOption o5 = new SurveyOption(SurveyResponseType.SATISFIED, ctx.getText(R.string.wi_survey_phone_satisfaction_option_satisfied), R.drawable.ic_ip_act_sentiment_satisfied, 4);
                SurveyOption o6 = new SurveyOption(SurveyResponseType.VERY_SATISFIED, ctx.getText(R.string.wi_survey_phone_satisfaction_option_very_satisfied), ctx.getText(R.string.wi_survey_phone_satisfaction_option_very_satisfied_description), R.drawable.ic_ip_act_sentiment_very_satisfied);
                // The array holds o1 to o6 in scale order, from most dissatisfied to most
                // satisfied. The list is raw-typed, so its element type is not checked at compile
                // time.
                List options = SurveyOptions.asList(new SurveyOption[]{o1, o2, o3, o4, o5, o6});
                // The question gets its type, the title text and the option list; the second and
                // fourth arguments are null and 186 is passed last.
                return new SurveyQuestion(type, null, title, null, options, 186);
            }
            // Cases 6, 7, 8, 9, 12, 17, 22, 23, 24 and 25 fill a PromptHolder taken from the
            // argument. Each of them reads holder.context, so the holder must already carry a
            // Context.
            case 6: {
                PromptHolder holder = (PromptHolder) arg;
                Context ctx = holder.context;
                // resolveText takes the context, a string id, the holder and a second string id,
                // and its result becomes the message text. Cases 9, 12, 17, 22, 23 and 25 use the
                // same four-argument pattern.
                PromptRenderer.addMessage(holder, NotificationHelper.resolveText(ctx, R.string.wi_survey_unwanted_overall_app_use_prompt, holder, R.string.dialog_weather_location_no_results), false, false, 6);
                // Buttons with no click action pass null and 62 as the last two arguments. The
                // buttons in cases 12 and 22, which carry an ArticleAction, pass 30 instead.
                PromptRenderer.addButton(holder, ctx.getText(R.string.button_okay), null, false, false, false, null, 62);
                return unit;
            }
            case 7: {
                PromptHolder holder = (PromptHolder) arg;
                Context ctx = holder.context;
                // Cases 7 and 8 differ only in the message resource. Both set the thank-you title
                // and add the heart icon before the message, then a single okay button.
                holder.setTitle(ctx.getText(R.string.thank_you));
                PromptRenderer.addIcon(holder, R.drawable.ic_ip_act_heart, true, 2);
                PromptRenderer.addMessage(holder, ctx.getText(R.string.survey_thank_you), false, false, 6);
                PromptRenderer.addButton(holder, ctx.getText(R.string.button_okay), null, false, false, false, null, 62);
                return unit;
            }
            case 8: {
                PromptHolder holder = (PromptHolder) arg;
                Context ctx = holder.context;
                holder.setTitle(ctx.getText(R.string.thank_you));
                PromptRenderer.addIcon(holder, R.drawable.ic_ip_act_heart, true, 2);
                PromptRenderer.addMessage(holder, ctx.getText(R.string.wellbeing_initiative_thank_you), false, false, 6);
                PromptRenderer.addButton(holder, ctx.getText(R.string.button_okay), null, false, false, false, null, 62);
                return unit;
            }
            // Confirm prompt: the message comes from two string ids through resolveText, and the
            // only button uses the confirm label.
            case 9: {
                PromptHolder holder = (PromptHolder) arg;
                Context ctx = holder.context;
                CharSequence msg = NotificationHelper.resolveText(ctx, R.string.wi_survey_stop_receiving_surveys_title, holder, R.string.wi_survey_stop_receiving_surveys_message);
                PromptRenderer.addMessage(holder, msg, false, false, 6);
                PromptRenderer.addButton(holder, ctx.getText(R.string.button_confirm), null, false, false, false, null, 62);
                // The cancel callback is cleared after the button is added. Cases 12 and 25 do the
                // same; the other prompt cases leave whatever cancel handler the holder already
                // has.
                holder.setOnCancel(null);
                return unit;
            }
            case 10: {
                // Returns the holder's result field directly; nothing is computed here.
                ResultHolderA h = (ResultHolderA) arg;
                return h.result;
            }
            case 11: {
                // The definition is passed to registerRules as its registry. All 148 bindings are
                // therefore made on this object, and each is queued only if it reports
                // isCreatedAtStart().
                RuleDefinition def = (RuleDefinition) arg;
                registerRules(def);
                return unit;
            }
            case 12: {
                PromptHolder holder = (PromptHolder) arg;
                Context ctx = holder.context;
                // Same message pattern as case 9, using the gesture navigation title and message
                // string ids.
                CharSequence msg = NotificationHelper.resolveText(ctx, R.string.dialog_gesture_navigation_title, holder, R.string.dialog_gesture_navigation_message_v2);
                PromptRenderer.addMessage(holder, msg, false, false, 6);
                // ArticleAction(3, 1, null) is this button's action, which is why the last
                // argument is 30 rather than 62. Case 22 builds the same type with 2 as its second
                // argument.
                PromptRenderer.addButton(holder, ctx.getText(R.string.button_more), null, false, false, false, new ArticleAction(3, 1, null), 30);
                holder.setOnCancel(null);
                return unit;
            }
            case 13: {
                FolderItem item = (FolderItem) arg;
                // Returns the boxed Boolean from isFolderEmpty(). An argument that is not a
                // FolderItem throws ClassCastException; case 14 is the non-throwing type check.
                return item.isFolderEmpty();
            }
            case 14: {
                // Type test only: true for any FolderItem, false for other types and for null, and
                // it never throws.
                return arg instanceof FolderItem;
            }
            case 15: {
                // Identity function: returns the argument itself, null included, with no cast.
                return arg;
            }
            case 16: {
                // Uses BindingHolder and DialogHelper instead of PromptHolder and PromptRenderer.
                // It sets a title and a message, then adds two list items in order: HOME with the
                // star icon and ALL with the alphabet icon.
                BindingHolder holder = (BindingHolder) arg;
                Context ctx = holder.context;
                holder.setTitle(ctx.getText(R.string.pop_up_location_selection_title));
                DialogHelper.setMessage(holder, ctx.getText(R.string.pop_up_location_selection_prompt), false, false, 14);
                // Both items pass the same argument shape, ending in 1012; only the section, the
                // label and the icon differ. Icons are obtained through holder.resolveIcon, so the
                // holder supplies the icon object from the drawable id.
                DialogHelper.addItem(holder, ListSection.HOME, ctx.getText(R.string.pop_up_location_selection_favorites), null, holder.resolveIcon(R.drawable.ic_ip_act_star), null, null, false, false, null, null, 1012);
                DialogHelper.addItem(holder, ListSection.ALL, ctx.getText(R.string.pop_up_location_selection_all_apps), null, holder.resolveIcon(R.drawable.ic_ip_act_alphabet), null, null, false, false, null, null, 1012);
                return unit;
            }
            case 17: {
                PromptHolder holder = (PromptHolder) arg;
                Context ctx = holder.context;
                CharSequence msg = NotificationHelper.resolveText(ctx, R.string.error_unknown, holder, R.string.error_font_invalid);
                PromptRenderer.addMessage(holder, msg, false, false, 6);
                PromptRenderer.addButton(holder, ctx.getText(R.string.button_okay), null, false, false, false, null, 62);
                return unit;
            }
            case 18: {
                PromptHolder holder = (PromptHolder) arg;
                // Title and message are fixed literals rather than resources, and no button is
                // added, unlike the other prompt cases. holder.context is not read here.
                CharSequence title = "Haptics Playground";
                holder.setTitle(title);
                PromptRenderer.addMessage(holder, "No vibrator found", false, false, 6);
                return unit;
            }
            case 19: {
                Refreshable refresher = (Refreshable) arg;
                // Calls refresh on the argument and then returns Unit. Any exception thrown by
                // refresh propagates to the caller of invoke.
                refresher.refresh();
                return unit;
            }
            case 20: {
                LauncherItem item = (LauncherItem) arg;
                // Returns the item's label field as stored, without reading any Context or
                // resource.
                return item.label;
            }
            case 21: {
                Context ctx = (Context) arg;
                // Returns null for any argument. A non-null argument that is not a Context still
                // throws ClassCastException at the cast above.
                return null;
            }
            case 22: {
                PromptHolder holder = (PromptHolder) arg;
                Context ctx = holder.context;
                // Restricted-invite failure prompt: resolveText combines the failed-title and
                // restricted-message string ids. No cancel handler is cleared in this branch.
                CharSequence msg = NotificationHelper.resolveText(ctx, R.string.invite_accepting_failed_title, holder, R.string.invite_accepting_failed_restricted);
                PromptRenderer.addMessage(holder, msg, false, false, 6);
                // The learn-more button carries ArticleAction(3, 2, null), so, like case 12, it
                // passes 30 as the last argument.
                PromptRenderer.addButton(holder, ctx.getText(R.string.button_learn_more), null, false, false, false, new ArticleAction(3, 2, null), 30);
                return unit;
            }
            case 23: {
                PromptHolder holder = (PromptHolder) arg;
                Context ctx = holder.context;
                // Same message-then-single-button layout as case 6, but with the email prompt
                // strings and a continue button.
                CharSequence msg = NotificationHelper.resolveText(ctx, R.string.account_please_enter_email, holder, R.string.invite_provide_email);
                PromptRenderer.addMessage(holder, msg, false, false, 6);
                PromptRenderer.addButton(holder, ctx.getText(R.string.button_continue), null, false, false, false, null, 62);
                return unit;
            }
            case 24: {
                PromptHolder holder = (PromptHolder) arg;
                Context ctx = holder.context;
                CharSequence loadingText = ctx.getText(R.string.loading);
                holder.setTitle(loadingText);
                // No message or button is added. The holder gets the loading title and a
                // SpinnerAction as its progress content.
                SpinnerAction spinner = new SpinnerAction(3, 2, null);
                holder.setProgress(spinner);
                // This is the only branch that assigns a field of holder.state directly; it
                // disables the holder after the progress is set.
                holder.state.enabled = false;
                return unit;
            }
            case 25: {
                PromptHolder holder = (PromptHolder) arg;
                Context ctx = holder.context;
                // The resolved text is kept as label and handed to WallpaperPreviewLambda together
                // with the preview action and 12. For that reason it has to be built before the
                // custom content is set.
                CharSequence label = NotificationHelper.resolveText(ctx, R.string.pref_switch_launcher, holder, R.string.niagara_launcher);
                ShortcutPreviewAction previewAction = new ShortcutPreviewAction(2, null);
                // Custom content is set first; the message, the okay button and the cleared cancel
                // handler follow in that order.
                holder.setCustomContent(R.layout.dialog_content_shortcut_preview, new WallpaperPreviewLambda(previewAction, 12, label));
                PromptRenderer.addMessage(holder, ctx.getText(R.string.error_shortcut_not_default), false, false, 6);
                PromptRenderer.addButton(holder, ctx.getText(R.string.button_okay), null, false, false, false, null, 62);
                holder.setOnCancel(null);
                return unit;
            }
            case 26: {
                // Receives a kotlinx.serialization class descriptor builder. It calls
                // Registry.registerEntry five times, each with an element name and a KindValue
                // wrapping the matching JsonKind.
                ClassSerialDescriptorBuilder r = (ClassSerialDescriptorBuilder) arg;
                // Entries go in the order primitive, null, literal, object, array. Changing this
                // order changes the order in which the builder receives them.
                Registry.registerEntry(r, "JsonPrimitive", new KindValue(JsonKind.PRIMITIVE));
                Registry.registerEntry(r, "JsonNull", new KindValue(JsonKind.NULL));
                Registry.registerEntry(r, "JsonLiteral", new KindValue(JsonKind.LITERAL));
                Registry.registerEntry(r, "JsonObject", new KindValue(JsonKind.OBJECT));
                Registry.registerEntry(r, "JsonArray", new KindValue(JsonKind.ARRAY));
                return unit;
            }
            case 27: {
                // Expects a map entry with a String key and a JsonElement value. Any other key or
                // value type throws ClassCastException at these casts, and a null entry throws at
                // getKey.
                Map.Entry entry = (Map.Entry) arg;
                String key = (String) entry.getKey();
                JsonElement value = (JsonElement) entry.getValue();
                StringBuilder sb = new StringBuilder();
                // The output is the key as written by JsonEscaper.appendQuoted, a colon, then
                // value.toString() through StringBuilder.append(Object). For example, if
                // appendQuoted writes the key id as "id" and the value prints as 5, the result is
                // "id":5. A null value is appended as the text null.
                JsonEscaper.appendQuoted(sb, key);
                sb.append(':');
                sb.append(value);
                return sb.toString();
            }
            case 28: {
                Dismissible dismissible = (Dismissible) arg;
                // Calls dismiss on the argument and then returns Unit; any exception from dismiss
                // propagates to the caller.
                dismissible.dismiss();
                return unit;
            }
            default: {
                // Reached by caseId 29 (ACTION_29) and by any caseId outside 0 to 28. It returns
                // the BCP 47 language tag: a Locale with language en and country US gives en-US.
                Locale locale = (Locale) arg;
                return locale.toLanguageTag();
            }
        }
    }
}

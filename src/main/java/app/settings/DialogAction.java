package app.settings;

import kotlin.jvm.functions.Function1;

/**
 * Shared, stateless instances: each constant differs only in caseId, and every one passes kind 1
 * to LambdaBase, so callers can pass these singletons instead of allocating a new object per use.
 */
public final class DialogAction extends LambdaBase implements Function1<Object, Object> {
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
	 * caseId values run contiguously from 0x0 to 0x1d (0 to 29) with no gaps or repeats, and each
	 * constant's suffix matches its value (ACTION_12 is 0xc); the two ICON_ names keep that
	 * numbering at 0xb and 0xd.
	 */
	public final static DialogAction ICON_ELEVEN = new DialogAction( 1, 0xb );
	public final static DialogAction ACTION_12 = new DialogAction( 1, 0xc );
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
	public final static DialogAction ACTION_29 = new DialogAction( 1, 0x1d );

	public final int caseId;

	/**
	 * caseId is stored unchecked, so a direct call may use any int, including one outside 0 to 29
	 * or one already held by a constant.
	 */
	public DialogAction(int kind, int caseId) {
		super(kind);
		this.caseId = caseId;
	}

}

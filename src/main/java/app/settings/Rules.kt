package app.settings

import org.koin.core.qualifier.Qualifier

// The rule module's types (DialogAction.registerRules): the qualifier enums its bindings are keyed
// by (each constant a Koin qualifier named by the constant) and the rule classes it binds.

enum class Category : Qualifier {
    /**
     * Each constant's qualifier value is its name, so renaming a constant changes the key its
     * bindings resolve under.
     */
    CATEGORY_01, CATEGORY_02, CATEGORY_03, CATEGORY_04, CATEGORY_05, CATEGORY_06, CATEGORY_07, CATEGORY_08, CATEGORY_09, CATEGORY_10,
    CATEGORY_11, CATEGORY_12, CATEGORY_13, CATEGORY_14, CATEGORY_15, CATEGORY_16, CATEGORY_17, CATEGORY_18, CATEGORY_19, CATEGORY_20,
    CATEGORY_21, CATEGORY_22, CATEGORY_23, CATEGORY_24, CATEGORY_25, CATEGORY_26, CATEGORY_27, CATEGORY_28, CATEGORY_29, CATEGORY_30;

    /**
     * The name, not the ordinal, is the value, so reordering constants keeps keys stable.
     */
    override val value: String get() = name
}

/**
 * The prefix differs from Category's, so a Tier constant never has the same value as a Category
 * one.
 */
enum class Tier : Qualifier {
    TIER_01, TIER_02, TIER_03, TIER_04, TIER_05, TIER_06, TIER_07, TIER_08, TIER_09, TIER_10,
    TIER_11, TIER_12, TIER_13, TIER_14, TIER_15, TIER_16, TIER_17, TIER_18, TIER_19, TIER_20,
    TIER_21, TIER_22, TIER_23, TIER_24, TIER_25, TIER_26, TIER_27, TIER_28, TIER_29, TIER_30;

    override val value: String get() = name
}

/**
 * Same scheme as Category and Tier: thirty constants, each keyed by its name.
 */
enum class Group : Qualifier {
    GROUP_01, GROUP_02, GROUP_03, GROUP_04, GROUP_05, GROUP_06, GROUP_07, GROUP_08, GROUP_09, GROUP_10,
    GROUP_11, GROUP_12, GROUP_13, GROUP_14, GROUP_15, GROUP_16, GROUP_17, GROUP_18, GROUP_19, GROUP_20,
    GROUP_21, GROUP_22, GROUP_23, GROUP_24, GROUP_25, GROUP_26, GROUP_27, GROUP_28, GROUP_29, GROUP_30;

    override val value: String get() = name
}

/**
 * Only twenty slots, unlike the thirty of the other qualifier enums.
 */
enum class Slot : Qualifier {
    SLOT_01, SLOT_02, SLOT_03, SLOT_04, SLOT_05, SLOT_06, SLOT_07, SLOT_08, SLOT_09, SLOT_10,
    SLOT_11, SLOT_12, SLOT_13, SLOT_14, SLOT_15, SLOT_16, SLOT_17, SLOT_18, SLOT_19, SLOT_20;

    override val value: String get() = name
}

/**
 * Same scheme again; a new constant becomes a new qualifier value with no other change.
 */
enum class Mode : Qualifier {
    MODE_01, MODE_02, MODE_03, MODE_04, MODE_05, MODE_06, MODE_07, MODE_08, MODE_09, MODE_10,
    MODE_11, MODE_12, MODE_13, MODE_14, MODE_15, MODE_16, MODE_17, MODE_18, MODE_19, MODE_20,
    MODE_21, MODE_22, MODE_23, MODE_24, MODE_25, MODE_26, MODE_27, MODE_28, MODE_29, MODE_30;

    override val value: String get() = name
}

/**
 * The rule classes take no constructor parameters, since RegistrationKey builds each through its
 * no-argument constructor; adding one breaks that.
 */
class Rule001
class Rule002
class Rule003
class Rule004
class Rule005
class Rule006
class Rule007
class Rule008
class Rule009
class Rule010
class Rule011
class Rule012
class Rule013
class Rule014
class Rule015
class Rule016
class Rule017
class Rule018
class Rule019
class Rule020
class Rule021
class Rule022
class Rule023
class Rule024
class Rule025
class Rule026
class Rule027
class Rule028
class Rule029
class Rule030
class Rule031
class Rule032
class Rule033
class Rule034
class Rule035
class Rule036
class Rule037
class Rule038
class Rule039
class Rule040
class Rule041
class Rule042
class Rule043
class Rule044
class Rule045
class Rule046
class Rule047
class Rule048
class Rule049
class Rule050
class Rule051
class Rule052
class Rule053
class Rule054
class Rule055
class Rule056
class Rule057
class Rule058
class Rule059
class Rule060
class Rule061
class Rule062
class Rule063
class Rule064
class Rule065
class Rule066
class Rule067
class Rule068
class Rule069
class Rule070
class Rule071
class Rule072
class Rule073
class Rule074
class Rule075
class Rule076
class Rule077
class Rule078
class Rule079
class Rule080
class Rule081
class Rule082
class Rule083
class Rule084
class Rule085
class Rule086
class Rule087
class Rule088
class Rule089
class Rule090
class Rule091
class Rule092
class Rule093
class Rule094
class Rule095
class Rule096
class Rule097
class Rule098
class Rule099
class Rule100
class Rule101
class Rule102
class Rule103
class Rule104
class Rule105
class Rule106
class Rule107
class Rule108
class Rule109
class Rule110
class Rule111
class Rule112
class Rule113
class Rule114
class Rule115
class Rule116
class Rule117
class Rule118
class Rule119
class Rule120
class Rule121
class Rule122
class Rule123
class Rule124
class Rule125
class Rule126
class Rule127
class Rule128
class Rule129
class Rule130
class Rule131
class Rule132
class Rule133
class Rule134
class Rule135
class Rule136
class Rule137
class Rule138
class Rule139
class Rule140
class Rule141
class Rule142
class Rule143
class Rule144
class Rule145
class Rule146
class Rule147
class Rule148

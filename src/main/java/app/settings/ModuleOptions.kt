package app.settings

// The main module's options (DialogActions.registerActions, applied with ComponentOptions.apply):
// each is called with the definition's ComponentBinding. An option whose definition's product is
// asked for elsewhere under a type of its own adds that type to the binding, as the module's
// indices 0-4 do; the others leave the binding as it is.

enum class SlotKey(private val bound: Class<*>? = null) : (Any?) -> Any? {
    /**
     * Only slots 8, 11, 13, 16 and 19 name a type; the others leave the binding alone.
     */
    SLOT_0, SLOT_1, SLOT_2, SLOT_3, SLOT_4, SLOT_5, SLOT_6, SLOT_7, SLOT_8(CardActionController::class.java), SLOT_9,
    SLOT_10, SLOT_11(KeyValueStore::class.java), SLOT_12, SLOT_13(MessageBus::class.java), SLOT_14, SLOT_15,
    SLOT_16(OnboardingController::class.java), SLOT_17, SLOT_18, SLOT_19(ItemRepository::class.java),
    SLOT_20, SLOT_21, SLOT_22, SLOT_23, SLOT_24, SLOT_25, SLOT_26, SLOT_27, SLOT_28, SLOT_29;

    override fun invoke(binding: Any?): Any? {
        if (bound != null) {
            (binding as ComponentBinding).items = binding.items + bound.kotlin
        }
        return Unit
    }
}

enum class DialogKind : (Any?) -> Any? {
    KIND_19, KIND_20, KIND_21, KIND_22, KIND_23, KIND_24, KIND_25, KIND_26, KIND_27, KIND_28,
    KIND_29;

    /**
     * Every kind leaves the binding unchanged.
     */
    override fun invoke(binding: Any?): Any? = Unit
}
